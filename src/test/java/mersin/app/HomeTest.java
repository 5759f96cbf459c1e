/*
 * Checks the home screen and the step from a tile to its item screen. Each test runs against a
 * fresh server and an English database. Shell starts New_011Activity with the extras the app uses.
 * Embedded reaches the screen that a shell hosts under the id "id". Tiles finds the tiles as the
 * views tagged with a MenuItem, and their depth-first order serves as each tile's index in the
 * tests.
 */
package mersin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import contentserver.ContentServer;

import java.util.ArrayList;
import java.util.List;

import mersin.app.BL.MenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private ContentServer server;

	@Before
	public void setUp() throws Exception {
		// Each test gets its own server and database, stopped in tearDown, so no test depends on
		// another's server.
		server = Host.StartWithDatabase("en");
	}

	@After
	public void tearDown() {
		server.Stop();
	}

	/** The shell for a form and menu item, as the app starts it. */
	static New_011Activity Shell(boolean homepage, int formID, int menuItemID) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), New_011Activity.class)
				.putExtra("IsHomepage", homepage).putExtra("FormID", formID).putExtra("ParentMenuItemID", menuItemID);
		return Robolectric.buildActivity(New_011Activity.class, i).setup().get();
	}

	static Activity Embedded(Activity shell) {
		// The cast assumes the shell is an ActivityGroup; a shell that is not fails here.
		return ((android.app.ActivityGroup) shell).getLocalActivityManager().getActivity("id");
	}

	static List<ImageView> Tiles(Activity activity) {
		List<ImageView> tiles = new ArrayList<ImageView>();
		for (View v : Host.Views(activity.getWindow().getDecorView()))
			if (v.getTag() instanceof MenuItem)
				tiles.add((ImageView) v);
		return tiles;
	}

	@Test
	public void homeShellShowsTheScrollMenuWithImagesAndItsLogoOpensThePresentation() throws Exception {
		New_011Activity shell = Shell(true, 0, 0);
		View decor = shell.getWindow().getDecorView();
		assertTrue(Embedded(shell) instanceof New_ScrollMenuActivity);
		assertTrue(Host.Texts(decor).containsAll(List.of("Mersin", "City Tour", "History", "Map", "Website")));
		List<ImageView> tiles = Tiles(shell);
		assertEquals(10, tiles.size());
		// Tile images load in the background, so the wait idles the looper until every tile has a
		// drawable.
		assertTrue(Host.Await(() -> tiles.stream().allMatch(t -> t.getDrawable() != null), 20000));
		// The lowest OrderOfPriority image is the full-size one, not its thumbnail.
		assertEquals(290, tiles.get(0).getDrawable().getIntrinsicWidth());

		List<View> views = Host.Views(decor);
		// The logo is the last view in depth-first order, and tapping it starts the presentation.
		Host.Tap(views.get(views.size() - 1));
		assertEquals(New_PresentationActivity.class.getName(), Host.NextStarted().getComponent().getClassName());
	}

	@Test
	public void tappingATileOpensTheItemsScreenWithItsBackButton() throws Exception {
		New_011Activity home = Shell(true, 0, 0);
		Host.Tap(Tiles(home).get(0));
		Intent next = Host.NextStarted();
		assertEquals(New_011Activity.class.getName(), next.getComponent().getClassName());
		// Tile 0 carries menu item 1, which is passed on as ParentMenuItemID.
		assertEquals(1, next.getIntExtra("ParentMenuItemID", 0));

		New_011Activity shell = Robolectric.buildActivity(New_011Activity.class, next).setup().get();
		assertTrue(Embedded(shell) instanceof New_HybridActivity);
		assertNotNull(Host.TextView(Embedded(shell).getWindow().getDecorView(), "City Tour"));

		// The embedded screen's back button finishes the whole shell, not only the embedded
		// screen.
		Host.Tap(((New_AriBaseActivity) Embedded(shell)).backButton);
		assertTrue(shell.isFinishing());
	}

	@Test
	public void anAtUrlItemOpensOutsideTheApp() throws Exception {
		New_011Activity home = Shell(true, 0, 0);
		// Tile 7 points to a web address: it starts one view intent for that address, and nothing
		// else is started after it.
		Host.Tap(Tiles(home).get(7));
		Intent next = Host.NextStarted();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("http://www.mersin.example", next.getDataString());
		assertEquals(null, Host.NextStarted());
	}
}
