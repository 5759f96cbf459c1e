/*
 * Splits one screen into several rectangles, each embedding the form of one menu item of the
 * parent. onCreate reads four parallel arrays of x, y, width and height from the form and builds
 * one MobileForm per menu item. For every slot with a real position it creates a container, places
 * it through GetLayoutParams and fills it through LoadView. When an embedded child is the
 * image-list gallery, this activity registers as its full-screen listener, and
 * SetGalleryFullScreen later grows or restores that container.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;

import java.util.ArrayList;

import mersin.app.Application.Config;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.Functions.IGalleryFullScreen;
import mersin.app.Functions.LayoutFunctions;

public class New_AriMultipleViewActivity extends New_AriBaseActivity implements IGalleryFullScreen {

	/**
	 * Index-aligned with menuItems: entry i holds the form of menu item i.
	 */
	private ArrayList<MobileForm> mobileForms;
	private SylatixRelativeLayout baseViewLayout;
	private SylatixRelativeLayout view;
	/**
	 * Container of the embedded image-list gallery, with imageListParams as its original layout,
	 * kept so SetGalleryFullScreen can restore it; if several slots embed the gallery, the last
	 * one loaded is kept.
	 */
	private SylatixRelativeLayout imageListView;
	private LayoutParams imageListParams;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentLayout);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);

		// The Y, width and height arrays must be at least as long as the X array, since all four
		// are indexed with the same i.
		MobileFormParameter views_X = new MobileFormParameter("SubviewXs", mobileForm.GetMobileFormID());
		MobileFormParameter views_Y = new MobileFormParameter("SubviewYs", mobileForm.GetMobileFormID());
		MobileFormParameter views_Width = new MobileFormParameter("SubviewWidths", mobileForm.GetMobileFormID());
		MobileFormParameter views_Height = new MobileFormParameter("SubviewHeights", mobileForm.GetMobileFormID());
		
		int[] Xarray = views_X.GetIntegerArray();
		int[] Yarray = views_Y.GetIntegerArray();
		int[] WidthArray = views_Width.GetIntegerArray();
		int[] HeightArray = views_Height.GetIntegerArray();
		
		baseViewLayout = new SylatixRelativeLayout(0, 0, LinearLayout.class, false);
		baseViewLayout.setBackgroundColor(Color.TRANSPARENT);
		AddView(baseViewLayout);

		mobileForms = new ArrayList<MobileForm>();
		for (int i = 0; i < menuItems.GetSize(); i++) {			
			mobileForms.add(new MobileForm(menuItems.Get(i).GetMobileFormID()));			
		}
		
		// viewCounter advances only for slots that get placed, so a slot with an x or y of -1 is
		// skipped without using up a menu item or its form.
		for (int i = 0, viewCounter = 0; i < Xarray.length; i++) {			
			if (Xarray[i] != -1 && Yarray[i] != -1){
				// The number of placed slots must not exceed the number of menu items, or
				// mobileForms.get throws.
				MobileForm mobileForm = mobileForms.get(viewCounter);
				view = new SylatixRelativeLayout(0, 0, RelativeLayout.class, true);
				view.setBackgroundColor(Color.TRANSPARENT);
				view.setLayoutParams(GetLayoutParams(Xarray[i], Yarray[i], WidthArray[i], HeightArray[i]));
				baseViewLayout.addView(view);
				LoadView(view, viewCounter, mobileForm.GetMobileFormID());
				viewCounter ++;				
			}
		}
	}//onCreate end.
	
	/**
	 * position indexes menuItems and must match the slot's form. Every child receives
	 * IsBackButtonVisible false, so the base-class setup gives it no back button and draws its
	 * border only if it is the home page.
	 */
	public void LoadView(SylatixRelativeLayout v, int position, int formID) {
		MenuItem menuItem = menuItems.Get(position);
		Class nextActClass = Config.GetNextActivityClass(formID, menuItem.GetMenuItemID(), isHomePage);
		if (nextActClass != null){
			ActivityParameter<Boolean> isHomepage = new ActivityParameter<Boolean>("IsHomepage", isHomePage);
			ActivityParameter<Integer> formIDparam = new ActivityParameter<Integer>("FormID", formID);
			ActivityParameter<Integer> parentMenuItemIDparam;
			if (menuItem.GetDetailFormID() > 0)
				parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", menuItem.GetMenuItemID());
			else
				parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", menuItem.GetMenuItemID());
			ActivityParameter<String> staticUrl = new ActivityParameter<String>("StaticURL", menuItem.GetStaticURL());
			ActivityParameter<Boolean> isBackButtonVisible = new ActivityParameter<Boolean>("IsBackButtonVisible", false);
			// forcedHeight is a static field of the gallery, set before CreateInView so the
			// container's height is already in place when the gallery is created.
			if (nextActClass.equals(New_ImageListGalleryActivity.class))
			{
				New_ImageListGalleryActivity.SetFullScreenListener(this);
				imageListView = v;
				imageListParams = (LayoutParams) imageListView.getLayoutParams();
				New_ImageListGalleryActivity.forcedHeight = ((LayoutParams)v.getLayoutParams()).height;
			}
			CreateInView(nextActClass,0,0, v, isHomepage, formIDparam, parentMenuItemIDparam, staticUrl, isBackButtonVisible);
		}
	}
	
	//Negative heights are subtracted from the available content height; negative y values are measured from the bottom.
	private LayoutParams GetLayoutParams(int x, int y, int w, int h){
		int width,height;
		// w = -1 means the full real screen width; other values are converted from design width
		// units.
		if (w == -1)
			width = ScreenFunctions.GetRealWidth();
		else
			width = ScreenFunctions.ConvertIPhoneWidthToAndroid(w);
		
		// Example: with h = -40 the height is ContentViewHeight minus 40 converted units, minus
		// twice ParameterBackButtonHeight, minus ViewLogoHeight, all read from form 0.
		if (h < 0){
			MobileFormParameter contentViewHeight = new MobileFormParameter("ContentViewHeight", 0);
			int heightValue = contentViewHeight.GetHeight();
			MobileFormParameter backButtonHeight = new MobileFormParameter("ParameterBackButtonHeight", 0);
			MobileFormParameter logoHeight = new MobileFormParameter("ViewLogoHeight", 0);
			height = heightValue - ScreenFunctions.ConvertIPhoneHeightToAndroid(h * -1) - (backButtonHeight.GetHeight() * 2) - logoHeight.GetHeight();
		} else {
			height = ScreenFunctions.ConvertIPhoneHeightToAndroid(h);
		}
		
		LayoutParams rlParams = LayoutFunctions.GetRelativeLayoutParamSet(width, height);		
		rlParams.leftMargin = ScreenFunctions.ConvertIPhoneWidthToAndroid(x);
		// The bottom margin is the converted |y| minus the height, so |y| is the distance from the
		// parent's bottom to the view's top edge: |y| converting to 300 px with a 200 px height
		// gives a 100 px margin.
		if (y < 0){
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rlParams.bottomMargin =  ScreenFunctions.ConvertIPhoneHeightToAndroid(y * -1) - height;
		} else {
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rlParams.topMargin = ScreenFunctions.ConvertIPhoneHeightToAndroid(y);			
		}
		
		return rlParams;
	}
	
	/**
	 * Does nothing unless LoadView registered a gallery container. Full screen makes the container
	 * match its parent on black; leaving it restores the saved params and transparency.
	 */
	public void SetGalleryFullScreen(boolean isFullScreen) {
		if (imageListView != null)
		{
			if (isFullScreen)
			{
				imageListView.setLayoutParams(LayoutFunctions.GetRelativeLayoutParamSet(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				imageListView.setBackgroundColor(Color.BLACK);
			}
			else
			{
				imageListView.setLayoutParams(imageListParams);
				imageListView.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		
	}

}//Activity Class end.
