package app.sylatix.mobile.UI.Components;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;

// CheckBox with additional style implementation
public class SylatixCheckedText extends CheckBox
{

	// Containertype where this view was initiated into(Linearlayout, RelativeLayout, SylatixContainer...)
	private Class ContainerType;

	// Is this view vlued in pixel or dp
	private boolean isPixel;
	private UI_Style Style;
	
	/**
	 * The context comes from the current activity, which must exist before this view is built. The
	 * text is aligned to the left and centred vertically.
	 */
	public SylatixCheckedText(double width, double height, Class _ct, boolean ispixel)
	{
		super(BaseActivity.CurrentActivity.getBaseContext());
	    LayoutFunctions.SetLayoutParams(this, width, height, _ct, ispixel);
        this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ContainerType = _ct;
        isPixel = ispixel;
	}
	

	// Set top margin
	public void SetTopMargin(double h)
	{
		// The margin is applied according to the container type and the pixel or dp unit given at
		// construction.
		LayoutFunctions.SetMargins(this, 0, h, 0, 0, ContainerType, isPixel);
	}
	
	// Set style
	public void SetStyle(UI_Style style, boolean setStyle)
	{
		// Here the flag is named setStyle, but it does the same as isDefault in the sibling views:
		// it decides whether the style is stored.
		if(setStyle)
			Style = style;
		
		this.setEllipsize(TextUtils.TruncateAt.END);
    	this.setTextSize(style.TextScale, style.TextSize);
    	this.setTextColor(style.TextColor);
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}
	
	// Set left margin of the view
	public void SetLeftMargin(double m)
	{
		LayoutFunctions.SetMargins(this, m, 0, 0, 0, ContainerType, isPixel);
	}
}
