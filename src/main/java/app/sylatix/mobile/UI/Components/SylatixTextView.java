/*
 * Provides a centred text view whose size and margins go through LayoutFunctions and whose look
 * comes from an app style. SetStyle applies line count, text size, colour, an optional typeface
 * and a gradient background in one call. It records the style as the default only when asked.
 */
package app.sylatix.mobile.UI.Components;

import android.view.Gravity;
import android.widget.TextView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

public class SylatixTextView extends TextView implements ITopMargin, IStyle, ILeftMargin, IRightMargin,IAddRule, IBottomMargin{
	

	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;

	public SylatixTextView(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());
		
		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		// Centring is set once here, and SetStyle never changes gravity.
		this.setGravity(Gravity.CENTER);
		ContainerType = containerType;
		this.isPixel = isPixel;

	}


	@Override
	public void SetTopMargin(double t) {
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);

	}

	@Override
	public void SetStyle(UI_Style style, boolean defaultStyle) {

		if (defaultStyle) {

			Style = style;

		}

		// setLines fixes the view's height to exactly this many lines, so the height no longer
		// grows with the text.
		this.setLines(style.LineNumber);

		// set text size
		this.setTextSize(style.TextSize);

		// set textview text color
		this.setTextColor(style.TextColor);

		// set custom typeface
		if (style.Typeface != null) {

			// A null typeface leaves the current one in place, so a style without a typeface keeps
			// the font from an earlier style.
			this.setTypeface(style.Typeface);

		}

		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);

	}


	@Override
	public void SetLeftMargin(double l) {
		LayoutFunctions.SetMargins(this, l, 0, 0, 0,ContainerType, isPixel);
		
	}


	@Override
	public void SetRightMargin(double r) {
		LayoutFunctions.SetMargins(this, 0, 0, r, 0, ContainerType, isPixel);
	}


	@Override
	public void AddRule(int rule) {
		LayoutFunctions.AddRule(this, rule);
		
	}


	@Override
	public void SetBottomMargin(double b) {
		LayoutFunctions.SetMargins(this, 0, 0, 0, b, ContainerType,isPixel);
	}

}
