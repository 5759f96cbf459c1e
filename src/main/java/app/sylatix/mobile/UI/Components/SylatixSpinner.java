/*
 * Wraps the platform spinner so it can be sized, given top and left margins, and painted with an
 * app style through the shared layout and UI helpers.
 */
package app.sylatix.mobile.UI.Components;

import android.widget.Spinner;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

public class SylatixSpinner extends Spinner implements IStyle, ITopMargin, ILeftMargin{


	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;

	public SylatixSpinner(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);

		ContainerType = containerType;
		this.isPixel = isPixel;
	}


	@Override
	public void SetTopMargin(double t) {
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);

	}

	@Override
	public void SetStyle(UI_Style style, boolean defaultStyle) {
		// Only a default style is recorded in Style; a non-default one is painted without
		// replacing it. Either way, the background is drawn from the style's gradient and border
		// fields.
		if (defaultStyle) {

			Style = style;

		}

		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);

	}


	@Override
	public void SetLeftMargin(double l) {
		LayoutFunctions.SetMargins(this, l, 0, 0, 0,ContainerType, isPixel);
	}

}
