/*
 * Feeds a ViewPager with one page per menu item. Each page shows an optional styled header label
 * above an image that fades in, styled by MobileFormParameter values read once in the constructor.
 * If the parent menu item has a static URL, the passed list is rebuilt from that URL as a numbered
 * image series and headers are hidden. Otherwise each page shows its own item's label and image.
 * Releasing a page image starts New_FullScreenGalleryActivity with the URLs of every page and the
 * released page's index.
 */
package mersin.app.Adapters;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityManager.ActivityManager;
import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.Adapters.BasicViewPagerAdapter;
import app.sylatix.mobile.Animation.AnimationFunctions;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.BL.MenuItem;
import mersin.app.BL.MenuItemImage;
import mersin.app.BL.MenuItemLabel;
import mersin.app.BL.MenuItemList;
import mersin.app.BL.MobileFormParameter;
import mersin.app.New_FullScreenGalleryActivity;

public class New_PagerAdapter extends BasicViewPagerAdapter{
	
	private MenuItemList menuItems;
	/**
	 * Non-null only when the parent item has a non-empty static URL; this decides between the two
	 * page modes throughout the adapter.
	 */
	private MenuItem menuItem;
	
	MobileFormParameter textBgColor;
	MobileFormParameter textColor;
	MobileFormParameter textFontName;
	MobileFormParameter textFontSize;
	MobileFormParameter textAlignment;
	MobileFormParameter textMarginTop;
	MobileFormParameter textMarginBottom;
	MobileFormParameter textMarginLeft;
	MobileFormParameter textMarginRight;
	MobileFormParameter textBgAlpha;
	MobileFormParameter textHeight;
	
	public New_PagerAdapter(ViewPager Pager, int mobileFormID, int parentMenuItemID, MenuItemList MenuItems)
	{
		super(Pager);
		
		textBgColor=new MobileFormParameter("TextBgColor",mobileFormID);
		textColor=new MobileFormParameter("TextColor",mobileFormID);
		textFontName=new MobileFormParameter("TextFontName",mobileFormID);
		textFontSize=new MobileFormParameter("TextFontSize",mobileFormID);
		textAlignment=new MobileFormParameter("TextAlignment",mobileFormID);
		textMarginTop=new MobileFormParameter("TextMarginTop",mobileFormID);
		textMarginBottom=new MobileFormParameter("TextMarginBottom",mobileFormID);
		textMarginLeft=new MobileFormParameter("TextMarginLeft",mobileFormID);
		textMarginRight=new MobileFormParameter("TextMarginRight",mobileFormID);
		textBgAlpha=new MobileFormParameter("TextBgAlpha",mobileFormID);
		textHeight=new MobileFormParameter("TextHeight",mobileFormID);
		
		this.menuItems=MenuItems;
		
		this.menuItem=new MenuItem(parentMenuItemID);
		
		// A null or empty static URL keeps the passed items as they are.
		if  (menuItem.GetStaticURL()==null || menuItem.GetStaticURL().equals(""))
			menuItem=null;
		else{
			
			this.menuItems.Purge();
			
			// the static URL names a numbered image series (...imgN.jpg); one item per image
			String rawUrl=menuItem.GetStaticURL();
			int posJPG=rawUrl.indexOf(".jpg");
			int posImg=rawUrl.lastIndexOf("img");
			
			// Example: for a URL ending in "/img3.jpg", posImg points at "img" and the digits
			// before ".jpg" give a count of 3. urlBase ends in "img", and the loop adds items for
			// img1.jpg, img2.jpg and img3.jpg. Non-digit text between "img" and ".jpg" makes
			// Integer.valueOf throw NumberFormatException.
			int count=Integer.valueOf(rawUrl.substring(posImg+3,posJPG));
			String urlBase=rawUrl.substring(0, posImg+3);
			
			for (int i=0;i<count;i++)
			{
				// Each generated item carries only its URL; all of its IDs are 0.
				MenuItem mi=new MenuItem(0,0,0,0,0,0,0,urlBase+String.valueOf(i+1)+".jpg");
				this.menuItems.Add(mi);
			}

		}
		// The base adapter is given the final size, after the list may have been rebuilt.
		SetItemCount(this.menuItems.GetSize());
	}

