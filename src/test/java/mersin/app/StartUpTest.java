/*
 * Robolectric tests for the launch screen, which downloads the firm's database from the content
 * server and then either shows one bar per language or goes straight to the home shell. Each test
 * starts a server, or points the app at a closed port, and launches the activity with a launcher
 * intent. The results arrive asynchronously, so tests poll with Host.Await before they read views
 * or started intents. Some tests change Config.FirmSID and the default time zone, and tearDown
 * restores both; it stops the server only if one was started.
 */
package mersin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.sylatix.mobile.Functions.KeyValue;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import mersin.app.Application.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	private ContentServer server;
	/**
	 * Saved so that tearDown can restore the static firm id that one test replaces.
	 */
	private final String firmSID = Config.FirmSID;
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void tearDown() {
		Config.FirmSID = firmSID;
		TimeZone.setDefault(zone);
		if (server != null)
			server.Stop();
	}

	/**
	 * setup() drives the activity through resume, but the download it starts finishes later.
	 */
	static ActivityController<New_StartUpActivity> Launch() {
		return Robolectric.buildActivity(New_StartUpActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
	}

	/**
	 * A language's bar and its flag share the language code as their tag; skipping ImageView
	 * returns the bar, or null until the languages are shown.
	 */
	static View LanguageBar(New_StartUpActivity activity, String code) {
		for (View v : Host.Views(activity.getWindow().getDecorView()))
			if (code.equals(v.getTag()) && !(v instanceof ImageView))
				return v;
		return null;
	}

	@Test
	public void languagesAppearAndATapOpensTheHomeShell() throws Exception {
		server = Host.StartServer();
		// The default zone is set away from Warsaw's, so the timestamp check below proves the time
		// is taken in Warsaw's zone and not the device's.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		New_StartUpActivity activity = Launch().get();
		assertTrue(Host.Await(() -> LanguageBar(activity, "tr") != null, 20000));

		List<String> texts = Host.Texts(activity.getWindow().getDecorView());
		assertTrue(texts.containsAll(List.of("English", "Türkçe", "Deutsch")));
		// German is listed but disabled.
		assertFalse(LanguageBar(activity, "de").isEnabled());
		String lut = KeyValue.GetKeyValueDataPair(Config.Lut_Key, activity);
		LocalDateTime warsaw = LocalDateTime.now(ZoneId.of("Europe/Warsaw"));
		// The stored last-update time is in yyyyMMddHHmmss form and must lie within two minutes of
		// Warsaw's local time: a value one minute off passes, and one three minutes off fails.
		assertTrue(lut, Math.abs(Duration.between(LocalDateTime.parse(lut, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), warsaw).toMinutes()) < 2);

		Host.Tap(LanguageBar(activity, "tr"));
		assertEquals("tr", KeyValue.GetKeyValueDataPair(Config.LangCode_Key, activity));
		Intent next = Host.NextStarted();
		assertEquals(New_011Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("IsHomepage", false));

		// A second launch sends the stored time back: query 1, the second one recorded, must carry
		// it as the lut parameter.
		Launch();
		assertTrue(server.databaseQueries.get(1).contains("&lut=" + lut + "&"));
	}

	@Test
	public void aDisabledLanguageDoesNotOpenAnything() throws Exception {
		server = Host.StartServer();
		New_StartUpActivity activity = Launch().get();
		assertTrue(Host.Await(() -> LanguageBar(activity, "de") != null, 20000));
		Host.Tap(LanguageBar(activity, "de"));
		assertEquals(null, Host.NextStarted());
	}

	@Test
	public void aFirmWithNoLanguagesOpensTheHomeShellAtOnce() throws Exception {
		// Builds a firm folder whose SQL is the stock firm's without its language rows.
		File firms = Files.createTempDirectory("firms").toFile(), folder = new File(firms, "Quiet");
		folder.mkdirs();
		Files.write(new File(folder, "QUIET.sql").toPath(), Files.readAllLines(new File("stubs/firms/Mersin/YOUR_FIRM_SID.sql").toPath())
				.stream().filter(l -> !l.startsWith("INSERT INTO FirmLanguages")).collect(Collectors.toList()));
		// The app asks for this firm id; tearDown restores it.
		Config.FirmSID = "QUIET";
		server = Host.StartServer(firms);
		New_StartUpActivity activity = Launch().get();
		// With no languages there is nothing to tap, so the wait ends once the home shell's intent
		// is started.
		assertTrue(Host.Await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
		Intent next = Host.NextStarted();
		assertEquals(New_011Activity.class.getName(), next.getComponent().getClassName());
		New_011Activity shell = Robolectric.buildActivity(New_011Activity.class, next).setup().get();
		assertTrue(Host.Texts(shell.getWindow().getDecorView()).containsAll(List.of("City Tour", "History", "Website")));
	}

	@Test
	public void aShortAnswerKeepsTheDatabaseAlreadyDownloaded() throws Exception {
		server = Host.StartServer();
		New_StartUpActivity first = Launch().get();
		assertTrue(Host.Await(() -> LanguageBar(first, "tr") != null, 20000));
		// A second server answers every request with status 200 and a five-byte body; routing the
		// app's requests to it makes the next download return this short answer.
		HttpServer error = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		error.createContext("/", e -> { e.sendResponseHeaders(200, 5); e.getResponseBody().write("Error".getBytes()); e.close(); });
		error.start();
		Host.Proxy(error.getAddress().getPort());
		New_StartUpActivity second = Launch().get();
		// Waits for either outcome, so a wrong one fails at once instead of running into the
		// timeout.
		assertTrue(Host.Await(() -> second.isFinishing() || LanguageBar(second, "tr") != null, 20000));
		error.stop(0);
		// The short answer is not taken as a database: the earlier download stays and the
		// languages show.
		assertFalse(second.isFinishing());
	}

	@Test
	public void noContentServerShowsCantStartAndCloses() throws Exception {
		int closedPort;
		// Binds a free port and closes it at once, so connections to it are refused.
		try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
		Host.Proxy(closedPort);
		Host.PointDatabaseAtDataDir();

		ActivityController<New_StartUpActivity> controller = Launch();

		// With no content to show, the screen shows a toast and finishes.
		assertTrue(Host.Await(() -> controller.get().isFinishing(), 20000));
		assertEquals("The application can't start: the content could not be downloaded.", ShadowToast.getTextOfLatestToast());
	}
}
