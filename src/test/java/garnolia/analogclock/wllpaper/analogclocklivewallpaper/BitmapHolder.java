/*
 * Gives the wallpaper engine a surface to draw on in tests. Every lockCanvas hands out a new
 * TraceCanvas over the one shared bitmap, so each frame paints over the last, and
 * unlockCanvasAndPost only counts. Tests read posts to count frames and the bitmap to check
 * pixels. Callbacks, sizing and format calls do nothing.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/** The host's part: a SurfaceHolder over a Bitmap, since Robolectric's surfaces have no canvas. */
class BitmapHolder implements SurfaceHolder {
	final Bitmap bitmap;
	/**
	 * One increment per unlockCanvasAndPost, which is one per drawn frame.
	 */
	int posts;

	BitmapHolder(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	@Override public Canvas lockCanvas() { return new TraceCanvas(bitmap); }
	@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
	@Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
	/**
	 * Matches the bitmap, so a size read from the holder agrees with the canvas.
	 */
	@Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
	@Override public void addCallback(Callback callback) {}
	@Override public void removeCallback(Callback callback) {}
	@Override public boolean isCreating() { return false; }
	@Override public void setType(int type) {}
	@Override public void setFixedSize(int width, int height) {}
	@Override public void setSizeFromLayout() {}
	@Override public void setFormat(int format) {}
	@Override public void setKeepScreenOn(boolean screenOn) {}
	@Override public Surface getSurface() { return null; }
}
