/*
 * Callback contract receiving the view whose animation has ended.
 */
package app.sylatix.mobile.EventInterfaces;

import android.view.View;

public interface IAnimationEnd {

    void onAnimationEnd(View VAnimatedView);

}
