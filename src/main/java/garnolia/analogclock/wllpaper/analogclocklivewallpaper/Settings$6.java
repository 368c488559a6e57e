package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Clicking the font label opens the Font activity.
 */
final class Settings$6 implements View.OnClickListener {
    final Settings this$0;

    Settings$6(Settings settings)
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
