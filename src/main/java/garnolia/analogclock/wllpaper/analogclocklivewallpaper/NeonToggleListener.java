/*
 * Flips the stored neon flag between 0 and 1 and sets the switch to match. Storing 1 makes the
 * wallpaper use the neon speed frame delay.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Neon switch. Turning neon on leaves the stored gradient and animation flags unchanged.
 */
final class NeonToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_neon;
    final Settings settings;

    NeonToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_neon = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // Storage decides the direction, so any nonzero stored value turns neon off.
        if(ClockSettings.getNeon(settings.appContext) == 0)
        {
            switch_neon.setChecked(true);
            ClockSettings.setNeon(settings.appContext, 1);
            return;
        } else
        {
            switch_neon.setChecked(false);
            ClockSettings.setNeon(settings.appContext, 0);
            return;
        }
    }

}
