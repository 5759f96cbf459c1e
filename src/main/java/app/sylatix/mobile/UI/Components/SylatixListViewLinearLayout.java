package app.sylatix.mobile.UI.Components;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewFingerHeld;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.Time.UITimer;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

/**
 * An SylatixListViewLinearLayout is a very specialized linear layout used in place
 * of a list view. By using this instead of a list view (stacking a bunch of these in
 * side a scroll view), you will be able to freely animate your elements without the
 * list view attempting to draw on itself. It is not very flexible: it always has
 * the same orientation and its gravity is left and centred vertically
 */
public class SylatixListViewLinearLayout extends LinearLayout implements IStyle, ITopMargin, ILeftMargin {
	private UI_Style Style;//The UI Style of the Linear Layout
	private Class ContainerType;//An instance of the containter type of the layout
	private IViewReleased onReleasedListener;//Event that fires when the layout is released
	private UITimer timer;
	private Handler handler;
	private IViewFingerHeld onFingerHeld;
	private boolean heldFingerCalled;
	private boolean isPixel;
	
	/**
	 * Creates a new Sylatix Linear Layout
	 * @param width The width of the LinearLayout.
	 * @param height The height of the LinearLayout
	 * @param ctype The container type of the LinearLayout.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public SylatixListViewLinearLayout(double width, double height,@SuppressWarnings("rawtypes") Class ctype, boolean isPixel) {
		// Needs BaseActivity.CurrentActivity to be set, and must run on the UI thread since the
		// Handler binds to that thread's looper.
		super(BaseActivity.CurrentActivity.getBaseContext());
		
		LayoutFunctions.SetLayoutParams(this, width, height, ctype, isPixel);
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		ContainerType = ctype;
		handler = new Handler();
		// The 500 delay fires runMethod, which raises onFingerHeld, while the finger stays down.
		timer = new UITimer(handler,runMethod, 500);
		this.isPixel = isPixel;
		//Set the touch
		this.setOnTouchListener(new OnTouchListener() {
		    boolean canceled;
		    SylatixListViewLinearLayout layout;
		    public boolean onTouch(View v, MotionEvent e) {
		    	layout = SylatixListViewLinearLayout.this;
		        if(e.getAction()==MotionEvent.ACTION_DOWN) {
		        	// Reset on every new press so a hold from an earlier gesture does not block
		        	// this release.
		        	heldFingerCalled = false;
		        	if(Style!=null&&Style.ClickedStyle != null)
		        		layout.SetStyle(Style.ClickedStyle,false);
		        	
		        	canceled=false;
		            // Only starts the timer if it is not already running, so a repeated down does
		            // not reset the hold delay.
		            if (!timer.IsEnabled())
		            	timer.Start();
		        } else if(e.getAction()==MotionEvent.ACTION_MOVE) {
		            if(!canceled) {
		            	// Leaving the bounds cancels for the rest of the gesture and restores the
		            	// default style, but the hold timer keeps running.
		            	canceled=!UIFunctions.IsFingerInBounds(v, e);
		            	if(canceled)
		            	{
		            		if(Style!=null)
		            			layout.SetStyle(Style,true);
		            	}
		            }
		        } else if(e.getAction()==MotionEvent.ACTION_UP) {
		        	// Stopping on release means a tap shorter than the delay never fires the held
		        	// event.
		        	if(timer.IsEnabled())
		        		timer.Stop();
		            if(!canceled) {//finger is in bounds
		            	if(Style!=null)
	            			layout.SetStyle(Style,true);
		            	// A press that already fired the held event does not also count as a
		            	// release.
		            	if (onReleasedListener != null && !heldFingerCalled)
		            		onReleasedListener.onReleased(layout);//Fire the click listener
		            }//end of canceled if
		        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
		        	if(Style!=null)
	            			layout.SetStyle(Style,true);
		        	if(timer.IsEnabled())
		        		timer.Stop();
		        }//end of action event if statement
		        // Every action, cancel included, is consumed so this view keeps the gesture.
		        return true;
		    }//end of onTouch method
		});//end of setOnTouchListener
	}//end of constructor
	
	
	/**
	 * Stops the timer so the hold fires once, and sets heldFingerCalled so the following release
	 * does not also fire.
	 */
	private Runnable runMethod = new Runnable() {
		public void run() {
			timer.Stop();
			heldFingerCalled = true;
			if (onFingerHeld != null)
				onFingerHeld.onFingerHeld(SylatixListViewLinearLayout.this);
		}//end of run method
	};
	
	
	/**
	 * Sets an event to fire after the user has held the button for 500ms
	 * @param listener
	 */
	public void SetOnFingerHeld(IViewFingerHeld listener)
	{
		onFingerHeld = listener;
	}//end of SetOnFingerHeld
	
	/**
	 * Sets an event to fire when the user releases the view if the finger is in bounds.
	 * The on released is managed through a touch event which allows it to retain style
	 * properties.
	 * @param listener The listener to fire.
	 */
	public void SetOnReleased(IViewReleased listener)
	{
		// Stores only the listener, since the touch handling is already set in the constructor; a
		// null listener disables release events.
		onReleasedListener = listener;
	}//end of SetOnReleased
	
	
	/**
	 * Implements the SetStyle() function of the IStyle interface.
	 * @param style
	 */
	public void SetStyle(UI_Style style, boolean defaultStyle) 
	{
		if(defaultStyle)
			Style = style;
		
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}//end of SetStyle function
	
	
	/**
	 * The top margin
	 * @param t
	 */
	public void SetTopMargin(double t) {LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);}
	
	
	//Implments the "ILeftMargin" interface
	/**
	 * Sets the left margin of the Sylatix Linear Layout
	 * @param l The left margin
	 */
	public void SetLeftMargin(double l){LayoutFunctions.SetMargins(this,l,0,0,0,ContainerType, isPixel);}
}//end of class
