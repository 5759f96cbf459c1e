package app.sylatix.mobile.UI.Components;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewFingerHeld;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.Time.UITimer;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IPixelLeftMargin;
import app.sylatix.mobile.ViewInterfaces.IPixelTopMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.ISetPixelDimensions;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

/**
 * An Sylatix Image View
 */
public class SylatixImageView extends ImageView implements ITopMargin,ILeftMargin,IBottomMargin,IRightMargin,IStyle, ISetPixelDimensions, IAddRule, IPixelTopMargin, IPixelLeftMargin
{
	private UI_Style Style;//The UI_Style (used for custom style sheets)
	private IViewReleased onReleasedListener;//Used to fire an event when the view gets released
	private boolean smallerOnClick;//Used to determine whether or not this view gets smaller when clicked
	private Class ContainerType;//The container type of the view
	private boolean isPixel;//Indicates whether or not pixel values are used
	private UITimer timer;
	private Handler handler;
	private IViewFingerHeld onFingerHeld;
	private boolean heldFingerCalled;
	
	
	/**
	 * Creates a new ImageView
	 * @param width The width of the view
	 * @param height
	 * @param ctype
	 */
	public SylatixImageView(double width, double height, Class ctype, boolean isPixel)
	{
		// The context comes from BaseActivity.CurrentActivity, which must already be set.
		super(BaseActivity.CurrentActivity.getBaseContext());
		
		LayoutFunctions.SetLayoutParams(this, width, height, ctype, isPixel);
		this.isPixel = isPixel;
		ContainerType = ctype;
		
		this.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		// The handler binds to the looper of the constructing thread, so the view must be built on
		// the UI thread for the hold timer to fire there.
		handler = new Handler();
		// Hold detection fires runMethod after 500 of the timer's units, the delay the
		// SetOnFingerHeld doc calls 500ms.
		timer = new UITimer(handler,runMethod, 500);
	}//end of constructor
	
	/**
	 * Stops the timer first so the hold event fires once per press, then marks the press as held
	 * so the following release does not also fire onReleasedListener.
	 */
	private Runnable runMethod = new Runnable() {
		public void run() {
			timer.Stop();
			heldFingerCalled = true;
			if (onFingerHeld != null)
				onFingerHeld.onFingerHeld(SylatixImageView.this);
		}//end of run method
	};
	
	
	//Implements the "ITopMargin" interface
	/**
	 * Sets the Top Margin of the Image View using a pre-defined unit of measurment
	 * @param t The margin in dp, or in pixel if isPixel is set to true.
	 */
	public void SetTopMargin(double t){LayoutFunctions.SetMargins(this, 0,t, 0, 0, ContainerType, isPixel);}
	/**
	 * Sets the top margin of the Image View using pixel
	 * @param t The margin (in pixel).
	 */
	public void SetPixelTopMargin(double t){LayoutFunctions.SetPixelMargins(this, 0,t, 0, 0, ContainerType);}
	
	
	//Implments the "ILeftMargin" interface
	/**
	 * Sets the Left Margin of the Image View using a pre-defined unit of measurment
	 * @param l The left margin in dp, or in pixel if isPixel is set to true.
	 */
	public void SetLeftMargin(double l){LayoutFunctions.SetMargins(this,l,0,0,0,ContainerType, isPixel);}
	/**
	 * Sets the left margin of the Image View using pixel
	 * @param l The left margin (in pixel).
	 */
	public void SetPixelLeftMargin(double l){LayoutFunctions.SetPixelMargins(this,l,0,0,0,ContainerType);}
	
	//Implments the "IBottomMargin" interface
	/**
	 * Sets the Bottom Margin of the Image View
	 * @param b The bottom margin in dp, or in pixel if isPixel is set to true.
	 */
	public void SetBottomMargin(double b){LayoutFunctions.SetMargins(this,0,0,0,b,ContainerType,isPixel);}
	
	
	//Implements the "IRightMargin" interface
	/**
	 * Sets the right margin of the Image View
	 * @param r The right margin.
	 */
	public void SetRightMargin(double r){LayoutFunctions.SetMargins(this,0,0,r,0,ContainerType,isPixel);}
	
	
	//Implments the "IStyle" interface
	/**
	 * Sets the style of the Image View
	 * @param style The style
	 */
	public void SetStyle(UI_Style style, boolean defaultStyle)
	{
		if(defaultStyle)
			Style = style;
		
		// Only a default style is remembered in Style; the background is redrawn from the given
		// style either way.
		UIFunctions.SetGradientBackground(this,style.Ctype,style.LeftRightColor,style.BorderColor,style.BorderWidth,style.GradientColors);
	}//end of SetStyle
	
	
	
