/*
 * Posts a status-bar notification from an intent service. The title and ticker come from public
 * fields, and the body comes from the intent's "message" extra. A tap opens ActivityToOpenOnClick,
 * launched from the current activity. Set the public fields before calling Show.
 */
package app.sylatix.mobile.Notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.sylatix.mobile.BaseActivity;

public class SylatixNotification {
	public String Title;
	public String TickerText;
	public int IconRef;
	private Intent intent;
	public Class ActivityToOpenOnClick;
	private IntentService intentService;
	
	public SylatixNotification(Intent i, IntentService service)
	{
		intent = i;
		intentService = service;
	}
	
	public void Show()
	{
		
		
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager nManager;
		nManager = (NotificationManager) intentService.getSystemService(ns);
		// A null TickerText or Title becomes an empty string.
		CharSequence tickerText = TickerText == null ? "" : TickerText;
		CharSequence contentText = "";
		int icon = IconRef;
		long when = System.currentTimeMillis();
		
		
		Notification not = new Notification();
		not.icon = icon;
		not.tickerText = tickerText;
		not.when = when;
		// A tap on the notification also takes it away.
		not.flags |= Notification.FLAG_AUTO_CANCEL;
		
		Context context = BaseActivity.CurrentActivity.getApplicationContext();
		CharSequence contentTitle = Title == null ? "" : Title;
		// The intent must carry extras, because the body is read from their "message" key.
		contentText = this.intent.getExtras().getString("message");
		Intent notificationIntent = new Intent(BaseActivity.CurrentActivity, ActivityToOpenOnClick);
		PendingIntent contentIntent = PendingIntent.getActivity(BaseActivity.CurrentActivity, 0, notificationIntent, 0);
		not.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		not.defaults = Notification.DEFAULT_SOUND;
		
		// The id is fixed, so each Show replaces the notification posted before it instead of
		// adding another.
		final int HELLO_ID = 123;
		nManager.notify(HELLO_ID, not);
		
	}

}
