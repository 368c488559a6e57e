/*
 * Holds attribute index tables for two styleable groups, AmbilWarnaPreference and SwitchButton.
 * Each int array lists that group's attribute resource ids in a fixed order. Each named int
 * constant is a position in its group's array, used to read the matching value from a TypedArray
 * obtained with that array.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

public final class StyleableIds {
	public static final class Styleable {
		public static final int[] AmbilWarnaPreference = { 2130771968 };
		public static final int[] SwitchButton = { 2130771969, 2130771970,
				2130771971, 2130771972, 2130771973, 2130771974, 2130771975,
				2130771976, 2130771977, 2130771978, 2130771979, 2130771980,
				2130771981, 2130771982, 2130771983, 2130771984, 2130771985,
				2130771986 };
		/**
		 * The SwitchButton indexes cover 0 to 17 once each, one per array entry, so reordering the
		 * array requires renumbering these constants.
		 */
		public static final int AmbilWarnaPreference_supportsAlpha = 0;
		public static final int SwitchButton_sb_background = 16;
		public static final int SwitchButton_sb_border_width = 5;
		public static final int SwitchButton_sb_button_color = 14;
		public static final int SwitchButton_sb_checked = 11;
		public static final int SwitchButton_sb_checked_color = 4;
		public static final int SwitchButton_sb_checkline_color = 6;
		public static final int SwitchButton_sb_checkline_width = 7;
		public static final int SwitchButton_sb_effect_duration = 13;
		public static final int SwitchButton_sb_enable_effect = 17;
		public static final int SwitchButton_sb_shadow_color = 2;
		public static final int SwitchButton_sb_shadow_effect = 12;
		public static final int SwitchButton_sb_shadow_offset = 1;
		public static final int SwitchButton_sb_shadow_radius = 0;
		public static final int SwitchButton_sb_show_indicator = 15;
		public static final int SwitchButton_sb_uncheck_color = 3;
		public static final int SwitchButton_sb_uncheckcircle_color = 8;
		public static final int SwitchButton_sb_uncheckcircle_radius = 10;
		public static final int SwitchButton_sb_uncheckcircle_width = 9;
	}
}
