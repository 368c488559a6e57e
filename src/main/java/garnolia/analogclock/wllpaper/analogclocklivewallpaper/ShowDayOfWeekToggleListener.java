package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Day of week switch. The stored flag, not the switch state, decides the new value, which is
 * always 0 or 1.
 */
final class ShowDayOfWeekToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switchDayOfWeek;
    final Settings this$0;

    ShowDayOfWeekToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switchDayOfWeek = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getShowDayOfWeek(this$0.appContext) == 0)
        {
            switchDayOfWeek.setChecked(true);
            ClockSettings.setShowDayOfWeek(this$0.appContext, 1);
            return;
        } else
        {
            switchDayOfWeek.setChecked(false);
            ClockSettings.setShowDayOfWeek(this$0.appContext, 0);
            return;
        }
    }

}
