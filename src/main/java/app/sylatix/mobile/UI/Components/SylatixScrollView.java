/*
 * Wraps the platform scroll view, sized through LayoutFunctions, with top, left and right margin
 * setters. Those setters reuse the container type and pixel flag recorded at construction.
 */
package app.sylatix.mobile.UI.Components;

import android.widget.ScrollView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

public class SylatixScrollView extends ScrollView implements ITopMargin, ILeftMargin, IRightMargin{

	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;

	public SylatixScrollView(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);

		// Fill-viewport stretches a child shorter than the view to its full height. The vertical
		// scroll bar is hidden, but scrolling still works.
		setFillViewport(true);
		setVerticalScrollBarEnabled(false);

		ContainerType = containerType;
		this.isPixel = isPixel;
	}


	@Override
	public void SetTopMargin(double t) {
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);

	}

	@Override
	public void SetLeftMargin(double l) {
		LayoutFunctions.SetMargins(this, l, 0, 0, 0, ContainerType, isPixel);
	}

	@Override
	public void SetRightMargin(double r) {
		LayoutFunctions.SetMargins(this, 0, 0, r, 0, ContainerType, isPixel);
	}

}
