/*
 * Builds the BaseActivityAttributes preset for the options screen: the header is shown with fixed
 * text and a red middle-type text style, a gradient bottom line and the launcher icon are shown as
 * the action image, and the logo is hidden.
 */
package app.sylatix.mobile.Application;

import app.sylatix.mobile.ActivityAttributes.BaseActivityAttributes;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.R;
import app.sylatix.mobile.Style.LayoutStyles;
import app.sylatix.mobile.Style.LineStyles;
import app.sylatix.mobile.Style.TextViewStyles;

public class ApplicationActivityAttributes
{
	private final static int LogoRef = R.drawable.logo;

	public static BaseActivityAttributes GetOptionsActivityAttributes()
	{
		BaseActivityAttributes att = new BaseActivityAttributes();
		att.IsHeaderShown = true;
		att.HeaderStyle = LayoutStyles.GetHeaderLayoutStyle(Enums.ComponentType.Middle);
		att.HeaderText = "anday header";		
		att.HeaderTextStyle = TextViewStyles.GetRedTextStyle(Enums.ComponentType.Middle);
		att.IsBottomLineShown = true;
		att.BottomLineStyle = LineStyles.GetGradientLineStyle(Enums.ComponentType.Middle);
		att.IsActionImageShown = true; 
		att.ActionImageResource = R.drawable.ic_launcher;
		// LogoRef and LogoTopMargin are filled although the logo is hidden; the action-button
		// fields and IsMessageLayoutFullScreen keep their defaults of false and null.
		att.IsLogoShown =false;
		att.LogoRef = LogoRef; 
		att.LogoTopMargin = 5;
		att.MessageTextStyle = TextViewStyles.GetRedTextStyle(Enums.ComponentType.Middle);
		
		return att;
	}
	
}
