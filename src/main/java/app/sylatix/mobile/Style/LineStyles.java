/*
 * Builds a divider line style whose gradient runs white, black, white, with LeftRightColor set,
 * white text settings and no pressed state.
 */
package app.sylatix.mobile.Style;

import android.graphics.Typeface;

import app.sylatix.mobile.Application.AppColor;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;

public class LineStyles {
	
	
	public static UI_Style GetGradientLineStyle(Enums.ComponentType type)
	{
		UI_Style style = new UI_Style();
		style.Ctype = type;
		style.BorderColor = AppColor.MAIN_WHITE;
		style.BorderWidth = 0;
		style.GradientColors = new int[3];
		style.GradientColors[0] = AppColor.MAIN_WHITE;
		style.GradientColors[1] = AppColor.MAIN_BLACK;
		style.GradientColors[2] =  AppColor.MAIN_WHITE;
		style.TextColor = AppColor.MAIN_WHITE;
		style.TextSize = UIFunctions.GetTextSize();
		style.TextScale = 0;
		style.TextType = Typeface.NORMAL;
		style.LineNumber = 1;
		style.ClickedStyle = null;
		// The only factory in these style classes that sets LeftRightColor; the others leave it
		// false.
		style.LeftRightColor = true;
		
		return style;
	}

}
