/*
 * Shows a splash background, downloads the app database, then builds an animated language picker
 * from the stored language list. onResume builds the page once, showing a loading popup and
 * starting the download after the completion callback is registered. When the download finishes
 * with a usable database, the picker stacks one row per language from the bottom up, each sliding
 * in later than the one below. The chosen language code is stored and the next screen is opened.
 * If the list is empty, the default language is stored and the picker is skipped.
 */
package mersin.app;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityManager.ActivityManager;
import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.Animation.AnimationFunctions;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.Functions.LanguageFunctions;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.SqLite.IDownloaded;
import app.sylatix.mobile.SqLite.SqLiteManager;
import app.sylatix.mobile.Time.DateFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLoadingPopup;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.Application.Config;
import mersin.app.BL.FirmLanguageList;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.Styles.PopupStyles;

public class New_StartUpActivity extends BaseActivity {

	/**
	 * Set on the first CreateThePage call so later onResume calls do not rebuild the page or
	 * download again.
	 */
	boolean loaded;
	SqLiteManager manager;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The database path, name and URLs are passed to Init before GetInstance is read, so the
		// instance used below is configured first.
		SqLiteManager.Init(Config.DB_PATH, Config.DB_NAME, Config.DbURL, Config.GetFullDbURL());
		manager = SqLiteManager.GetInstance();

