/*
 * Extends the support-library view pager with app sizing, a top margin setter and style painting,
 * all reusing the container type and pixel flag kept from construction. It also holds an item-held
 * listener in a public field, set through SetOnItemHeldFinger.
 */
package app.sylatix.mobile.UI.Components;

import android.support.v4.view.ViewPager;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IPagerItemHeldFinger;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;

public class SylatixViewPager extends android.support.v4.view.ViewPager{

	public IPagerItemHeldFinger pagerItemHeldFinger; 

	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;

	public SylatixViewPager(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		ContainerType = containerType;
		this.isPixel = isPixel;

	}

	public void SetTopMargin(double t) {
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType,isPixel);

	}

	public void SetStyle(UI_Style style, boolean defaultStyle) {
		// A style passed with defaultStyle false is painted but not kept in Style.
		if (defaultStyle) {

			Style = style;

		}

		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);

	}

	public void SetOnItemHeldFinger(IPagerItemHeldFinger listener){

		pagerItemHeldFinger = listener;
		
	}
	
	
}
