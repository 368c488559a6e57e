/*
 * Flips the stored animation flag between 0 and 1 on each toggle and sets the switch to match.
 * Switching animation on also writes neon as 0.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Animation switch. Turning it on also stores neon as off, and turning it off leaves neon as it
 * is.
 */
final class ClockAnimationToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_Animation;
    final Settings settings;

    ClockAnimationToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_Animation = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // Any stored nonzero value counts as on and is replaced by 0.
        if(ClockSettings.getClockAnimation(settings.appContext) == 0)
        {
            switch_Animation.setChecked(true);
            // animation turns neon off
            ClockSettings.setNeon(settings.appContext, 0);
            // Neon is written before the animation flag, so after this branch the store holds
            // animation on and neon off.
            ClockSettings.setClockAnimation(settings.appContext, 1);
            return;
        } else
        {
            // Switching animation off does not switch neon back on.
            switch_Animation.setChecked(false);
            ClockSettings.setClockAnimation(settings.appContext, 0);
            return;
        }
    }

}
