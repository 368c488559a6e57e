package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Gradient switch. Turning it on also stores neon as off, and turning it off leaves neon as it is.
 */
final class GradientStyleToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_Gdnt;
    final Settings this$0;

    GradientStyleToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_Gdnt = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getGradientStyle(this$0.appContext) == 0)
        {
            switch_Gdnt.setChecked(true);
            // gradient style turns neon off
            ClockSettings.setNeon(this$0.appContext, 0);
            ClockSettings.setGradientStyle(this$0.appContext, 1);
            return;
        } else
        {
            // Switching gradient off does not switch neon back on.
            switch_Gdnt.setChecked(false);
            ClockSettings.setGradientStyle(this$0.appContext, 0);
            return;
        }
    }

}
