/*
 * Contract to open or hide a loading indicator, each with an animation flag.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface ILoadingIndicator {

	void HideLoadingIndicator(boolean animated);
	
	void OpenLoadingIndicator(boolean animated);
}
