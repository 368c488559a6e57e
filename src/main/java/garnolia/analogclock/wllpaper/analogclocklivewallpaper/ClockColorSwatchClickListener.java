/*
 * Sends a click on the clock color swatch to Settings.showClockColorDialog, matching the label
 * listener so either control opens the same picker.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the color swatch opens the same picker as the label.
 */
final class ClockColorSwatchClickListener implements View.OnClickListener {
    final Settings settings;

    ClockColorSwatchClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showClockColorDialog(settings);
    }

}
