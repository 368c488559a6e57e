/*
 * Drives the wallpaper engine through the lifecycle calls Android makes, then renders the
 * wallpaper's settings activity, saving both as PNG files. The engine draws into a BitmapHolder
 * sized to the Robolectric screen, and the main looper is advanced by hand.
 */
package garnolia.analogclock.wllpaper.analogclocklivewallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: does what Android does for the live wallpaper and its settings screen, and writes
 * target/wallpaper.png and target/settings.png. Run it with mvn -q test -Dtest=WallpaperHost.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
	@Test
	public void run() throws Exception {
		DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		WallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		BitmapHolder holder = new BitmapHolder(screen.widthPixels, screen.heightPixels);
		// These calls keep the system's order: create, surface created, size set, then visible.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, screen.widthPixels, screen.heightPixels);
		engine.onVisibilityChanged(true);
		// Idling the main looper for three seconds of simulated time runs the work scheduled on it
		// in that span.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		save(holder.bitmap, "target/wallpaper.png");
		// Hiding the engine afterwards matches what the system does when the wallpaper leaves
		// view.
		engine.onVisibilityChanged(false);
		System.out.println("Wallpaper: " + holder.posts + " frames, written to target/wallpaper.png");

		// The wallpaper picker opens the settings activity that the wallpaper's meta-data names.
		PackageManager pm = service.getPackageManager();
		WallpaperInfo info = new WallpaperInfo(service, pm.resolveService(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.getPackageName()),
				PackageManager.GET_META_DATA));
		// Class.forName throws if the meta-data names no settings activity.
		Class<? extends Activity> settings = Class.forName(info.getSettingsActivity()).asSubclass(Activity.class);
		View screenView = Robolectric.setupActivity(settings).getWindow().getDecorView();
		// An unlaid-out view has zero size and draws nothing, so the decor view is measured and
		// laid out at full screen size first.
		screenView.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
		screenView.layout(0, 0, screen.widthPixels, screen.heightPixels);
		Bitmap shot = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
		screenView.draw(new Canvas(shot));
		save(shot, "target/settings.png");
		System.out.println("Settings: written to target/settings.png");
	}

	/**
	 * PNG is lossless, so the quality value is ignored; the target directory must already exist or
	 * FileOutputStream throws.
	 */
	private static void save(Bitmap bitmap, String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
