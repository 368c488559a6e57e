/*
 * Keeps every clock option as an int or float in one private SharedPreferences file, with a static
 * getter and setter per key, plus screen metrics and the font and face resource tables. Settings
 * listeners write through the setters and the wallpaper reads the same keys, so each getter and
 * setter pair must keep using one key string. Values never saved fall back to per-key defaults:
 * mostly 0, white and cyan for the two colors, and screen-derived numbers for the position.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The settings store. Settings writes every value here and ClockRenderer reads them on each frame.
 * Each value has one key in the app's SharedPreferences.
 */
public final class ClockSettings {
	/** Asset paths of the fonts. Index 0 is the default font, which is never loaded. */
	public static final String[] FONT_PATHS = { null, "fonts/DejaVuSerif.ttf",
			"fonts/DejaVuSansMono.ttf" };
	/** One face and its overlay at each index. */
	public static final int[] FACE_RESOURCES = { R.drawable.face_disc, R.drawable.face_square };
	/**
	 * Shares the face index with FACE_RESOURCES, so the two arrays must keep equal length and
	 * order; Clock iterates over FACE_RESOURCES only.
	 */
	public static final int[] OVERLAY_RESOURCES = { R.drawable.overlay_disc,
			R.drawable.overlay_square };

	private ClockSettings() {
	}

	/**
	 * The file is looked up on every call rather than cached. Android returns the same instance
	 * for a file name within a process, so reads see earlier writes.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("clock_settings", Context.MODE_PRIVATE);
	}

	private static int getInt(Context context, String key, int defaultValue) {
		return prefs(context).getInt(key, defaultValue);
	}

	/**
	 * apply updates the in-memory values at once and writes the file to disk later without
	 * blocking, so a read right after this call already sees the new value.
	 */
	private static void setInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	// Half the screen width, so that the largest face (W/2.4 + W/2) still fits.
	public static int getMaxClockSize(Context context) {
		// Integer division: a screen 1080 pixels wide gives 540, and one 1081 pixels wide also
		// gives 540.
		return getScreenWidth(context) / 2;
	}

	public static int getClockSize(Context context) { return getInt(context, "clock_size", 0); }
	public static void setClockSize(Context context, int value) { setInt(context, "clock_size", value); }

	/** 0 makes the renderer decode its bitmaps again on the next frame; it then stores 1. */
	public static int getClockRefresh(Context context) { return getInt(context, "clock_refresh", 0); }
	/**
	 * The size slider and the face chooser both write 0 here.
	 */
	public static void setClockRefresh(Context context, int value) { setInt(context, "clock_refresh", value); }

	/**
	 * White and, for the second color, cyan are returned until a color is first picked.
	 */
	public static int getClockColor(Context context) { return getInt(context, "clock_color", Color.WHITE); }
	public static void setClockColor(Context context, int value) { setInt(context, "clock_color", value); }

	public static int getSecondClockColor(Context context) { return getInt(context, "second_clock_color", Color.CYAN); }
	public static void setSecondClockColor(Context context, int value) { setInt(context, "second_clock_color", value); }

	public static int getGradientStyle(Context context) { return getInt(context, "gradient_style", 0); }
	public static void setGradientStyle(Context context, int value) { setInt(context, "gradient_style", value); }

	/**
	 * The toggle flags read as on when nonzero; the switch listeners only ever store 0 or 1.
	 */
	public static int getClockAnimation(Context context) { return getInt(context, "clock_animation", 0); }
	public static void setClockAnimation(Context context, int value) { setInt(context, "clock_animation", value); }

	public static int getDigitalClock(Context context) { return getInt(context, "digital_clock", 0); }
	public static void setDigitalClock(Context context, int value) { setInt(context, "digital_clock", value); }

	/** 0 is 12-hour time, 1 is 24-hour time. */
	public static int getTimeFormat(Context context) { return getInt(context, "time_format", 0); }
	public static void setTimeFormat(Context context, int value) { setInt(context, "time_format", value); }

	public static int getShowBattery(Context context) { return getInt(context, "show_battery", 0); }
	public static void setShowBattery(Context context, int value) { setInt(context, "show_battery", value); }

	public static int getShowDayOfWeek(Context context) { return getInt(context, "show_day_of_week", 0); }
	public static void setShowDayOfWeek(Context context, int value) { setInt(context, "show_day_of_week", value); }

	public static int getShowDate(Context context) { return getInt(context, "show_date", 0); }
	public static void setShowDate(Context context, int value) { setInt(context, "show_date", value); }

	public static int getStrokeStyle(Context context) { return getInt(context, "stroke_style", 0); }
	public static void setStrokeStyle(Context context, int value) { setInt(context, "stroke_style", value); }

	/**
	 * Only the neon switch writes 1 here, while the neon, gradient and animation switches write 0.
	 * The frame delay checks for exactly 1.
	 */
	public static int getNeon(Context context) { return getInt(context, "neon", 0); }
	public static void setNeon(Context context, int value) { setInt(context, "neon", value); }

	/**
	 * Subtracted from 1000 to give the neon frame delay, so a stored 300 gives a 700 ms interval
	 * between frames.
	 */
	public static int getNeonSpeed(Context context) { return getInt(context, "neon_speed", 0); }
	public static void setNeonSpeed(Context context, int value) { setInt(context, "neon_speed", value); }

	public static int getClockShadow(Context context) { return getInt(context, "clock_shadow", 0); }
	public static void setClockShadow(Context context, int value) { setInt(context, "clock_shadow", value); }

	public static int getBackShadowColor(Context context) { return getInt(context, "back_shadow_color", 0); }
	public static void setBackShadowColor(Context context, int value) { setInt(context, "back_shadow_color", value); }

	public static int getBackColorOpacity(Context context) { return getInt(context, "back_color_opacity", 0); }
	public static void setBackColorOpacity(Context context, int value) { setInt(context, "back_color_opacity", value); }

	/**
	 * Index into FONT_PATHS, equal to the row position in the Font list.
	 */
	public static int getFontIndex(Context context) { return getInt(context, "font_index", 0); }
	public static void setFontIndex(Context context, int value) { setInt(context, "font_index", value); }

	public static int getFaceIndex(Context context) { return getInt(context, "face_index", 0); }
	public static void setFaceIndex(Context context, int value) { setInt(context, "face_index", value); }

	// The position defaults make ClockRenderer's shift zero, so the clock sits in the middle.
	public static float getHorizontalSpace(Context context) {
		// getScreenWidth / 4 is integer division before widening to float, so a screen 1080 pixels
		// wide gives 270.0. A value stored under this key with putInt would make getFloat throw
		// ClassCastException, so only the float setter may write it.
		return prefs(context).getFloat("horizontal_space", getScreenWidth(context) / 4);
	}

	public static void setHorizontalSpace(Context context, float value) {
		prefs(context).edit().putFloat("horizontal_space", value).apply();
	}

	public static float getVerticalSpace(Context context) {
		// Here the division is done in double and then narrowed to float, so a screen 1920 pixels
		// high gives 1920 / 3.2 = 600.0.
		return prefs(context).getFloat("vertical_space", (float) (getScreenHeight(context) / 3.2));
	}

	public static void setVerticalSpace(Context context, float value) {
		prefs(context).edit().putFloat("vertical_space", value).apply();
	}
}
