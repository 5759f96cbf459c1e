/*
 * Robolectric tests for the presentation screen's links, its rate button and its suggestion
 * buttons, run against a local content server started for each test. Each test taps a shown text
 * and reads the intent the app started. The suggestion buttons first fetch their text over the
 * network behind a dialog, so Suggest waits for that dialog to close before reading the started
 * intent. The language stored during a test decides which suggestion text comes back.
 */
package mersin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.sylatix.mobile.Functions.KeyValue;

import contentserver.ContentServer;

import mersin.app.Application.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PresentationTest {

	private ContentServer server;
	private New_PresentationActivity screen;

	@Before
	public void setUp() throws Exception {
		server = Host.StartWithDatabase("en");
		// The screen is built only after the server is running.
		screen = Robolectric.buildActivity(New_PresentationActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.Stop();
	}

	/**
	 * Looks up a view by its displayed text anywhere in the screen's decor.
	 */
	View Shown(String text) {
		return Host.TextView(screen.getWindow().getDecorView(), text);
	}

	/** Taps the button and waits for what the app starts after its request comes back. */
	Intent Suggest(String button) {
		Host.Tap(Shown(button));
		// The dialog closes when the request ends, whether it worked or failed, so the wait also
		// covers a failed fetch.
		Host.Await(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
		return Host.NextStarted();
	}

	@Test
	public void linksRateAndSuggestionsOpenWhatTheyName() {
		Shown("contact@vendor.example").performClick();
		// The mail link starts a chooser, and the address is carried by the intent wrapped in
		// EXTRA_INTENT.
		Intent mail = Host.NextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("contact@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("text/plain", mail.getType());
		Shown("www.vendor.example").performClick();
		// The site link is opened with the http scheme added in front.
		assertEquals("http://www.vendor.example", Host.NextStarted().getDataString());
		Host.Tap(Shown("Rate"));
		assertEquals("market://details?id=mersin.app", Host.NextStarted().getDataString());

		Intent sms = Suggest("Suggest by SMS");
		assertEquals("sms:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").startsWith("Try the Mersin city guide"));
		// Storing Turkish before the second request makes the server answer with the Turkish
		// suggestion text.
		KeyValue.WriteKeyValueDataPair(Config.LangCode_Key, "tr", screen);
		Intent suggestion = Suggest("Suggest by mail").getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(suggestion.getStringExtra(Intent.EXTRA_TEXT).startsWith("Mersin şehir rehberini"));
		assertEquals("text/plain", suggestion.getType());

		Host.Tap(Shown("Close"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rateFallsBackToTheWebPageWhenNothingHandlesMarketLinks() {
		// checkActivities(true) makes startActivity fail for intents that nothing resolves, so the
		// market link has no handler and only the registered browser page does.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=mersin.app"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		Host.Tap(Shown("Rate"));
		assertEquals(web.getDataString(), Host.NextStarted().getDataString());
	}

	@Test
	public void aFailedSuggestionFetchShowsAToastAndOpensNothing() {
		// Stopping the server makes the fetch fail; tearDown stops it a second time.
		server.Stop();
		// Nothing is started after the failure, so NextStarted returns null.
		assertNull(Suggest("Suggest by SMS"));
		assertTrue(Host.Await(() -> ShadowToast.showedToast(""), 20000));
	}
}
