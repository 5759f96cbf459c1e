/*
 * Robolectric tests for the map screen embedded in a shell and for its filter screen, each run
 * against a local content server started with an English database and stopped afterwards. setUp
 * builds the shell for form 5, item 4, and keeps the map screen it embeds. Helpers read pins off
 * the static map view's overlays, build filter screens from intents, and click list rows after
 * forcing a layout. Tests chain these steps: a filter is built from an intent the map or an
 * earlier filter started, a row is clicked, and then the next started intent or the pins left on
 * the map are checked. The map view is static, so each new shell's map is the one later pin reads
 * see.
 */
package mersin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.Overlay;

import contentserver.ContentServer;

import java.util.ArrayList;
import java.util.List;

import mersin.app.Functions.New_AriItemizedOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private ContentServer server;
	private New_011Activity shell;
	private New_003MapActivity map;

	@Before
	public void setUp() throws Exception {
		// The server is started before the shell is built so that the screens built next find
		// their content; "en" is the language the asserted texts are in.
		server = Host.StartWithDatabase("en");
		// Builds a non-homepage shell for form 5, item 4; Embedded returns the screen the shell
		// hosts, which for this item is the map.
		shell = HomeTest.Shell(false, 5, 4);
		map = (New_003MapActivity) HomeTest.Embedded(shell);
	}

	@After
	public void tearDown() {
		server.Stop();
	}

	/**
	 * Casts every overlay to New_AriItemizedOverlay, so an overlay of another type would throw
	 * ClassCastException; ids come back in overlay order, which the tests assert exactly.
	 */
	static List<Integer> PinnedItems() {
		List<Integer> items = new ArrayList<Integer>();
		for (Overlay o : New_003MapActivity.mapView.getOverlays())
			items.add(((New_AriItemizedOverlay) o).cmf.MenuItemID);
		return items;
	}

	/**
	 * Returns the first overlay whose menu item matches, or null when none does.
	 */
	static New_AriItemizedOverlay Pin(int menuItemID) {
		for (Overlay o : New_003MapActivity.mapView.getOverlays())
			if (((New_AriItemizedOverlay) o).cmf.MenuItemID == menuItemID)
				return (New_AriItemizedOverlay) o;
		return null;
	}

	/**
	 * setup() runs create, start and resume and makes the window visible, so the filter's list
	 * exists before the test reads it.
	 */
	static New_MapFilterActivity Filter(Intent intent) {
		return Robolectric.buildActivity(New_MapFilterActivity.class, intent).setup().get();
	}

	static ListView List(Activity filter) {
		return ScreensTest.Find(filter, ListView.class).get(0);
	}

	/**
	 * The list is measured and laid out at 480 by 2000 pixels first because a ListView only has
	 * child views after layout; position then indexes both the child and the adapter, which holds
	 * while every row fits that height unscrolled.
	 */
	static void Choose(ListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void mapPinsItsFeaturesAndItsFilterKeepsTheListedItemsPins() {
		// Pins come in overlay order; the centre latitude is in microdegrees, as GeoPoint stores
		// it.
		assertEquals(List.of(411, 412, 42, 43), PinnedItems());
		assertEquals(36800000, New_003MapActivity.mapView.getMapCenter().getLatitudeE6());
		assertTrue(Host.Texts(shell.getWindow().getDecorView()).contains("Map"));

		List<View> bar = Host.Views(map.getWindow().getDecorView());
		View action = null;
		// Keeps the last shown image view in the decor, which is the bar button that opens the
		// filter.
		for (View v : bar)
			if (v instanceof app.sylatix.mobile.UI.Components.SylatixImageView && v.isShown())
				action = v;
		Host.Tap(action);
		Intent next = Host.NextStarted();
		assertEquals(New_MapFilterActivity.class.getName(), next.getComponent().getClassName());
		// MapID defaults to 0 when it is absent, so reading 1 shows the extra was set.
		assertEquals(1, next.getIntExtra("MapID", 0));

		New_MapFilterActivity filter = Filter(next);
		// Rows are the map's header, the two map types, then the filter items.
		assertEquals(List.of("Mersin", "Standard", "Satellite", "All places", "Museums", "Marina", "Clock Tower"), Host.Texts(filter.getWindow().getDecorView()));
		// Choosing a map type applies it to the static map view and closes the filter.
		Host.Tap(Host.TextView(filter.getWindow().getDecorView(), "Standard"));
		assertFalse(New_003MapActivity.mapView.isSatellite());
		assertTrue(filter.isFinishing());

		New_MapFilterActivity again = Filter(next);
		// A new filter built from the same intent; its list row 0 cuts the pins down to 411 and
		// 412 and closes it.
		Choose(List(again), 0);
		assertEquals(List.of(411, 412), PinnedItems());
		assertTrue(again.isFinishing());

		// The back button on the embedded map's bar closes the whole shell, through the finish
		// that HostShadows forwards to the parent.
		for (View v : bar)
			if (v instanceof mersin.app.CustomControls.New_BackButton)
				Host.Tap(v);
		assertTrue(shell.isFinishing());
	}

	@Test
	public void filterDrillsDownToChildrenAndBackUpByTheParentPath() {
		// Built straight from an intent that carries only MapID, as the map's action button starts
		// it.
		New_MapFilterActivity filter = Filter(new Intent().putExtra("MapID", 1));
		// Row 1 has children, so instead of changing pins it starts another filter for item 41.
		Choose(List(filter), 1);
		Intent down = Host.NextStarted();
		assertEquals(41, down.getIntExtra("ItemID", 0));

		New_MapFilterActivity museums = Filter(down);
		assertTrue(Host.Texts(museums.getWindow().getDecorView()).containsAll(List.of("Archaeology Museum", "Atatürk House")));
		// Going back from a child level starts the top level again, with item 0 and the map's
		// header, instead of only finishing.
		museums.onBackPressed();
		Intent up = Host.NextStarted();
		assertEquals(0, up.getIntExtra("ItemID", -1));
		assertEquals("Mersin", up.getStringExtra("Header"));
	}

	@Test
	public void anotherMapsFilterDrillsDownComesBackUpAndReaddsAnUnnamedPinInBlack() {
		// A second shell for form 8, item 9; the static map view now holds this map, whose pins
		// the next reads see.
		HomeTest.Shell(false, 8, 9);
		assertEquals(List.of(911, 9121, 92, 19111), PinnedItems());
		Intent top = new Intent().putExtra("MapID", 2);
		Choose(List(Filter(top)), 1);
		Intent down = Host.NextStarted();
		// The drill-down intent keeps the MapID of the map it came from.
		assertEquals(2, down.getIntExtra("MapID", 0));

		New_MapFilterActivity gardens = Filter(down);
		assertEquals(List.of("Mersin", "Standard", "Satellite", "All places", "Rose Garden", "Woods"), Host.Texts(gardens.getWindow().getDecorView()));
		gardens.onBackPressed();
		Intent up = Host.NextStarted();
		assertEquals(0, up.getIntExtra("ItemID", -1));
		assertEquals(2, up.getIntExtra("MapID", 0));

		// The group's row 0 keeps only the nested group's pin, not Coast's (1911) though it holds 912's digits;
		// the top's row 0 brings the unnamed one back.
		Choose(List(Filter(down)), 0);
		assertEquals(List.of(9121), PinnedItems());
		// The top filter's row 0 adds pins to those already on the map rather than replacing them,
		// so 9121 stays first.
		Choose(List(Filter(top)), 0);
		assertEquals(List.of(9121, 911, 19111), PinnedItems());
		// The marker is read from the overlay's private defaultMarker field; its resource id shows
		// the re-added pin uses the black pin image.
		assertEquals(R.drawable.mappin_black, shadowOf((Drawable) ReflectionHelpers.getField(Pin(911), "defaultMarker")).getCreatedFromResId());
	}

	@Test
	public void aMapWithNoFeaturesIsCentredWhereItsParametersSay() {
		// Form 9, item 10 maps no features, so the centre and zoom come only from the form's
		// settings.
		HomeTest.Shell(false, 9, 10);
		assertTrue(PinnedItems().isEmpty());
		assertEquals(36780000, New_003MapActivity.mapView.getMapCenter().getLatitudeE6());
		assertEquals(34550000, New_003MapActivity.mapView.getMapCenter().getLongitudeE6());
		assertEquals(16, New_003MapActivity.mapView.getZoomLevel());
	}

	@Test
	public void filterLeafOpensItsDetailOrSaysThereIsNone() {
		// Rows 2 and 3 are leaves: the one with a detail starts the hybrid detail screen, and the
		// other only shows a toast.
		New_MapFilterActivity filter = Filter(new Intent().putExtra("MapID", 1));
		Choose(List(filter), 3);
		assertEquals("No Detail Available For This Place...", ShadowToast.getTextOfLatestToast());
		Choose(List(filter), 2);
		Intent detail = Host.NextStarted();
		assertEquals(New_HybridDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("Marina", detail.getStringExtra("Header"));
		assertEquals(42, detail.getIntExtra("ItemID", 0));
	}

	@Test
	public void pinTapShowsItsTitleDialogWhichOpensTheDetailThatShowsItOnTheMap() {
		// Moves the centre away first, so the check below proves that the tap recentred the map on
		// the pin.
		New_003MapActivity.mapView.getController().setCenter(new com.google.android.maps.GeoPoint(0, 0));
		// Index 0 is the overlay's first item.
		Pin(411).onTap(0);
		assertEquals(36801200, New_003MapActivity.mapView.getMapCenter().getLatitudeE6());
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView title = Host.TextView(dialog.getWindow().getDecorView(), "Archaeology Museum");
		assertNotNull(title);
		((View) title.getParent()).performClick();
		Intent detail = Host.NextStarted();
		assertEquals(411, detail.getIntExtra("ItemID", 0));

		New_HybridDetailActivity screen = Robolectric.buildActivity(New_HybridDetailActivity.class, detail).setup().get();
		// For this item the detail screen embeds a web screen.
		assertTrue(HomeTest.Embedded(screen) instanceof New_WebActivity);
		assertTrue(Host.Texts(screen.getWindow().getDecorView()).contains("Archaeology Museum"));
		// Dismissing the pin dialog first means the showing check below can only pass for a new
		// dialog opened by Show on map.
		dialog.dismiss();
		Host.TextView(screen.getWindow().getDecorView(), "Show on map").performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Show on map also closes the detail screen.
		assertTrue(screen.isFinishing());
	}
}
