/*
 * Contract for views that accept a left margin as a double.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface ILeftMargin {

	void SetLeftMargin(double value);
	
}