	@Override
	public int getCount() {
			return menuItems.GetSize();
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		
		SylatixRelativeLayout contentLayout=new SylatixRelativeLayout(0d,0d,ViewPager.class,true);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);
		((ViewPager) collection).addView(contentLayout);
		
		// The header is as wide as the screen less the right margin, and its height is fixed by
		// TextHeight.
		SylatixTextView tvHeader=new SylatixTextView(ScreenFunctions.GetRealWidth()- textMarginRight.GetWidth(),textHeight.GetHeight(),RelativeLayout.class,true);
		tvHeader.setTextColor(textColor.GetColor());
		tvHeader.setBackgroundColor(textBgColor.GetColor(textBgAlpha));
		tvHeader.setTextSize( textFontSize.GetInteger() );
		tvHeader.setGravity(Gravity.CENTER | textAlignment.GetGravity());
		tvHeader.setLines(1);
		tvHeader.SetTopMargin( textMarginTop.GetHeight() );
		tvHeader.SetLeftMargin(textMarginLeft.GetWidth()  );
		
		tvHeader.setTypeface(TextFunctions.CreateTypeface(textFontName.GetParameterValue()));
		
		contentLayout.addView(tvHeader);
		// In static-URL mode the header is GONE, which also skips the image's top offset below.
		if (menuItem==null){
			MenuItemLabel label = new MenuItemLabel (menuItems.Get(position).GetMenuItemID());
			tvHeader.setText(label.GetContent());
		}
		else{
			tvHeader.setVisibility(View.GONE);
		}
		
		SylatixImageView image = new SylatixImageView(ScreenFunctions.GetPercentageWidth(96),0d,	RelativeLayout.class,true);
		
		// The image sits below the header, with the top margin counted twice. For example, a top
		// margin of 10 and a height of 40 give 60.
		if (tvHeader.getVisibility()==View.VISIBLE)
			image.SetTopMargin( (textMarginTop.GetHeight() * 2) + textHeight.GetHeight() );
		
		image.SetLeftMargin(ScreenFunctions.GetPercentageWidth(2));
		
		MenuItemImage menuItemImage;
		if  (menuItem==null)
			menuItemImage =new MenuItemImage(menuItems.Get(position).GetMenuItemID());
		else{
			
			// In static-URL mode the image record is built straight from the generated item's URL
			// instead of being looked up by ID.
			menuItemImage =new MenuItemImage(0,0,
					0,menuItems.Get(position).GetStaticURL(),0);
			
		}
		
		contentLayout.addView(image);
		LoadImage(menuItemImage.GetImageName(),image,position);

		// Releasing the image opens the full-screen pager over every page's image, at this page.
		final int clickedIndex = position;
		image.SetOnReleased(new IViewReleased() {
			public void onReleased(View v) {
				// urlList is rebuilt at release time from the current list, using the same image
				// source as the pages in each mode.
				String[] urlList = new String[getCount()];
				for (int i = 0; i < urlList.length; i++)
					urlList[i] = menuItem == null ? new MenuItemImage(menuItems.Get(i).GetMenuItemID()).GetImageName() : menuItems.Get(i).GetStaticURL();
				((BaseActivity) BaseActivity.CurrentActivity).StartNewByAnimation(New_FullScreenGalleryActivity.class,
						ActivityManager.TRANSLATE_TO_UP_INCOMING, 0,
						new ActivityParameter<String[]>("urlList", urlList),
						new ActivityParameter<Integer>("clickedIndex", clickedIndex));
			}
		});
		AnimationFunctions.FadeIn(image,800);
		
		return contentLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity with the layout returned from instantiateItem.
		return view == ((SylatixRelativeLayout) object);
	}

	@Override
	public void finishUpdate(View arg0) {		
		
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) { 
		
	}
	
	@Override
	public void destroyItem(View collection, int position, Object view)
	{
		super.destroyItem(collection,position,view);
	}
}
