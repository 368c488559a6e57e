package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

/**
 * Stroke style switch. The stored flag decides the new value, so any nonzero value toggles to 0.
 */
final class StrokeStyleToggleListener implements SwitchButton.ToggleListener {
    private final SwitchButton switch_dl;
    final Settings this$0;

    StrokeStyleToggleListener(Settings settings, SwitchButton switchbutton)
    {
        this$0 = settings;
        switch_dl = switchbutton;
    }

    @Override
    public final void onToggle()
    {
        if(ClockSettings.getStrokeStyle(this$0.appContext) == 0)
        {
            switch_dl.setChecked(true);
            ClockSettings.setStrokeStyle(this$0.appContext, 1);
            return;
        } else
        {
            switch_dl.setChecked(false);
            ClockSettings.setStrokeStyle(this$0.appContext, 0);
            return;
        }
    }

}
