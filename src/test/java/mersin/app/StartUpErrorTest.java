package mersin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartUpErrorTest {

	@Test
	public void noContentServerShowsCantStartAndCloses() throws Exception {
		int closedPort;
		try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
		Host.Proxy(closedPort);
		Host.PointDatabaseAtDataDir();

		ActivityController<New_StartUpActivity> controller = Robolectric.buildActivity(New_StartUpActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();

		assertTrue(Host.Await(() -> controller.get().isFinishing(), 20000));
		assertEquals("The application can't start: the content could not be downloaded.", ShadowToast.getTextOfLatestToast());
	}
}
