package mersin.app.Styles;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Style.UI_Style;

/**
 * Popup backgrounds with one flat colour.
 */
public class PopupStyles 
{
	public static UI_Style GetLoadinPopupStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = 0xFF6D7B8D;
		tStyle.BorderWidth = 0;				
		tStyle.GradientColors = new int[3];
		// The gradient uses three equal stops, giving a solid fill that matches the border colour.
		tStyle.GradientColors[0] = 0xFF6D7B8D;
		tStyle.GradientColors[1] = 0xFF6D7B8D;
		tStyle.GradientColors[2] = 0xFF6D7B8D;
		tStyle.ClickedStyle = null;		
		return tStyle;
	}
}
