/*
 * Callback fired with the sender object when a popup closes.
 */
package app.sylatix.mobile.EventInterfaces;

public interface IPopupClosed {

    void onPopupClosed(Object Sender);

}
