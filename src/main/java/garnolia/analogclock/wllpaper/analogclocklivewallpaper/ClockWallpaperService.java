/*
 * Runs a wallpaper engine that redraws a ClockRenderer frame in a loop driven by a main-thread
 * Handler. Surface callbacks record the holder and the size, and visibility starts or stops the
 * loop. Each run draws once and reschedules itself with a delay taken from the neon settings.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper. Its engine draws a ClockRenderer frame onto the surface and, while visible,
 * posts the next frame.
 */
public class ClockWallpaperService extends WallpaperService {
	/** Milliseconds between frames while neon is off: short enough for the smooth second hand. */
	static final int FRAME_DELAY = 40;

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	/**
	 * With neon on, the delay follows the neon speed slider (0 to 900), since the neon blink
	 * follows the frame rate.
	 */
	static int frameDelay(Context context) {
		// Only a stored value of exactly 1 selects the neon delay. A neon speed of 900 gives 100
		// ms and 0 gives 1000 ms.
		if (ClockSettings.getNeon(context) == 1) {
			return 1000 - ClockSettings.getNeonSpeed(context);
		}
		return FRAME_DELAY;
	}

	final class ClockEngine extends Engine implements Runnable {
		/**
		 * Bound to the main looper, so frames run on the same thread as the engine callbacks and
		 * the fields are never touched concurrently.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final ClockRenderer renderer = new ClockRenderer(ClockWallpaperService.this);
		private SurfaceHolder holder;
		private int width;
		private int height;
		private boolean visible;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.holder = holder;
			this.width = width;
			this.height = height;
			// Redraws at once so that a resize does not wait for the next scheduled frame.
			run();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				run();
			} else {
				handler.removeCallbacks(this);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			this.holder = null;
			handler.removeCallbacks(this);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
		}

		/** Draws one frame and, while visible, posts the next. */
		@Override
		public void run() {
			// Clears any pending post first, so calls from both surface and visibility changes
			// still leave only one loop running.
			handler.removeCallbacks(this);
			if (holder == null) {
				return;
			}
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					renderer.draw(canvas, width, height);
				} finally {
					// Kept in finally so the locked canvas is released and posted even if draw
					// throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			if (visible) {
				// The delay is read again each frame, so a change to the neon settings applies
				// from the next scheduling.
				handler.postDelayed(this, frameDelay(ClockWallpaperService.this));
			}
		}
	}
}
