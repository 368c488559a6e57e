/*
 * Flips the stored clock shadow flag between 0 and 1 on each toggle and sets the switch checked
 * state to match the stored value.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Shadow switch. The stored value decides the new state, not the switch, so any nonzero value
 * toggles to 0.
 */
final class ClockShadowToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_shadow;
    final Settings settings;

    ClockShadowToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_shadow = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getClockShadow(settings.appContext) == 0)
        {
            // The switch is set before the value is saved. Both steps run on every toggle, so the
            // switch and storage end up agreeing.
            switch_shadow.setChecked(true);
            ClockSettings.setClockShadow(settings.appContext, 1);
            return;
        } else
        {
            switch_shadow.setChecked(false);
            ClockSettings.setClockShadow(settings.appContext, 0);
            return;
        }
    }
}
