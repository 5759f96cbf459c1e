/*
 * Builds the message input style. It has a wide red border, a solid red fill from three equal
 * gradient stops, and red normal single-line text. It has no pressed state, and
 * EditTextInputOverride is switched on.
 */
package app.sylatix.mobile.Style;

import android.graphics.Typeface;

import app.sylatix.mobile.Application.AppColor;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;

public class EditTextStyles {

	public static UI_Style GetMessageEditTextStyle(Enums.ComponentType cType)
	{
		UI_Style style = new UI_Style();
		style.Ctype = cType;
		style.BorderColor = AppColor.MAIN_RED;
		style.BorderWidth = UIFunctions.GetBorderWidthWide();
		style.GradientColors = new int[3];
		style.GradientColors[0] = AppColor.MAIN_RED;
		style.GradientColors[1] = AppColor.MAIN_RED;
		style.GradientColors[2] =  AppColor.MAIN_RED;
		style.TextColor = AppColor.MAIN_RED;
		style.TextSize = UIFunctions.GetTextSize();
		style.TextScale = 0;
		style.TextType = Typeface.NORMAL;
		style.LineNumber = 1;
		style.ClickedStyle = null;
		// The only factory in these style classes that sets EditTextInputOverride.
		style.EditTextInputOverride = true;
		
		return style;
	}
}
