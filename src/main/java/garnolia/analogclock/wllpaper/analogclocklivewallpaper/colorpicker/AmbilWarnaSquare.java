/*
 * Fills the view with the saturation/brightness square for the hue last given to setHue. setHue
 * stores the hue and invalidates, and onDraw rebuilds both gradient shaders at the measured size
 * on every pass.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/brightness square of the color picker. It shows every color of one hue:
 * saturation rises from left to right and brightness falls from top to bottom.
 */
public class AmbilWarnaSquare extends View {
	private final Paint paint = new Paint();
	/**
	 * Saturation and value stay 1, so HSVToColor of this array is the pure hue shown at the right
	 * edge.
	 */
	private final float[] hueColor = { 0.f, 1.f, 1.f };

	public AmbilWarnaSquare(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHue(float hue) {
		hueColor[0] = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// White to the pure hue across, multiplied by white to black down.
		Shader saturation = new LinearGradient(0.f, 0.f, width, 0.f, Color.WHITE,
				Color.HSVToColor(hueColor), Shader.TileMode.CLAMP);
		Shader brightness = new LinearGradient(0.f, 0.f, 0.f, height, Color.WHITE, Color.BLACK,
				Shader.TileMode.CLAMP);
		// With MULTIPLY the top-right pixel is the pure hue, the bottom row is black, and half way
		// down the right edge is the hue at half brightness.
		paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0.f, 0.f, width, height, paint);
	}
}
