/*
 * Builds a scrolling column of face images from ClockSettings.FACE_RESOURCES. Tapping a face saves
 * its array index as the face, sets the refresh flag to 0 and closes the activity.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The clock face chooser. It shows each face; a tap stores its index and closes the screen.
 */
public class Clock extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout faces = new LinearLayout(this);
		faces.setOrientation(LinearLayout.VERTICAL);
		// This array must hold at least as many names as FACE_RESOURCES has entries, or the lookup
		// by i fails for the extra faces.
		String[] names = getResources().getStringArray(R.array.faces);
		for (int i = 0; i < ClockSettings.FACE_RESOURCES.length; i++) {
			// A final copy of i, so each click listener keeps the index of its own face rather
			// than the loop's last value.
			final int index = i;
			ImageView face = new ImageView(this);
			face.setImageResource(ClockSettings.FACE_RESOURCES[i]);
			face.setContentDescription(names[i]);
			face.setPadding(0, 24, 0, 24);
			face.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ClockSettings.setFaceIndex(Clock.this, index);
					// The renderer decodes the new face on its next frame.
					ClockSettings.setClockRefresh(Clock.this, 0);
					finish();
				}
			});
			faces.addView(face);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(faces);
		setContentView(scroll);
	}
}
