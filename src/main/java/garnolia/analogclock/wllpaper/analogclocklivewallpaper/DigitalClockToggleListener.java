/*
 * Flips the stored digital clock flag between 0 and 1 on each switch toggle, then checks or
 * unchecks the switch to show the new stored state.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Digital clock switch. It flips the stored flag, reading any nonzero value as on, and then sets
 * the switch.
 */
final class DigitalClockToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_DigiClocks;
    final Settings settings;

    DigitalClockToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_DigiClocks = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // The direction comes from storage, so a stored 2 or any other nonzero value reads as on
        // and becomes 0.
        if(ClockSettings.getDigitalClock(settings.appContext) == 0)
        {
            switch_DigiClocks.setChecked(true);
            ClockSettings.setDigitalClock(settings.appContext, 1);
            return;
        } else
        {
            switch_DigiClocks.setChecked(false);
            ClockSettings.setDigitalClock(settings.appContext, 0);
            return;
        }
    }

}
