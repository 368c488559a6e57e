/*
 * Runs the wallpaper engine on a BitmapHolder and checks frame scheduling: frames are posted while
 * the engine is visible, stop when it is hidden, and follow the neon speed while neon is on. Time
 * is advanced by idling the main looper for set lengths, so frame counts can be compared exactly.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperServiceTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final BitmapHolder holder = new BitmapHolder(TraceCanvas.WIDTH, TraceCanvas.HEIGHT);

	/**
	 * Calls the engine in the order the system does: create, surface created, surface sized, then
	 * visible, which starts drawing.
	 */
	private WallpaperService.Engine showEngine() {
		WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, TraceCanvas.WIDTH, TraceCanvas.HEIGHT);
		engine.onVisibilityChanged(true);
		return engine;
	}

	@Test
	public void visibleEngineDrawsTheClockOnItsHolderUntilHidden() {
		WallpaperService.Engine engine = showEngine();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		int frames = holder.posts;
		// More than 20 posts in one second means a frame delay under about 50 ms.
		assertTrue(frames > 20);
		// The grey face, left of the middle, beyond the reach of the hands.
		int face = holder.bitmap.getPixel(TraceCanvas.WIDTH / 2 - 61, TraceCanvas.HEIGHT / 2);
		assertEquals(0x80, Color.red(face), 2);

		engine.onVisibilityChanged(false);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Once hidden, the engine posts no frame in the next second.
		assertEquals(frames, holder.posts);
	}

	@Test
	public void frameDelayFollowsTheNeonSpeedWhileNeonIsOn() {
		ClockSettings.setNeon(context, 1);
		ClockSettings.setNeonSpeed(context, 700);
		showEngine();
		int frames = holder.posts;
		// A neon speed of 700 gives a 300 ms delay: nothing is posted at 299 ms and one frame at
		// 300.
		ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
		assertEquals(frames, holder.posts);
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(frames + 1, holder.posts);

		// Neon off: after the frame already posted, the short fixed delay.
		ClockSettings.setNeon(context, 0);
		// Lets the frame already queued with the neon delay run, so the count starts after it.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		frames = holder.posts;
		ShadowLooper.idleMainLooper(ClockWallpaperService.FRAME_DELAY, TimeUnit.MILLISECONDS);
		assertEquals(frames + 1, holder.posts);
	}
}
