package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Clicking the font label opens the Font activity.
 */
final class FontLabelClickListener implements View.OnClickListener {
    final Settings this$0;

    FontLabelClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Intent selector = new Intent(this$0, garnolia.analogclock.wllpaper.analogclocklivewallpaper.Font.class);
        this$0.startActivity(selector);
    }

}