	public void SetPixelDimensions(int w, int h) {LayoutFunctions.SetPixelDimensions(this, w, h, ContainerType);}
	
	/**
	 * Sets a listener for button released events
	 * @param listener The listener that will fire when the ImageView is released
	 * This only gets called if the finger is in bounds when it is released
	 */
	public void SetOnReleased(IViewReleased listener)
	{
		// The touch listener, and with it the hold timer and shrink effect, is installed only
		// here; without a call to SetOnReleased, SetOnFingerHeld and SetSmallerOnClick have no
		// effect.
		this.setOnTouchListener(new OnTouchListener() {
		    boolean canceled;
		    boolean isSizeNormal = true;
		    SylatixImageView imageView;
		    public boolean onTouch(View v, MotionEvent e) {
		    	imageView = SylatixImageView.this;
		        if(e.getAction()==MotionEvent.ACTION_DOWN) {
		        	// Reset on every new press so a previous hold does not suppress this release.
		        	heldFingerCalled = false;
		        	if(smallerOnClick)
					{
						LayoutFunctions.SmallerView(imageView, 1, 1, ContainerType);
						isSizeNormal = false;
					}
		            canceled = false;
		            // Checked so a second ACTION_DOWN while the timer runs does not restart it.
		            if (!timer.IsEnabled())
		            	timer.Start();
		        } else if(e.getAction()==MotionEvent.ACTION_MOVE) {
		            if(!canceled) {
		            	// Once the finger leaves the bounds the press stays canceled for the rest
		            	// of the gesture, even if the finger comes back.
		            	canceled=!UIFunctions.IsFingerInBounds(v, e);
						// isSizeNormal guards against growing the view twice for one shrink.
						if(canceled&&!isSizeNormal&&smallerOnClick)
						{
							LayoutFunctions.BiggerView(imageView, 1, 1, ContainerType);
							isSizeNormal = true;
						}
		            }
		        } else if(e.getAction()==MotionEvent.ACTION_UP) {
		        	// Stopping on release keeps a short tap from later firing the held event.
		        	if(timer.IsEnabled())
		        		timer.Stop();
		            if(!canceled) {//finger is in bounds
		            	if(!isSizeNormal&&smallerOnClick)
						{
							isSizeNormal = true;
							LayoutFunctions.BiggerView(imageView, 1, 1, ContainerType);
						}
		            	
		            	// A press that already fired the held event does not also fire the release
		            	// event.
		            	if (onReleasedListener != null && !heldFingerCalled)
		            		onReleasedListener.onReleased(imageView);//Fire the click listener
		            }//end of canceled if
		        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
		        	if(timer.IsEnabled())
		        		timer.Stop();
		        	if(!isSizeNormal&&smallerOnClick)
					{
						isSizeNormal = true;
						LayoutFunctions.BiggerView(imageView, 1, 1, ContainerType);
					}
		        	// Returning false for a cancel leaves it unconsumed; every other action
		        	// returns true so the view keeps receiving the gesture.
		        	return false;
		        }//end of action event if statement
		        return true;
		    }//end of onTouch method
		});//end of setOnTouchListener
		// The listener is stored after the touch listener is set; the touch listener reads the
		// field at event time, so a later call replaces it.
		onReleasedListener = listener;
	}//end of SetOnRelease
	
	
	/**
	 * Sets an event to fire after the user has held the button for 500ms
	 * @param listener The listener 
	 */
	public void SetOnFingerHeld(IViewFingerHeld listener)
	{
		onFingerHeld = listener;
	}//end of SetOnFingerHeld
	
	
	/**
	 * This function is used to make a view smaller when it is clicked and return it to
	 * its original size when the finger is lifted.
	 * @param b
	 */
	public void SetSmallerOnClick(boolean b) { smallerOnClick = b;}
	
	
	/**
	 * Implements the AddRule() function of the IAddRule interface.
	 */
	public void AddRule(int rule) {LayoutFunctions.AddRule(this, rule);}
}//end of class
