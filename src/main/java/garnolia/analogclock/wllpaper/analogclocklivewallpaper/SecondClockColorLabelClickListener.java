package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.view.View;

/**
 * Clicking the second color label opens the same picker as its swatch.
 */
final class SecondClockColorLabelClickListener implements View.OnClickListener {
    final Settings this$0;

    SecondClockColorLabelClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Settings.showSecondClockColorDialog(this$0);
    }

}
