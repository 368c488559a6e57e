/*
 * Flips the stored gradient flag between 0 and 1 on each toggle and sets the switch to match.
 * Switching gradient on also stores neon as 0 before the flag is saved.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Gradient switch. Turning it on also stores neon as off, and turning it off leaves neon as it is.
 */
final class GradientStyleToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_Gdnt;
    final Settings settings;

    GradientStyleToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_Gdnt = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // Any nonzero stored value is treated as on and replaced by 0.
        if(ClockSettings.getGradientStyle(settings.appContext) == 0)
        {
            switch_Gdnt.setChecked(true);
            // gradient style turns neon off
            ClockSettings.setNeon(settings.appContext, 0);
            ClockSettings.setGradientStyle(settings.appContext, 1);
            return;
        } else
        {
            // Switching gradient off does not switch neon back on.
            switch_Gdnt.setChecked(false);
            ClockSettings.setGradientStyle(settings.appContext, 0);
            return;
        }
    }

}
