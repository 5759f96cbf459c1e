/*
 * Builds a scrollable menu the first time the screen resumes, sizing and placing every element
 * from named layout parameters looked up by the current mobile form's ID. Each entry in the
 * inherited menuItems becomes a panel holding a centred progress bar, an image loaded through a
 * shared ImageLoader, and a text label. A per-item flag switches the panel's colours to a
 * secondary set. Releasing an image reads its MenuItem back from the view tag and passes the
 * item's ID to the inherited CreateNextView. The loaded flag keeps later resumes from rebuilding
 * the views.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.Bitmap.ImageLoader;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixProgressBar;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixScrollView;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.BL.MenuItem;
import mersin.app.BL.MenuItemImageList;
import mersin.app.BL.MenuItemLabel;
import mersin.app.BL.MobileFormParameter;

public class New_ScrollMenuActivity extends New_AriBaseActivity
{
	/**
	 * Created once on first resume and reused for the images of every menu item.
	 */
	private ImageLoader imageLoader;
	
	/**
	 * Set before building, so only the first onResume constructs the menu and later resumes leave
	 * it as it is.
	 */
	private boolean loaded;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(contentLayout);
		
		// A transparent background lets whatever is behind the content layout show through around
		// the menu panels.
		contentLayout.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void onResume() 
	{
		super.onResume();
		
		if (!loaded)
		{
			loaded = true;
			
			imageLoader = new ImageLoader(CurrentActivity);
		
			// Each parameter is fetched by its name together with this form's ID. All of them are
			// read before the loop and shared by every item.
			MobileFormParameter xPositionIncrementParam = new MobileFormParameter("MenuXPositionIncrement", mobileForm.GetMobileFormID());
			MobileFormParameter yPositionIncrementParam = new MobileFormParameter("MenuYPositionIncrement", mobileForm.GetMobileFormID());
			MobileFormParameter xPositionArrayParam = new MobileFormParameter("MenuXPositionArray", mobileForm.GetMobileFormID());
			MobileFormParameter yPositionArrayParam = new MobileFormParameter("MenuYPositionArray", mobileForm.GetMobileFormID());
			MobileFormParameter viewWidthParam = new MobileFormParameter("MenuViewWidth", mobileForm.GetMobileFormID());
			MobileFormParameter viewHeightParam = new MobileFormParameter("MenuViewHeight", mobileForm.GetMobileFormID());
			MobileFormParameter viewBgColorParam = new MobileFormParameter("MenuViewBgColor", mobileForm.GetMobileFormID());
			MobileFormParameter viewBgAlphaParam = new MobileFormParameter("MenuViewBgAlpha", mobileForm.GetMobileFormID());
			MobileFormParameter textViewBgAlphaParam = new MobileFormParameter("MenuTextBgAlpha", mobileForm.GetMobileFormID());
			MobileFormParameter textViewXParam = new MobileFormParameter("MenuTextViewX", mobileForm.GetMobileFormID());
			MobileFormParameter textViewYParam = new MobileFormParameter("MenuTextViewY", mobileForm.GetMobileFormID());
			MobileFormParameter textViewWidthParam = new MobileFormParameter("MenuTextViewWidth", mobileForm.GetMobileFormID());
			MobileFormParameter textViewHeightParam = new MobileFormParameter("MenuTextViewHeight", mobileForm.GetMobileFormID());
			MobileFormParameter textViewBgColorParam = new MobileFormParameter("MenuTextBgColor", mobileForm.GetMobileFormID());
			MobileFormParameter textViewNOLParam = new MobileFormParameter("MenuTextNumberOfLines", mobileForm.GetMobileFormID());
			MobileFormParameter textViewColorParam = new MobileFormParameter("MenuTextColor", mobileForm.GetMobileFormID());
			MobileFormParameter textViewFontNameParam = new MobileFormParameter("MenuTextFontName", mobileForm.GetMobileFormID());
			MobileFormParameter textViewFontSizeParam = new MobileFormParameter("MenuTextFontSize", mobileForm.GetMobileFormID());
			MobileFormParameter textViewTextAlignmentParam = new MobileFormParameter("MenuTextAlignment", mobileForm.GetMobileFormID());
			MobileFormParameter menuButtonXParam = new MobileFormParameter("MenuButtonX", mobileForm.GetMobileFormID());
			MobileFormParameter menuButtonYParam = new MobileFormParameter("MenuButtonY", mobileForm.GetMobileFormID());
			MobileFormParameter menuButtonWidthParam = new MobileFormParameter("MenuButtonWidth", mobileForm.GetMobileFormID());
			MobileFormParameter menuButtonHeightParam = new MobileFormParameter("MenuButtonHeight", mobileForm.GetMobileFormID());
			MobileFormParameter scrollWidthParam = new MobileFormParameter("ScrollWidth", mobileForm.GetMobileFormID());
			MobileFormParameter scrollLeftParam = new MobileFormParameter("ScrollLeftMargin", mobileForm.GetMobileFormID());
			MobileFormParameter scrollRightParam = new MobileFormParameter("ScrollRightMargin", mobileForm.GetMobileFormID());
			MobileFormParameter menuViewBgColorSecond = new MobileFormParameter("MenuViewBgColor_Secondary", mobileForm.GetMobileFormID());
			MobileFormParameter menuViewBgAlphaSecond = new MobileFormParameter("MenuViewBgAlpha_Secondary", mobileForm.GetMobileFormID());
			MobileFormParameter menuTextBgColorSecond = new MobileFormParameter("MenuTextBgColor_Secondary", mobileForm.GetMobileFormID());
			MobileFormParameter menuTextBgAlphaSecond = new MobileFormParameter("MenuTextBgAlpha_Secondary", mobileForm.GetMobileFormID());
			MobileFormParameter menuTextColorSecond = new MobileFormParameter("MenuTextColor_Secondary", mobileForm.GetMobileFormID());
			
			// A value of -1 marks a side margin as unset. If only the right margin is set, only
			// the right margin is applied; if only the left is set, only the left; if both are
			// set, both are applied. If both are -1, the scroll is centred with left = real width
			// / 2 − scroll width / 2, so a width of 720 and a scroll of 400 give 360 − 200 = 160.
			// Any other combination leaves both margins unset.
			SylatixScrollView scroll = new SylatixScrollView(0.0, 0.0, LinearLayout.class, true);
			
			if (scrollLeftParam.GetInteger() == -1 && scrollRightParam.GetInteger() > -1)
				scroll.SetRightMargin(scrollRightParam.GetWidth());
			else if (scrollRightParam.GetInteger() == -1 && scrollLeftParam.GetInteger() > -1)
				scroll.SetLeftMargin(scrollLeftParam.GetWidth());
			else if (scrollLeftParam.GetInteger() > -1 && scrollRightParam.GetInteger() > -1)
			{
				scroll.SetRightMargin(scrollRightParam.GetWidth());
				scroll.SetLeftMargin(scrollLeftParam.GetWidth());
			}
			else if(scrollLeftParam.GetInteger() == -1 && scrollRightParam.GetInteger() == -1)
				scroll.SetLeftMargin((ScreenFunctions.GetRealWidth() / 2) - (scrollWidthParam.GetWidth() / 2));
			
			AddView(scroll);
			
			// Single container inside the scroll view; each item's panel is positioned inside it
			// by its own margins.
			SylatixRelativeLayout baseViewLayout = new SylatixRelativeLayout(0.0, 0.0, LinearLayout.class, true);
			
			scroll.addView(baseViewLayout);
			
			for (int i = 0; i < menuItems.GetSize(); i++)
			{
				MobileFormParameter menuViewBgColorToUse;
				MobileFormParameter menuViewBgAlphaToUse;
				MobileFormParameter menuTextBgColorToUse;
				MobileFormParameter menuTextBgAlphaToUse;
				MobileFormParameter menuTextColorToUse;
				
				// Only a value of exactly 1 selects the _Secondary colour and alpha set; any other
				// value keeps the primary set.
				if (menuItems.Get(i).UseSecondaryParameters() == 1)
				{
					menuViewBgColorToUse = menuViewBgColorSecond;
					menuViewBgAlphaToUse = menuViewBgAlphaSecond;
					menuTextBgColorToUse = menuTextBgColorSecond;
					menuTextBgAlphaToUse = menuTextBgAlphaSecond;
					menuTextColorToUse = menuTextColorSecond;
				}
				else
				{
					menuViewBgColorToUse = viewBgColorParam;
					menuViewBgAlphaToUse = viewBgAlphaParam;
					menuTextBgColorToUse = textViewBgColorParam;
					menuTextBgAlphaToUse = textViewBgAlphaParam;
					menuTextColorToUse = textViewColorParam;
				}
				
				// Panel width and height, like every size and offset below, are read through
				// GetWidth. The background colour combines the chosen colour parameter with the
				// chosen alpha parameter.
				SylatixRelativeLayout bgView = new SylatixRelativeLayout(viewWidthParam.GetWidth(), viewHeightParam.GetWidth(), RelativeLayout.class, true);
				bgView.setBackgroundColor(menuViewBgColorToUse.GetColor(menuViewBgAlphaToUse));
				
				// A single-entry x array gives a line: left = i × increment + base, so increment
				// 100, base 10 and i = 3 give 310. Otherwise items alternate between two columns:
				// even i uses entry 0 and odd i uses entry 1, each converted by
				// ConvertIPhoneWidthToAndroid, plus (i / 2) × increment. Items 2 and 3 therefore
				// share the offset 1 × increment.
				if (xPositionArrayParam.GetIntegerArray().length == 1)
					bgView.SetLeftMargin((xPositionIncrementParam.GetWidth() * i) + xPositionArrayParam.GetWidth());
				else
				{
					if (i % 2 == 1)
						bgView.SetLeftMargin(((i / 2) * xPositionIncrementParam.GetWidth()) + ScreenFunctions.ConvertIPhoneWidthToAndroid(xPositionArrayParam.GetIntegerArray()[1]));
					else
						bgView.SetLeftMargin(((i / 2) * xPositionIncrementParam.GetWidth()) + ScreenFunctions.ConvertIPhoneWidthToAndroid(xPositionArrayParam.GetIntegerArray()[0]));
				}
				
				// Same scheme as the x position: a linear step for a single entry, otherwise
				// paired items where i / 2 selects the step and i's parity selects entry 0 or 1.
				if (yPositionArrayParam.GetIntegerArray().length == 1)
					bgView.SetTopMargin((yPositionIncrementParam.GetWidth() * i) + yPositionArrayParam.GetWidth());
				else
				{
					if (i % 2 == 1)
						bgView.SetTopMargin(((i / 2) * yPositionIncrementParam.GetWidth()) + ScreenFunctions.ConvertIPhoneWidthToAndroid(yPositionArrayParam.GetIntegerArray()[1]));
					else
						bgView.SetTopMargin(((i / 2) * yPositionIncrementParam.GetWidth()) + ScreenFunctions.ConvertIPhoneWidthToAndroid(yPositionArrayParam.GetIntegerArray()[0]));
				}
				
				// Progress Bar:
				SylatixProgressBar pb = new SylatixProgressBar(menuButtonWidthParam.GetWidth() / 4, menuButtonHeightParam.GetWidth() / 4, RelativeLayout.class, true);
				// The spinner is a quarter of the button size and centred in the panel. The image
				// is added after it, so the image is drawn above it.
				pb.AddRule(RelativeLayout.CENTER_IN_PARENT);
				bgView.addView(pb);
				
				// Image View:
				SylatixImageView image = new SylatixImageView(menuButtonWidthParam.GetWidth(), menuButtonHeightParam.GetWidth(), RelativeLayout.class, true);
				image.SetLeftMargin(menuButtonXParam.GetWidth());
				image.SetTopMargin(menuButtonYParam.GetWidth());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
				bgView.addView(image);
				
				// The MenuItem is stored on the view so the release handler can recover the tapped
				// item from v instead of capturing the loop index.
				image.setTag(menuItems.Get(i));
				
				// Label:
				MenuItemLabel label = new MenuItemLabel(menuItems.Get(i).GetMenuItemID());
				
				SylatixTextView txtHeader = new SylatixTextView(textViewWidthParam.GetWidth(), textViewHeightParam.GetWidth(), RelativeLayout.class, true);
				txtHeader.setBackgroundColor(menuTextBgColorToUse.GetColor(menuTextBgAlphaToUse));
				txtHeader.SetLeftMargin(textViewXParam.GetWidth());
				txtHeader.SetTopMargin(textViewYParam.GetWidth());
				txtHeader.setTextColor(menuTextColorToUse.GetColor());
				txtHeader.setTextSize(textViewFontSizeParam.GetInteger());
				txtHeader.setTypeface(TextFunctions.CreateTypeface(textViewFontNameParam.GetParameterValue()));
				txtHeader.setLines(textViewNOLParam.GetInteger());
				// The configured alignment is combined with CENTER, so the text is centred on
				// whichever axis the alignment leaves open.
				txtHeader.setGravity(textViewTextAlignmentParam.GetGravity() | Gravity.CENTER);
				txtHeader.setText(label.GetContent());
				
				bgView.addView(txtHeader);
				
				// The panel is attached to the container only after its progress bar, image and
				// label have been added.
				baseViewLayout.addView(bgView);
				
				MenuItemImageList imageList = new MenuItemImageList(menuItems.Get(i).GetMenuItemID());
				
				// The image is fetched by the item's real image name and set into the image view
				// created above.
				imageLoader.DisplayImage(imageList.GetRealImageName(), this, image, "0");
				
				image.SetOnReleased(new IViewReleased() 
				{	
					@Override
					public void onReleased(View v) 
					{
						// Relies on the tag set above; each image's tag holds its own MenuItem.
						MenuItem item = (MenuItem) v.getTag();
						
						CreateNextView(item.GetMenuItemID());
					}
				});
			}
		}
	}
}
