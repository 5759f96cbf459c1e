package app.sylatix.mobile.Time;

import android.os.Handler;

/**
 * Runs a method on the handler's thread every interval (in milliseconds) from Start until Stop.
 */
public class UITimer {

	private Handler handler;
	private Runnable method;
	private int interval;
	private boolean enabled;

	private Runnable tick = new Runnable() {
		public void run() {
			// A tick that is still queued when the timer is stopped does nothing.
			if (!enabled)
				return;
			method.run();
			// The method may have stopped the timer itself.
			if (enabled)
				handler.postDelayed(this, interval);
		}
	};

	public UITimer(Handler handler, Runnable method, int interval)
	{
		this.handler = handler;
		this.method = method;
		this.interval = interval;
	}

	public void Start()
	{
		enabled = true;
		// Clearing any pending tick first means a second Start does not leave two chains ticking.
		// The first run comes one interval after Start, not at once.
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, interval);
	}

	public void Stop()
	{
		enabled = false;
		handler.removeCallbacks(tick);
	}

	public boolean IsEnabled()
	{
		return enabled;
	}
}
