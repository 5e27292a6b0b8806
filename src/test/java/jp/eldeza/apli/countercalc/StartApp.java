/*
 * Runs the app once under Robolectric with real pixel drawing. It sends the taps and menu choice
 * given as system properties to the counter view and the window. Then it lets queued main-thread
 * work finish, saves the whole window as a PNG, prints the last web page if a WebView exists, and
 * closes the activity through its full lifecycle.
 */
package jp.eldeza.apli.countercalc;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, which stands in for the phone: builds MainActivity as the
 * launcher would, delivers the taps of -Dtaps="x,y x,y …" and the menu item of -Dmenu=N, writes
 * the window to target/screen.png and closes the activity. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// the phone's decoder: every sound is a short one
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		View counters = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Taps are split on whitespace. An empty or missing property leaves one empty token, which
		// the next line skips.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) continue;
			// Each tap must be "x,y". A missing comma or a number that won't parse throws and
			// fails the run.
			String[] xy = tap.split(",");
			float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
			counters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			counters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		}
		if (System.getProperty("menu") != null) {
			int item = Integer.parseInt(System.getProperty("menu"));
			// Unlike the test helper, the handled result is ignored here, so an unknown item id
			// passes silently.
			activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		}
		// Posted work such as page loads and redraws runs before the capture.
		shadowOf(activity.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so it includes everything the window
		// shows, not just the counters.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		// The file goes under target, which must already exist; the stream is closed even if
		// compress fails.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getPath());
		WebView web = activity.findViewById(R.id.webview);
		// findViewById returns null when no menu item has shown a page.
		if (web != null) {
			System.out.println("web page: " + shadowOf(web).getLastLoadedUrl());
		}
		// Pause, stop and destroy run in order, so the view's own pause and destroy code also
		// runs.
		controller.pause().stop().destroy();
	}
}
