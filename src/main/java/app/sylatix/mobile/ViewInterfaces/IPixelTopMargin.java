/*
 * Contract for views exposing SetPixelTopMargin with a double value.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface IPixelTopMargin {

	void SetPixelTopMargin(double value);
}
