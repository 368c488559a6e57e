/*
 * Builds an AlertDialog around an inflated layout and keeps the picked color in the hsv array and
 * alpha field shared by three touch listeners. Each listener maps its touch position to one part
 * of the color, clamps it to the view, writes it into that shared state, moves its cursor through
 * the matching update method and repaints the new-color swatch. The cursor methods read measured
 * sizes, so they first run from a one-shot global layout listener after the views are measured.
 * Only the OK button reads the state back and hands it on.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper.colorpicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import garnolia.analogclock.wllpaper.analogclocklivewallpaper.R;

/**
 * Color picker dialog with a hue bar, a saturation/brightness square and an alpha bar. The working
 * color lives in hsv plus alpha. OK passes ARGB to the listener. The cancel button and dialog
 * cancel both call onCancel.
 */
public final class AmbilWarnaDialog {

	public interface AmbilWarnaListener {
		public void onCancel();
		public void onColorSelected(int color);
	}

	/**
	 * Ranges 0 to 255; it is kept apart from hsv because Color.HSVToColor returns a fully opaque
	 * color.
	 */
	int alpha;
	/**
	 * Hue is 0 to below 360; saturation and brightness are 0 to 1.
	 */
	final float[] hsv = new float[3];

	public final AlertDialog dialog;

	final View hueView;
	final AmbilWarnaSquare satBriView;
	final ImageView hueCursor;
	final ImageView alphaCursor;
	final ImageView satBriCursor;
	final ImageView alphaCheckered;
	final ViewGroup viewContainer;
	final View overlay;
	final View oldColorView;
	final View newColorView;
	/**
	 * Always true, so the alpha bar, its cursor and the overlay gradient are always shown and
	 * updated.
	 */
	final boolean enabled = true;

	final AmbilWarnaListener listener;
	
	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public AmbilWarnaDialog(Context context, int color, AmbilWarnaListener listener) {
		this.listener = listener;
		Color.colorToHSV(color, hsv);
		alpha = Color.alpha(color);

		final View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
		hueView = view.findViewById(R.id.ambilwarna_viewHue);
		satBriView = (AmbilWarnaSquare) view.findViewById(R.id.ambilwarna_viewSatBri);
		hueCursor = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
		oldColorView = view.findViewById(R.id.ambilwarna_oldColor);
		newColorView = view.findViewById(R.id.ambilwarna_newColor);
		satBriCursor = (ImageView) view.findViewById(R.id.ambilwarna_target);
		viewContainer = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);
		overlay = view.findViewById(R.id.ambilwarna_overlay);
		alphaCursor = (ImageView) view.findViewById(R.id.ambilwarna_alphaCursor);
		alphaCheckered = (ImageView) view.findViewById(R.id.ambilwarna_alphaCheckered);

		alphaCheckered.setVisibility(enabled ? View.VISIBLE : View.GONE);
		alphaCursor.setVisibility(enabled ? View.VISIBLE : View.GONE);
		overlay.setVisibility(enabled ? View.VISIBLE : View.GONE);

		satBriView.setHue(hsv[0]);
		// Both swatches start with the given color until a touch changes the new one.
		oldColorView.setBackgroundColor(color);
		newColorView.setBackgroundColor(color);

		hueView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				boolean touched = true;
				// Only down, move and up are consumed; other actions, such as cancel, return false
				// and leave the color unchanged.
				if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
					float y = event.getY();
					if (y < 0.f) y = 0.f;
					if (y > hueView.getMeasuredHeight()) {
						y = hueView.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
					}

					// The top of the bar is 360 and the bottom is near 0; for example, a touch at
					// y = 75 on a 300-pixel bar gives 360 - 1.2 * 75 = 270, and 360 is stored as 0
					// so the hue stays below 360.
					float hue = 360.f - 360.f / hueView.getMeasuredHeight() * y;
					if (hue == 360.f) hue = 0.f;
					hsv[0] = hue;

