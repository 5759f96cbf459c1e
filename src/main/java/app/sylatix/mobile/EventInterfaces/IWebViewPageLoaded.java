/*
 * Callback receiving the view whose page has just finished loading.
 */
package app.sylatix.mobile.EventInterfaces;

import android.view.View;

public interface IWebViewPageLoaded {

    void onPageLoaded(View JustLoadedView);

}
