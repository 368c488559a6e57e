/*
 * Saves the clock size slider value on release and also sets the refresh flag to 0. The size and
 * the refresh flag are written as a pair once per drag, not on every step.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.widget.SeekBar;

/**
 * Clock size slider listener. It keeps the last value reported and saves it only when the touch
 * ends, not on every step.
 */
final class ClockSizeSliderListener implements SeekBar.OnSeekBarChangeListener {
    int progress;
    final Settings settings;

    ClockSizeSliderListener(Settings settings)
    {
        this.settings = settings;
        progress = 0;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int value, boolean fromUser)
    {
        // Holds only the latest value. If no change was reported since construction, 0 is what a
        // release saves.
        progress = value;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        ClockSettings.setClockSize(settings.appContext, progress);
        // The refresh flag is cleared whenever the size is saved. No other slider touches it.
        ClockSettings.setClockRefresh(settings.appContext, 0);
    }

}
