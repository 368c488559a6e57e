package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the second color swatch opens the same picker as its label.
 */
final class Settings$24 implements View.OnClickListener {
    final Settings this$0;

    Settings$24(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showSecondClockColorDialog(this$0);
    }

}
