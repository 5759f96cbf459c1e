/*
 * Provides a transparent relative layout that acts as a pressable control. A touch listener shows
 * a pressed style while a finger is down and fires a release callback only when the finger lifts
 * without having left the view. SetStyle with defaultStyle true records the style to restore; the
 * pressed style is applied with false, so the stored default survives. Margin and rule setters
 * forward to LayoutFunctions with the container type and pixel flag kept from construction.
 */
package app.sylatix.mobile.UI.Components;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IPixelLeftMargin;
import app.sylatix.mobile.ViewInterfaces.IPixelTopMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.ISetPixelDimensions;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

public class SylatixRelativeLayout extends RelativeLayout implements ITopMargin, IStyle, ILeftMargin, IRightMargin, IAddRule, ISetPixelDimensions, IPixelLeftMargin, IPixelTopMargin, IBottomMargin{

	/**
	 * Default style restored after a press. It stays null until SetStyle is called with
	 * defaultStyle true, and while it is null a press changes nothing on screen.
	 */
	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;
	public SylatixRelativeLayout(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		
		this.setBackgroundColor(Color.TRANSPARENT);
		
		ContainerType = containerType;
		this.isPixel = isPixel;

	}
	
	private IViewReleased onReleasedListener;

	/**
	 * Installing the touch listener replaces any earlier one. The listener field is read only when
	 * a finger lifts, so assigning it after setOnTouchListener is enough.
	 */
	public void SetOnReleased(IViewReleased listener) {

		this.setOnTouchListener(new OnTouchListener() {

			// kept across touch events until the next ACTION_DOWN
			boolean canceled;

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				SylatixRelativeLayout layout = SylatixRelativeLayout.this;

				if (e.getAction() == MotionEvent.ACTION_DOWN) {


					if (Style != null && Style.ClickedStyle != null) {

						layout.SetStyle(Style.ClickedStyle, false);

					}

					canceled = false;

				} else if (e.getAction() == MotionEvent.ACTION_MOVE) {

					if (!canceled) {
						// Once the finger leaves the bounds, the press stays cancelled for the
						// rest of the gesture, even if the finger moves back inside. The default
						// style is repainted only at that moment.
						canceled = !UIFunctions.IsFingerInBounds(v,e);
						if(canceled){ // finger moved out of bounds

							if (canceled && Style != null) {

								layout.SetStyle(Style, true);

							}
						}
					}

				} else if (e.getAction() == MotionEvent.ACTION_UP) {

					// For example, a down then an up inside shows the pressed style, then the
					// default, then fires the callback. A down, a move outside, then an up shows
					// pressed, then default, and fires nothing.
					if (!canceled) {
						
							
						
						
						if (Style != null) {

							layout.SetStyle(Style, true);

						}
						
						if (onReleasedListener != null) {

							onReleasedListener.onReleased(layout);

						}

					}
				} else if (e.getAction() == MotionEvent.ACTION_CANCEL) {

					// A cancelled gesture restores the default style but never fires the callback.
					if (Style != null) {

						layout.SetStyle(Style, true);

					}
				}

				// Returning true consumes every event, which keeps ACTION_MOVE and ACTION_UP
				// coming to this view after ACTION_DOWN.
				return true;
			}
		});

		this.onReleasedListener = listener;

	}
	
	
	@Override
	public void SetStyle(UI_Style style, boolean defaultStyle) {
		if (defaultStyle) {

			Style = style;

		}

		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);

	}
	@Override
	public void SetRightMargin(double r) {
		LayoutFunctions.SetMargins(this, 0, 0, r, 0, ContainerType, isPixel);
	}
	@Override
	public void SetLeftMargin(double l) {
		LayoutFunctions.SetMargins(this, l, 0, 0, 0, ContainerType, isPixel);		
	}
	@Override
	public void AddRule(int rule) {
		LayoutFunctions.AddRule(this, rule);
	}
	@Override
	public void SetPixelDimensions(int w, int h) {
		LayoutFunctions.SetPixelDimensions(this, w, h, ContainerType);
	}
	@Override
	public void SetPixelTopMargin(double t) {
		LayoutFunctions.SetPixelMargins(this, 0, t, 0, 0, ContainerType);		
	}
	@Override
	public void SetPixelLeftMargin(double l) {
		LayoutFunctions.SetPixelMargins(this, l, 0, 0, 0, ContainerType);		
	}
	@Override
	public void SetBottomMargin(double b) {
		LayoutFunctions.SetMargins(this, 0, 0, 0, b, ContainerType, isPixel);		
	}
	@Override
	public void SetTopMargin(double t) {
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType,isPixel);		
	}
	
}
