package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the clock color label opens the same picker as the color swatch.
 */
final class ClockColorLabelClickListener implements View.OnClickListener {
    final Settings this$0;

    ClockColorLabelClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showClockColorDialog(this$0);
    }

}
