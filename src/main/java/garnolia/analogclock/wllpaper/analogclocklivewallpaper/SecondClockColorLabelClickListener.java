/*
 * Sends a click on the second color label to Settings.showSecondClockColorDialog, the same call
 * the swatch listener makes, so both controls open one picker.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the second color label opens the same picker as its swatch.
 */
final class SecondClockColorLabelClickListener implements View.OnClickListener {
    final Settings settings;

    SecondClockColorLabelClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showSecondClockColorDialog(settings);
    }

}
