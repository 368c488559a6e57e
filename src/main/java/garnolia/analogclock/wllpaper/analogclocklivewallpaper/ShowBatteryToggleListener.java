package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Battery switch. The stored flag, not the switch state, decides the new value, which is always 0
 * or 1.
 */
final class ShowBatteryToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_Battery;
    final Settings this$0;

    ShowBatteryToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_Battery = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getShowBattery(this$0.appContext) == 0)
        {
            switch_Battery.setChecked(true);
            ClockSettings.setShowBattery(this$0.appContext, 1);
            return;
        } else
        {
            switch_Battery.setChecked(false);
            ClockSettings.setShowBattery(this$0.appContext, 0);
            return;
        }
    }
}
