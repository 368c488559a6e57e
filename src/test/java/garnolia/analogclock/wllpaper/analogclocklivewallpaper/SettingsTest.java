/*
 * Drives each control of the settings screen as a user would and checks its effect on
 * ClockSettings and on the next frame a renderer draws. Values are stored before open, because the
 * screen reads them only when it is created. Switches are clicked through tap, and sliders are
 * moved through slide, which calls the listener's start, change and stop callbacks in that order.
 * The rate prompt test resumes the screen until the prompt shows, then checks where each of its
 * buttons leads.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.HEIGHT;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.WIDTH;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Each control of the settings screen, from a tap or a slide to the next wallpaper frame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * matches needs the whole string, so this fits only 12-hour text, and the 24-hour pattern used
	 * below never fits text ending in AM or PM.
	 */
	private static final String TIME_12 = "\\d\\d:\\d\\d (AM|PM)";
	private final Context context = RuntimeEnvironment.getApplication();
	private final ClockRenderer renderer = new ClockRenderer(context);
	private Settings settings;

	private static String today(String format) {
		// Upper-cased to match the text the renderer draws for the date and the day.
		return new SimpleDateFormat(format).format(new Date()).toUpperCase();
	}

	private void open() {
		settings = Robolectric.setupActivity(Settings.class);
	}

	private SwitchButton tap(int id) {
		SwitchButton button = settings.findViewById(id);
		button.performClick();
		return button;
	}

	private void slide(int id, int value) {
		SeekBar bar = settings.findViewById(id);
		// The listener is fetched from the shadow, because SeekBar has no getter for it.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		// setProgress fires onProgressChanged; listeners such as VerticalSpaceSliderListener learn
		// the value here and save it on stop.
		bar.setProgress(value);
		listener.onStopTrackingTouch(bar);
	}

	private int progress(int id) {
		return ((SeekBar) settings.findViewById(id)).getProgress();
	}

	private boolean checked(int id) {
		return ((SwitchButton) settings.findViewById(id)).isChecked();
	}

	@Test
	public void screenShowsEveryStoredValue() {
		ClockSettings.setClockSize(context, 50);
		ClockSettings.setClockColor(context, Color.BLUE);
		ClockSettings.setSecondClockColor(context, Color.YELLOW);
		ClockSettings.setNeonSpeed(context, 300);
		ClockSettings.setBackColorOpacity(context, 70);
		// A float position shows on the bar truncated, so 33.9 becomes 33.
		ClockSettings.setHorizontalSpace(context, 33.9f);
		ClockSettings.setVerticalSpace(context, 44f);
		ClockSettings.setGradientStyle(context, 1);
		ClockSettings.setClockAnimation(context, 1);
		ClockSettings.setDigitalClock(context, 1);
		ClockSettings.setTimeFormat(context, 1);
		ClockSettings.setShowBattery(context, 1);
		ClockSettings.setShowDayOfWeek(context, 1);
		ClockSettings.setShowDate(context, 1);
		ClockSettings.setStrokeStyle(context, 1);
		ClockSettings.setNeon(context, 1);
		ClockSettings.setClockShadow(context, 1);
		open();

		assertEquals(50, progress(R.id.Seek_Clock_Size));
		assertEquals(300, progress(R.id.Seek_Neon_Speed));
		assertEquals(70, progress(R.id.Seek_Back_Color_Oppacity));
		assertEquals(33, progress(R.id.Seek_Horizontal_Space));
		assertEquals(44, progress(R.id.Seek_Vertical_Space));
		assertEquals(Color.BLUE, ((ColorDrawable) settings.findViewById(R.id.Selected_Color).getBackground()).getColor());
		assertEquals(Color.YELLOW, ((ColorDrawable) settings.findViewById(R.id.Selected_Color1).getBackground()).getColor());
		for (int id : new int[] { R.id.Switch_Gradiant_Style, R.id.Switch_Clock_Animation, R.id.Switch_Digi,
				R.id.Switch_Time_Formate, R.id.Switch_Battery, R.id.Switch_Day_Of_Week, R.id.Switch_Date_Show_Or_No,
				R.id.Switch_Style_Stroke, R.id.Switch_Neon, R.id.Switch_Clock_Shadow }) {
			assertTrue(checked(id));
		}
		// Never stored in this test, so it stays off.
		assertFalse(checked(R.id.Switch_Back_Shadow_Color));
	}

	@Test
	public void switchesShowAnyStoredValueButZeroAsOnAndTurnItToZero() {
		ClockSettings.setBackShadowColor(context, 2);
		open();
		// A stored 2 shows as on, and one tap stores 0, not 1.
		assertTrue(checked(R.id.Switch_Back_Shadow_Color));
		assertFalse(tap(R.id.Switch_Back_Shadow_Color).isChecked());
		assertEquals(0, ClockSettings.getBackShadowColor(context));
	}

	@Test
	public void clockSizeIsSavedOnReleaseAndDecodesTheFaceAtTheNewSize() {
		frame(renderer);
		open();
		// The size bar's maximum is half the screen width, 160 here.
		assertEquals(WIDTH / 2, ((SeekBar) settings.findViewById(R.id.Seek_Clock_Size)).getMax());
		slide(R.id.Seek_Clock_Size, 60);
		assertEquals(60, ClockSettings.getClockSize(context));
		frame(renderer);
		// The face is WIDTH / 2.4 + size wide: 133.33 + 60, cast to 193. A new width means the
		// earlier decode was dropped, which happens only when the refresh flag is cleared.
		assertEquals((int) (WIDTH / 2.4 + 60), renderer.faceBitmap.getWidth());
	}

	@Test
	public void gradientDrawsTextInTheSecondColourAndTurnsNeonOff() {
		ClockSettings.setSecondClockColor(context, Color.MAGENTA);
		ClockSettings.setDigitalClock(context, 1);
		ClockSettings.setNeon(context, 1);
		open();
		// Without gradient, the time text uses the clock colour, which is white by default.
		assertEquals(Color.WHITE, frame(renderer).paintOf(TIME_12).getColor());
		assertTrue(tap(R.id.Switch_Gradiant_Style).isChecked());
		// Turning gradient on also clears the neon flag.
		assertEquals(0, ClockSettings.getNeon(context));
		assertEquals(Color.MAGENTA, frame(renderer).paintOf(TIME_12).getColor());
	}

	@Test
	public void animationMovesTheSecondHandBetweenSecondsAndTurnsNeonOff() throws Exception {
		ClockSettings.setNeon(context, 1);
		open();
		// Rotation 2 is the second hand; without animation it stands on a whole second, a multiple
		// of 6 degrees.
		assertEquals(0, frame(renderer).angles.get(2) % 6, 0f);
		assertTrue(tap(R.id.Switch_Clock_Animation).isChecked());
		assertEquals(0, ClockSettings.getNeon(context));
		// The second hand stands on a whole second only at 0 ms.
		boolean between = false;
		// Up to three frames 7 ms apart, since any single frame can still land exactly on a whole
		// second.
		for (int i = 0; i < 3 && !between; i++) {
			Thread.sleep(7);
			between = frame(renderer).angles.get(2) % 6 != 0;
		}
		assertTrue(between);
	}

	@Test
	public void digitalClockIn12Or24HourForm() {
		open();
		tap(R.id.Switch_Digi);
		// Time format 0, the default, draws 12-hour text.
		assertNotNull(frame(renderer).paintOf(TIME_12));
		tap(R.id.Switch_Time_Formate);
		// One tap of the format switch gives 24-hour text.
		assertNotNull(frame(renderer).paintOf("\\d\\d:\\d\\d"));
	}

	@Test
	public void dateDayAndBatterySwitches() {
		open();
		tap(R.id.Switch_Date_Show_Or_No);
		tap(R.id.Switch_Day_Of_Week);
		tap(R.id.Switch_Battery);
		// A device keeps the last battery broadcast and hands it to each new receiver.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
		TraceCanvas canvas = frame(renderer);
		// The texts come in this order: date, day of week, battery.
		assertEquals(List.of(today("d MMM"), today("EEE"), "80%"), canvas.texts);
	}

	@Test
	public void strokeOutlinesTheText() {
		ClockSettings.setDigitalClock(context, 1);
		open();
		tap(R.id.Switch_Style_Stroke);
		// Stroke style draws the time as an outline.
		assertEquals(Paint.Style.STROKE, frame(renderer).paintOf(TIME_12).getStyle());
	}

	@Test
	public void neonBlinksTheGlowAtTheSpeedOfItsSlider() {
		ClockSettings.setDigitalClock(context, 1);
		open();
		tap(R.id.Switch_Neon);
		slide(R.id.Seek_Neon_Speed, 600);
		// A neon speed of 600 gives a 400 ms frame delay.
		assertEquals(400, ClockWallpaperService.frameDelay(context));
		// The glow radius alternates between 8 and 0 on successive frames, so each frame flips the
		// blink.
		assertEquals(8f, frame(renderer).paintOf(TIME_12).getShadowLayerRadius(), 0f);
		assertEquals(0f, frame(renderer).paintOf(TIME_12).getShadowLayerRadius(), 0f);
		assertEquals(8f, frame(renderer).paintOf(TIME_12).getShadowLayerRadius(), 0f);
	}

	@Test
	public void clockShadowGlowsInTheSecondColour() {
		ClockSettings.setDigitalClock(context, 1);
		ClockSettings.setSecondClockColor(context, Color.RED);
		open();
		tap(R.id.Switch_Clock_Shadow);
		Paint paint = frame(renderer).paintOf(TIME_12);
		// The shadow layer is the glow: radius 8 in the second colour.
		assertEquals(8f, paint.getShadowLayerRadius(), 0f);
		assertEquals(Color.RED, paint.getShadowLayerColor());
	}

	@Test
	public void backShadowColourTintsTheBackgroundAtTheChosenOpacity() {
		ClockSettings.setClockColor(context, 0xFF102030);
		open();
		// With the switch off, the background is only black.
		assertEquals(List.of(Color.BLACK), frame(renderer).fills);
		tap(R.id.Switch_Back_Shadow_Color);
		slide(R.id.Seek_Back_Color_Oppacity, 90);
		// With it on, a second fill uses the clock colour's red, green and blue with the opacity
		// slider's value, 90, as alpha.
		assertEquals(List.of(Color.BLACK, Color.argb(90, 0x10, 0x20, 0x30)), frame(renderer).fills);
	}

	@Test
	public void positionSlidersMoveTheClock() {
		open();
		// Horizontal 0 sits WIDTH / 4 left of centre, so WIDTH / 4 + 25 moves the face 25 pixels
		// right of centre.
		slide(R.id.Seek_Horizontal_Space, WIDTH / 4 + 25);
		slide(R.id.Seek_Vertical_Space, 100);
		float[] face = frame(renderer).bitmapsAt.get(0);
		int half = renderer.faceBitmap.getWidth() / 2;
		// The face top is HEIGHT / 2 - half - HEIGHT / 3.2 plus the slider value: 235 - half -
		// 146.875 + 100.
		assertArrayEquals(new float[] { WIDTH / 2 - half + 25, (float) (HEIGHT / 2 - half - HEIGHT / 3.2 + 100) }, face, 0.01f);
	}

	/** Resumes the screen until the rate prompt shows; one resume in twenty shows it. */
	private AlertDialog ratePrompt(ActivityController<Settings> controller) {
		// A dialog already shown before this call must not count as a new prompt.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < 1000; i++) {
			// Each pause and resume gives the screen another chance to show the prompt.
			controller.pause().resume();
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			if (prompt != before && prompt != null && prompt.isShowing()) {
				return prompt;
			}
		}
		throw new AssertionError("no rate prompt in 1000 resumes");
	}

	@Test
	public void ratePromptOpensTheStoreOrCloses() {
		// The controller is kept so the same screen can be paused and resumed.
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
		AlertDialog prompt = ratePrompt(controller);
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(settings).getNextStartedActivity();
		// The positive button first tries the store app's market link for this package.
		assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), store.getData());

		// Without a store app, the same listing opens as a web page.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
				+ context.getPackageName()));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checks on, starting an intent that nothing resolves throws, and only the
		// web link has a resolver, so the positive button falls back to it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ratePrompt(controller).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());

		for (int button : new int[] { DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE }) {
			prompt = ratePrompt(controller);
			prompt.getButton(button).performClick();
			ShadowLooper.idleMainLooper();
			// Neutral and negative both close the prompt without starting anything.
			assertFalse(prompt.isShowing());
		}
		assertEquals(null, shadowOf(settings).getNextStartedActivity());
	}
}
