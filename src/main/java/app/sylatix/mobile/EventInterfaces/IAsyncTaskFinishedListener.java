/*
 * Wraps a nested callback that hands over a finished task's ServiceResponse.
 */
package app.sylatix.mobile.EventInterfaces;

import app.sylatix.mobile.Service.ServiceResponse;

public class IAsyncTaskFinishedListener {

    public interface OnAsyncTaskFinishedListener {
        void onAsyncTaskFinishedListener(ServiceResponse Response);
    }

}