		setContentView(contentLayout);
		contentLayout.setBackgroundResource(R.drawable.splash);

	}

	@Override
	public void onResume(){

		super.onResume();

		CreateThePage();

	}

	@SuppressLint("DefaultLocale")
	private void CreateThePage(){

		// onResume runs on every return to this activity, so this guard keeps the layout and the
		// download to a single run.
		if (loaded){return;}
		loaded = true;

		// Main Layout Which Holds Others...
		final SylatixRelativeLayout mainLayout = new SylatixRelativeLayout(0.0, 0.0, LinearLayout.class, true);
		AddView(mainLayout);

		final SylatixLoadingPopup popup = new SylatixLoadingPopup("Loading");
		popup.SetStyle(PopupStyles.GetLoadingPopupStyle(Enums.ComponentType.Header), true);
		popup.SetCancelable(true);
		popup.Show();

		// Builds the language list once the database download finishes
		manager.SetOnDownloadedListener(new IDownloaded() {

			@SuppressLint("DefaultLocale")
			@Override
			public void Downloaded(boolean result) {

				// A timestamp is written only after a successful download; a failed download with
				// an earlier database on the device still falls through to build the picker.
				if (result && manager.IsDatabaseExists()){
					KeyValue.WriteKeyValueDataPair(Config.Lut_Key, DateFunctions.GetDateString("Europe/Warsaw", "yyyyMMddHHmmss"), CurrentActivity);
				}

				popup.Hide();

				// No database at all means there is nothing to show, so a message is shown and the
				// activity closes.
				if (!manager.IsDatabaseExists()){
					UIFunctions.ShowToast(GetString("CantStart"));
					Finish();
				}
				else{

					// Get Things For Layouts
					final FirmLanguageList languageList = new FirmLanguageList();

					// Get Parameters
					MobileForm mobileForm = new MobileForm(0);

					// All layout values come from the parameters of mobile form 0, read under
					// fixed parameter names.
					MobileFormParameter langViewBgColor = new MobileFormParameter("SelectLanguageViewBgColor", mobileForm.GetMobileFormID());
					MobileFormParameter langViewBgAlpha = new MobileFormParameter("SelectLanguageViewBgAlpha", mobileForm.GetMobileFormID());
					MobileFormParameter langFontName = new MobileFormParameter("SelectLanguageFontName", mobileForm.GetMobileFormID());
					MobileFormParameter langFontColor = new MobileFormParameter("SelectLanguageFontColor", mobileForm.GetMobileFormID());
					MobileFormParameter langFontSize = new MobileFormParameter("SelectLanguageFontSize", mobileForm.GetMobileFormID());
					MobileFormParameter langAnimationDuration = new MobileFormParameter("SelectLanguageAnimationDuration", mobileForm.GetMobileFormID());

					MobileFormParameter langViewHeight = new MobileFormParameter("SelectLanguageViewHeight", mobileForm.GetMobileFormID());
					MobileFormParameter langFirstItemBottom = new MobileFormParameter("SelectLanguageFirstItemBottomMargin", mobileForm.GetMobileFormID());
					MobileFormParameter langFirstItemRight = new MobileFormParameter("SelectLanguageFirstItemRightMargin", mobileForm.GetMobileFormID());
					MobileFormParameter langWidthDiff = new MobileFormParameter("SelectLanguageWidthDifferenceBetweenItems", mobileForm.GetMobileFormID());
					MobileFormParameter langViewMarginDiff = new MobileFormParameter("SelectLanguageMarginBetweenItems", mobileForm.GetMobileFormID());

					MobileFormParameter showFlags = new MobileFormParameter("SelectLanguageShowFlags", mobileForm.GetMobileFormID());

					// With no languages to choose from, the default language code is stored and
					// the next screen opens directly, with a slide animation and no extra
					// parameters.
					if (languageList.GetSize() == 0){

						KeyValue.WriteKeyValueDataPair(Config.LangCode_Key, LanguageFunctions.GetDefaultLanguageCode(), CurrentActivity);
						StartNewByAnimation(
								New_011Activity.class,
								ActivityManager.TRANSLATE_TO_LEFT_INCOMING, ActivityManager.TRANSLATE_TO_RIGHT_OUTGOING
						);
					}
					else{
						// Rows get narrower and sit higher as i grows. With a real width of 1080,
						// a first right margin of 100 and a width step of 50, row 0 is 980 wide
						// and row 2 is 880.
						for (int i=0; i < languageList.GetSize(); i++){

							final int perWidth;

							if (i == 0){
								perWidth = ScreenFunctions.GetRealWidth() - langFirstItemRight.GetWidth();
							}
							else{
								perWidth = ScreenFunctions.GetRealWidth() - langFirstItemRight.GetWidth() - (langWidthDiff.GetWidth() * i);
							}

							///////////////////////
							final SylatixRelativeLayout langImageLayout = new SylatixRelativeLayout(perWidth, langViewHeight.GetHeight(), RelativeLayout.class, true);
							// Rows are placed from the bottom. With a first bottom margin of 40, a
							// height of 120 and a gap of 10, row 2 sits 40 + (120 + 10) * 2 = 300
							// above the bottom.
							langImageLayout.AddRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							langImageLayout.SetBottomMargin(i == 0 ? langFirstItemBottom.GetHeight() : langFirstItemBottom.GetHeight() + ((langViewHeight.GetHeight() + langViewMarginDiff.GetHeight()) * i));
							langImageLayout.setBackgroundColor(Color.TRANSPARENT);

							mainLayout.addView(langImageLayout);
							///////////////////////

							///////////////////////
							final SylatixRelativeLayout firmLayout = new SylatixRelativeLayout(perWidth, langViewHeight.GetHeight(), RelativeLayout.class, true);
							// The text panel stops half a row height short of the right edge,
							// where the square flag, aligned to the right of the row, takes over.
							firmLayout.SetPixelDimensions((perWidth - (langViewHeight.GetHeight() / 2)), langViewHeight.GetHeight());
							firmLayout.setBackgroundColor(langViewBgColor.GetColor(langViewBgAlpha));
							firmLayout.AddRule(RelativeLayout.ALIGN_PARENT_LEFT);
							langImageLayout.addView(firmLayout);

							// Add the on click listener
							firmLayout.SetOnReleased(new IViewReleased() {

								@Override
								public void onReleased(View v) {
									// Both the panel and the flag carry the lowercase language
									// code as their tag, set later in this loop, and it is read
									// when the view is released.
									LanguageSelected(((SylatixRelativeLayout)v).getTag().toString());
								}
							});

							/////////////
							// Text
							SylatixTextView txtLanguage = new SylatixTextView(-1.0, -1.0, RelativeLayout.class, true);
							txtLanguage.AddRule(RelativeLayout.CENTER_VERTICAL);
							txtLanguage.AddRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							// The right margin keeps the text clear of the flag area: half a row
							// height plus 1% of the screen height.
							txtLanguage.SetRightMargin((langViewHeight.GetHeight() / 2) + ScreenFunctions.GetPercentageHeight(1.0));
							txtLanguage.setText(languageList.Get(i).GetLanguage());
							txtLanguage.setTextColor(langFontColor.GetColor());
							txtLanguage.setTextSize(langFontSize.GetInteger());

							txtLanguage.setTypeface(TextFunctions.CreateTypeface(langFontName.GetParameterValue()));
							/////////////

							firmLayout.addView(txtLanguage);
							/////////////
							// Image
							final SylatixImageView imgFlag = new SylatixImageView(langViewHeight.GetHeight(), langViewHeight.GetHeight(), RelativeLayout.class, true);
							imgFlag.AddRule(RelativeLayout.ALIGN_PARENT_RIGHT);

							// The flag drawable is looked up by the lowercase language code;
							// getIdentifier returns 0 when no drawable has that name.
							int imageRef = getResources().getIdentifier(languageList.Get(i).GetLanguageCode().toLowerCase(), "drawable", getPackageName());
							imgFlag.setImageResource(imageRef);

							langImageLayout.addView(imgFlag);
							/////////////

							// Add the on click listener
							imgFlag.SetOnReleased(new IViewReleased() {

								@Override
								public void onReleased(View v) {
									LanguageSelected(((SylatixImageView)v).getTag().toString());
								}
							});
							///////////////////////

							// Translate Animation
							double duration = (langAnimationDuration.GetDouble() * 1000);
							// The duration parameter is in seconds and is converted to
							// milliseconds; each row starts after a delay of duration times i.
							// With 0.5, row 3 starts at 1500 ms. The cast applies before the
							// multiplication.
							AnimationFunctions.TranslateToRight(langImageLayout, -perWidth, 0.0F, (int)duration, (int)duration * i);

							firmLayout.setTag(languageList.Get(i).GetLanguageCode().toLowerCase());
							imgFlag.setTag(languageList.Get(i).GetLanguageCode().toLowerCase());

							// Disabled languages stay visible but do not respond to release.
							firmLayout.setEnabled(languageList.Get(i).GetEnabled());
							imgFlag.setEnabled(languageList.Get(i).GetEnabled());

							int colorRef;
							// Disabled rows take the colour from the three-argument GetColor
							// variant, which differs from the enabled colour.
							if (!languageList.Get(i).GetEnabled()){
								colorRef = langViewBgColor.GetColor(langViewBgAlpha, true);
								firmLayout.setBackgroundColor(colorRef);
							}
							else{
								colorRef = langViewBgColor.GetColor(langViewBgAlpha);
							}

							// A value of 0 hides the flags.
							if (showFlags.GetInteger() == 0){
								imgFlag.setVisibility(View.GONE);
							}


							int[] colors = {colorRef, colorRef, colorRef};


							// Without flags, the panel gets a gradient built from three equal
							// stops of the same colour. With flags, it gets a solid fill.
							if (showFlags.GetInteger() == 0){
								UIFunctions.SetGradientBackground(firmLayout, Enums.ComponentType.Right, true, 0, 0, colors, 6);
							}
							else{
								firmLayout.setBackgroundColor(colorRef);
							}
						}

					}

				}

			}});

		// Start Downloading
		manager.Download();
	}

	@Override
	public void onBackPressed() {

		// Back closes this activity through Finish rather than the default back handling.
		Finish();

	}

	/**
	 * Stores the selected code as the app language, then opens the next screen as the home page
	 * with form 0 and parent menu item 0, without a transition animation.
	 */
	private void LanguageSelected(String langCode){

		KeyValue.WriteKeyValueDataPair(Config.LangCode_Key, langCode, CurrentActivity);

		StartNewByAnimation(
				New_011Activity.class,
				0, 0,
				new ActivityParameter<Boolean>("IsHomepage", true),
				new ActivityParameter<Integer>("FormID", 0),
				new ActivityParameter<Integer>("ParentMenuItemID", 0)
		);

	}

}
