/*
 * An osmdroid map view that sizes itself through LayoutFunctions when built and keeps the
 * container type and pixel flag it was given.
 */
package app.sylatix.mobile.Map;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Style.UI_Style;

import org.osmdroid.views.MapView;

public class SylatixMap extends MapView {

	private Class ContainerType;
	private boolean isPixel = false;
	private UI_Style Style;
	private IViewReleased onReleasedListener;
	
	public SylatixMap(double width, double height, Class containerType, boolean isPixel)
	{
		// Built from the current activity's base context, so BaseActivity.CurrentActivity must be
		// set before construction.
		super(BaseActivity.CurrentActivity.getBaseContext(), null);
		
		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		
		ContainerType = containerType;
		this.isPixel = isPixel;
	}

}
