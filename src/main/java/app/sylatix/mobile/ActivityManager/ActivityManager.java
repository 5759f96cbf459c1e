/*
 * Static helpers for activities: resource ids for transition animations, finishing an activity,
 * and copying typed key/value parameters into an Intent's extras.
 */
package app.sylatix.mobile.ActivityManager;

import android.app.Activity;
import android.content.Intent;

import app.sylatix.mobile.R;

public class ActivityManager
{
	public static final int TRANSLATE_TO_LEFT_INCOMING = R.anim.translate_to_left_incoming;
	public static final int TRANSLATE_TO_RIGHT_OUTGOING = R.anim.translate_to_right_outgoing;

	public static final int TRANSLATE_TO_UP_INCOMING = R.anim.translate_to_up_incoming;
	public static final int FADE_OUT_OUTGOING = R.anim.fade_out_outgoing;

	public static void Finish(Activity activity)
	{
		activity.finish();
	}

	public static Intent AttachParameters(Intent intent,
			ActivityParameter... parameters)
	{
		for (int i = 0; i < parameters.length; i++)
		{
			// Only Integer, Boolean, String and String[] values are copied; any other type, or a
			// null Value, is skipped and no extra is written for that key.
			if (parameters[i].Value instanceof Integer)
				intent.putExtra(parameters[i].Key,
						Integer.valueOf(parameters[i].Value.toString()));
			else if (parameters[i].Value instanceof Boolean)
				intent.putExtra(parameters[i].Key,
						Boolean.valueOf(parameters[i].Value.toString()));
			else if (parameters[i].Value instanceof String)
				intent.putExtra(parameters[i].Key,
						String.valueOf(parameters[i].Value));
			else if (parameters[i].Value instanceof String[])
			{
				intent.putExtra(parameters[i].Key, (String[]) parameters[i].Value);
			}
		}

		// The same intent is returned after being filled in, so the call can be chained.
		return intent;
	}
}
