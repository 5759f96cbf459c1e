/*
 * Shows a gallery as a web page in a transparent WebView, sized from the screen width and per-form
 * parameters, with a small button above it that toggles full-screen mode. onCreate works out the
 * image width and height. It passes them, with the gallery ID and image count, to
 * Config.GetImageListGalleryPath and loads the returned URL. The full-screen flag belongs to each
 * instance, while the listener and forcedHeight are static and shared by all instances.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.Bitmap.ImageLoader;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixWebView;

import java.util.ArrayList;

import mersin.app.Application.Config;
import mersin.app.BL.Gallery;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MobileFormParameter;
import mersin.app.Functions.IGalleryFullScreen;
import mersin.app.Listeners.OnClickListener;

public class New_ImageListGalleryActivity extends New_AriBaseActivity
{
	private ImageLoader loader;
	ArrayList<String> urlList;
	private ArrayList<SylatixLinearLayout> layouts;
	/**
	 * Static, so the one listener set through SetFullScreenListener serves every instance; while
	 * it is null, a click only flips the local flag.
	 */
	private static IGalleryFullScreen fullScreenListener;
	private boolean isGalleryFullScreen;
	/**
	 * One-shot override: any value above zero makes the next created instance use square images of
	 * that size, and onCreate then resets it to 0.
	 */
	public static int forcedHeight;
	
	public void onCreate(Bundle instance)
	{
		super.onCreate(instance);
		this.setContentView(contentLayout);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);
		

		SylatixRelativeLayout baseViewLayout = new SylatixRelativeLayout(0, 0, LinearLayout.class, true);
		AddView(baseViewLayout);

		
		MobileFormParameter numberOfImagesPerLine = new MobileFormParameter("NumberOfImagesPerLine", this.mobileForm.GetMobileFormID());
		MobileFormParameter distanceBetweenImages = new MobileFormParameter("DistanceBetweenImages", this.mobileForm.GetMobileFormID());
		MobileFormParameter heightOverWidth = new MobileFormParameter("HeightOverWidth", this.mobileForm.GetMobileFormID());
		MobileFormParameter numberOfImagesPerLine_Landscape = new MobileFormParameter("NumberOfImagesPerLine_Landscape", this.mobileForm.GetMobileFormID());
		MobileFormParameter distanceBetweenImages_Landscape = new MobileFormParameter("DistanceBetweenImages_Landscape", this.mobileForm.GetMobileFormID());
		MobileFormParameter heightOverWidth_Landscape = new MobileFormParameter("HeightOverWidth_Landscape", this.mobileForm.GetMobileFormID());
		
		MobileFormParameter numberOfImagesPerColumn = new MobileFormParameter("NumberOfImagesPerColumn", this.mobileForm.GetMobileFormID());
		MobileFormParameter numberOfImagesPerColumn_Landscape = new MobileFormParameter("NumberOfImagesPerColumn_Landscape", this.mobileForm.GetMobileFormID());
		
		SylatixWebView webView = new SylatixWebView(0, 0, LinearLayout.class, true, true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		baseViewLayout.addView(webView);
		
		
		MenuItem item = new MenuItem(parentMenuItemID);
		Gallery gallery = new Gallery(item.GetGalleryID());
		
		// Division binds before the subtraction: the screen width is split by images per line,
		// with 0 treated as 1, then the gap on both sides is taken off. Example: 1080 wide, 3 per
		// line, gap 10 gives 1080 / 3 - 20 = 340.
		int width = ScreenFunctions.GetRealWidth() / ((numberOfImagesPerLine.GetInteger() == 0) ? 1 : numberOfImagesPerLine.GetInteger())-  distanceBetweenImages.GetWidth() * 2;
		// HeightOverWidth is read as an integer, so only whole ratios are possible: 1 gives 340 ×
		// 1 = 340, and 0 gives a height of 0.
		int height = width * heightOverWidth.GetInteger();
		
		if (forcedHeight > 0)
		{
			height = forcedHeight;
			width = forcedHeight;			
			forcedHeight = 0;
		}
		
		String content = Config.GetImageListGalleryPath(gallery.GalleryID, gallery.NumberOfImages, width, height, numberOfImagesPerLine.GetInteger(), numberOfImagesPerColumn.GetInteger(), distanceBetweenImages.GetWidth(), ScreenFunctions.GetRealWidth(), ScreenFunctions.GetRealHeight());
		
		// Overview mode with a wide viewport makes the page fit the WebView width instead of
		// rendering at its own scale.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.loadUrl(content);
		
		
		// Square button 10% of the screen width, inset 1% from the top-left corner, drawn over the
		// WebView because it is added after it.
		final SylatixImageView imgFullScreen = new SylatixImageView(ScreenFunctions.GetPercentageWidth(10), ScreenFunctions.GetPercentageWidth(10), RelativeLayout.class, true);		
		imgFullScreen.SetTopMargin(ScreenFunctions.GetPercentageWidth(1));
		imgFullScreen.SetLeftMargin(ScreenFunctions.GetPercentageWidth(1));
		imgFullScreen.setImageResource(R.drawable.fullscreen);
		
		baseViewLayout.addView(imgFullScreen);
		
		imgFullScreen.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				if (fullScreenListener != null)
				{
					// The listener gets the state being switched to, so the first click, with the
					// flag still false, requests full screen; the flag flips afterwards whether or
					// not a listener exists.
					fullScreenListener.SetGalleryFullScreen(!isGalleryFullScreen);
				}
				isGalleryFullScreen = !isGalleryFullScreen;
			}
		});
	}	
	
	public static void SetFullScreenListener(IGalleryFullScreen listener)
	{
		fullScreenListener = listener;
	}

}
