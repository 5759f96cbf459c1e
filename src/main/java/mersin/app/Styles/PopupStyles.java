/*
 * Builds the loading popup UI_Style: a flat fill with ALPHA_GRAY in all three gradient stops, a
 * zero-width border and no pressed state, since ClickedStyle is set to null.
 */
package mersin.app.Styles;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Style.UI_Style;

import mersin.app.Application.AppColor;

public class PopupStyles 
{
	public static UI_Style GetLoadingPopupStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = AppColor.ALPHA_GRAY;
		tStyle.BorderWidth = 0;				
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = AppColor.ALPHA_GRAY;
		tStyle.GradientColors[1] = AppColor.ALPHA_GRAY;
		tStyle.GradientColors[2] = AppColor.ALPHA_GRAY;
		tStyle.ClickedStyle = null;		
		return tStyle;
	}
}
