package app.sylatix.mobile.UI.Components;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.sylatix.mobile.Animation.AnimationFunctions;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.ILoadingIndicator;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.ISetPixelDimensions;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

/**
 * An Sylatix Linear Layout. Sylatix Linear Layout provide a lot of default functions that make it more flexible
 * than a regular linear layout.
 */

public class SylatixLinearLayout extends LinearLayout implements IStyle,ITopMargin, ISetPixelDimensions,IAddRule, IBottomMargin,
																ILeftMargin,IRightMargin,ILoadingIndicator {
	private UI_Style Style;//The UI Style of the Linear Layout
	private Class ContainerType;//An instance of the containter type of the layout
	private SylatixLinearLayout loadingIndicatorLayout;
	private IViewReleased onReleasedListener;
	private boolean isPixel;
	
	/**
	 * Creates a new Sylatix Linear Layout
	 * @param width The width of the LinearLayout.
	 * @param height The height of the LinearLayout
	 * @param ctype The container type of the LinearLayout.
	 */
	@SuppressWarnings("rawtypes")//This element is being used properly
	public SylatixLinearLayout(double width, double height,
			@SuppressWarnings("rawtypes") Class ctype,boolean isPixel) {
		// Needs BaseActivity.CurrentActivity to be set before construction.
		super(BaseActivity.CurrentActivity.getBaseContext());
		
		LayoutFunctions.SetLayoutParams(this, width, height, ctype, isPixel);
		// Defaults to transparent, vertical, horizontally centred; callers change these afterwards
		// if needed.
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		ContainerType = ctype;
		this.isPixel = isPixel;
		
		
	}//end of constructor
	
	
	/**
	 * Sets an event to fire when the user releases the view if the finger is in bounds.
	 * The on released is managed through a touch event which allows it to retain style
	 * properties.
	 * @param listener The listener to fire.
	 */
	public void SetOnReleased(IViewReleased listener)
	{
		this.setOnTouchListener(new OnTouchListener() {
		    boolean canceled;
		    SylatixLinearLayout layout;
		    
		    public boolean onTouch(View v, MotionEvent e) {
		    	layout = SylatixLinearLayout.this;
		        if(e.getAction()==MotionEvent.ACTION_DOWN) {
		        	// While pressed, the ClickedStyle is drawn without replacing the stored
		        	// default Style.
		        	if(Style!=null&&Style.ClickedStyle != null)
		        		layout.SetStyle(Style.ClickedStyle,false);
		        	
		        	canceled=false;
		        } else if(e.getAction()==MotionEvent.ACTION_MOVE) {
		            if(!canceled) {
		            	// Leaving the bounds cancels the press and restores the default style at
		            	// once; re-entering does not re-arm it.
		            	canceled=!UIFunctions.IsFingerInBounds(v, e);
		            	if(canceled)
		            	{
		            		if(Style!=null)
		            			layout.SetStyle(Style,true);
		            	}
		            }
		        } else if(e.getAction()==MotionEvent.ACTION_UP) {
		            if(!canceled) {//finger is in bounds
		            	// The default style is restored before the listener fires, so a listener
		            	// that restyles the view keeps its change.
		            	if(Style!=null)
	            			layout.SetStyle(Style,true);
		            	if (onReleasedListener != null)
		            		onReleasedListener.onReleased(layout);//Fire the click listener
		            }//end of canceled if
		        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
		        	
		        	// A canceled gesture also restores the default style so the pressed look does
		        	// not stay.
		        	if(Style!=null)
	            			layout.SetStyle(Style,true);
		        }//end of action event if statement
		        // Every action is consumed, including cancel, so this layout keeps the whole
		        // gesture.
		        return true;
		    }//end of onTouch method
		});//end of setOnTouchListener
		
		
		onReleasedListener = listener;
	}//end of SetOnReleased
	
	
	
	
	/**
	 * Implements the SetStyle() function of the IStyle interface.
	 * @param style
	 */
	public void SetStyle(UI_Style style, boolean defaultStyle) 
	{
		// Only default styles are saved; temporary ones such as ClickedStyle are drawn but not
		// kept, so touches can return to Style.
		if(defaultStyle)
			Style = style;
		
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}//end of SetStyle function
	
	
	/**
	 * The top margin
	 * @param t
	 */
	public void SetTopMargin(double t) {LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);}
	public void SetPixelDimensions(int w, int h) {LayoutFunctions.SetPixelDimensions(this, w, h, ContainerType);}
	public void AddRule(int rule) {LayoutFunctions.AddRule(this, rule);}
	
	/**
	 * The bottom margin.
	 */
	public void SetBottomMargin(double b) {LayoutFunctions.SetMargins(this,0,0,0,b,ContainerType,isPixel);}
	
	
	//Implements the "IRightMargin" interface
	/**
	 * Sets the right margin of the Sylatix Linear Layout
	 * @param r The right margin.
	 */
	public void SetRightMargin(double r) {LayoutFunctions.SetMargins(this, 0, 0, r, 0, ContainerType, isPixel);}
	
	
	//Implments the "ILeftMargin" interface
	/**
	 * Sets the left margin of the Sylatix Linear Layout
	 * @param l The left margin
	 */
	public void SetLeftMargin(double l){LayoutFunctions.SetMargins(this,l,0,0,0,ContainerType, isPixel);}
	
	
	/**
	 * Opens a loading indicator in the container. The current children are hidden and a
	 * progress bar with a width and height of -1 is loaded in the layout.
	 */
	@SuppressWarnings("rawtypes")//This element is being used properly
	public void OpenLoadingIndicator(boolean smooth) 
	{
		// The children are hidden before the indicator is added, so the indicator itself is never
		// hidden by this loop.
		for(int i=0;i<this.getChildCount();i++)
		{
			// With smooth set the children fade out over 750 ms; otherwise they are set to GONE at
			// once.
			if(smooth)
				AnimationFunctions.FadeOut(this.getChildAt(i), 750);
			else
				this.getChildAt(i).setVisibility(View.GONE);
		}//end of for loop
		// Each call makes a new indicator; an earlier one is taken out first, so that
		// HideLoadingIndicator leaves none behind.
		if(loadingIndicatorLayout != null)
			this.removeView(loadingIndicatorLayout);
		loadingIndicatorLayout = new SylatixLinearLayout(0,0,LinearLayout.class, false);
		loadingIndicatorLayout.setBackgroundColor(Color.TRANSPARENT);
		loadingIndicatorLayout.setGravity(Gravity.CENTER);
		// Progress bar of -1 by -1 in LinearLayout params, with centre gravity from its parent.
		SylatixProgressBar pBar = new SylatixProgressBar(-1,-1,LinearLayout.class, false);
		loadingIndicatorLayout.addView(pBar);
		this.addView(loadingIndicatorLayout);
	}//end of OpenLoadingIndicator
	/**
	 * Hides the loading indicator.
	 */
	public void HideLoadingIndicator(boolean smooth) 
	{
		// The indicator is removed before the loop so it is not shown again with the other
		// children.
		if(loadingIndicatorLayout != null)
			this.removeView(loadingIndicatorLayout);
		for(int i=0;i<this.getChildCount();i++)
		{
			if(smooth)
			{
				AnimationFunctions.FadeIn(this.getChildAt(i), 750);
				// Visibility is set right after the fade starts so the child is visible whatever
				// state the fade-out left it in.
				this.getChildAt(i).setVisibility(View.VISIBLE);
			}//end of smooth if statement
			else
				this.getChildAt(i).setVisibility(View.VISIBLE);
		}//end of loop
	}//end of HideLoadingIndicator function
	
}//end of class
