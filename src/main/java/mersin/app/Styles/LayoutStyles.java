package mersin.app.Styles;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Style.UI_Style;

/**
 * Layout backgrounds; headers use the same white-to-blue gradient as the map buttons.
 */
public class LayoutStyles 
{
	public static UI_Style GetHeaderStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = 0x00000000;
		tStyle.BorderWidth = 0;		
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = 0xFFFFFFFF;
		tStyle.GradientColors[1] = 0xFF336698;
		tStyle.GradientColors[2] = 0xFF336698;
		// Headers have no pressed state.
		tStyle.ClickedStyle = null;
		return tStyle;
	}
}
