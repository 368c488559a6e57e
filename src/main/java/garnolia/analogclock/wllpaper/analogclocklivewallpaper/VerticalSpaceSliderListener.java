/*
 * Keeps the last value the slider reports and stores it through ClockSettings when the user lets
 * go.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.widget.SeekBar;

/**
 * Vertical position slider. The last value is saved as a float only on release. Its max comes from
 * the screen height.
 */
final class VerticalSpaceSliderListener implements SeekBar.OnSeekBarChangeListener {
    int progress;
    final Settings settings;

    VerticalSpaceSliderListener(Settings settings)
    {
        this.settings = settings;
        progress = 0;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int value, boolean fromUser)
    {
        // Updated for every change, whether made by the user or set in code, because fromUser is
        // not checked.
        progress = value;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        // Saving here rather than in onProgressChanged writes one value per drag.
        ClockSettings.setVerticalSpace(settings.appContext, progress);
    }

}
