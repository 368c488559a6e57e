/*
 * Flips the stored back shadow color flag between 0 and 1 each time the switch reports a toggle,
 * then checks or unchecks the switch to show the new stored value.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Back shadow color switch. It flips the stored flag, reading any nonzero value as on, and then
 * sets the switch to match.
 */
final class BackShadowColorToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_back_shadow;
    final Settings settings;

    BackShadowColorToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_back_shadow = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // The stored value, not the switch state, decides the direction, so the switch is
        // corrected even if it was out of step with storage.
        if(ClockSettings.getBackShadowColor(settings.appContext) == 0)
        {
            switch_back_shadow.setChecked(true);
            ClockSettings.setBackShadowColor(settings.appContext, 1);
            return;
        } else
        {
            switch_back_shadow.setChecked(false);
            ClockSettings.setBackShadowColor(settings.appContext, 0);
            return;
        }
    }

}
