/*
 * Shows the privacy policy string as large, padded text inside a ScrollView, so the whole text can
 * be read on any screen.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The privacy policy screen.
 */
public class pp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.privacy_policy_text);
		// setTextSize takes sp here, while setPadding takes pixels.
		text.setTextSize(18);
		text.setPadding(32, 32, 32, 32);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
