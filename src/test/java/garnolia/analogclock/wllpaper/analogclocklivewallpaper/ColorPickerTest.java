/*
 * Drives the colour picker dialog through its touch views, with touch positions given as fractions
 * of each view's measured size. openPicker opens the settings screen and clicks a label or swatch,
 * touch sends one ACTION_DOWN and returns the new colour, and press clicks a dialog button. Tests
 * then check the colour, the stored values, the settings swatch, the toast and the next frame.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.HEIGHT;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.WIDTH;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The colour picker, opened from the settings screen as the user opens it. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Settings settings;
	private AlertDialog picker;

	/** Opens the settings screen and taps the view that opens the picker. */
	private void openPicker(int id) {
		// Each call builds a new settings screen, so a second open in one test reads the values
		// stored so far.
		settings = Robolectric.setupActivity(Settings.class);
		settings.findViewById(id).performClick();
		// Idling lets work posted by the click run before the dialog is looked up.
		ShadowLooper.idleMainLooper();
		picker = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(picker.isShowing());
	}

	/** Touches a view of the picker at a share of its width and height. */
	private int touch(int id, float x, float y) {
		View view = picker.findViewById(id);
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				x * view.getMeasuredWidth(), y * view.getMeasuredHeight(), 0);
		// The view must consume the down event, or the test fails before the colour is read.
		assertTrue(view.dispatchTouchEvent(down));
		return color(picker.findViewById(R.id.ambilwarna_newColor));
	}

	private static int color(View view) {
		// The swatches keep their colour as a ColorDrawable background.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private void press(int button) {
		picker.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void hueBarSquareAndAlphaBarEachChangeTheNewColour() {
		ClockSettings.setClockColor(context, Color.RED);
		openPicker(R.id.Txt_Clock_Color);
		// The old colour swatch shows the stored colour. The hue bar runs from 360 at the top to 0
		// at the bottom, so a quarter down is 360 minus 90.
		assertEquals(Color.RED, color(picker.findViewById(R.id.ambilwarna_oldColor)));
		// A quarter down the hue bar is hue 270.
		assertEquals(Color.HSVToColor(new float[] { 270f, 1f, 1f }), touch(R.id.ambilwarna_viewHue, 0f, 0.25f));
		// A quarter across and down the square is saturation 0.25 and brightness 0.75.
		assertEquals(Color.HSVToColor(new float[] { 270f, 0.25f, 0.75f }), touch(R.id.ambilwarna_viewSatBri, 0.25f, 0.25f));
		// Half way down the alpha bar is alpha 128.
		assertEquals(Color.HSVToColor(128, new float[] { 270f, 0.25f, 0.75f }), touch(R.id.ambilwarna_alphaCheckered, 0f, 0.5f));
	}

	@Test
	public void okStoresTheColourRepaintsTheSwatchAndTintsTheNextFrame() {
		openPicker(R.id.Selected_Color);
		// A third of the way down the hue bar is 360 minus 120, hue 240, which is blue.
		touch(R.id.ambilwarna_viewHue, 0f, 1f / 3);
		// The top-right corner of the square is full saturation and full brightness, giving pure
		// blue.
		int blue = touch(R.id.ambilwarna_viewSatBri, 1f, 0f);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, blue);
		assertEquals(Color.BLUE, ClockSettings.getClockColor(context));
		assertEquals(Color.BLUE, color(settings.findViewById(R.id.Selected_Color)));
		// A new renderer reads the stored colour, and the grey face left of centre now has blue
		// 0x80 and no red.
		int face = frame(new ClockRenderer(context)).bitmap.getPixel(WIDTH / 2 - 61, HEIGHT / 2);
		assertEquals(0x80, Color.blue(face), 2);
		assertEquals(0, Color.red(face));
	}

	@Test
	public void cancelAndBackSayActionCanceledAndStoreNothing() {
		openPicker(R.id.Txt_Clock_Color);
		touch(R.id.ambilwarna_viewHue, 0f, 0.5f);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Action canceled!", ShadowToast.getTextOfLatestToast());
		// Cleared so the next check sees only the toast from the back press.
		ShadowToast.reset();

		openPicker(R.id.Txt_Clock_Color1);
		touch(R.id.ambilwarna_viewHue, 0f, 0.5f);
		// Back cancels the dialog and must take the same path as the negative button.
		picker.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertFalse(picker.isShowing());
		assertEquals("Action canceled!", ShadowToast.getTextOfLatestToast());
		// The defaults, white and cyan, are still stored.
		assertEquals(Color.WHITE, ClockSettings.getClockColor(context));
		assertEquals(Color.CYAN, ClockSettings.getSecondClockColor(context));
	}

	@Test
	public void secondColourTheSameWay() {
		openPicker(R.id.Selected_Color1);
		// Two thirds down is hue 120. Cyan, the stored default, already has saturation and
		// brightness 1, so changing only the hue gives pure green.
		int green = touch(R.id.ambilwarna_viewHue, 0f, 2f / 3);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.GREEN, green);
		assertEquals(Color.GREEN, ClockSettings.getSecondClockColor(context));
		assertEquals(Color.GREEN, color(settings.findViewById(R.id.Selected_Color1)));
	}
}
