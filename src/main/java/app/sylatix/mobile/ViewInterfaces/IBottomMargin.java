/*
 * Contract for views that accept a bottom margin as a double.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface IBottomMargin {

	void SetBottomMargin(double value);
}
