/*
 * Contract for views sized by an integer width and height pair.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface ISetPixelDimensions {

	void SetPixelDimensions(int width, int height);
}
