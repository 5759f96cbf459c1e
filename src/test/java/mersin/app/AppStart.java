/*
 * Walks the app as a user would, printing each screen's texts and writing a snapshot of it. It
 * goes from the start-up screen and a language tap to the home shell, then through every menu
 * tile, opening the gallery's full-screen pager where one appears. It ends with the presentation
 * behind the corner logo. No started activity is launched by the framework here: each intent is
 * taken from NextStarted and built by hand, so each step relies on the one before having started
 * the intent it expects.
 */
package mersin.app;


import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import android.widget.ImageView;

import contentserver.ContentServer;

import java.util.List;

import mersin.app.BL.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the Android host would, with the content server stand-in answering:
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * Prints one line per screen: its class, its visible texts and the path of its snapshot PNG.
	 */
	static void Show(Activity activity, String name) throws Exception {
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + Host.Texts(activity.getWindow().getDecorView())
				+ " -> " + Host.Snapshot(activity, name));
	}

	@Test
	public void start() throws Exception {
		ContentServer server = Host.StartServer();
		New_StartUpActivity startUp = Robolectric.buildActivity(New_StartUpActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Waits for the language buttons, or for start-up to finish on its own; Await with a false
		// condition then serves as a sleep that keeps the looper idling.
		Host.Await(() -> Host.TextView(startUp.getWindow().getDecorView(), "English") != null || startUp.isFinishing(), 20000);
		Host.Await(() -> false, 2000);
		Show(startUp, "1-start-up");

		// The first enabled view that carries a tag is taken as a language button.
		for (View v : Host.Views(startUp.getWindow().getDecorView()))
			if (v.getTag() != null && v.isEnabled()) {
				System.out.println("tap language " + v.getTag());
				Host.Tap(v);
				break;
			}
		Intent home = Host.NextStarted();
		System.out.println("started " + home);
		New_011Activity shell = Robolectric.buildActivity(New_011Activity.class, home).setup().get();
		Host.Await(() -> false, 3000);
		Show(shell, "2-home");

		// Each menu item, as a user taps its tile on the home screen.
		List<ImageView> tiles = HomeTest.Tiles(shell);
		for (int i = 0; i < tiles.size(); i++) {
			Host.Tap(tiles.get(i));
			Intent next = Host.NextStarted();
			System.out.println("tap " + ((MenuItem) tiles.get(i).getTag()).GetMenuItemID() + " started " + next + " " + next.getExtras());
			// An intent without a component, such as one that opens a web address, is only printed
			// and not built.
			if (next.getComponent() != null) {
				New_011Activity item = Robolectric.buildActivity(New_011Activity.class, next).setup().get();
				Host.Await(() -> false, 2000);
				Show(item, "3-item-" + (i + 1));
				if (HomeTest.Embedded(item) instanceof New_003MapActivity)
					System.out.println("map pins: " + MapTest.PinnedItems());
				if (HomeTest.Embedded(item) instanceof New_GalleryActivity) {
					// A tap on the second page's image opens the full-screen pager at that page.
					Intent fullScreen = ScreensTest.ReleasePageImage(ScreensTest.Find(HomeTest.Embedded(item), ViewPager.class).get(0), 1);
					Activity full = Robolectric.buildActivity(New_FullScreenGalleryActivity.class, fullScreen).setup().get();
					Host.Await(() -> false, 2000);
					System.out.println("full-screen page " + ScreensTest.Find(full, ViewPager.class).get(0).getCurrentItem() + " of " + List.of(fullScreen.getStringArrayExtra("urlList")));
					Show(full, "3-item-" + (i + 1) + "-full-screen");
				}
			}
		}

		// The home screen's corner logo.
		List<View> views = Host.Views(shell.getWindow().getDecorView());
		// The logo is taken as the last view in depth-first order, so this step depends on the
		// layout keeping it last.
		Host.Tap(views.get(views.size() - 1));
		Show(Robolectric.buildActivity(New_PresentationActivity.class, Host.NextStarted()).setup().get(), "4-presentation");
		server.Stop();
	}
}
