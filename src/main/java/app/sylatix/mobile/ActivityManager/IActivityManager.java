/*
 * Contract for starting an activity with transition animations or creating it inside a sized
 * container view, passing ActivityParameter extras.
 */
package app.sylatix.mobile.ActivityManager;

import android.view.ViewGroup;

public interface IActivityManager
{

	void StartNewByAnimation(Class activityName, int incomingAnimation,
			int OutgoingAnimation, ActivityParameter... parameters);

	void CreateInView(Class activityName, int width, int height, ViewGroup container,
			ActivityParameter... parameters);
}
