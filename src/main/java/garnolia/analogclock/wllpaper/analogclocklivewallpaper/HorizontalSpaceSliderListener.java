/*
 * Saves the horizontal position slider value on release through the float setter. The int progress
 * is widened on the way, so 270 is stored as 270.0.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.widget.SeekBar;

/**
 * Horizontal position slider. The last value is saved as a float only on release. Its range is
 * capped at half the screen width.
 */
final class HorizontalSpaceSliderListener implements SeekBar.OnSeekBarChangeListener {
    int progress;
    final Settings settings;

    HorizontalSpaceSliderListener(Settings settings)
    {
        this.settings = settings;
        progress = 0;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int value, boolean fromUser)
    {
        // A release saves the last reported value, which is 0 right after construction.
        progress = value;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        ClockSettings.setHorizontalSpace(settings.appContext, progress);
    }

}
