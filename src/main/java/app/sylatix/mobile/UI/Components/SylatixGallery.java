/*
 * Gallery sized through LayoutFunctions at construction; each margin setter passes its value for
 * one side and zero for the others to LayoutFunctions.SetMargins, along with the container type
 * and pixel flag stored by the constructor, and AddRule forwards a layout rule to LayoutFunctions.
 */
package app.sylatix.mobile.UI.Components;

import android.widget.Gallery;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

public class SylatixGallery extends Gallery implements ILeftMargin, IRightMargin, ITopMargin, IBottomMargin, IAddRule{
	/**
	 * Stored with isPixel at construction and passed to every margin call.
	 */
	private Class ContainerType;
	private UI_Style Style;
	private boolean isPixel;
	
    public SylatixGallery(double width, double height, Class _ct, boolean ispixel)
    {
    	super(BaseActivity.CurrentActivity.getBaseContext());
	    LayoutFunctions.SetLayoutParams(this, width, height, _ct, ispixel);
        ContainerType = _ct;
        isPixel = ispixel;
    }
	@Override
	public void AddRule(int r) {
		LayoutFunctions.AddRule(this, r);
	}
	@Override
	public void SetBottomMargin(double h) {
		LayoutFunctions.SetMargins(this, 0, 0, 0, h, ContainerType, isPixel);
	}
	@Override
	public void SetTopMargin(double h) {
		LayoutFunctions.SetMargins(this, 0, h, 0, 0, ContainerType, isPixel);
	}
	@Override
	public void SetRightMargin(double m) {
		LayoutFunctions.SetMargins(this, 0, 0, m, 0, ContainerType, isPixel);
	}
	@Override
	public void SetLeftMargin(double m) {
		LayoutFunctions.SetMargins(this, m, 0, 0, 0, ContainerType, isPixel);
	}

}
