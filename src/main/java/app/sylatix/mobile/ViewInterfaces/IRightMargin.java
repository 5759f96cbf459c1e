/*
 * Contract for views that accept a right margin as a double.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface IRightMargin {

	void SetRightMargin(double value);
}
