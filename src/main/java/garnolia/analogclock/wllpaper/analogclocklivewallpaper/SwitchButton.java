/*
 * A CompoundButton whose only look is its background colour, chosen from two colours read from
 * layout attributes. Taps reach toggle, which hands control to the ToggleListener, so the checked
 * state moves only when that listener calls setChecked.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A switch of the settings screen: a row with its setting's name, green when on and grey when off.
 * A tap does not change the state by itself. It calls the ToggleListener, which reads the stored
 * flag and sets the new state.
 */
public class SwitchButton extends CompoundButton {
	public interface ToggleListener {
		public void onToggle();
	}

	private final int checkedColor;
	private final int uncheckColor;
	/**
	 * Null until setOnCheckedChangeListener is called, and until then taps change nothing.
	 */
	private ToggleListener listener;

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Styleable.SwitchButton);
		checkedColor = a.getColor(StyleableIds.Styleable.SwitchButton_sb_checked_color, 0xFFA5D6A7);
		uncheckColor = a.getColor(StyleableIds.Styleable.SwitchButton_sb_uncheck_color, 0xFFE0E0E0);
		boolean checked = a.getBoolean(StyleableIds.Styleable.SwitchButton_sb_checked, false);
		a.recycle();
		setClickable(true);
		// Runs after both colours are assigned, so the background matches the initial state read
		// from sb_checked.
		setChecked(checked);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// The super constructor calls this before the colours are read; ours calls it again.
		setBackgroundColor(checked ? checkedColor : uncheckColor);
	}

	/**
	 * Takes a ToggleListener, so it overloads CompoundButton's own listener setter rather than
	 * replacing it.
	 */
	public void setOnCheckedChangeListener(ToggleListener listener) {
		this.listener = listener;
	}

	@Override
	public void toggle() {
		if (listener != null) {
			listener.onToggle();
		}
	}
}
