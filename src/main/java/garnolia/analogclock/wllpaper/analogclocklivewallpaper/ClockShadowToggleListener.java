package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Shadow switch. The stored value decides the new state, not the switch, so any nonzero value
 * toggles to 0.
 */
final class ClockShadowToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_shadow;
    final Settings this$0;

    ClockShadowToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_shadow = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getClockShadow(this$0.appContext) == 0)
        {
            switch_shadow.setChecked(true);
            ClockSettings.setClockShadow(this$0.appContext, 1);
            return;
        } else
        {
            switch_shadow.setChecked(false);
            ClockSettings.setClockShadow(this$0.appContext, 0);
            return;
        }
    }
}
