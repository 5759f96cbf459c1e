/*
 * Robolectric tests for the screens a shell embeds (hybrid, web, gallery, image-list gallery and
 * multiple view) and for the horizontal menu adapter, each run against a local content server with
 * an English database. Open builds the shell for a form and a menu item and returns the screen it
 * embeds. Find walks the screen's decor for views of a given type, and Web and the gallery helpers
 * index into its result. Some tests change shared state before building a screen: rows of the
 * on-disk database, the stored language, or Config.firm.
 */
package mersin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLine;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;

import contentserver.ContentServer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mersin.app.Adapters.New_HorizontalMenuAdapter;
import mersin.app.Application.Config;
import mersin.app.BL.Firm;
import mersin.app.BL.MenuItemList;
import mersin.app.BL.MobileForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private ContentServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.StartWithDatabase("en");
	}

	@After
	public void tearDown() {
		server.Stop();
	}

	/** The screen that a menu item's shell embeds, as tapping its tile opens it. */
	static Activity Open(int formID, int menuItemID) {
		return HomeTest.Embedded(HomeTest.Shell(false, formID, menuItemID));
	}

	/**
	 * Keeps the traversal order of Host.Views, so get(0) is the first match and size() - 1 is the
	 * last; the list is empty when nothing matches.
	 */
	static <T extends View> List<T> Find(Activity activity, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (View v : Host.Views(activity.getWindow().getDecorView()))
			if (type.isInstance(v))
				found.add(type.cast(v));
		return found;
	}

	/**
	 * Throws IndexOutOfBoundsException when the screen holds no WebView.
	 */
	static WebView Web(Activity activity) {
		return Find(activity, WebView.class).get(0);
	}

	@Test
	public void hybridLoadsItsFirstChildAndAChosenOneWithTheHighlight() {
		// Form 2, item 1 opens the hybrid; its menu shows the children, and the first child is
		// embedded without a tap.
		ActivityGroup hybrid = (ActivityGroup) Open(2, 1);
		View decor = hybrid.getWindow().getDecorView();
		assertTrue(Host.Texts(decor).containsAll(List.of("Tour Guide", "About Mersin", "Old Town")));
		Activity first = HomeTest.Embedded(hybrid);
		assertTrue(first instanceof New_WebActivity);
		assertEquals("http://www.mersin.example/tour.php?lang=en&device=1", shadowOf(Web(first)).getLastLoadedUrl());

		TextView oldTown = Host.TextView(decor, "Old Town");
		// Choosing another child swaps the embedded screen and moves the highlight colour from the
		// first tile to this one.
		oldTown.performClick();
		assertTrue(HomeTest.Embedded(hybrid) instanceof New_GalleryActivity);
		assertEquals(0xFF1F4E79, ((ColorDrawable) oldTown.getBackground()).getColor());
		assertEquals(0xFFFFFFFF, ((ColorDrawable) Host.TextView(decor, "Tour Guide").getBackground()).getColor());
	}

	@Test
	public void hybridImageBarShowsEachImageWholeInItsPlace() {
		// Writes straight into the app's database file so that the next screen reads these image
		// size and position settings, given in the units the screen converts.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Config.DB_PATH + Config.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		// Each pair binds the value first and the key second, in the order of the placeholders.
		for (String[] p : new String[][] { { "40", "MenuItemImageWidth" }, { "20", "MenuItemImageHeight" }, { "30", "MenuItemImageX" } })
			db.execSQL("UPDATE MobileFormParameters SET ParameterValue = ? WHERE MobileFormID = 2 AND ParameterKey = ?", p);
		db.close();
		View decor = Open(2, 3).getWindow().getDecorView();
		// Laid out at 480 by 800 pixels so that left, width and parent width hold real values.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		// Matches ImageView exactly, which leaves out subclasses such as the components' own image
		// views.
		List<View> images = Host.Views(decor).stream().filter(v -> v.getClass() == ImageView.class).collect(Collectors.toList());
		assertEquals(3, images.size());
		for (View image : images) {
			assertEquals(ScreenFunctions.ConvertIPhoneWidthToAndroid(30), image.getLeft());
			assertEquals(ScreenFunctions.ConvertIPhoneWidthToAndroid(40), image.getWidth());
			// The image fits inside its row: converted 30 plus converted 40 must not go past the
			// row's width.
			assertTrue(image.getRight() <= ((View) image.getParent()).getWidth());
		}
	}

	@Test
	public void webShowsTheDetailFormInTheChosenLanguageAndHidesItsPopupOnceLoaded() {
		// Turkish is stored before the screen is built, so the detail form loads in that language.
		app.sylatix.mobile.Functions.KeyValue.WriteKeyValueDataPair(Config.LangCode_Key, "tr", RuntimeEnvironment.getApplication());
		Activity web = Open(3, 2);
		WebView view = Web(web);
		// The content is loaded as data with a base URL, not fetched from a URL.
		assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<h1>Tarih</h1>"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The test plays the end of the page load itself, because Robolectric's WebView loads
		// nothing.
		shadowOf(view).getWebViewClient().onPageFinished(view, "");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void webShowsAPageLoadedAfterAFailedOne() {
		WebView view = Web(Open(3, 2));
		android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
		// A load error hides the web view; a later page start and finish make it visible again.
		client.onReceivedError(view, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://www.mersin.example/");
		assertEquals(View.GONE, view.getVisibility());
		view.loadUrl("http://www.mersin.example/tour.php");
		client.onPageStarted(view, "http://www.mersin.example/tour.php", null);
		client.onPageFinished(view, "http://www.mersin.example/tour.php");
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void webLoadsTheOnlinePageWhenTheFirmDoesNotSaveContents() {
		// Replaces the configured firm before the screen is built; with this firm the web screen
		// loads an online page instead of stored content.
		Config.firm = new Firm(1, 0, 1, "1.3", "mersin.app");
		// Builds the web screen on its own, outside a shell, with the form and parent item a shell
		// would pass.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), New_WebActivity.class).putExtra("FormID", 3).putExtra("ParentMenuItemID", 2);
		String url = shadowOf(Web(Robolectric.buildActivity(New_WebActivity.class, i).setup().get())).getLastLoadedUrl();
		// The sid is matched by pattern, a 1 followed by fifteen capitals or digits, so any value
		// of that shape passes.
		assertTrue(url, url.matches("https://cms\\.vendor\\.example/service/FirmWebPage\\.php\\?dfid=2&lang=en&sid=1[A-Z0-9]{15}"));
	}

	/** How many of the pager's pages show their image. */
	static long PageImages(ViewPager pager) {
		// Counts every ImageView under the pager that has a drawable, so a page with two such
		// views counts twice.
		return Host.Views(pager).stream().filter(v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null).count();
	}

	/** Releases the image of the pager's page and returns the full-screen pager's intent that it starts. */
	static Intent ReleasePageImage(ViewPager pager, int page) {
		// Taps the first image view of that type inside the pager's child at this index; get()
		// throws when there is none.
		Host.Tap(Host.Views(pager.getChildAt(page)).stream().filter(v -> v instanceof SylatixImageView).findFirst().get());
		Intent full = Host.NextStarted();
		assertEquals(New_FullScreenGalleryActivity.class.getName(), full.getComponent().getClassName());
		// clickedIndex defaults to -1, so a match proves the page index was sent.
		assertEquals(page, full.getIntExtra("clickedIndex", -1));
		return full;
	}

	@Test
	public void galleryHasAPagePerChildWithLabelAndImageThatOpensTheFullScreenPagerAtIt() {
		// Form 4, item 3 has three children, one page each.
		Activity gallery = Open(4, 3);
		ViewPager pager = Find(gallery, ViewPager.class).get(0);
		assertEquals(3, pager.getAdapter().getCount());
		// Images load asynchronously from the server, so the test waits until at least one is
		// shown.
		assertTrue(Host.Await(() -> PageImages(pager) > 0, 20000));
		assertNotNull(Host.TextView(pager, "Harbour"));

		Intent i = ReleasePageImage(pager, 1);
		// The URLs are the firm's file folder plus each child's image name, in page order.
		String path = "http://www.files-host.example/firmFiles/" + Config.FirmSID + "/";
		assertEquals(List.of(path + "harbour.png", path + "beach.png", path + "bazaar.png"), List.of(i.getStringArrayExtra("urlList")));
		Activity full = Robolectric.buildActivity(New_FullScreenGalleryActivity.class, i).setup().get();
		ViewPager fullPager = Find(full, ViewPager.class).get(0);
		assertEquals(3, fullPager.getAdapter().getCount());
		// The full-screen pager opens at the tapped page.
		assertEquals(1, fullPager.getCurrentItem());
	}

	@Test
	public void galleryOfANumberedSeriesHasThatManyPagesWithNoLabel() {
		// Item 7 gives a numbered image series instead of children, so its pages have no labels.
		Activity gallery = Open(4, 7);
		ViewPager pager = Find(gallery, ViewPager.class).get(0);
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(Host.Await(() -> PageImages(pager) > 0, 20000));
		assertTrue(Host.Texts(pager).isEmpty());

		// The series URLs differ only by the number, 1 to 3, before the extension.
		String series = "http://cms.appvendor.example/firmFiles/YOUR_FIRM_SID/img/img";
		assertEquals(List.of(series + "1.jpg", series + "2.jpg", series + "3.jpg"), List.of(ReleasePageImage(pager, 0).getStringArrayExtra("urlList")));
	}

	@Test
	public void imageListGalleryLoadsItsPageAndTellsItsFullScreenListener() {
		Activity gallery = Open(6, 5);
		String url = shadowOf(Web(gallery)).getLastLoadedUrl();
		// The tile width of a three-column grid with the converted 4-unit margin on both sides:
		// for example, a 480 pixel screen with a 6 pixel margin gives 160 - 12 = 148.
		int width = ScreenFunctions.GetRealWidth() / 3 - ScreenFunctions.ConvertIPhoneWidthToAndroid(4) * 2;
		assertEquals(Config.GetImageListGalleryPath(1, 6, width, width, 3, 4, ScreenFunctions.ConvertIPhoneWidthToAndroid(4),
				ScreenFunctions.GetRealWidth(), ScreenFunctions.GetRealHeight()), url);

		List<Boolean> told = new ArrayList<Boolean>();
		// Records each value the gallery reports, in order.
		New_ImageListGalleryActivity.SetFullScreenListener(told::add);
		// The last ImageView in traversal order is the full-screen toggle; two clicks switch it on
		// and then off.
		ImageView full = Find(gallery, ImageView.class).get(Find(gallery, ImageView.class).size() - 1);
		full.performClick();
		full.performClick();
		assertEquals(List.of(true, false), told);
	}

	@Test
	public void multipleViewPlacesItsChildrenAndStretchesTheGalleryOnFullScreen() {
		// Form 7, item 6 places two children in slots pinned to the parent's top or bottom.
		New_AriMultipleViewActivity multiple = (New_AriMultipleViewActivity) Open(7, 6);
		List<RelativeLayout.LayoutParams> slots = new ArrayList<RelativeLayout.LayoutParams>();
		ViewGroup base = null;
		for (View v : Host.Views(multiple.getWindow().getDecorView()))
			if (v instanceof SylatixRelativeLayout && v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getLayoutParams();
				// Only layouts with a top or bottom parent rule count as slots; base ends up as
				// the last one found, the slot that holds the gallery.
				if (p.getRule(RelativeLayout.ALIGN_PARENT_TOP) != 0 || p.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0) {
					slots.add(p);
					base = (ViewGroup) v;
				}
			}
		assertEquals(2, slots.size());
		assertEquals(ScreenFunctions.ConvertIPhoneHeightToAndroid(150), slots.get(0).height);
		assertEquals(ScreenFunctions.ConvertIPhoneHeightToAndroid(200), slots.get(1).height);
		// The gallery slot sits flush with the bottom.
		assertEquals(0, slots.get(1).bottomMargin);
		assertTrue(HomeTest.Embedded(multiple) instanceof New_ImageListGalleryActivity);

		// Full screen makes the gallery slot fill its parent; leaving it restores the configured
		// height.
		multiple.SetGalleryFullScreen(true);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, base.getLayoutParams().height);
		multiple.SetGalleryFullScreen(false);
		assertEquals(ScreenFunctions.ConvertIPhoneHeightToAndroid(200), base.getLayoutParams().height);
	}

	@Test
	public void horizontalMenuAdapterGivesAGalleryTheItemsOfAForm() {
		Gallery gallery = new Gallery(RuntimeEnvironment.getApplication());
		// The menu list and the form are read from the served database when they are constructed.
		New_HorizontalMenuAdapter adapter = new New_HorizontalMenuAdapter(new MenuItemList(1), new MobileForm(2), 1);
		gallery.setAdapter(adapter);
		assertEquals(3, adapter.getCount());
		List<View> rows = new ArrayList<View>();
		// Views are made without recycling, so each row can still be checked after the selection
		// changes.
		for (int i = 0; i < 3; i++)
			rows.add(adapter.getView(i, null, gallery));
		assertNotNull(Host.TextView(rows.get(0), "Tour Guide"));
		// Row 0 has a separator line and the last row has none.
		assertTrue(Host.Views(rows.get(0)).stream().anyMatch(v -> v instanceof SylatixLine));
		assertFalse(Host.Views(rows.get(2)).stream().anyMatch(v -> v instanceof SylatixLine));

		// ApplySelection recolours the rows already made, not only the ones made later.
		adapter.ApplySelection(2);
		assertEquals(0xFF1F4E79, ((ColorDrawable) Host.TextView(rows.get(2), "Old Town").getBackground()).getColor());
		assertEquals(0xFFFFFFFF, ((ColorDrawable) Host.TextView(rows.get(0), "Tour Guide").getBackground()).getColor());
	}
}
