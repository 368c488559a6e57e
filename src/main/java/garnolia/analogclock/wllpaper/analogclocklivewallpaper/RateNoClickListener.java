/*
 * Closes the rate prompt when the no button is pressed. This listener records no refusal.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.DialogInterface;

/**
 * This is the "No" button. It only closes the prompt and stores nothing.
 */
final class RateNoClickListener implements DialogInterface.OnClickListener {
    final Settings settings;

    RateNoClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

}
