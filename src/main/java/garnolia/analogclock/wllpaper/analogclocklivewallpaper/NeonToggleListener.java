package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Neon switch. Turning neon on leaves the stored gradient and animation flags unchanged.
 */
final class NeonToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_neon;
    final Settings this$0;

    NeonToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_neon = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getNeon(this$0.appContext) == 0)
        {
            switch_neon.setChecked(true);
            ClockSettings.setNeon(this$0.appContext, 1);
            return;
        } else
        {
            switch_neon.setChecked(false);
            ClockSettings.setNeon(this$0.appContext, 0);
            return;
        }
    }

}
