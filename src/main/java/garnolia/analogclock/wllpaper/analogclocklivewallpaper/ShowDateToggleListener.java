/*
 * Flips the stored date display flag on each toggle and keeps the switch checked state in line
 * with it.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Date switch. It flips the stored flag between 0 and 1, with any nonzero value read as on.
 */
final class ShowDateToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_date;
    final Settings settings;

    ShowDateToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_date = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getShowDate(settings.appContext) == 0)
        {
            // Starting from 0, the switch is checked and 1 is saved; a second toggle restores 0
            // and unchecks it.
            switch_date.setChecked(true);
            ClockSettings.setShowDate(settings.appContext, 1);
            return;
        } else
        {
            switch_date.setChecked(false);
            ClockSettings.setShowDate(settings.appContext, 0);
            return;
        }
    }

}
