package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Intent;
import android.view.View;

final class PrivacyPolicyLabelClickListener implements View.OnClickListener {
    final Settings this$0;

    PrivacyPolicyLabelClickListener(Settings settings)
    {
        this$0 = settings;
    }

    @Override
    public final void onClick(View view)
    {
        // This opens the pp activity. It is started from this activity, so no new-task flag is
        // needed.
        Intent selector = new Intent(this$0.getApplicationContext(), pp.class);
        this$0.startActivity(selector);
    }
}
