/*
 * Builds a presentation screen with a logo, tappable mail and web links, and four stacked buttons.
 * Two buttons show the loading popup and start a Requester against the same suggestion endpoint,
 * passing this activity, which implements IRequestFinished, and tagging the request "sms" or
 * "mail". RequestFinished hides the popup and uses that tag to pick the SMS or mail composer for
 * the returned text. The popup field is shared between the button handlers and RequestFinished, so
 * it has to be shown before a request starts.
 */
package mersin.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.UI.Components.SylatixButton;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixLoadingPopup;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import java.io.IOException;

import mersin.app.Application.AppColor;
import mersin.app.Application.Config;
import mersin.app.BL.IRequestFinished;
import mersin.app.BL.Localization;
import mersin.app.BL.Requester;
import mersin.app.Listeners.OnClickListener;
import mersin.app.Styles.ButtonStyles;

import org.xmlpull.v1.XmlPullParserException;

public class New_PresentationActivity extends BaseActivity implements IRequestFinished
{
	/**
	 * Created in onCreate; shown by the sms and mail handlers and hidden in RequestFinished.
	 */
	private SylatixLoadingPopup popup;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// contentLayout is inherited from BaseActivity; it becomes the screen's root, so every
		// AddView below lands in it.
		setContentView(contentLayout);
		
		contentLayout.setBackgroundResource(R.drawable.presentation_background);
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		popup = new SylatixLoadingPopup("");
		
		SylatixImageView ariLogo = new SylatixImageView(70.0, 15.0, LinearLayout.class, false);
		ariLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ariLogo.SetTopMargin(8.0);
		ariLogo.setImageResource(R.drawable.arimobillogo);
		
		AddView(ariLogo);
		
		// Holds the mail and web links side by side, each padded by 5 on its inner side.
		SylatixLinearLayout layout = new SylatixLinearLayout(0.0, -1.0, LinearLayout.class, false);
		layout.SetTopMargin(2.0);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		AddView(layout);
		
		// Declared final so the anonymous listener can read its text when tapped.
		final SylatixTextView txtMail = new SylatixTextView(-1.0, -1.0, LinearLayout.class, false);
		txtMail.setText("contact@vendor.example");
		txtMail.setTextColor(AppColor.MAP_BLUE);
		txtMail.setTextSize(16);
		txtMail.SetRightMargin(5.0);
		
		layout.addView(txtMail);
		
		txtMail.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The recipient is taken from the label's displayed text, so changing the label
				// also changes the address mailed.
				OpenMail(null, null, new String[] { txtMail.getText().toString() });
			}
		});
		
		final SylatixTextView txtWeb = new SylatixTextView(-1.0, -1.0, LinearLayout.class, false);
		txtWeb.setText("www.vendor.example");
		txtWeb.setTextColor(AppColor.MAP_BLUE);
		txtWeb.setTextSize(16);
		txtWeb.SetLeftMargin(5.0);
		
		layout.addView(txtWeb);
		
		txtWeb.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StartBrowser("http://" + txtWeb.getText().toString());
			}
		});
		
		TextFunctions.GetUnderlinedText(txtWeb);
		TextFunctions.GetUnderlinedText(txtMail);
		
		// Stacks the four action buttons vertically, aligned to the bottom centre.
		SylatixLinearLayout buttonLayout = new SylatixLinearLayout(0.0, 0.0, LinearLayout.class, false);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		
		AddView(buttonLayout);
		
		SylatixButton rateButton = new SylatixButton(90, -1.0, LinearLayout.class, false);
		// Each button's caption comes from a Localization entry: 6 here, then 7, 8 and 9 for the
		// buttons below.
		rateButton.setText(new Localization(6).GetContent());
		rateButton.SetStyle(ButtonStyles.GetPresentationButtonStyle(Enums.ComponentType.Header), true);
		
		buttonLayout.addView(rateButton);
		
		rateButton.SetBottomMargin(1.0);
		
		rateButton.SetOnReleased(new IViewReleased() {
			@Override
			public void onReleased(View v) {
				
				// The market identifier is Config.MarketName with ".app" appended.
				OpenMarket(Config.MarketName + ".app");
			}
		});
		
		SylatixButton smsButton = new SylatixButton(90, -1.0, LinearLayout.class, false);
		smsButton.setText(new Localization(7).GetContent());
		smsButton.SetStyle(ButtonStyles.GetPresentationButtonStyle(Enums.ComponentType.Header), true);
		
		buttonLayout.addView(smsButton);
		
		smsButton.SetBottomMargin(1.0);
		
		smsButton.SetOnReleased(new IViewReleased() {
			@Override
			public void onReleased(View v) {
				// The popup stays up until RequestFinished hides it, which it does for null and
				// non-null results alike.
				popup.Show();

				// The stored language code goes into the lang query parameter of the request.
				String language = KeyValue.GetKeyValueDataPair(Config.LangCode_Key,
						CurrentActivity);

				Requester r = new Requester(New_PresentationActivity.this);
				// The second argument "sms" returns as the code in RequestFinished and selects the
				// SMS composer.
				r.execute("http://applications.vendor.example/" + Config.FirmName
						+ "/smssuggest.php?lang=" + language, "sms");
			}
		});
		
		SylatixButton mailButton = new SylatixButton(90, -1.0, LinearLayout.class, false);
		mailButton.setText(new Localization(8).GetContent());
		mailButton.SetStyle(ButtonStyles.GetPresentationButtonStyle(Enums.ComponentType.Header), true);
		
		buttonLayout.addView(mailButton);
		
		mailButton.SetBottomMargin(1.0);
		
		mailButton.SetOnReleased(new IViewReleased() {
			@Override
			public void onReleased(View v) {
				popup.Show();

				String language = KeyValue.GetKeyValueDataPair(Config.LangCode_Key,
						CurrentActivity);

				Requester r = new Requester(New_PresentationActivity.this);
				// Same endpoint as the SMS button; only the "mail" code differs, so
				// RequestFinished opens the mail composer with the returned text.
				r.execute("http://applications.vendor.example/" + Config.FirmName
						+ "/smssuggest.php?lang=" + language, "mail");
			}
		});
		
		SylatixButton closeButton = new SylatixButton(90, -1.0, LinearLayout.class, false);
		closeButton.setText(new Localization(9).GetContent());
		closeButton.SetStyle(ButtonStyles.GetPresentationButtonStyle(Enums.ComponentType.Header), true);
		
		buttonLayout.addView(closeButton);
		
		closeButton.SetBottomMargin(1.0);
		
		closeButton.SetOnReleased(new IViewReleased() {
			@Override
			public void onReleased(View v) {
				Finish();
			}
		});
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Hides the popup first on every path. A null result only shows a toast. Otherwise the code
	 * "sms" opens the SMS composer and "mail" opens the mail composer, and any other code does
	 * nothing further.
	 */
	@Override
	public void RequestFinished(Object result, String code) throws XmlPullParserException, IOException 
	{
		popup.Hide();
		
		if (result == null)
			UIFunctions.ShowToast("");
		else
		{
			if (code.equals("sms"))
			{
				OpenSMS(result.toString());
			}
			else if (code.equals("mail"))
			{
				OpenMail(null, result.toString());
			}
		}
	}
}
