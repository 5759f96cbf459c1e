/*
 * Builds UI_Style objects for three kinds of button, each with a nested ClickedStyle for the
 * pressed state. Both states share the component type, border color, white bold single-line text
 * and a text size from UIFunctions.GetTextSize, and differ mainly in their three-stop gradient.
 * The map button flips its white-to-map-blue gradient when pressed, the show-on-map button stays
 * solid black, and the presentation button flips gray-to-black. Every call creates new objects, so
 * a caller can change the returned style without affecting later calls.
 */
package mersin.app.Styles;

import android.graphics.Typeface;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;

import mersin.app.Application.AppColor;

public class ButtonStyles 
{
	public static UI_Style GetMapButtonStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = AppColor.ALPHA_GRAY;
		tStyle.BorderWidth = UIFunctions.GetBorderWidthNarrow();
		// The three stops are filled in order, and the pressed style reverses them, which makes
		// the press visible as an inverted gradient.
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = AppColor.WHITE;
		tStyle.GradientColors[1] = AppColor.MAP_BLUE;
		tStyle.GradientColors[2] = AppColor.MAP_BLUE;
		tStyle.TextColor = AppColor.WHITE;
		tStyle.TextSize = UIFunctions.GetTextSize();
		tStyle.TextScale = 0;
		tStyle.TextType = Typeface.BOLD;
		tStyle.LineNumber = 1;
		// IsToggle is set only on the normal style; the pressed style keeps whatever default
		// UI_Style gives it.
		tStyle.IsToggle = false;
		UI_Style tClicked = new UI_Style();
		tClicked.Ctype = ppCtype;
		tClicked.BorderColor = AppColor.ALPHA_GRAY;
		tClicked.BorderWidth = UIFunctions.GetBorderWidthNarrow();
		tClicked.GradientColors = new int[3];
		tClicked.GradientColors[0] = AppColor.MAP_BLUE;
		tClicked.GradientColors[1] = AppColor.MAP_BLUE;
		tClicked.GradientColors[2] = AppColor.WHITE;
		tClicked.TextColor = AppColor.WHITE;
		tClicked.TextSize = UIFunctions.GetTextSize();
		tClicked.TextScale = 0;
		tClicked.TextType = Typeface.BOLD;
		tClicked.LineNumber = 1;
		tStyle.ClickedStyle = tClicked;
		return tStyle;
	}
	
	public static UI_Style GetShowOnMapButtonStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = AppColor.ALPHA_GRAY;
		// Unlike the map button, which takes a narrow border width from UIFunctions, this button
		// has a zero border width, so its border color has no width to show.
		tStyle.BorderWidth = 0;
		tStyle.GradientColors = new int[3];
		// All stops are black in both states, so pressing this button changes no colors.
		tStyle.GradientColors[0] = AppColor.BLACK;
		tStyle.GradientColors[1] = AppColor.BLACK;
		tStyle.GradientColors[2] = AppColor.BLACK;
		tStyle.TextColor = AppColor.WHITE;
		tStyle.TextSize = UIFunctions.GetTextSize();
		tStyle.TextScale = 0;
		tStyle.TextType = Typeface.BOLD;
		tStyle.LineNumber = 1;
		tStyle.IsToggle = false;
		UI_Style tClicked = new UI_Style();
		tClicked.Ctype = ppCtype;
		tClicked.BorderColor = AppColor.ALPHA_GRAY;
		tClicked.BorderWidth = 0;
		tClicked.GradientColors = new int[3];
		tClicked.GradientColors[0] = AppColor.BLACK;
		tClicked.GradientColors[1] = AppColor.BLACK;
		tClicked.GradientColors[2] = AppColor.BLACK;
		tClicked.TextColor = AppColor.WHITE;
		tClicked.TextSize = UIFunctions.GetTextSize();
		tClicked.TextScale = 0;
		tClicked.TextType = Typeface.BOLD;
		tClicked.LineNumber = 1;
		tStyle.ClickedStyle = tClicked;
		return tStyle;
	}
	
	public static UI_Style GetPresentationButtonStyle(Enums.ComponentType ppCtype)
	{
		UI_Style tStyle = new UI_Style();
		tStyle.Ctype = ppCtype;
		tStyle.BorderColor = AppColor.ALPHA_GRAY;
		tStyle.BorderWidth = 0;
		tStyle.GradientColors = new int[3];
		tStyle.GradientColors[0] = AppColor.GRAY;
		tStyle.GradientColors[1] = AppColor.BLACK;
		tStyle.GradientColors[2] = AppColor.BLACK;
		tStyle.TextColor = AppColor.WHITE;
		tStyle.TextSize = UIFunctions.GetTextSize();
		tStyle.TextScale = 0;
		tStyle.TextType = Typeface.BOLD;
		tStyle.LineNumber = 1;
		tStyle.IsToggle = false;
		UI_Style tClicked = new UI_Style();
		tClicked.Ctype = ppCtype;
		tClicked.BorderColor = AppColor.ALPHA_GRAY;
		tClicked.BorderWidth = 0;
		tClicked.GradientColors = new int[3];
		// Mirrors the normal gradient, gray-black-black, so the gray moves to the last stop when
		// pressed.
		tClicked.GradientColors[0] = AppColor.BLACK;
		tClicked.GradientColors[1] = AppColor.BLACK;
		tClicked.GradientColors[2] = AppColor.GRAY;
		tClicked.TextColor = AppColor.WHITE;
		tClicked.TextSize = UIFunctions.GetTextSize();
		tClicked.TextScale = 0;
		tClicked.TextType = Typeface.BOLD;
		tClicked.LineNumber = 1;
		tStyle.ClickedStyle = tClicked;
		return tStyle;
	}
}
