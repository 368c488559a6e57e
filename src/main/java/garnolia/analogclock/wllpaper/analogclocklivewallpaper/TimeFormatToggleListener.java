/*
 * Switches the stored time format flag between 0 and 1 on each tap of its SwitchButton, marking
 * the button checked when the new value is 1.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Time format switch. It toggles the stored flag between 0 and 1, with any nonzero value read as
 * on.
 */
final class TimeFormatToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_24_12;
    final Settings settings;

    TimeFormatToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_24_12 = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // Read on every tap, so the new state comes from the stored value and not from the
        // button's own checked state.
        if(ClockSettings.getTimeFormat(settings.appContext) == 0)
        {
            switch_24_12.setChecked(true);
            ClockSettings.setTimeFormat(settings.appContext, 1);
            return;
        } else
        {
            switch_24_12.setChecked(false);
            ClockSettings.setTimeFormat(settings.appContext, 0);
            return;
        }
    }
}
