/*
 * Callback receiving the view that a touch has been released from.
 */
package app.sylatix.mobile.EventInterfaces;

import android.view.View;

public interface IViewReleased {

    void onReleased(View VReleasedView);

}
