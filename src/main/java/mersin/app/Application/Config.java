/*
 * Holds app-wide settings as static fields and builds request URLs and navigation targets from
 * them. GetFullDbURL and GetImagePath combine the fixed base addresses with FirmSID. The device
 * type and the last-update stamp are read fresh on each call, not from the Device and
 * LastUpdatedDate fields. GetNextActivityClass loads a MenuItem and a MobileForm by id. It maps
 * the form code, static URL or detail form to the next activity class, or it starts an external
 * view itself and returns null.
 */
package mersin.app.Application;

import android.content.Intent;
import android.net.Uri;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.Functions.ScreenFunctions;

import mersin.app.BL.Firm;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MobileForm;
import mersin.app.New_003MapActivity;
import mersin.app.New_011Activity;
import mersin.app.New_AriMultipleViewActivity;
import mersin.app.New_GalleryActivity;
import mersin.app.New_HybridActivity;
import mersin.app.New_ImageListGalleryActivity;
import mersin.app.New_ScrollMenuActivity;
import mersin.app.New_WebActivity;

public class Config {

	public static String DB_PATH = "/data/data/mersin.app/databases/";
	public static String DB_NAME = "arimobil.sqlite";
	public static String DbURL = "http://cms.appvendor.example/service/FirmDatabase.php";
	public static String Lut_Key = "aricms_lut";
	public static String LangCode_Key = "aricms_langcode";
	public static String Image_Path = "http://cms.appvendor.example/firmFiles/";		
	
	public static String FirmName = "Mersin";
	public static String FirmSID = "YOUR_FIRM_SID";
	public static String Device = "1";
	public static String USID = "0";
	public static String LastUpdatedDate = "20000101010101";
	public static String VersionNo = "1.3";
	public static String MarketName = "mersin";
	
	/**
	 * Static, so one holder activity and one Firm are shared by every caller in the process.
	 */
	public static New_011Activity HolderActivity;
	public static Firm firm;
	
	public static final String INTENT_PARENTMENUITEM_ID_KEY = "ParentMenuItemID";
	public static final String INTENT_BACKBUTTON_KEY = "IsBackButtonVisible";
	public static final String INTENT_HOMEPAGE_KEY = "IsHomepage";
	public static final String INTENT_MOBILEFORM_ID_KEY = "FormID";
	public static final String INTENT_STATICURL_KEY = "StaticURL";
	
	/**
	 * Example: FirmSID S, USID 0, a phone and no stored stamp give the query
	 * ?sid=S&usid=0&device=1&lut=20000101010101&version=1.3 after DbURL.
	 */
	public static String GetFullDbURL(){
		return DbURL + "?sid=" + FirmSID + 
					   "&usid="+ USID + 
					   "&device=" + GetDevice() + 
					   "&lut=" + GetLastUpdatedDate() + 
					   "&version=" + VersionNo;
	}
	
	public static String GetImagePath(){
		// The trailing slash lets callers append an image file name directly.
		return Image_Path + FirmSID + "/";
	}
	
	public static String GetLastUpdatedDate(){
		// Read from stored key-value data on every call, so a newly saved stamp is used by the
		// next URL built.
		String LUT = KeyValue.GetKeyValueDataPair(Lut_Key, BaseActivity.CurrentActivity);
		// With no stored stamp, this falls back to the same value as the LastUpdatedDate default.
		if(LUT==null){
			LUT = "20000101010101";
		}
		return LUT;
	}
	
	public static String GetDevice(){
		// Tablets report device 2; all other screens report device 1.
		if(ScreenFunctions.IsTablet()){
			return "2";
		}
		else{
			return "1";
		}
	}
	
	public static String GetImageListGalleryPath(int GalleryID, int ImageCount, int ThumbImageWidth,
												 int ThumbImageHeight, int NumberOfImagesPerLine, int NumberOfImagesPerColumn,
												 int DistanceBetweenImages, int ImageWidth, int ImageHeight){
		// Each argument is appended in order under its short query key; none is range-checked.
		String ImageListGalleryPath = "http://apps.appvendor.example/a/a.php?sid=";
		ImageListGalleryPath += FirmSID;
		ImageListGalleryPath += "&gid=" + String.valueOf(GalleryID);
		ImageListGalleryPath += "&ic=" + String.valueOf(ImageCount);
		ImageListGalleryPath += "&tiw=" + String.valueOf(ThumbImageWidth);
		ImageListGalleryPath += "&tih=" + String.valueOf(ThumbImageHeight);
		ImageListGalleryPath += "&noipl=" + String.valueOf(NumberOfImagesPerLine);
		ImageListGalleryPath += "&noipc=" + String.valueOf(NumberOfImagesPerColumn);
		ImageListGalleryPath += "&dbi=" + String.valueOf(DistanceBetweenImages);
		ImageListGalleryPath += "&iw=" + String.valueOf(ImageWidth);
		ImageListGalleryPath += "&ih=" + String.valueOf(ImageHeight);
		
		return ImageListGalleryPath;
	}
	
	/**
	 * Both objects are built from their ids up front, even on paths that use only one of them.
	 */
	public static Class GetNextActivityClass(int FormIDofNextActivity, int MenuItemID, boolean Homepage){
		MenuItem menu = new MenuItem(MenuItemID);
		MobileForm form = new MobileForm(FormIDofNextActivity);
		
		// On the homepage only a scroll-menu form maps to a class; any other form code falls
		// through to null.
		if (Homepage){
			if (form.GetFormCode().equals("ariScrollMenu")){
				return New_ScrollMenuActivity.class;
			}
		}
		else{			
			// Form codes are checked before the static URL, so a menu item with both goes to the
			// form's activity.
			if (form.GetFormCode().equals("ariScrollMenu")){
				return New_ScrollMenuActivity.class;
			}
			else if(form.GetFormCode().equals("ariHybrid")){
				return New_HybridActivity.class;
			}
			else if(form.GetFormCode().equals("ariImageGalery")){
				return New_GalleryActivity.class;
			}
			else if(form.GetFormCode().equals("ariMap003")){
				return New_003MapActivity.class;
			}
			else if(form.GetFormCode().equals("ariImageListGallery")){
				return New_ImageListGalleryActivity.class;
			}
			else if(form.GetFormCode().equals("ariMultipleView")){
				return New_AriMultipleViewActivity.class;
			}
			else if(menu.GetStaticURL().length() > 1){
				String url = menu.GetStaticURL();
				// A leading "@" opens the URL in an external app instead of the in-app web view
				if (url.startsWith("@")){
					// Example: @ followed by an address becomes that address, handed to the system
					// viewer; the method then returns null, so the caller opens nothing itself.
					url = url.substring(1);
				    Intent i = new Intent(Intent.ACTION_VIEW);
				    i.setData(Uri.parse(url));
				    BaseActivity.CurrentActivity.startActivity(i);
				}
				else{
					return New_WebActivity.class;
				}
			}
			else{
				// Without a static URL, a web-view form or any detail form id above zero still
				// opens the web activity.
				if(form.GetFormCode().equals("ariWebView")){
					return New_WebActivity.class;
				}
				else if(menu.GetDetailFormID() > 0){
					return New_WebActivity.class;
				}
			}
		}
		
		// Null means no in-app activity: no rule matched, or the URL was already opened outside
		// the app.
		return null;
	}
}
