/*
 * Toggles the stored day of week display flag and sets the switch checked state to the value just
 * written.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Day of week switch. The stored flag, not the switch state, decides the new value, which is
 * always 0 or 1.
 */
final class ShowDayOfWeekToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switchDayOfWeek;
    final Settings settings;

    ShowDayOfWeekToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switchDayOfWeek = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // The flag is read fresh on each toggle, so a value changed elsewhere since the screen
        // opened still flips correctly.
        if(ClockSettings.getShowDayOfWeek(settings.appContext) == 0)
        {
            switchDayOfWeek.setChecked(true);
            ClockSettings.setShowDayOfWeek(settings.appContext, 1);
            return;
        } else
        {
            switchDayOfWeek.setChecked(false);
            ClockSettings.setShowDayOfWeek(settings.appContext, 0);
            return;
        }
    }

}
