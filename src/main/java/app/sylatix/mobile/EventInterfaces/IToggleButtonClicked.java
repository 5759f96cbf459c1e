/*
 * Callback giving a toggle button whose checked state changed, plus its tag.
 */
package app.sylatix.mobile.EventInterfaces;

import android.view.View;

public interface IToggleButtonClicked {

    void onToggleButtonClicked(View ChangedCheckedButton, String Tag);

}
