package mersin.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import mersin.app.Application.Config;

/** What the tests and the start share: the host's database path, the proxy, and waiting on the UI thread. */
public class Host {

	/** On the host the database lives in the app's own data dir. */
	public static void PointDatabaseAtDataDir() {
		File dir = RuntimeEnvironment.getApplication().getDatabasePath(Config.DB_NAME).getParentFile();
		dir.mkdirs();
		Config.DB_PATH = dir.getAbsolutePath() + "/";
	}

	/** Sends the app's http requests, whatever host they name, to a port on this machine. */
	public static void Proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Idles the main looper until the condition holds, as background tasks post their results. */
	public static boolean Await(BooleanSupplier condition, long millis) {
		long deadline = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
		}
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}
}
