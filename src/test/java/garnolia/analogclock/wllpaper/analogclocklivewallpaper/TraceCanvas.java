/*
 * Records what the renderer draws while still painting it onto a bitmap, so tests can check both
 * the recorded calls and the pixels. frame draws one renderer frame on a fresh portrait canvas,
 * and each overridden draw call appends to its list before calling the platform method.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** A canvas over a bitmap that also records what the renderer draws on it. */
class TraceCanvas extends Canvas {
	static final int WIDTH = 320, HEIGHT = 470;

	final Bitmap bitmap;
	final List<String> texts = new ArrayList<>();
	/**
	 * Shares its index with texts. Each entry is a copy, so later changes to the caller's Paint do
	 * not alter what was recorded.
	 */
	final List<Paint> textPaints = new ArrayList<>();
	final List<Integer> fills = new ArrayList<>();
	final List<Float> angles = new ArrayList<>();
	final List<float[]> bitmapsAt = new ArrayList<>();

	TraceCanvas(Bitmap bitmap) {
		super(bitmap);
		this.bitmap = bitmap;
	}

	/** One frame of the renderer on a portrait screen. */
	static TraceCanvas frame(ClockRenderer renderer) {
		TraceCanvas canvas = new TraceCanvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
		renderer.draw(canvas, WIDTH, HEIGHT);
		return canvas;
	}

	/** The paint of the first text that matches the pattern, or null. */
	Paint paintOf(String regex) {
		for (int i = 0; i < texts.size(); i++) {
			if (texts.get(i).matches(regex)) return textPaints.get(i);
		}
		return null;
	}

	@Override public void drawText(String text, float x, float y, Paint paint) {
		texts.add(text);
		textPaints.add(new Paint(paint));
		super.drawText(text, x, y, paint);
	}

	@Override public void drawColor(int color) {
		fills.add(color);
		super.drawColor(color);
	}

	@Override public void rotate(float degrees) {
		angles.add(degrees);
		super.rotate(degrees);
	}

	/**
	 * Adds only the translation part of the current matrix, which gives screen coordinates as long
	 * as the canvas has only been translated.
	 */
	@Override public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		float[] m = new float[9];
		getMatrix().getValues(m);
		bitmapsAt.add(new float[] { left + m[Matrix.MTRANS_X], top + m[Matrix.MTRANS_Y] });
		super.drawBitmap(bitmap, left, top, paint);
	}
}
