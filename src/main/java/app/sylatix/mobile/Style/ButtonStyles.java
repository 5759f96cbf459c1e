/*
 * Builds the start-menu button style: a white narrow border, and white bold single-line text in
 * the font from fonts/LHANDW.TTF over a three-stop gradient from haaki to black. Its ClickedStyle
 * reverses the gradient to black then haaki and keeps the same border and text.
 */
package app.sylatix.mobile.Style;

import android.graphics.Typeface;

import app.sylatix.mobile.Application.AppColor;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;

public class ButtonStyles {

	public static UI_Style GetStartMenuButton(Enums.ComponentType cType)
	{
		UI_Style style = new UI_Style();
		style.Ctype = cType;
		style.BorderColor = AppColor.MAIN_WHITE;
		style.BorderWidth = UIFunctions.GetBorderWidthNarrow();
		style.GradientColors = new int[3];
		style.GradientColors[0] = AppColor.MAIN_HAAKI;
		style.GradientColors[1] = AppColor.MAIN_BLACK;
		style.GradientColors[2] = AppColor.MAIN_BLACK;
		style.TextColor = AppColor.MAIN_WHITE;
		style.TextSize = UIFunctions.GetTextSize();
		style.TextScale = 0;
		style.TextType = Typeface.BOLD;
		style.LineNumber = 1;
		
		// The font is loaded from assets on each call, so BaseActivity.CurrentActivity must be
		// set; the clicked style loads its own copy.
		Typeface type = Typeface.createFromAsset(BaseActivity.CurrentActivity.getAssets(),"fonts/LHANDW.TTF");
		style.Typeface =  type;
		// Only the normal style sets IsToggle; the clicked style keeps the default false.
		style.IsToggle = false;
		
		UI_Style clickedStyle = new UI_Style();
		clickedStyle.Ctype = cType;
		clickedStyle.BorderColor = AppColor.MAIN_WHITE;
		clickedStyle.BorderWidth = UIFunctions.GetBorderWidthNarrow();
		clickedStyle.GradientColors = new int[3];
		clickedStyle.GradientColors[0] = AppColor.MAIN_BLACK;
		clickedStyle.GradientColors[1] = AppColor.MAIN_HAAKI;
		clickedStyle.GradientColors[2] = AppColor.MAIN_HAAKI;
		clickedStyle.TextColor = AppColor.MAIN_WHITE;
		clickedStyle.TextSize = UIFunctions.GetTextSize();
		clickedStyle.TextScale = 0;
		clickedStyle.TextType = Typeface.BOLD;
		clickedStyle.Typeface = Typeface.createFromAsset(BaseActivity.CurrentActivity.getAssets(),"fonts/LHANDW.TTF");
		clickedStyle.LineNumber = 1;
		
		// This is the nested pressed-state style, and it has no ClickedStyle of its own.
		style.ClickedStyle = clickedStyle;
		
		return style;
	}
	
}
