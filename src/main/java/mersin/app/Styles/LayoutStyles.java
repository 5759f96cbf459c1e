/*
 * Builds the header UI_Style: a transparent, zero-width border and the same white-to-map-blue
 * gradient as the map button's normal state. ClickedStyle is set to null, so the header has no
 * pressed state.
 */
package mersin.app.Styles;

import android.graphics.Color;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Style.UI_Style;

import mersin.app.Application.AppColor;

public class LayoutStyles 
{
	public static UI_Style GetHeaderStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = Color.TRANSPARENT;
		tStyle.BorderWidth = 0;		
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = AppColor.WHITE;
		tStyle.GradientColors[1] = AppColor.MAP_BLUE;
		tStyle.GradientColors[2] = AppColor.MAP_BLUE;
		tStyle.ClickedStyle = null;
		return tStyle;
	}
}
