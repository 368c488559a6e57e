/*
 * Opens the Font chooser when the font label is clicked. It is started from the settings activity,
 * so it joins that task and returns there when it finishes.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Clicking the font label opens the Font activity.
 */
final class FontLabelClickListener implements View.OnClickListener {
    final Settings settings;

    FontLabelClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        Intent selector = new Intent(settings, Font.class);
        settings.startActivity(selector);
    }

}
