/*
 * Opens each chooser as a user does, by clicking its label on the settings screen, then picks an
 * entry and checks the stored index and the next rendered frame. openFromSettings checks that the
 * launch intent names the expected activity and starts that activity with it.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.HEIGHT;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.WIDTH;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The face chooser, the font chooser and the privacy policy, each opened from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Shared by the tests; each call to frame draws with it on a fresh canvas.
	 */
	private final ClockRenderer renderer = new ClockRenderer(context);

	/** Taps a label of the settings screen and starts the activity that it asks for. */
	private <T extends Activity> T openFromSettings(int label, Class<T> type) {
		Settings settings = Robolectric.setupActivity(Settings.class);
		settings.findViewById(label).performClick();
		// Robolectric records started activities instead of launching them, so the test starts the
		// next one itself with the same intent.
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void choosingAFaceChangesTheFaceOfTheNextFrame() {
		// A corner of the square face, beyond the disc.
		int x = WIDTH / 2 - 60, y = HEIGHT / 2 - 60;
		// With the default face this corner is black.
		assertEquals(Color.BLACK, frame(renderer).bitmap.getPixel(x, y));
		Clock clock = openFromSettings(R.id.Txt_Clock_Selection, Clock.class);
		ViewGroup faces = (ViewGroup) ((ScrollView) content(clock)).getChildAt(0);
		// The second entry, index 1, is what getFaceIndex must return afterwards.
		faces.getChildAt(1).performClick();
		assertTrue(clock.isFinishing());
		assertEquals(1, ClockSettings.getFaceIndex(context));
		// The same corner now has a red channel of 0x80, give or take 2.
		assertEquals(0x80, Color.red(frame(renderer).bitmap.getPixel(x, y)), 2);
	}

	@Test
	public void choosingAFontChangesTheTypefaceOfTheClockText() {
		ClockSettings.setDigitalClock(context, 1);
		// Before any font is chosen, the time text has no typeface set.
		assertNull(frame(renderer).textPaints.get(0).getTypeface());
		Font font = openFromSettings(R.id.Txt_Font, Font.class);
		ListView list = (ListView) content(font);
		assertEquals(ClockSettings.FONT_PATHS.length, list.getCount());
		// Position 2 with id 2 selects the third font.
		list.performItemClick(null, 2, 2);
		assertTrue(font.isFinishing());
		assertEquals(2, ClockSettings.getFontIndex(context));
		// After the choice the renderer sets a typeface on the same text.
		assertNotEquals(null, frame(renderer).textPaints.get(0).getTypeface());
	}

	@Test
	public void privacyPolicyOpensFromSettingsAndShowsItsText() {
		pp policy = openFromSettings(R.id.Txt_PP, pp.class);
		TextView text = (TextView) ((ScrollView) content(policy)).getChildAt(0);
		// The shown text must be the whole string resource.
		assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
	}
}
