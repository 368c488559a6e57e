/*
 * Saves the back color opacity slider value into ClockSettings when the user lifts a finger. In
 * between it keeps the latest reported progress, so storage is written once per drag, not on every
 * step.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.widget.SeekBar;

/**
 * Opacity slider listener. It tracks each change and stores the value only on release, in the
 * range 0 to 150.
 */
final class BackColorOpacitySliderListener implements SeekBar.OnSeekBarChangeListener {
    int progress;
    final Settings settings;

    BackColorOpacitySliderListener(Settings settings)
    {
        this.settings = settings;
        progress = 0;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int value, boolean fromUser)
    {
        // Programmatic changes to the slider land here as well. If nothing is reported before a
        // release, the last value seen is saved, which is 0 right after construction.
        progress = value;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        ClockSettings.setBackColorOpacity(settings.appContext, progress);
    }

}
