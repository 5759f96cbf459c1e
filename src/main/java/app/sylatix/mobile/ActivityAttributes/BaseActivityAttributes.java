/*
 * Plain holder of display settings for a screen: flags for whether the header, bottom line, action
 * image, logo and action button are shown, each with its style, text or resource.
 */
package app.sylatix.mobile.ActivityAttributes;

import app.sylatix.mobile.Style.UI_Style;

public class BaseActivityAttributes
{
	public boolean IsHeaderShown;
	public UI_Style HeaderStyle;
	public String HeaderText;
	public UI_Style HeaderTextStyle;
	
	public boolean IsBottomLineShown;
	public UI_Style BottomLineStyle;
	
	public boolean IsActionImageShown;
	public int ActionImageResource;
	
	public boolean IsLogoShown;
	public int LogoRef;
	public double LogoTopMargin;
	
	public UI_Style MessageTextStyle;
	
	public boolean IsActionButtonShown;
	public UI_Style ActionButtonStyle;
	public String ActionButtonText;
	
	public boolean IsMessageLayoutFullScreen;
}
