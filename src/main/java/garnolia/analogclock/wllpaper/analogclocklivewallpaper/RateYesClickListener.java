/*
 * Sends the user to this app's store page. It first tries a market scheme intent for an installed
 * store app, and if no activity handles that, it opens a web page built from the same package
 * name.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * This is the "Yes" button of the rate prompt. It opens this package's store listing.
 */
final class RateYesClickListener implements DialogInterface.OnClickListener {
    final Settings settings;

    RateYesClickListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public final void onClick(DialogInterface dialog, int id)
    {
        // The market scheme is tried first. It is handled only if a store app is installed.
        Uri uri = Uri.parse("market://details?id=" + settings.appContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The lint suppression covers FLAG_ACTIVITY_NEW_DOCUMENT, a newer constant inlined at
        // build time. NO_HISTORY keeps the store page out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);
        try
        {
            settings.startActivity(intent);
            return;
        }
        catch(ActivityNotFoundException activitynotfoundexception)
        {
            // If no store app is installed, the same listing is opened as a web page.
            settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + settings.appContext.getPackageName())));
        }
    }

}
