/*
 * Static helpers that start one-off view animations: alpha fades, and horizontal or vertical
 * slides, some with a start delay or an end callback. Each call builds a fresh animation, sets its
 * duration, and uses fill-before and fill-after so the first frame is applied before it starts and
 * the last frame stays after it ends. It then starts the animation on the given view. The
 * animations change how the view is drawn, not its layout position.
 */
package app.sylatix.mobile.Animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.sylatix.mobile.EventInterfaces.IAnimationEnd;

public class AnimationFunctions
{
	public static void FadeIn(View v, long durationMills)
	{
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	public static void FadeOut(View v, long durationMills)
	{
		AlphaAnimation anim = new AlphaAnimation(0.1f, 0.0f);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	public static void TranslateToRight(View v, float from, float to,
			long durationMills)
	{
		// The four-float constructor takes absolute pixel offsets from the view's own position, so
		// from and to are x deltas and y stays 0; e.g. from 0 to 200 slides the view 200 px right.
		TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	/**
	 * Same slide as the plain overload, but it reports completion to the given listener.
	 */
	public static void TranslateToRight(final View v, float from, float to,
			long durationMills, final IAnimationEnd activity)
	{
		TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		anim.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The listener receives the animated view; with a null listener the animation
				// still runs, and nothing is notified.
				if (activity != null) 
					activity.onAnimationEnd(v);
			}
		});
		v.startAnimation(anim);
	}

	public static void TranslateToBottom(View v, float from, float to,
			long durationMills)
	{
		// Same as the horizontal slide but from and to move along y while x stays 0.
		TranslateAnimation anim = new TranslateAnimation(0, 0, from, to);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}
	
	public static void TranslateToBottom(View v, float from, float to,
			long durationMills, long startOffset)
	{
		TranslateAnimation anim = new TranslateAnimation(0, 0, from, to);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		// The start is delayed by startOffset milliseconds; because fill-before is set, the view
		// shows the first frame while it waits.
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	public static void TranslateToRight(View v, float from, float to,
			long durationMills, long startOffset)
	{
		// Horizontal counterpart of the delayed vertical slide.
		TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
		anim.setDuration(durationMills);
		anim.setFillBefore(true);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

}
