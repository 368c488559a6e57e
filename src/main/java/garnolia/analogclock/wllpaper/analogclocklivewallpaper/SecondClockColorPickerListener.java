/*
 * Receives the result of the second color picker. A chosen color is shown on the Selected_Color1
 * swatch and saved as the second clock color; cancelling only shows a short toast.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.widget.Toast;

import garnolia.analogclock.wllpaper.analogclocklivewallpaper.colorpicker.AmbilWarnaDialog;

/**
 * Result handler for the second clock color picker.
 */
final class SecondClockColorPickerListener
    implements AmbilWarnaDialog.AmbilWarnaListener {
    final Settings settings;

    SecondClockColorPickerListener(Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onCancel()
    {
        // A cancel leaves the stored second color and its swatch unchanged.
        Toast.makeText(settings.getApplicationContext(), "Action canceled!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onColorSelected(int color)
    {
        // The swatch and the stored value are updated together, so the screen matches storage.
        settings.findViewById(R.id.Selected_Color1).setBackgroundColor(color);
        // Saved as given, so getSecondClockColor returns this exact int until the next pick.
        ClockSettings.setSecondClockColor(settings.appContext, color);
    }

}
