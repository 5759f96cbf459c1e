/*
 * Wraps the platform progress bar so it can be sized and placed through the app's shared layout
 * helpers. The constructor hands width, height, container type and the pixel flag to
 * LayoutFunctions.SetLayoutParams. It then keeps the container type and flag, so each later margin
 * call is made against the same container and units.
 */
package app.sylatix.mobile.UI.Components;

import android.widget.ProgressBar;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.ISetPixelDimensions;

public class SylatixProgressBar extends ProgressBar implements ILeftMargin, ISetPixelDimensions, IRightMargin, IAddRule{

	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;

	public SylatixProgressBar(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		ContainerType = containerType;
		this.isPixel = isPixel;
	}

	@Override
	public void SetLeftMargin(double l) {
		// Each margin setter passes zero for the other three sides.
		LayoutFunctions.SetMargins(this, l, 0, 0, 0, ContainerType, isPixel);
	}

	@Override
	public void SetPixelDimensions(int w, int h) {
		LayoutFunctions.SetPixelDimensions(this, w, h, ContainerType);
	}

	@Override
	public void SetRightMargin(double r) {
		LayoutFunctions.SetMargins(this, 0, 0, r, 0, ContainerType, isPixel);
	}

	@Override
	public void AddRule(int rule) {
		LayoutFunctions.AddRule(this, rule);
	}
}
