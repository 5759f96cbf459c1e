/*
 * Adds nothing to SylatixRelativeLayout; its constructor passes the size percentages, layout class
 * and pixel flag straight to the parent.
 */
package mersin.app.CustomControls;

import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;

public class ApplicationHeader extends SylatixRelativeLayout {

	public ApplicationHeader(double widthPercentage, double heightPercentage, Class layoutClass, boolean isInPixel) {
		super(widthPercentage, heightPercentage, layoutClass, isInPixel);
	}

}
