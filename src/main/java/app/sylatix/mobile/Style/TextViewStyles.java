/*
 * Builds a label style with a transparent border and background, bold red single-line text in the
 * font from fonts/LHANDW.TTF, and no pressed state.
 */
package app.sylatix.mobile.Style;

import android.graphics.Typeface;

import app.sylatix.mobile.Application.AppColor;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;

public class TextViewStyles {

	public static UI_Style GetRedTextStyle(Enums.ComponentType cType)
	{
		UI_Style style = new UI_Style();
		style.Ctype = cType;
		style.BorderColor = AppColor.TRANSPARENT;
		style.BorderWidth = 0;
		style.GradientColors = new int[3];
		style.GradientColors[0] = AppColor.TRANSPARENT;
		style.GradientColors[1] = AppColor.TRANSPARENT;
		style.GradientColors[2] =  AppColor.TRANSPARENT;
		style.TextColor = AppColor.MAIN_RED;
		style.TextSize = UIFunctions.GetTextSize();
		style.TextScale = 0;
		style.TextType = Typeface.BOLD;
		style.LineNumber = 1;
		
		// The font is loaded from assets on each call, so BaseActivity.CurrentActivity must be
		// set, and each returned style holds its own Typeface.
		Typeface type = Typeface.createFromAsset(BaseActivity.CurrentActivity.getAssets(),"fonts/LHANDW.TTF");
		style.Typeface =  type;
		style.ClickedStyle = null;
		
		return style;
	}
	
	
}
