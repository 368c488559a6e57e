/*
 * Flips the stored battery display flag on each toggle and checks or unchecks the switch to show
 * what was saved.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Battery switch. The stored flag, not the switch state, decides the new value, which is always 0
 * or 1.
 */
final class ShowBatteryToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_Battery;
    final Settings settings;

    ShowBatteryToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_Battery = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getShowBattery(settings.appContext) == 0)
        {
            // The switch is set before the value is stored. Each branch returns at once, so only
            // one value is written per toggle.
            switch_Battery.setChecked(true);
            ClockSettings.setShowBattery(settings.appContext, 1);
            return;
        } else
        {
            switch_Battery.setChecked(false);
            ClockSettings.setShowBattery(settings.appContext, 0);
            return;
        }
    }
}
