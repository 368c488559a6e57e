/*
 * Starts the Clock face chooser when the clock selection label is clicked. The settings activity
 * is the starting context, so no new-task flag is needed.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Clicking the clock selection label opens the Clock activity.
 */
final class ClockSelectionLabelClickListener implements View.OnClickListener {
    final Settings settings;

    ClockSelectionLabelClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Intent selector = new Intent(settings, Clock.class);
        settings.startActivity(selector);
    }
}