					// update view
					satBriView.setHue(hsv[0]);
					updateHueCursor();
					// Replaces the opaque alpha from HSVToColor with the picked alpha.
					newColorView.setBackgroundColor(Color.HSVToColor(hsv) & 0x00ffffff | (alpha << 24));
					if (enabled) {
						// The overlay fades from the current hue at the top to transparent at the
						// bottom.
						overlay.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
							Color.HSVToColor(hsv), 0
						}));
					}
				} else {
					touched = false;
				}
				return touched;
			}
		});
		
		alphaCheckered.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				boolean touched = true;
				if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
					float y = event.getY();
					if (y < 0.f) y = 0.f;
					if (y > alphaCheckered.getMeasuredHeight()) {
						y = alphaCheckered.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
					}

					// The top is opaque and the bottom transparent; for example, y = 150 on a
					// 300-pixel bar gives round(255 - 127.5) = 128.
					int alpha = Math.round(255.f - ((255.f / alphaCheckered.getMeasuredHeight()) * y));
					AmbilWarnaDialog.this.alpha = alpha;
					
					// update view
					updateAlphaCursor();
					int color = Color.HSVToColor(hsv);
					int alphaColor = (alpha << 24) | (color & 0x00ffffff);
					newColorView.setBackgroundColor(alphaColor);
				} else {
					touched = false;
				}
				return touched;	
			}
		});
		
		satBriView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				boolean touched = true;
				if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					
					if (x < 0.f) x = 0.f;
					// Unlike the bars, the square clamps to its full size, so saturation can reach
					// 1 and brightness can reach 0.
					if (x > satBriView.getMeasuredWidth()) x = satBriView.getMeasuredWidth();
					if (y < 0.f) y = 0.f;
					if (y > satBriView.getMeasuredHeight()) {
						y = satBriView.getMeasuredHeight();
					}

					// Saturation runs 0 to 1 left to right and brightness 1 to 0 top to bottom; a
					// touch at the centre gives 0.5 for both.
					float sat = (1 / (float) satBriView.getMeasuredWidth()) * x;
					hsv[1] = sat;
					float bri = 1.f - ((1 / (float) satBriView.getMeasuredHeight()) * y);
					hsv[2] = bri;

					// update view
					updateSatBriCursor();
					int android_color = Color.HSVToColor(hsv) & 0x00ffffff | (alpha << 24);
					newColorView.setBackgroundColor(android_color);
				} else {
					touched = false;
				}
				return touched;
			}
		});
		
		dialog = new AlertDialog.Builder(context)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (AmbilWarnaDialog.this.listener != null) {
						// The listener receives ARGB, with the picked alpha in the top byte.
						AmbilWarnaDialog.this.listener.onColorSelected(Color.HSVToColor(hsv) & 0x00ffffff | (alpha << 24));
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (AmbilWarnaDialog.this.listener != null) {
						AmbilWarnaDialog.this.listener.onCancel();
					}
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (AmbilWarnaDialog.this.listener != null) {
						AmbilWarnaDialog.this.listener.onCancel();
					}
				}
			}).create();
		// Zero spacing lets the layout fill the dialog edge to edge.
		dialog.setView(view, 0, 0, 0, 0);

		// Measured sizes are 0 before the first layout, so the cursors are first placed here; the
		// listener removes itself, so it runs once.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				updateHueCursor();
				if (enabled) updateAlphaCursor();
				updateSatBriCursor();
				if (enabled) overlay.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(hsv), 0}));
				ViewTreeObserver obs = view.getViewTreeObserver();
				obs.removeGlobalOnLayoutListener(this);
			}
		});
	}

	protected void updateHueCursor() {
		// Inverse of the hue touch mapping; hue 0 would land at the bottom, so it is moved to the
		// top, where 360 sits.
		float y = hueView.getMeasuredHeight() - (hsv[0] * hueView.getMeasuredHeight() / 360.f);
		if (y == hueView.getMeasuredHeight()) y = 0.f;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
		
		// Margins are relative to the container's content, hence the padding is subtracted;
		// subtracting half the cursor size centres the cursor on the point.
		final int left = (int) (hueView.getLeft() - Math.floor(hueCursor.getMeasuredWidth() / 2)
				- viewContainer.getPaddingLeft());
		final int top = (int) (hueView.getTop() + y - Math.floor(hueCursor.getMeasuredHeight() / 2)
				- viewContainer.getPaddingTop());
		
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		hueCursor.setLayoutParams(layoutParams);
	}

	protected void updateAlphaCursor() {
		int measuredH = alphaCheckered.getMeasuredHeight();
		// Alpha 255 puts the cursor at the top of the bar and alpha 0 at the bottom.
		float dY = measuredH - ((float) measuredH * alpha / 255.0f);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alphaCursor.getLayoutParams();
		
		final int left = (int) (alphaCheckered.getLeft() - Math.floor(alphaCursor.getMeasuredWidth() / 2)
				- viewContainer.getPaddingLeft());
		final int top = (int) (alphaCheckered.getTop() + dY - Math.floor(alphaCursor.getMeasuredHeight() / 2)
				- viewContainer.getPaddingTop());
		
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		alphaCursor.setLayoutParams(layoutParams);
	}

	protected void updateSatBriCursor() {
		// Saturation maps to x and inverted brightness to y, matching the touch mapping of the
		// square.
		float x = satBriView.getMeasuredWidth() * (hsv[1]);
		float y = satBriView.getMeasuredHeight() * (1.f - hsv[2]);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) satBriCursor.getLayoutParams();
		
		final int left = (int) (x + satBriView.getLeft()
				- Math.floor(satBriCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
		final int top = (int) (y + satBriView.getTop()
				- Math.floor(satBriCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());

		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		satBriCursor.setLayoutParams(layoutParams);
	}
}
