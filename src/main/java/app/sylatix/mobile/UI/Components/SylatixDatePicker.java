package app.sylatix.mobile.UI.Components;

import android.widget.DatePicker;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

// SylatixDatePicker with Additional style implementations
public class SylatixDatePicker extends DatePicker implements IStyle, ITopMargin, ILeftMargin
{
	// Containertype where this view was initiated into(Linearlayout, RelativeLayout, SylatixContainer...)
	private Class ContainerType;

	// Is this view vlued in pixel or dp
	private boolean isPixel;
	
	private UI_Style Style;
	
	/**
	 * The context comes from the current activity, which must be set before this view is built. No
	 * gravity is set here, unlike the text views.
	 */
	public SylatixDatePicker(double width, double height, Class _ct, boolean ispixel)
	{
		super(BaseActivity.CurrentActivity.getBaseContext());
	    LayoutFunctions.SetLayoutParams(this, width, height, _ct, ispixel);
        ContainerType = _ct;
        isPixel = ispixel;
	}
	
	// Set top margin
	@Override
	public void SetTopMargin(double h)
	{
		LayoutFunctions.SetMargins(this, 0, h, 0, 0, ContainerType, isPixel);
	}
	
	// Set style of the view
	@Override
	public void SetStyle(UI_Style style, boolean isDefault)
	{
		// The stored style is not read anywhere in this class.
		if(isDefault)
			Style = style;
		
		// Only the background is styled. A DatePicker has no text colour or size setter for these
		// fields.
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}
	
	// Set left margin
	@Override
	public void SetLeftMargin(double m)
	{
		LayoutFunctions.SetMargins(this, m, 0, 0, 0, ContainerType, isPixel);
	}
}
