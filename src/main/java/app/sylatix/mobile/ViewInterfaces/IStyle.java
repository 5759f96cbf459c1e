/*
 * Contract for applying a UI_Style together with an isStyledForTwotone flag.
 */
package app.sylatix.mobile.ViewInterfaces;

import app.sylatix.mobile.Style.UI_Style;

public interface IStyle {

	void SetStyle(UI_Style uiStyle, boolean isStyledForTwotone);
	
}
