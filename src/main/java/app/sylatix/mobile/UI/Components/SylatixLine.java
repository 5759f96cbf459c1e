package app.sylatix.mobile.UI.Components;

import android.view.View;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.ISetPixelDimensions;
import app.sylatix.mobile.ViewInterfaces.IStyle;

/**
 * An Sylatix Line is a line that will visually separate two different areas.
 */
public class SylatixLine extends View implements ISetPixelDimensions, IStyle,IAddRule {
	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;
	
	/**
	 * Creates a new Sylatix Line
	 * @param width The width of the Line.
	 * @param height The height of the Line.
	 * @param ctype The container type of the Line.
	 */
	public SylatixLine(double width, double height, Class ctype, boolean isPixel)
	{
		// Uses BaseActivity.CurrentActivity's context, so that activity must be set before
		// construction.
		super(BaseActivity.CurrentActivity.getBaseContext());
		// Width and height are in dp unless isPixel is true; ctype chooses the layout params type.
		LayoutFunctions.SetLayoutParams(this, width, height, ctype, isPixel);
		ContainerType = ctype;
		this.isPixel = isPixel;
	}//end of constructor
	
	
	/**
	 * Sets the top margin of the Line.
	 * @param t
	 */
	public void SetTopMargin(double t)
	{
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);
	}//end of SetTopMargin
	
	
	/**
	 * Sets the left margin of the Line.
	 * @param l
	 */
	public void SetLeftMargin(double l)
	{
		LayoutFunctions.SetMargins(this, l, 0, 0, 0, ContainerType, isPixel);
	}//end of SetLeftMargin
	
	
	/**
	 * Implements the SetPixelDimensions() function of the ISetPixelDimensions
	 * interface.
	 */
	public void SetPixelDimensions(int w, int h) {LayoutFunctions.SetPixelDimensions(this, w, h, ContainerType);}


	
	
	/**
	 * Implements the SetStyle() function of the IStyle interface.
	 */
	public void SetStyle(UI_Style style, boolean defaultStyle) 
	{
		// The given style is drawn but never stored, and defaultStyle is ignored here.
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}
	
	
	public void AddRule(int rule) {LayoutFunctions.AddRule(this, rule);}
}//end of class
