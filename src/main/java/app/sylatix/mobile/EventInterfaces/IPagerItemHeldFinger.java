/*
 * Callback passing a held pager item's view, position and adapter.
 */
package app.sylatix.mobile.EventInterfaces;

import android.support.v4.view.PagerAdapter;
import android.view.View;

public interface IPagerItemHeldFinger {

    void onPagerItemHeldFinger(View FingerHeldView, int Position, PagerAdapter Adapter);

}
