package app.sylatix.mobile;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.sylatix.mobile.Notification.SylatixNotification;

/**
 * Shows each push message handed over by MyBroadcastReceiver as a notification that opens the
 * top screen that holds the current one.
 */
public class MyIntentService extends IntentService {

	public MyIntentService()
	{
		super("MyIntentService");
	}

	public static void runIntentInService(Context context, Intent intent)
	{
		// The copy keeps the push extras, "message" among them, and only the target class changes.
		Intent serviceIntent = new Intent(intent);
		serviceIntent.setClass(context, MyIntentService.class);
		context.startService(serviceIntent);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		SylatixNotification notification = new SylatixNotification(intent, this);
		notification.Title = getString(R.string.app_name);
		notification.TickerText = intent.getStringExtra("message");
		notification.IconRef = R.drawable.ic_launcher;
		// An embedded screen can't open alone: the top screen that holds it is opened.
		Activity top = BaseActivity.CurrentActivity;
		// CurrentActivity must be set when a push arrives. The walk climbs parents until it
		// reaches the screen that has none.
		while (top.getParent() != null)
			top = top.getParent();
		notification.ActivityToOpenOnClick = top.getClass();
		notification.Show();
	}
}
