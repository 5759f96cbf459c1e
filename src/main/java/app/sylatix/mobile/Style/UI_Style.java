/*
 * A mutable set of look settings filled in by the style factories; ClickedStyle nests an optional
 * pressed-state style and is null when there is none.
 */
package app.sylatix.mobile.Style;

import android.graphics.Typeface;

import app.sylatix.mobile.Enums.Enums;

public class UI_Style {
	public Enums.ComponentType Ctype;
	public int BorderColor;
	public int BorderWidth;
	public int[] GradientColors;
	public UI_Style ClickedStyle;
	public int TextColor;
	public int TextSize;
	public int TextScale;
	public int TextType;
	public int LineNumber;
	public Typeface Typeface;
	public boolean LeftRightColor;
	public boolean IsToggle;
	public boolean EditTextInputOverride;
}
