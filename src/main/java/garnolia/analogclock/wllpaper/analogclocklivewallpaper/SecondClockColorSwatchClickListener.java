/*
 * Sends a click on the second color swatch to Settings.showSecondClockColorDialog, matching the
 * label listener so either control opens the same picker.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the second color swatch opens the same picker as its label.
 */
final class SecondClockColorSwatchClickListener implements View.OnClickListener {
    final Settings settings;

    SecondClockColorSwatchClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showSecondClockColorDialog(settings);
    }

}
