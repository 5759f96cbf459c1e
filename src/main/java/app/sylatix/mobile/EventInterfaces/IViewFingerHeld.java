/*
 * Callback receiving the view on which a finger is being held.
 */
package app.sylatix.mobile.EventInterfaces;

import android.view.View;

public interface IViewFingerHeld {

    void onFingerHeld(View VFingerHeldView);

}
