/*
 * Two background styles for layouts, both with a red border colour at zero width. The header is
 * solid white with no pressed state. The list view is solid red and turns solid black when
 * pressed.
 */
package app.sylatix.mobile.Style;

import app.sylatix.mobile.Application.AppColor;
import app.sylatix.mobile.Enums.Enums;

public class LayoutStyles {

	
	/**
	 * Sets only the border and gradient; the text fields keep Java defaults of zero, null and
	 * false.
	 */
	public static UI_Style GetHeaderLayoutStyle(Enums.ComponentType cType)
	{
		UI_Style style = new UI_Style();
		style.Ctype = cType;
		style.BorderColor = AppColor.MAIN_RED;
		style.BorderWidth = 0;
		style.GradientColors = new int[3];
		style.GradientColors[0] = AppColor.MAIN_WHITE;
		style.GradientColors[1] = AppColor.MAIN_WHITE;
		style.GradientColors[2] = AppColor.MAIN_WHITE;
		style.ClickedStyle = null;
		
		return style;
	}
	
	public static UI_Style GetListViewLayoutStyle(Enums.ComponentType cType)
	{
		UI_Style style = new UI_Style();
		style.Ctype = cType;
		style.BorderColor = AppColor.MAIN_RED;
		style.BorderWidth = 0;
		style.GradientColors = new int[3];
		style.GradientColors[0] = AppColor.MAIN_RED;
		style.GradientColors[1] = AppColor.MAIN_RED;
		style.GradientColors[2] = AppColor.MAIN_RED;
		
		// Pressed state for the list view: the same border with a black fill.
		UI_Style clickedStyle = new UI_Style();
		clickedStyle.Ctype = cType;
		clickedStyle.BorderColor = AppColor.MAIN_RED;
		clickedStyle.BorderWidth = 0;
	 	clickedStyle.GradientColors = new int[3];
	 	clickedStyle.GradientColors[0] = AppColor.MAIN_BLACK;
	 	clickedStyle.GradientColors[1] = AppColor.MAIN_BLACK;
	 	clickedStyle.GradientColors[2] = AppColor.MAIN_BLACK;
	 	
	 	style.ClickedStyle = clickedStyle;
	 	
	 	return style;
 	}
}
