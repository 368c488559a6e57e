/*
 * Draws one frame of an analog clock onto a given canvas, with optional digital time, date,
 * weekday and battery text, styled from values read from ClockSettings on each call. draw first
 * works out the clock size and the canvas offset and fills the background. It then draws the face,
 * the overlay and three hand bitmaps centred on the surface, rotating each hand about the centre
 * by its time angle. The five bitmaps stay in fields between calls and are decoded again through
 * loadScaledBitmap only when one is null or the stored refresh value is 0, after which draw stores
 * 1. loadScaledBitmap reads centerX, so draw must set the centre before it decodes.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ClockRenderer {
	Context context;

	Bitmap faceBitmap;
	Bitmap hourHandBitmap;
	Bitmap minuteHandBitmap;
	Bitmap secondHandBitmap;
	Bitmap overlayBitmap;
	/**
	 * Side length in pixels of every clock bitmap, and the scale for text size and text offsets;
	 * recomputed on each draw.
	 */
	float size;
	Paint paint;

	/**
	 * Last battery percentage as text, written by batteryReceiver; null until a broadcast arrives.
	 */
	String batteryLevel;

	/**
	 * While neon is on, this alternates between 0 and 1 on each draw, so the shadow layer is set
	 * on every other frame only.
	 */
	int shadowFlag;
	int clockRefresh = 0;

	/**
	 * Angles are in degrees clockwise from twelve; secondAngle is only updated when smoothing is
	 * off.
	 */
	int hourAngle = 0;
	int minuteAngle = 0;
	int secondAngle = 0;

	int theme;
	float strokeWidth = 1.25f;

	/**
	 * Centre of the current surface, set at the start of draw and also read by loadScaledBitmap.
	 */
	private int centerX, centerY;
	protected BitmapFactory.Options decodeOptions;

	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context ctx, Intent intent) {
			// A broadcast without the level extra is stored as "0".
			int batLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			batteryLevel = String.valueOf(batLevel);
		}
	};

	public ClockRenderer(Context context) {
		this.context = context;
		// This one options object is reused by every loadScaledBitmap call, which resets each
		// field it depends on before decoding.
		decodeOptions = new BitmapFactory.Options();
	}

	@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
	public final void draw(Canvas c, int surfaceWidth, int surfaceHeight) {
		// These must be set before the loadScaledBitmap calls below, which derive their sampling
		// from centerX.
		centerX = surfaceWidth / 2;
		centerY = surfaceHeight / 2;
		clockRefresh = ClockSettings.getClockRefresh(context);

		// A fresh Paint on each frame means the stroke style and shadow set further down never
		// carry over into the next frame.
		paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// Font
		int fontIndex = ClockSettings.getFontIndex(context);
		// Index 0 keeps the default typeface; any other index picks an asset path from FONT_PATHS.
		if (fontIndex != 0) {
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					ClockSettings.FONT_PATHS[ClockSettings
							.getFontIndex(context)]);
			paint.setTypeface(tf);
		}

		// Clock side = screen width / 2.4 plus the size offset; for example, a 1080-pixel-wide
		// screen with offset 0 gives 450.
		size = (float) (ClockSettings.getScreenWidth(context) / 2.40)
				+ ClockSettings.getClockSize(context);
		paint.setColor(ClockSettings.getClockColor(context));
		// For example, on a 1080 x 1920 screen with zero spacing the canvas shifts by -270, -600
		// before the spacing settings are added.
		c.translate(
				-(ClockSettings.getScreenWidth(context) / 4)
						+ ClockSettings.getHorizontalSpace(context),
				((float) -(ClockSettings.getScreenHeight(context) / 3.2) + ClockSettings
						.getVerticalSpace(context)));

		// Both branches clear to black; with a non-zero back-shadow setting, the clock color's RGB
		// is then laid over it at the configured opacity.
		if (ClockSettings.getBackShadowColor(context) == 0) {
			c.drawColor(Color.BLACK);
		} else {
			c.drawColor(Color.BLACK);
			int r = (ClockSettings.getClockColor(context) >> 16) & 0xff;
			int g = (ClockSettings.getClockColor(context) >> 8) & 0xff;
			int b = (ClockSettings.getClockColor(context) >> 0) & 0xff;

			int color = Color.argb(ClockSettings.getBackColorOpacity(context),
					r, g, b);
			c.drawColor(color);
		}

		theme = ClockSettings.getFaceIndex(context);
		// With clockRefresh 0 the bitmaps are decoded again and 1 is stored. Otherwise they are
		// reused, so a new face or size shows once its screen has stored 0.
		if (faceBitmap == null || clockRefresh == 0 || overlayBitmap == null
				|| hourHandBitmap == null || minuteHandBitmap == null
				|| secondHandBitmap == null) {

			// Face and overlay depend on the theme index; the three hands use the same drawables
			// for every theme.
			faceBitmap = loadScaledBitmap(
					ClockSettings.FACE_RESOURCES[theme], (int) size, (int) size);
			overlayBitmap = loadScaledBitmap(
					ClockSettings.OVERLAY_RESOURCES[theme], (int) size,
					(int) size);

			hourHandBitmap = loadScaledBitmap(R.drawable.hr, (int) size,
					(int) size);
			minuteHandBitmap = loadScaledBitmap(R.drawable.min, (int) size,
					(int) size);
			secondHandBitmap = loadScaledBitmap(R.drawable.sec, (int) size,
					(int) size);

			ClockSettings.setClockRefresh(context, 1);
		}

		Paint paint_f = new Paint();
		paint_f.set(paint);
		// MULTIPLY tints the white parts of the face with the clock color while black parts stay
		// black.
		paint_f.setColorFilter(new PorterDuffColorFilter(ClockSettings
				.getClockColor(context), PorterDuff.Mode.MULTIPLY));

		// all bitmaps are square and share the face's size
		int halfSize = faceBitmap.getWidth() / 2;
		c.drawBitmap(faceBitmap, centerX - halfSize,
				centerY - halfSize, paint_f);

		Paint paint_o = new Paint();
		paint_o.set(paint);

		// Gradient style 1 tints the overlay, and also the hour and minute hands that share
		// paint_o, with the second color.
		if (ClockSettings.getGradientStyle(context) == 1) {
			paint_o.setColorFilter(new PorterDuffColorFilter(ClockSettings
					.getSecondClockColor(context),
					PorterDuff.Mode.MULTIPLY));
		} else {
			paint_o.setColorFilter(new PorterDuffColorFilter(ClockSettings
					.getClockColor(context), PorterDuff.Mode.MULTIPLY));
		}

		c.drawBitmap(overlayBitmap,
				centerX - halfSize,
				centerY - halfSize, paint_o);

		Calendar calendar = Calendar.getInstance();

		// Calendar.HOUR runs 0 to 11, so twelve o'clock gives 0 degrees.
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		float millis = calendar.get(Calendar.MILLISECOND);

		if (ClockSettings.getClockAnimation(context) == 1) {
			// smoothing
			c.save();

			// 30 degrees per hour plus half a degree per minute, in integer steps; for example,
			// 3:45 gives 90 + 22 = 112.
			hourAngle = (hour * 30) + (minute / 2);
			c.rotate(hourAngle, centerX, centerY);
			c.drawBitmap(hourHandBitmap,
					centerX - halfSize,
					centerY - halfSize, paint_o);
			c.restore();

			c.save();

			// 6 degrees per minute, so the minute hand moves only in whole-minute steps.
			minuteAngle = minute * 6;
			c.rotate(minuteAngle, centerX, centerY);
			c.drawBitmap(minuteHandBitmap,
					centerX - halfSize,
					centerY - halfSize, paint_o);
			c.restore();

			c.save();

			Paint paint_r = new Paint();
			paint_r.set(paint);

			// The second hand is tinted red whatever the color settings are.
			paint_r.setColorFilter(new PorterDuffColorFilter(Color.RED,
					PorterDuff.Mode.MULTIPLY));
			// The milliseconds move the hand between whole seconds. For example, 12.5 s gives 72 +
			// 500 * 6 / 1000 = 75 degrees.
			c.rotate(second * 6 + millis * 6 / 1000f, centerX, centerY);
			c.drawBitmap(secondHandBitmap,
					centerX - halfSize,
					centerY - halfSize, paint_r);
			c.restore();
		} else {
			// no smoothing
			c.save();

			hourAngle = (hour * 30) + (minute / 2);
			c.rotate(hourAngle, centerX, centerY);
			c.drawBitmap(hourHandBitmap,
					centerX - halfSize,
					centerY - halfSize, paint_o);
			c.restore();

			c.save();

			minuteAngle = minute * 6;
			c.rotate(minuteAngle, centerX, centerY);
			c.drawBitmap(minuteHandBitmap,
					centerX - halfSize,
					centerY - halfSize, paint_o);
			c.restore();

			c.save();

			Paint paint_r = new Paint();
			paint_r.set(paint);

			paint_r.setColorFilter(new PorterDuffColorFilter(Color.RED,
					PorterDuff.Mode.MULTIPLY));

			// Without smoothing, the second hand jumps 6 degrees per whole second.
			secondAngle = second * 6;
			c.rotate(secondAngle, centerX, centerY);
			c.drawBitmap(secondHandBitmap,
					centerX - halfSize,
					centerY - halfSize, paint_r);
			c.restore();
		}

		// Draw date and battery level from here
		if (ClockSettings.getGradientStyle(context) == 1) {
			paint.setColor(ClockSettings.getSecondClockColor(context));
		} else {
			paint.setColor(ClockSettings.getClockColor(context));
		}

		// Stroke style draws only the glyph outlines of the text below.
		if (ClockSettings.getStrokeStyle(context) == 1) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
		}

		if (ClockSettings.getNeon(context) == 1) {
			if (shadowFlag == 0) {
				paint.setShadowLayer(8.0f, 0.0f, 0.0f,
						ClockSettings.getSecondClockColor(context));
				shadowFlag = 1;
			} else {
				shadowFlag = 0;
			}

		} else {
			// Outside neon mode, the shadow is set on every frame when the clock shadow setting is
			// 1.
			if (ClockSettings.getClockShadow(context) == 1) {
				paint.setShadowLayer(8.0f, 0.0f, 0.0f,
						ClockSettings.getSecondClockColor(context));
			}
		}

		if (ClockSettings.getDigitalClock(context) == 1) {
			// Format 0 gives 12-hour text followed by the AM/PM marker; any other value gives
			// 24-hour text.
			if (ClockSettings.getTimeFormat(context) == 0) {
				paint.setTextSize(size / 20.0f);
				Paint p1 = new Paint();
				p1.set(paint);
				p1.setStrokeWidth(strokeWidth);
				// The time sits a third of the clock size below the centre.
				c.drawText((formatDate("hh:mm") + " " + formatDate("a")),
						centerX, centerY + (size / 3.0f), p1);
			} else {
				paint.setTextSize(size / 20.0f);
				Paint p1 = new Paint();
				p1.set(paint);
				p1.setStrokeWidth(strokeWidth);
				c.drawText(formatDate("HH:mm"), centerX, centerY
						+ (size / 3.0f), p1);
			}
		}

		if (ClockSettings.getShowDate(context) == 1) {
			paint.setTextSize(size / 20.0f);
			Paint p1 = new Paint();
			p1.set(paint);
			p1.setStrokeWidth(strokeWidth);
			// The date sits above the centre by size / 3.5, about 129 pixels when size is 450.
			c.drawText(
					formatDate("d MMM").toUpperCase(),
					centerX,
					(float) (centerY - (size / 3.5)),
					p1);

		}

		if (ClockSettings.getShowDayOfWeek(context) == 1) {
			paint.setTextSize(size / 20.0f);
			Paint p1 = new Paint();
			p1.set(paint);
			p1.setStrokeWidth(strokeWidth);
			// The weekday sits left of the centre by size / 3.7, and the battery text mirrors it
			// on the right; both sit below the centre line by size / 45.
			c.drawText(
					formatDate("EEE").toUpperCase(),
					(float) (centerX - (size / 3.7)),
					(centerY + (size / 45.0f)),
					p1);
		}

		if (ClockSettings.getShowBattery(context) == 1) {
			// The level reaches batteryLevel through batteryReceiver, not through this call, so
			// the text drawn below shows a value from an earlier broadcast.
			context.registerReceiver(this.batteryReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));

			paint.setTextSize(size / 20.0f);
			Paint p1 = new Paint();
			p1.set(paint);
			p1.setStrokeWidth(strokeWidth);
			// No level is known until the first battery broadcast arrives.
			if (batteryLevel != null) {
				c.drawText(
						(batteryLevel + "%"),
						(float) (centerX + (size / 3.7)),
						(centerY + (size / 45.0f)),
						paint);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	private static String formatDate(final String format) {
		Format f = new SimpleDateFormat(format);
		return f.format(Calendar.getInstance().getTime());
	}

	/**
	 * Decodes a drawable at its own pixel size, subsampling first when it is wider than the
	 * surface, then resizes it to exactly width x height.
	 */
	private Bitmap loadScaledBitmap(int id, int width, int height) {
		// With density scaling off, outWidth is the resource's real pixel width.
		decodeOptions.inTargetDensity = Bitmap.DENSITY_NONE;
		decodeOptions.inScaled = false;
		decodeOptions.inSampleSize = 1;

		decodeOptions.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this pass only fills outWidth and outHeight.
		BitmapFactory.decodeResource(context.getResources(), id, decodeOptions);

		final int viewportWidth = centerX * 2;

		if (decodeOptions.outWidth > viewportWidth) {
			// For example, a 2000-pixel-wide image on a 1080-pixel surface gives 2000 / 540 * 2 =
			// 7.4, rounded to 7; the decoder rounds that down to the power of two 4.
			float downSampling = decodeOptions.outWidth / (float) centerX;
			decodeOptions.inSampleSize = Math.round(downSampling * 2.0f);
		}

		decodeOptions.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id,
				decodeOptions);
		// With filtering off, the final resize uses nearest-neighbour sampling.
		bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
		return bitmap;
	}
}
