/*
 * Contract for views that accept a top margin as a double.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface ITopMargin {

	void SetTopMargin(double value);
	
}
