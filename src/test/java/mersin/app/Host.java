package mersin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mersin.app.Application.Config;

import org.robolectric.RuntimeEnvironment;

/** What the tests and the start share: the host's settings, the content server, and a user's hands and eyes. */
public class Host {

	/** On the host the database lives in the app's own data dir. */
	public static void PointDatabaseAtDataDir() {
		// DB_PATH ends in a slash because callers append DB_NAME to it directly.
		File dir = RuntimeEnvironment.getApplication().getDatabasePath(Config.DB_NAME).getParentFile();
		dir.mkdirs();
		Config.DB_PATH = dir.getAbsolutePath() + "/";
	}

	/** Sends the app's http requests, whatever host they name, to a port on this machine. */
	public static void Proxy(int port) {
		// These are JVM-wide settings that HttpURLConnection reads for http urls. They stay set
		// for later tests in the same run.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Starts the content server stand-in over the given firms' folder and points the app at it. */
	public static ContentServer StartServer(File firms) throws Exception {
		ContentServer server = new ContentServer(firms);
		Proxy(server.Port());
		PointDatabaseAtDataDir();
		return server;
	}

	public static ContentServer StartServer() throws Exception {
		return StartServer(new File("stubs/firms"));
	}

	/** Starts the server, lets the start-up screen download the firm's database, and chooses a language. */
	public static ContentServer StartWithDatabase(String langCode) throws Exception {
		ContentServer server = StartServer();
		org.robolectric.Robolectric.buildActivity(New_StartUpActivity.class).setup();
		// A file of more than 10240 bytes is taken as the database having arrived. The extra 300
		// ms let the start-up screen finish with it.
		Await(() -> new File(Config.DB_PATH + Config.DB_NAME).length() > 10240, 20000);
		Await(() -> false, 300);
		// The language is written straight into the store, as if the user had chosen it.
		app.sylatix.mobile.Functions.KeyValue.WriteKeyValueDataPair(Config.LangCode_Key, langCode, RuntimeEnvironment.getApplication());
		return server;
	}

	/** Idles the main looper until the condition holds, as background tasks post their results. */
	public static boolean Await(BooleanSupplier condition, long millis) {
		long deadline = System.currentTimeMillis() + millis;
		// Real time passes while the looper idles, and the 20 ms sleeps give background threads
		// room to post their results.
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			// An interrupt ends the wait with false.
			try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
		}
		// One last check after the deadline still counts a result that was posted at the very end.
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}

	/** The next activity that the app started, as Android's instrumentation saw it. */
	public static android.content.Intent NextStarted() {
		// Each call takes one started activity, and it returns null once none are left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Every view under root, depth first. */
	public static List<View> Views(View root) {
		List<View> views = new ArrayList<View>();
		views.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				views.addAll(Views(((ViewGroup) root).getChildAt(i)));
		return views;
	}

	/** The texts that the visible text views under root show. */
	public static List<String> Texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (View v : Views(root))
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
				texts.add(((TextView) v).getText().toString());
		return texts;
	}

	public static TextView TextView(View root, String text) {
		for (View v : Views(root))
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
				return (TextView) v;
		return null;
	}

	/** A finger put down on the view and lifted again inside it. */
	public static void Tap(View v) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The finger lifts 50 ms later at the same point, well under the long-press time, so it
		// counts as a click.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// Idling runs the click handlers that the touch posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the activity's window into target/NAME.png. */
	public static File Snapshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// A window that never got laid out is drawn at 480 by 800.
		int w = decor.getWidth() > 0 ? decor.getWidth() : 480, h = decor.getHeight() > 0 ? decor.getHeight() : 800;
		// The layout pass that a device runs before it draws.
		decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// The first frame starts the fade-ins; the one drawn a second later shows where they end.
		decor.draw(new Canvas(bitmap));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		// Animations take their time from the attach info's drawing time. Moving it to now makes
		// the second draw show where they end.
		Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(decor, "mAttachInfo");
		if (attachInfo != null)
			org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
		decor.draw(new Canvas(bitmap));
		// The target folder must already exist, because no folder is created here.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
