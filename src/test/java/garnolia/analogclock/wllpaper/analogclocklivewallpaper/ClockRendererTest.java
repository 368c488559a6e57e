/*
 * Checks renderer behaviour that no settings screen drives: where the battery text comes from, the
 * default clock position, and when bitmaps are decoded again. Each frame call draws one frame on a
 * fresh TraceCanvas.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.HEIGHT;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.WIDTH;
import static garnolia.analogclock.wllpaper.analogclocklivewallpaper.TraceCanvas.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The renderer's own rules; what each setting draws is tested through the screens that set it. */
@RunWith(RobolectricTestRunner.class)
public class ClockRendererTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ClockRenderer renderer = new ClockRenderer(context);

	@Test
	public void batteryLevelComesFromTheBroadcastWithTheDateOff() {
		ClockSettings.setShowBattery(context, 1);
		// With no battery broadcast yet, no text is drawn at all, even though battery display is
		// on.
		assertEquals(List.of(), frame(renderer).texts);
		context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
		// sendBroadcast only queues delivery; idling the main looper runs the renderer's receiver
		// before the next frame.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("57%"), frame(renderer).texts);
	}

	@Test
	public void clockSitsInTheMiddleOfAPortraitScreenByDefault() {
		// The face is the first bitmap drawn, and its recorded position already includes the
		// canvas translation.
		float[] face = frame(renderer).bitmapsAt.get(0);
		int half = renderer.faceBitmap.getWidth() / 2;
		assertArrayEquals(new float[] { WIDTH / 2 - half, HEIGHT / 2 - half }, face, 0.01f);
	}

	@Test
	public void bitmapsAreDecodedAgainOnlyWhenTheRefreshFlagIsCleared() {
		frame(renderer);
		// Kept so that later frames can be compared with it by identity.
		Bitmap face = renderer.faceBitmap;
		frame(renderer);
		assertSame(face, renderer.faceBitmap);
		// Clearing the flag is what makes the next frame decode a new face bitmap.
		ClockSettings.setClockRefresh(context, 0);
		frame(renderer);
		assertNotSame(face, renderer.faceBitmap);
	}
}
