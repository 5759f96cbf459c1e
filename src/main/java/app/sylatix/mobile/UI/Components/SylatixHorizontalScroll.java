package app.sylatix.mobile.UI.Components;

import android.widget.HorizontalScrollView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

/**
 * An Sylatix Horizontal Scroll
 */
public class SylatixHorizontalScroll extends HorizontalScrollView implements ITopMargin {
	private UI_Style Style;//The style of the view as a UI_Style
	private Class ContainerType;//An instance of the container type of the view
	private boolean isPixel;//Indicates whether or not we've used pixel values
	
	/**
	 * Creates a new SylatixHorizontalScroll
	 * @param width The width of the scroll.
	 * @param height The height of the scroll.
	 * @param ctype The container type of the scroll. This should be the container within which the scroll is being placed.
	 * @param isPixel Indicates whether or not pixel values are being used.
	 */
	public SylatixHorizontalScroll(double width, double height, Class ctype,boolean isPixel) {
		// The context comes from whatever activity BaseActivity.CurrentActivity holds when the
		// view is built, so it must be set before any of these views are constructed.
		super(BaseActivity.CurrentActivity.getBaseContext());
		
		// Layout params are built for the given container class, so ctype must match the parent
		// the scroll is added to or the params will be of the wrong kind.
		LayoutFunctions.SetLayoutParams(this, width, height, ctype, isPixel);
		
		// Fill viewport stretches a narrower child to the scroll's full width instead of leaving
		// it at its own size.
		this.setFillViewport(true);
		this.setVerticalScrollBarEnabled(false);
		this.setHorizontalScrollBarEnabled(false);
		// Kept so later margin calls build params for the same container type and unit as the
		// constructor.
		ContainerType = ctype;
		this.isPixel = isPixel;
	}//end of constructor
	
	
	/**
	 * ImplementS the SetTopMargin() function of the ITopMargin interface. The margin
	 * uses pixel values if isPixel was set, dp otherwise.
	 */
	public void SetTopMargin(double t)
	{
		// Only the top margin is passed; the other three are given as zero.
		LayoutFunctions.SetMargins(this, 0,t, 0, 0, ContainerType, isPixel);
	}//end of SetTopMargin
	/**
	 * Sets the left margin of the view
	 * @param l The left margin
	 */
	public void SetLeftMargin(double l)
	{
		LayoutFunctions.SetMargins(this, l,0, 0, 0, ContainerType, isPixel);
	}//end of SetLeftMargin
	
}//end of class
