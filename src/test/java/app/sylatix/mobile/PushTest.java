/*
 * Follows a push message from broadcast to notification. The server and the English database come
 * up first, and the home shell is opened so that a current screen exists. A push broadcast is then
 * sent, and the service it starts is run by hand. The checks cover the notification's text, the
 * shell class its tap intent opens, and the home text that this shell shows once it is launched.
 */
package app.sylatix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import contentserver.ContentServer;

import mersin.app.Host;
import mersin.app.New_011Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void aPushMessageIsShownAsANotificationThatOpensTheTopScreen() throws Exception {
		ContentServer server = Host.StartWithDatabase("en");
		// The home shell embeds the scroll menu, which is then the current screen.
		Robolectric.buildActivity(New_011Activity.class).setup();
		Context app = RuntimeEnvironment.getApplication();
		// Ordered and aimed at the app's package and category so the app's receiver takes it;
		// idling lets the receiver start the service.
		app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("mersin.app")
				.setPackage("mersin.app").putExtra("message", "Festival tonight at the marina"), null);
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MyIntentService.class.getName(), started.getComponent().getClassName());
		// onHandleIntent is called directly, so the notification is built on this thread and can
		// be checked right after.
		Robolectric.buildService(MyIntentService.class, started).create().get().onHandleIntent(started);

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Festival tonight at the marina", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(New_011Activity.class.getName(), open.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(New_011Activity.class, open).setup().get();
		assertTrue(Host.Texts(opened.getWindow().getDecorView()).contains("City Tour"));
		server.Stop();
	}
}
