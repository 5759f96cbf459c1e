/*
 * Exercises library widgets and helpers inside a running activity on the JVM. Each test builds a
 * fresh BaseActivity, adds views to it and forces a measure and layout at a fixed 480 by 800 size
 * before checking what a user or caller would see. The pull list tests drive paging through its
 * bottom callback. The touch tests send down and up events around an idled main looper. The rest
 * check map sizing, XML parsing and bitmap sampling against files under stubs.
 */
package app.sylatix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sylatix.mobile.Functions.LanguageFunctions;
import app.sylatix.mobile.ListView.PullListViewDeneme;
import app.sylatix.mobile.ListView.SylatixListViewAdapter;
import app.sylatix.mobile.Map.SylatixMap;
import app.sylatix.mobile.UI.Components.SylatixButton;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixListViewLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixToggleButton;
import app.sylatix.mobile.Xml.Parser.XmlParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mersin.app.Downloader.ImageDownloader;
import mersin.app.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

	private BaseActivity activity;

	@Before
	public void setUp() {
		// setup takes the activity through create, start and resume, so the views added to it sit
		// in a live window.
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * EXACTLY specs force the view to w by h whatever it asks for; list views only create their
	 * rows during layout.
	 */
	static void Layout(View v, int w, int h) {
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
	}

	/**
	 * Builds a pull list of count text rows, each 50 px high, that records every request for more
	 * rows in bottoms.
	 */
	PullListViewDeneme PullList(int count, List<PullListViewDeneme> bottoms) {
		ArrayList<String> items = new ArrayList<String>();
		for (int i = 0; i < count; i++)
			items.add("Row " + i);
		PullListViewDeneme list = new PullListViewDeneme(0, 0, LinearLayout.class, true);
		// The row builder ignores convertView and makes a fresh row each time, taking its text
		// from the whole list that the adapter passes.
		list.SetAdapter(new SylatixListViewAdapter(items, (position, convertView, parent, all) -> {
			TextView row = new TextView(activity);
			row.setText(all.get(position).toString());
			row.setHeight(50);
			return row;
		}), 50);
		list.SetOnBottomLoadMore(bottoms::add);
		activity.AddView(list);
		Layout(list, 480, 800);
		return list;
	}

	@Test
	public void pullListAsksForMoreOnceAtItsBottomAndTakesTheNewRowsInPlace() {
		List<PullListViewDeneme> bottoms = new ArrayList<PullListViewDeneme>();
		PullListViewDeneme list = PullList(30, bottoms);
		assertEquals("Row 0", ((TextView) list.getChildAt(0)).getText());
		// Jumping to the last row and laying out twice reaches the bottom; a single entry in
		// bottoms shows that the second pass did not ask again.
		list.setSelection(29);
		Layout(list, 480, 800);
		Layout(list, 480, 800);
		assertEquals(1, bottoms.size());
		View footer = list.getChildAt(list.getChildCount() - 1);
		// Half the item height, under the 6% of the screen that caps it.
		assertEquals(25, footer.getLayoutParams().height);

		// Kept so the test can check that appending rows leaves the scroll position where it was.
		int first = list.getFirstVisiblePosition();
		ArrayList<String> more = new ArrayList<String>(List.of("Row 30", "Row 31"));
		// The count subtracts footers because the adapter total seen through the list includes
		// them: 30 plus 2 gives 32.
		list.I_FinishedBottomLoadWork(more);
		Layout(list, 480, 800);
		assertEquals(32, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals(first, list.getFirstVisiblePosition());
		// The form without arguments ends the paging, after which no footer remains.
		list.I_FinishedBottomLoadWork();
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void pullListWhoseRowsAllFitDropsItsFooter() {
		// Three 50 px rows take 150 of the 800 px, so the list has nothing further to load and
		// drops its footer.
		PullListViewDeneme list = PullList(3, new ArrayList<PullListViewDeneme>());
		Layout(list, 480, 800);
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void mapIsBuiltAndSizedInsideAnActivity() throws Exception {
		// Port 0 picks a free local port, so the map's http requests go to this machine and not
		// the network.
		Host.Proxy(new java.net.ServerSocket(0).getLocalPort());
		SylatixMap map = new SylatixMap(0, 50, LinearLayout.class, false);
		activity.AddView(map);
		assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, map.getLayoutParams().width);
		// The width fills the parent, and the height equals what GetPercentageHeight gives for the
		// 50 passed in.
		assertEquals(app.sylatix.mobile.Functions.ScreenFunctions.GetPercentageHeight(50), map.getLayoutParams().height);
	}

	@Test
	public void xmlParserBuildsItsNodeTree() throws Exception {
		// Attributes read back like child values, and both same-named menu elements are found by
		// name.
		XmlParser parser = new XmlParser("<firm id=\"7\"><menu name=\"Tour\">Walk</menu><menu name=\"Map\"><pin lat=\"36.8\"/></menu></firm>");
		parser.Parse();
		assertEquals("firm", parser.GetStartNode().Name);
		assertEquals("7", parser.GetStartNode().GetChildNodeValue("id"));
		assertEquals("Walk", parser.GetStartNode().GetNode("menu").Value);
		assertEquals(2, parser.GetNodeListByName("menu").size());
		assertEquals("36.8", parser.GetNodeByID(4).GetChildNodeValue("lat"));
	}

	@Test
	public void makeBitmapSmallerDecodesAQuarterOfEachSide() throws Exception {
		Bitmap bitmap = app.sylatix.mobile.Bitmap.BitmapHelper.MakeBitmapSmaller("stubs/firms/Mersin/files/harbour.png");
		assertEquals(72, bitmap.getWidth());
	}

	@Test
	public void imageDownloaderPutsTheSampledBitmapOfAContentUriIntoItsView() throws Exception {
		// The shadow content resolver serves the PNG bytes for this uri, so the downloader reads
		// through the content path.
		Uri uri = Uri.parse("content://mersin.app.images/harbour");
		byte[] png = Files.readAllBytes(new File("stubs/firms/Mersin/files/harbour.png").toPath());
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
		ImageView view = new ImageView(activity);
		new ImageDownloader(activity, view).execute(uri.toString());
		// Await keeps idling the main looper so the task's result is posted into the view.
		assertTrue(Host.Await(() -> view.getDrawable() != null, 20000));
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(145, bitmap.getWidth());
	}

	/**
	 * Moves the main looper's clock on by the hold time between down and up, so a delayed hold
	 * callback can fire before the release.
	 */
	static void Press(View v, long heldMillis) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now + heldMillis, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void releaseFiresOnReleasedAndAHoldFiresTheHeldEventInstead() {
		List<String> events = new ArrayList<String>();
		SylatixImageView image = new SylatixImageView(10, 10, LinearLayout.class, false);
		image.SetOnReleased(v -> events.add("image released"));
		image.SetOnFingerHeld(v -> events.add("image held"));
		SylatixListViewLinearLayout row = new SylatixListViewLinearLayout(10, 10, LinearLayout.class, false);
		row.SetOnReleased(v -> events.add("row released"));
		row.SetOnFingerHeld(v -> events.add("row held"));
		SylatixButton button = new SylatixButton(10, 10, LinearLayout.class, false);
		button.SetOnReleased(v -> events.add("button released"));

		// The 100 ms presses release and the 600 ms presses hold, and each press gives exactly one
		// event; the button has only a release listener.
		Press(image, 100);
		Press(image, 600);
		Press(row, 100);
		Press(row, 600);
		Press(button, 100);
		assertEquals(List.of("image released", "image held", "row released", "row held", "button released"), events);
	}

	@Test
	public void toggleRowInTheStoredLanguageSelectsTheTappedButtonAndTellsItsKey() {
		// The language is set before the buttons are built, so the first button shows the tr text
		// for the Loading key.
		LanguageFunctions.SetLanguage("tr");
		SylatixToggleButton toggle = new SylatixToggleButton("Loading", "CantStart");
		List<String> keys = new ArrayList<String>();
		toggle.SetOnToggleButtonClicked((v, key) -> keys.add(key));
		LinearLayout row = (LinearLayout) toggle.CreateButtons(40, 8, LinearLayout.class, false);
		activity.AddView(row);
		assertEquals("Yükleniyor", ((TextView) row.getChildAt(0)).getText().toString());
		// Tapping the second button twice records its key once, so a tap on the button that is
		// already selected is not reported.
		Press(row.getChildAt(1), 100);
		Press(row.getChildAt(1), 100);
		assertEquals(List.of("CantStart"), keys);
	}
}
