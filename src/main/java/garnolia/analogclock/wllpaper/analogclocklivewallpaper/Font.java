/*
 * Lists one label for each FONT_PATHS entry: slot 0 comes from a string resource and the others
 * are cut from their file names. A tap saves the row position as the font index and closes the
 * activity.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The font chooser. It lists the default font and each font of ClockSettings.FONT_PATHS; a tap
 * stores its index and closes the screen.
 */
public class Font extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] names = new String[ClockSettings.FONT_PATHS.length];
		names[0] = getString(R.string.default_font);
		for (int i = 1; i < names.length; i++) {
			String path = ClockSettings.FONT_PATHS[i];
			// Takes the text between the last slash and the last dot, so "fonts/DejaVuSerif.ttf"
			// gives "DejaVuSerif". A path with no dot would make the end index -1 and throw.
			names[i] = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ClockSettings.setFontIndex(Font.this, position);
				finish();
			}
		});
		setContentView(list);
	}
}
