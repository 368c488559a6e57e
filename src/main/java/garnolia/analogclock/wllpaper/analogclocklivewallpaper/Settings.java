/*
 * Builds a full-screen settings screen for the clock. onCreate inflates the layout, reads each
 * stored value from ClockSettings to seed the sliders, color swatches and switches, and then
 * attaches one listener object per control. Each listener is handed this activity, and each switch
 * listener also gets its own switch. Two static helpers open a color picker that starts on a
 * stored clock color. Each time the screen resumes, there is a one-in-twenty chance that it shows
 * a rating prompt.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

import garnolia.analogclock.wllpaper.analogclocklivewallpaper.colorpicker.AmbilWarnaDialog;

public class Settings extends Activity {
	Context activityContext = this;
	/**
	 * Holds this activity once onCreate has run. Every ClockSettings call, both static color
	 * helpers and the rating dialog title read it, so it is null before onCreate.
	 */
	Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView. Android throws an
		// AndroidRuntimeException if this call comes after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.setting);

		// This must be assigned before the ClockSettings reads below, since each of them passes
		// appContext.
		appContext = this;

		SeekBar csize_seekbar = (SeekBar) findViewById(R.id.Seek_Clock_Size);
		// The maximum is set before the progress, so the stored size is not clamped to the
		// SeekBar's default maximum of 100.
		csize_seekbar.setMax(ClockSettings.getMaxClockSize(appContext));
		// max size of clock according to resolution
		csize_seekbar.setProgress(ClockSettings.getClockSize(appContext));

		// get set progress from setting class
		csize_seekbar.setOnSeekBarChangeListener(new ClockSizeSliderListener(this));

		TextView color_choose_clock1_Txt = (TextView) findViewById(R.id.Txt_Clock_Color);
		color_choose_clock1_Txt.setOnClickListener(new ClockColorLabelClickListener(this));

		View color_choose_clock1_Img = findViewById(R.id.Selected_Color);
		// The swatch view shows the stored color as its background, so the user sees the current
		// choice before opening the picker.
		color_choose_clock1_Img.setBackgroundColor(ClockSettings
				.getClockColor(appContext));
		color_choose_clock1_Img.setOnClickListener(new ClockColorSwatchClickListener(this));

		TextView color_choose_clock2_Txt = (TextView) findViewById(R.id.Txt_Clock_Color1);
		color_choose_clock2_Txt.setOnClickListener(new SecondClockColorLabelClickListener(this));

		View color_choose_clock2_Img = findViewById(R.id.Selected_Color1);
		color_choose_clock2_Img.setBackgroundColor(ClockSettings
				.getSecondClockColor(appContext));
		color_choose_clock2_Img.setOnClickListener(new SecondClockColorSwatchClickListener(this));

		TextView clock_chooser_Txt = (TextView) findViewById(R.id.Txt_Clock_Selection);
		clock_chooser_Txt.setOnClickListener(new ClockSelectionLabelClickListener(this));

		final SwitchButton switch_Gdnt = (SwitchButton) findViewById(R.id.Switch_Gradiant_Style);

		// Every switch below follows the same rule: a stored 0 means unchecked, and any other
		// value means checked. The state is set before the listener is attached, so seeding the
		// switch does not run the listener.
		if (ClockSettings.getGradientStyle(appContext) == 0) {
			switch_Gdnt.setChecked(false);
		} else {
			switch_Gdnt.setChecked(true);
		}

		// The listener receives the switch itself as well as the activity, so it can read or
		// change that switch.
		switch_Gdnt.setOnCheckedChangeListener(new GradientStyleToggleListener(this, switch_Gdnt));

		final SwitchButton switch_Animation = (SwitchButton) findViewById(R.id.Switch_Clock_Animation);

		if (ClockSettings.getClockAnimation(appContext) == 0) {
			switch_Animation.setChecked(false);
		} else {
			switch_Animation.setChecked(true);
		}

		switch_Animation.setOnCheckedChangeListener(new ClockAnimationToggleListener(this, switch_Animation));

		final SwitchButton switch_DigiClocks = (SwitchButton) findViewById(R.id.Switch_Digi);

		if (ClockSettings.getDigitalClock(appContext) == 0) {
			switch_DigiClocks.setChecked(false);
		} else {
			switch_DigiClocks.setChecked(true);
		}

		switch_DigiClocks.setOnCheckedChangeListener(new DigitalClockToggleListener(this, switch_DigiClocks));

		final SwitchButton switch_24_12 = (SwitchButton) findViewById(R.id.Switch_Time_Formate);

		if (ClockSettings.getTimeFormat(appContext) == 0) {
			switch_24_12.setChecked(false);
		} else {
			switch_24_12.setChecked(true);
		}

		switch_24_12.setOnCheckedChangeListener(new TimeFormatToggleListener(this, switch_24_12));

		final SwitchButton switch_Battery = (SwitchButton) findViewById(R.id.Switch_Battery);

		if (ClockSettings.getShowBattery(appContext) == 0) {
			switch_Battery.setChecked(false);
		} else {
			switch_Battery.setChecked(true);
		}

		switch_Battery.setOnCheckedChangeListener(new ShowBatteryToggleListener(this, switch_Battery));

		final SwitchButton switchDayOfWeek = (SwitchButton) findViewById(R.id.Switch_Day_Of_Week);

		if (ClockSettings.getShowDayOfWeek(appContext) == 0) {

			switchDayOfWeek.setChecked(false);
		} else {
			switchDayOfWeek.setChecked(true);
		}

		switchDayOfWeek.setOnCheckedChangeListener(new ShowDayOfWeekToggleListener(this, switchDayOfWeek));

		final SwitchButton switch_date = (SwitchButton) findViewById(R.id.Switch_Date_Show_Or_No);

		if (ClockSettings.getShowDate(appContext) == 0) {
			switch_date.setChecked(false);
		} else {
			switch_date.setChecked(true);
		}

		switch_date.setOnCheckedChangeListener(new ShowDateToggleListener(this, switch_date));

		final TextView fontTxt = (TextView) findViewById(R.id.Txt_Font);
		fontTxt.setOnClickListener(new FontLabelClickListener(this));

		final SwitchButton switch_stroke = (SwitchButton) findViewById(R.id.Switch_Style_Stroke);
		if (ClockSettings.getStrokeStyle(appContext) == 0) {
			switch_stroke.setChecked(false);
		} else {
			switch_stroke.setChecked(true);
		}

		switch_stroke.setOnCheckedChangeListener(new StrokeStyleToggleListener(this, switch_stroke));

		final SwitchButton switch_neon = (SwitchButton) findViewById(R.id.Switch_Neon);
		if (ClockSettings.getNeon(appContext) == 0) {
			switch_neon.setChecked(false);
		} else {
			switch_neon.setChecked(true);
		}

		switch_neon.setOnCheckedChangeListener(new NeonToggleListener(this, switch_neon));

		SeekBar neon_seekbar = (SeekBar) findViewById(R.id.Seek_Neon_Speed);
		// The range is fixed at 0 to 900. The SeekBar clamps a stored speed above 900 to 900.
		neon_seekbar.setMax(900);
		neon_seekbar.setProgress(ClockSettings.getNeonSpeed(appContext));

		// get set progress from setting class
		neon_seekbar.setOnSeekBarChangeListener(new NeonSpeedSliderListener(this));

		final SwitchButton switch_shadow = (SwitchButton) findViewById(R.id.Switch_Clock_Shadow);
		if (ClockSettings.getClockShadow(appContext) == 0) {
			switch_shadow.setChecked(false);
		} else {
			switch_shadow.setChecked(true);
		}

		switch_shadow.setOnCheckedChangeListener(new ClockShadowToggleListener(this, switch_shadow));

		final SwitchButton switch_back_shadow = (SwitchButton) findViewById(R.id.Switch_Back_Shadow_Color);
		if (ClockSettings.getBackShadowColor(appContext) == 0) {
			switch_back_shadow.setChecked(false);
		} else {
			switch_back_shadow.setChecked(true);
		}

		switch_back_shadow.setOnCheckedChangeListener(new BackShadowColorToggleListener(this, switch_back_shadow));

		SeekBar clock_bg_color_seekbar = (SeekBar) findViewById(R.id.Seek_Back_Color_Oppacity);
		// The opacity slider runs from 0 to 150. Its maximum is set before the progress for the
		// same clamping reason as the size slider.
		clock_bg_color_seekbar.setMax(150);
		clock_bg_color_seekbar.setProgress(ClockSettings.getBackColorOpacity(appContext));

		// get set progress from setting class
		clock_bg_color_seekbar.setOnSeekBarChangeListener(new BackColorOpacitySliderListener(this));

		SeekBar horizontal_position_seekbar = (SeekBar) findViewById(R.id.Seek_Horizontal_Space);
		// Integer division rounds down before doubling. A width of 1080 gives 270*2 = 540, and so
		// does 1081.
		horizontal_position_seekbar.setMax(ClockSettings.getScreenWidth(appContext)/4*2);
		// The stored offset is cast to int, which drops any fractional part before it becomes
		// slider progress.
		horizontal_position_seekbar.setProgress((int) ClockSettings.getHorizontalSpace(appContext));

		// get set progress from setting class
		horizontal_position_seekbar.setOnSeekBarChangeListener(new HorizontalSpaceSliderListener(this));

		SeekBar vertical_position_seekbar = (SeekBar) findViewById(R.id.Seek_Vertical_Space);
		// The division here is done in double arithmetic and truncated only at the end. A height
		// of 1920 gives 1920/3.2*2 = 1200, and 2000 gives 1250.
		vertical_position_seekbar.setMax((int)((ClockSettings.getScreenHeight(appContext))/3.2*2));
		vertical_position_seekbar.setProgress((int) ClockSettings.getVerticalSpace(appContext));

		// get set progress from setting class
		vertical_position_seekbar.setOnSeekBarChangeListener(new VerticalSpaceSliderListener(this));

		final TextView PP = (TextView) findViewById(R.id.Txt_PP);
		// The privacy policy label is the last control wired up. It gets a click listener like the
		// other labels.
		PP.setOnClickListener(new PrivacyPolicyLabelClickListener(this));

	}

	// Opens the color picker for the first clock color
	static void showClockColorDialog(Settings settings) {
		// The stored color is read at the moment the picker opens, so it reflects any earlier pick
		// in this session.
		int initialColor = ClockSettings.getClockColor(settings.appContext);
		// The picker opens on the stored color. ClockColorPickerListener saves whatever the user
		// picks.
		new AmbilWarnaDialog(settings, initialColor, new ClockColorPickerListener(settings)).dialog.show();
	}

	// Opens the color picker for the second clock color
	static void showSecondClockColorDialog(Settings settings) {
		// This reads the second color setting, separate from the first, so the two pickers never
		// share a starting color.
		int initialColor1 = ClockSettings.getSecondClockColor(settings.appContext);
		// The picker opens on the stored second color. SecondClockColorPickerListener saves
		// whatever the user picks.
		new AmbilWarnaDialog(settings, initialColor1, new SecondClockColorPickerListener(settings)).dialog.show();
	}

	// Rate Dialog

	@Override
	protected void onResume() {

		// The bounds give the range 1 to 20 inclusive. nextInt(20) returns 0 to 19, and adding min
		// shifts that to 1 to 20.
		int min = 1;
		int max = 20;
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int numberToCheckWithRand = rand.nextInt((max - min) + 1) + min;

		// Only one of the 20 equally likely values opens the prompt, so each resume has a 5%
		// chance of showing it.
		if (numberToCheckWithRand == 10) {

			// The builder is given the activity rather than an application context, because a
			// dialog needs an activity window to attach to.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Settings.this);
			// set title
			alertDialogBuilder.setTitle(appContext.getString(R.string.app_name));

			// set dialog message
			alertDialogBuilder
					.setMessage("Please Rate Our Application")
					.setCancelable(true)
					.setPositiveButton("Yes", new RateYesClickListener(this))
					.setNeutralButton("Remind Me Later", new RateLaterClickListener(this))
					.setNegativeButton("No", new RateNoClickListener(this));

			AlertDialog alertDialog = alertDialogBuilder.create();
			// The dialog is shown on every matching resume, including repeated resumes of the same
			// activity instance.
			alertDialog.show();
		}

		// Android throws a SuperNotCalledException if an activity's onResume does not call through
		// to super.
		super.onResume();
	}

}
