/*
 * Common base for content screens. onCreate reads the form, home-page flag, parent menu item,
 * static URL and back-button flag from the intent and loads the parent's menu items. It then adds
 * two optional top elements that subclasses build on: a border line drawn from the form's
 * content-border parameters, and a back button labelled with the parent menu item's text that
 * finishes the activity. CreateNextView opens a menu item's form in a new New_011Activity.
 */
package mersin.app;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityManager.ActivityManager;
import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixLine;

import mersin.app.Application.Config;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MenuItemLabel;
import mersin.app.BL.MenuItemList;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.CustomControls.New_BackButton;

public class New_AriBaseActivity extends BaseActivity {

	protected MobileForm mobileForm;
	protected boolean isHomePage;
	protected int parentMenuItemID;
	protected MenuItemList menuItems;
	/**
	 * Null when the intent carries no StaticURL extra.
	 */
	protected String StaticURL;
	protected New_BackButton backButton;
	protected Boolean isBackButtonVisible;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike New_011Activity, a missing IsHomepage extra means this is not the home page.
		isHomePage = getIntent().getBooleanExtra("IsHomepage", false);
		mobileForm = new MobileForm(getIntent().getIntExtra("FormID", 0));
		parentMenuItemID = getIntent().getIntExtra("ParentMenuItemID", 0);
		StaticURL = getIntent().getStringExtra("StaticURL");
		isBackButtonVisible = getIntent().getBooleanExtra("IsBackButtonVisible", true);
		menuItems = new MenuItemList(parentMenuItemID);

		MobileFormParameter contentBgColor = new MobileFormParameter("ContentBgColor", mobileForm.GetMobileFormID());
		MobileFormParameter ContentBgAlpha = new MobileFormParameter("ContentBgAlpha", mobileForm.GetMobileFormID());
		MobileFormParameter ContentBorderSize = new MobileFormParameter("ContentBorderSize", mobileForm.GetMobileFormID());
		MobileFormParameter ContentBorderColor = new MobileFormParameter("ContentBorderColor", mobileForm.GetMobileFormID());
		MobileFormParameter ContentBorderAlpha = new MobileFormParameter("ContentBorderAlpha", mobileForm.GetMobileFormID());
		
		// The border is drawn only when the alpha parameter has a value and the screen is either
		// the home page or shows a back button, so a screen started with IsBackButtonVisible false
		// gets no border unless it is the home page.
		if (ContentBorderAlpha.GetParameterValue() != null){
			if (isHomePage || isBackButtonVisible){
				// ContentBorderSize must yield at least one element, and at least two when the
				// first is not positive, or the indexing below throws.
				int[] borderSize = ContentBorderSize.GetIntegerArray();
				// A positive first value gives a full-width horizontal line of that converted
				// height; otherwise the second value becomes the line's first size argument, with
				// zero as the second.
				if (borderSize[0] > 0){
					// The raw size is wrapped in an ad-hoc parameter so its GetHeight and
					// GetInteger conversions can be reused.
					MobileFormParameter borderSizeParam = new MobileFormParameter( 0, 0, "0", String.valueOf(borderSize[0]));
					SylatixLine content = new SylatixLine(0, borderSizeParam.GetHeight(), LinearLayout.class, true);
					content.SetPixelDimensions(ScreenFunctions.GetRealWidth(), ScreenFunctions.ConvertIPhoneHeightToAndroid(borderSizeParam.GetInteger()));
					content.setBackgroundColor(ContentBorderColor.GetColor(ContentBorderAlpha));
					AddView(content);
				} else {
					SylatixLine content = new SylatixLine(borderSize[1], 0 , LinearLayout.class, true);
					content.setBackgroundColor(ContentBorderColor.GetColor(ContentBorderAlpha));
					AddView(content);					
				}
			}
		}	
		
		// backButton stays null on the home page or when IsBackButtonVisible is false, so
		// subclasses must respect those flags before touching it.
		if (!isHomePage && isBackButtonVisible){
			backButton = new New_BackButton(RelativeLayout.class);
			AddView(backButton);
			MenuItemLabel menuItemLabel = new MenuItemLabel(parentMenuItemID);
			backButton.SetText(menuItemLabel.GetContent());
			backButton.SetOnClickedListener( new IViewReleased() {				
				public void onReleased(View v) {
					Finish();					
				}
			});
		}		
	}//onCreate End.
	
	/**
	 * Config.GetNextActivityClass only decides whether the item has anything to show. The activity
	 * actually started is always New_011Activity, which resolves the class again from the FormID
	 * and ParentMenuItemID passed here.
	 */
	public void CreateNextView(int parentMenuItemID) {
		MenuItem menuItem = new MenuItem(parentMenuItemID);		
		MobileForm mobileForm =  new MobileForm(menuItem.GetMobileFormID());
		Class nextActClass = Config.GetNextActivityClass(mobileForm.GetMobileFormID(),parentMenuItemID, false);
		if (nextActClass != null){
			Class newActivityClass = New_011Activity.class;
			ActivityParameter<Boolean> isHomepage = new ActivityParameter<Boolean>("IsHomepage", false);
			ActivityParameter<Integer> formID = new ActivityParameter<Integer>("FormID", mobileForm.GetMobileFormID());
			ActivityParameter<Integer> parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", parentMenuItemID);
			StartNewByAnimation(newActivityClass, ActivityManager.TRANSLATE_TO_LEFT_INCOMING, ActivityManager.TRANSLATE_TO_RIGHT_OUTGOING, isHomepage, formID, parentMenuItemIDparam);
		}
	}
	
	
}
