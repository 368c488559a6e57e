package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.DialogInterface;

/**
 * This is the "No" button. It only closes the prompt and stores nothing.
 */
final class RateNoClickListener implements DialogInterface.OnClickListener {
    final Settings this$0;

    RateNoClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

}
