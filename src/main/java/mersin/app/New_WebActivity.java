/*
 * Displays a menu item's content in a full-size web view with a loading popup that hides once the
 * page has loaded. When the firm does not save contents, a remote page is built from the item's
 * detail form id, the stored language and a generated session id. Otherwise the inherited
 * StaticURL is loaded after $lang and $device are filled in. If StaticURL is empty, the item's
 * stored HTML is loaded instead.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.EventInterfaces.IWebViewPageLoaded;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.UI.Components.SylatixLoadingPopup;
import app.sylatix.mobile.UI.Components.SylatixWebView;

import mersin.app.Application.Config;
import mersin.app.BL.DetailFormContent;
import mersin.app.BL.MenuItem;
import mersin.app.Functions.DataFunctions;
import mersin.app.Styles.PopupStyles;

public class New_WebActivity extends New_AriBaseActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);

		setContentView(contentLayout);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);

		SylatixWebView webView = new SylatixWebView(0.0, 0.0, LinearLayout.class, true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		// JavaScript is enabled and the text encoding is set to UTF-8 before any content loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		AddView(webView);
		webView.setBackgroundColor(Color.TRANSPARENT);

		// Show Loading
		final SylatixLoadingPopup popup = new SylatixLoadingPopup("Loading");
		popup.SetStyle(PopupStyles.GetLoadingPopupStyle(Enums.ComponentType.Header), true);
		popup.SetCancelable(true);
		try{
			popup.Show();
		}
		catch (Exception ex){

		}

		// The popup stays visible until the first page-loaded callback.
		webView.SetOnPageLoaded(new IWebViewPageLoaded() {

			@Override
			public void onPageLoaded(View v) {
				try{
					popup.Hide();
				}
				catch (Exception ex){

				}
			}});

		// The menu item comes from the inherited parentMenuItemID.
		MenuItem item = new MenuItem(parentMenuItemID);
		if (!Config.firm.GetSaveContents()){
			LoadOnline(webView, item);
		}
		else{
			if (StaticURL != null && !StaticURL.equals("")){
				// Fill in the language and device placeholders
				if (StaticURL.contains("$lang")){
					// Only occurrences of $lang and $device are replaced, and the inherited
					// StaticURL field is overwritten with the result.
					StaticURL = StaticURL.replace("$lang", KeyValue.GetKeyValueDataPair(Config.LangCode_Key, CurrentActivity));
				}
				if (StaticURL.contains("$device")){
					StaticURL = StaticURL.replace("$device", Config.GetDevice());
				}
				webView.loadUrl(StaticURL);
			}
			else{
				DetailFormContent formContent = new DetailFormContent(item.GetDetailFormID());
				String s = formContent.GetContent();
				// The stored HTML is loaded with an empty base URL, so relative links inside it
				// have no base to resolve against.
				webView.loadDataWithBaseURL("", s, "text/html", "UTF-8", "");
			}
		}
	}

	/**
	 * The service URL combines the detail form id, the stored language code and a session id
	 * generated for this activity.
	 */
	private void LoadOnline(SylatixWebView webView, MenuItem item){
		// URL
		String url = "https://cms.vendor.example/service/FirmWebPage.php?dfid=" + item.GetDetailFormID() + "&lang="
				+ KeyValue.GetKeyValueDataPair(Config.LangCode_Key, CurrentActivity)  + "&sid=" + DataFunctions.GenerateSID(this);
		webView.loadUrl(url);
	}

}
