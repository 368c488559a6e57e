/*
 * Sends a click on the clock color label to Settings.showClockColorDialog, the same call the
 * swatch listener makes, so both controls open one picker.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the clock color label opens the same picker as the color swatch.
 */
final class ClockColorLabelClickListener implements View.OnClickListener {
    final Settings settings;

    ClockColorLabelClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showClockColorDialog(settings);
    }

}
