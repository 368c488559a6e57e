/*
 * Starts the pp activity when the privacy policy label is clicked.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

final class PrivacyPolicyLabelClickListener implements View.OnClickListener {
    final Settings settings;

    PrivacyPolicyLabelClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        // This opens the pp activity. It is started from this activity, so no new-task flag is
        // needed.
        Intent selector = new Intent(settings.getApplicationContext(), pp.class);
        // startActivity is called on the activity, not on the application context, so the new
        // screen opens on top of settings.
        settings.startActivity(selector);
    }
}
