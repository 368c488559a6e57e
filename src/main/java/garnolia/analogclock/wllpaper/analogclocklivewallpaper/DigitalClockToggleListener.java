package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Digital clock switch. It flips the stored flag, reading any nonzero value as on, and then sets
 * the switch.
 */
final class DigitalClockToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_DigiClocks;
    final Settings this$0;

    DigitalClockToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_DigiClocks = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getDigitalClock(this$0.appContext) == 0)
        {
            switch_DigiClocks.setChecked(true);
            ClockSettings.setDigitalClock(this$0.appContext, 1);
            return;
        } else
        {
            switch_DigiClocks.setChecked(false);
            ClockSettings.setDigitalClock(this$0.appContext, 0);
            return;
        }
    }

}
