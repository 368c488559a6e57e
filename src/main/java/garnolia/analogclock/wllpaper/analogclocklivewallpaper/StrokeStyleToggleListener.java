/*
 * Switches the stored stroke style between 0 and 1 on each tap of its SwitchButton, setting the
 * button's checked look first and then the stored value.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Stroke style switch. The stored flag decides the new value, so any nonzero value toggles to 0.
 */
final class StrokeStyleToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_stroke;
    final Settings settings;

    StrokeStyleToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this.settings = settings;
        switch_stroke = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        // The flag is read fresh on each tap, so a stored 2 takes the else branch, leaving the
        // button unchecked and storing 0.
        if(ClockSettings.getStrokeStyle(settings.appContext) == 0)
        {
            switch_stroke.setChecked(true);
            ClockSettings.setStrokeStyle(settings.appContext, 1);
            return;
        } else
        {
            switch_stroke.setChecked(false);
            ClockSettings.setStrokeStyle(settings.appContext, 0);
            return;
        }
    }

}
