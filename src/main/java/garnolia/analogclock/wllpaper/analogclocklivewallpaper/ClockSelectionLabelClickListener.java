package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Clicking the clock selection label opens the Clock activity.
 */
final class ClockSelectionLabelClickListener implements View.OnClickListener {
    final Settings this$0;

    ClockSelectionLabelClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Intent selector = new Intent(this$0, garnolia.analogclock.wllpaper.analogclocklivewallpaper.Clock.class);
        this$0.startActivity(selector);
    }
}
