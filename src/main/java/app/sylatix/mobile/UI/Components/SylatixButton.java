/*
 * Button sized through LayoutFunctions at construction whose touch listener drives both
 * pressed-state styling and the release callback. SetStyle with isDefault true stores the resting
 * style; the listener swaps in Style.ClickedStyle on press and restores the stored style on
 * release, on cancel, or when the finger leaves the view. A toggle-style button instead fires its
 * callback on press. Style and the callback are read at event time, so either can be set in any
 * order.
 */
package app.sylatix.mobile.UI.Components;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

// Button with custom style and release handling
public class SylatixButton extends Button implements ITopMargin, IBottomMargin, IAddRule, IStyle, ILeftMargin, IRightMargin
{
	// Containertype where this button was initiated into(Linearlayout, RelativeLayout, SylatixContainer...)
	private Class ContainerType;

	// Is this view vlued in pixel or dp
	private boolean isPixel;
	
	/**
	 * Resting style; while null, the button acts as a plain non-toggle button with no style
	 * changes on touch.
	 */
	private UI_Style Style;
	
	/**
	 * Read by the touch listener at each event, so replacing it needs no new listener.
	 */
	private IViewReleased onReleasedListener;
	
	public SylatixButton(double width, double height, Class _ct, boolean ispixel)
	{
		super(BaseActivity.CurrentActivity.getBaseContext());
	    LayoutFunctions.SetLayoutParams(this, width, height, _ct, ispixel);
        this.setGravity(Gravity.CENTER);
        ContainerType = _ct;
        isPixel = ispixel;
	}
	
	// Set click event
	public void SetOnReleased(IViewReleased onReleased)
	{
		 // Captured so the anonymous listener can pass this button to SetStyle and to the
		 // callback.
		 final SylatixButton b = this;
		 
		 // Add touch implementation for visual effects
		 this.setOnTouchListener(new OnTouchListener() {
				
	            // Set once the finger leaves the bounds during a move and kept until the next
	            // press, so sliding back in does not re-arm the release.
	            private boolean canceled;
				@Override
				public boolean onTouch(View v, MotionEvent event) {
		            if (event.getAction() == MotionEvent.ACTION_DOWN) {
		            	// A button with no default style yet is a plain, non-toggle button.
		            	if(Style == null || !Style.IsToggle)
		            	{
			            	// Applied with isDefault false so Style still holds the resting style
			            	// to restore later.
			            	if(Style != null && Style.ClickedStyle != null)
			            		b.SetStyle(Style.ClickedStyle, false);
			            	canceled = false;
		            	}
		            	else
		            	{
			            	// Toggle buttons fire on press, and the move and up branches skip
			            	// them.
			            	if(onReleasedListener != null)
			            		onReleasedListener.onReleased(b);
		            	}
		            }
		            else if (event.getAction() == MotionEvent.ACTION_MOVE) 
		            {
		            	if((Style == null || !Style.IsToggle) && !canceled)
		            	{
			            	canceled = !UIFunctions.IsFingerInBounds(v, event);
			            	if(canceled && Style != null)
			            		b.SetStyle(Style, true);
		            	}
		            }
		            else if (event.getAction() == MotionEvent.ACTION_UP) {
	                
		            	// A release fires only if the press was not canceled; the resting style is
		            	// restored before the callback runs.
		            	if((Style == null || !Style.IsToggle) && !canceled)
		            	{
			                if(Style != null)
			                	b.SetStyle(Style, true);
			                
			                if(onReleasedListener != null)
			                	onReleasedListener.onReleased(b);
		            	}
		            }
		            else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
		            {
		            	if(Style != null && !Style.IsToggle)
		                	b.SetStyle(Style, true);
		            }
		            // Consuming every event stops the view's own touch handling, so a listener set
		            // with setOnClickListener does not fire.
		            return true;
		        }
		    });
		 onReleasedListener = onReleased;
	}
	
	// Set top margin
	@Override
	public void SetTopMargin(double h)
	{
		LayoutFunctions.SetMargins(this, 0, h, 0, 0, ContainerType, isPixel);
	}
	// Set bottom margin
	@Override
	public void SetBottomMargin(double h)
	{
		LayoutFunctions.SetMargins(this, 0, 0, 0, h, ContainerType, isPixel);
	}
	// Set left margin
	@Override
	public void SetLeftMargin(double m)
	{
		LayoutFunctions.SetMargins(this, m, 0, 0, 0, ContainerType, isPixel);
	}
	// Set right margin
	@Override
	public void SetRightMargin(double m)
	{
		LayoutFunctions.SetMargins(this, 0, 0, m, 0, ContainerType, isPixel);
	}
	
	@Override
	public void AddRule(int r)
	{
		LayoutFunctions.AddRule(this, r);
	}
	
	@Override
	public void SetStyle(UI_Style style, boolean isDefault)
	{
		if(isDefault)
			this.Style = style;
		
		this.setTextColor(style.TextColor);
		this.setTextSize(style.TextScale, style.TextSize);
		// TextType applies a style to the default font; a non-null style.Typeface below replaces
		// that font.
		this.setTypeface(null, style.TextType);
		this.setLines(style.LineNumber);
		
		// Set custom typeface if one is given
		if(style.Typeface != null)
			this.setTypeface(style.Typeface);
		
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}
}
