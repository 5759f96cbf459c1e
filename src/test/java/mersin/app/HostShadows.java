package mersin.app;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host workarounds for embedding screens with LocalActivityManager under SDK 35 Robolectric.
 */
public class HostShadows {

	/** ActivityThread asks this with a null system context on the host; no screen here is an SDK sandbox. */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class SandboxAuthority {
		/**
		 * Answering false for every intent means no screen is ever treated as an SDK sandbox
		 * activity, so the null system context is never consulted.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/**
	 * Robolectric's getParent() ignores the parent that LocalActivityManager attached, and its finish()
	 * only marks the embedded screen, where Android hands the close to the parent.
	 */
	@Implements(Activity.class)
	public static class EmbeddedActivity extends ShadowActivity {
		@RealObject private Activity real;

		@Implementation
		protected Activity getParent() {
			Activity parent = super.getParent();
			// This is the field LocalActivityManager fills in, read when the base shadow gives no
			// parent.
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(real, "mParent");
		}

		@Implementation
		protected void finish() {
			// Tests rely on this: a back tap on an embedded map makes its shell report
			// isFinishing().
			if (getParent() != null)
				getParent().finishFromChild(real);
			else
				super.finish();
		}
	}

	/** The app's screens are ActivityGroups: the same behaviour for them (and ActivityGroup's own getCurrentActivity). */
	@Implements(ActivityGroup.class)
	public static class EmbeddedGroup extends EmbeddedActivity {
	}
}
