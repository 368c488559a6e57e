package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Back shadow color switch. It flips the stored flag, reading any nonzero value as on, and then
 * sets the switch to match.
 */
final class BackShadowColorToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_back_shadow;
    final Settings this$0;

    BackShadowColorToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_back_shadow = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getBackShadowColor(this$0.appContext) == 0)
        {
            switch_back_shadow.setChecked(true);
            ClockSettings.setBackShadowColor(this$0.appContext, 1);
            return;
        } else
        {
            switch_back_shadow.setChecked(false);
            ClockSettings.setBackShadowColor(this$0.appContext, 0);
            return;
        }
    }

}
