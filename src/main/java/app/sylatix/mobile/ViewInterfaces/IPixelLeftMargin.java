/*
 * Contract for views exposing SetPixelLeftMargin with a double value.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface IPixelLeftMargin {

	void SetPixelLeftMargin(double value);
}
