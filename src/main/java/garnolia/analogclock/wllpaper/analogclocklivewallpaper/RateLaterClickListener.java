/*
 * Closes the rate prompt when the later button is pressed and saves nothing.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

/**
 * This is the "Remind Me Later" button. It only closes the prompt, and the random check in
 * onResume may show it again.
 */
final class RateLaterClickListener implements DialogInterface.OnClickListener {
    final Settings settings;

    RateLaterClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public final void onClick(DialogInterface dialog, int id)
    {
        // cancel, rather than dismiss, also fires the dialog's cancel listener if one is set.
        dialog.cancel();
    }

}
