package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the second color swatch opens the same picker as its label.
 */
final class SecondClockColorSwatchClickListener implements View.OnClickListener {
    final Settings this$0;

    SecondClockColorSwatchClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showSecondClockColorDialog(this$0);
    }

}
