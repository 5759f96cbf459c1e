package mersin.app.Styles;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;

/**
 * Each builder returns a normal style whose ClickedStyle is the pressed look.
 */
public class ButtonStyles 
{
	/**
	 * The pressed gradient reverses the normal one, white first becoming white last, so the button
	 * looks pressed.
	 */
	public static UI_Style GetMapButtonStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = 0xFF6D7B8D;
		tStyle.BorderWidth = UIFunctions.GetBorderWidthNarrow();
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = 0xFFFFFFFF;
		tStyle.GradientColors[1] = 0xFF336698;
		tStyle.GradientColors[2] = 0xFF336698;
		tStyle.TextColor = 0xFFFFFFFF;
		tStyle.TextSize = UIFunctions.GetTextSize();
		// Text scale, type and line count match across both states so the text does not shift on
		// press.
		tStyle.TextScale = 0;
		tStyle.TextType = 1;
		tStyle.LineNumber = 1;
		tStyle.IsToggle = false;
		UI_Style tClicked = new UI_Style();
		tClicked.Ctype = ppCtype;
		tClicked.BorderColor = 0xFF6D7B8D;
		tClicked.BorderWidth = UIFunctions.GetBorderWidthNarrow();
		tClicked.GradientColors = new int[3];
		tClicked.GradientColors[0] = 0xFF336698;
		tClicked.GradientColors[1] = 0xFF336698;
		tClicked.GradientColors[2] = 0xFFFFFFFF;
		tClicked.TextColor = 0xFFFFFFFF;
		tClicked.TextSize = UIFunctions.GetTextSize();
		tClicked.TextScale = 0;
		tClicked.TextType = 1;
		tClicked.LineNumber = 1;
		tStyle.ClickedStyle = tClicked;
		return tStyle;
	}
	
	/**
	 * All-black gradient in both states with no border width, so pressing changes nothing visible.
	 */
	public static UI_Style GetShowOnMapButtonStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = 0xFF6D7B8D;
		tStyle.BorderWidth = 0;
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = 0xFF000000;
		tStyle.GradientColors[1] = 0xFF000000;
		tStyle.GradientColors[2] = 0xFF000000;
		tStyle.TextColor = 0xFFFFFFFF;
		tStyle.TextSize = UIFunctions.GetTextSize();
		tStyle.TextScale = 0;
		tStyle.TextType = 1;
		tStyle.LineNumber = 1;
		tStyle.IsToggle = false;
		UI_Style tClicked = new UI_Style();
		tClicked.Ctype = ppCtype;
		tClicked.BorderColor = 0xFF6D7B8D;
		tClicked.BorderWidth = 0;
		tClicked.GradientColors = new int[3];
		tClicked.GradientColors[0] = 0xFF000000;
		tClicked.GradientColors[1] = 0xFF000000;
		tClicked.GradientColors[2] = 0xFF000000;
		tClicked.TextColor = 0xFFFFFFFF;
		tClicked.TextSize = UIFunctions.GetTextSize();
		tClicked.TextScale = 0;
		tClicked.TextType = 1;
		tClicked.LineNumber = 1;
		tStyle.ClickedStyle = tClicked;
		return tStyle;
	}
	
	/**
	 * Grey-to-black gradient, reversed when pressed.
	 */
	public static UI_Style GetPresentationButtonStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = 0xFF6D7B8D;
		tStyle.BorderWidth = 0;
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = 0xFFA8A8A8;
		tStyle.GradientColors[1] = 0xFF000000;
		tStyle.GradientColors[2] = 0xFF000000;
		tStyle.TextColor = 0xFFFFFFFF;
		tStyle.TextSize = UIFunctions.GetTextSize();
		tStyle.TextScale = 0;
		tStyle.TextType = 1;
		tStyle.LineNumber = 1;
		tStyle.IsToggle = false;
		UI_Style tClicked = new UI_Style();
		tClicked.Ctype = ppCtype;
		tClicked.BorderColor = 0xFF6D7B8D;
		tClicked.BorderWidth = 0;
		tClicked.GradientColors = new int[3];
		tClicked.GradientColors[0] = 0xFF000000;
		tClicked.GradientColors[1] = 0xFF000000;
		tClicked.GradientColors[2] = 0xFFA8A8A8;
		tClicked.TextColor = 0xFFFFFFFF;
		tClicked.TextSize = UIFunctions.GetTextSize();
		tClicked.TextScale = 0;
		tClicked.TextType = 1;
		tClicked.LineNumber = 1;
		tStyle.ClickedStyle = tClicked;
		return tStyle;
	}
}
