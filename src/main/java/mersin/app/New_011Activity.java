/*
 * Hosts a screen made of a fixed header strip and a content area into which another activity's
 * view is embedded. onCreate reads the form, home-page flag and parent menu item from the intent.
 * It then builds the header from the parameters of form 0: a coloured strip holding two optional
 * logo images and a styled label, the content layout placed directly below the strip, and a
 * translucent corner logo that opens New_PresentationActivity. On the first onResume only, the
 * activity chosen by Config.GetNextActivityClass is loaded into the content layout, and
 * CreateChildView later swaps that content for a menu item's form.
 */
package mersin.app;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityManager.ActivityManager;
import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Bitmap.BitmapHelper;
import app.sylatix.mobile.Data.Converter;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.Application.Config;
import mersin.app.BL.Firm;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;

public class New_011Activity extends BaseActivity {

	/**
	 * Set on the first onResume so the embedded content is created once and not again each time
	 * the activity returns to the foreground.
	 */
	private boolean loaded;
	/**
	 * Container for the embedded activity view: filled in onResume, then cleared and refilled by
	 * CreateChildView, so both rely on onCreate having created it.
	 */
	private SylatixRelativeLayout baseViewLayout;
	protected MobileForm nextMobileForm;
	protected boolean isHomePage;
	protected int parentMenuItemID;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(contentLayout);
		contentLayout.setBackgroundResource(R.drawable.background);
		
		//retrieve regarding parameters.
		isHomePage								= getIntent().getBooleanExtra("IsHomepage", true);		
		// Missing FormID and ParentMenuItemID extras default to 0, and IsHomepage defaults to
		// true, so a launch with no extras shows the firm's start form.
		nextMobileForm 							= new MobileForm(getIntent().getIntExtra("FormID", 0));
		parentMenuItemID						= getIntent().getIntExtra("ParentMenuItemID", 0);
		
		//Outer layout holding the header, the content area and the ari logo.
		MobileForm MF							= new MobileForm(0);
		// All header parameters below are read with MF's ID, form 0, not with the FormID extra, so
		// the header looks the same for every form this activity hosts.
		SylatixRelativeLayout baseLayout			= new SylatixRelativeLayout(0, 0, LinearLayout.class, true);
		AddView(baseLayout);

		//ContentDepartAnimationDuration
		MobileFormParameter MfpContentAnimDuration			= new MobileFormParameter("ContentDepartAnimationDuration", MF.GetMobileFormID());
		MfpContentAnimDuration								= new MobileFormParameter("ContentArriveAnimationDuration", MF.GetMobileFormID());
		
		//Logo View Y + height 
		MobileFormParameter MFPlogoHeight 		= new MobileFormParameter("ViewLogoHeight", MF.GetMobileFormID());
		MobileFormParameter MFPlogoBgColor		= new MobileFormParameter("ViewLogoBgColor", MF.GetMobileFormID());
		MobileFormParameter MFPlogoBgAlpha		= new MobileFormParameter("ViewLogoBgAlpha", MF.GetMobileFormID());
		
		//Logo
		SylatixRelativeLayout LogoView			= new SylatixRelativeLayout(0, MFPlogoHeight.GetHeight(), RelativeLayout.class, true);
		LogoView.setBackgroundColor(MFPlogoBgColor.GetColor(MFPlogoBgAlpha));
		baseLayout.addView(LogoView);
			
		//Logo1 View Y + height + Background image.
		MobileFormParameter MFPlogoImgY	        = new MobileFormParameter("ImgLogoY", MF.GetMobileFormID());

		MobileFormParameter MFPlogoImgX	        = new MobileFormParameter("ImgLogoX", MF.GetMobileFormID());
		MobileFormParameter MFPlogoImgHeight	= new MobileFormParameter("ImgLogoHeight", MF.GetMobileFormID());
		MobileFormParameter MFPlogoImgWidth	    = new MobileFormParameter("ImgLogoWidth", MF.GetMobileFormID());
		
		SylatixImageView imgLogo	= new SylatixImageView(MFPlogoImgWidth.GetWidth(), MFPlogoImgHeight.GetHeight(), RelativeLayout.class, true);
		// A -1 in either size parameter, or in either position parameter (next check), hides the
		// image with GONE; it is still configured and added to LogoView but takes no layout space.
		if(MFPlogoImgHeight.GetInteger() == -1 || MFPlogoImgWidth.GetInteger() == -1)
			imgLogo.setVisibility(View.GONE);

		if(MFPlogoImgX.GetInteger() == -1 || MFPlogoImgY.GetInteger() == -1)
			imgLogo.setVisibility(View.GONE);
		
		imgLogo.SetLeftMargin(MFPlogoImgX.GetWidth());
		imgLogo.SetTopMargin(MFPlogoImgY.GetHeight());
		imgLogo.setBackgroundResource(R.drawable.logo);
		
		LogoView.addView(imgLogo);
			
		MobileFormParameter MFPlogo2ImgY	= new MobileFormParameter("ImgLogo2Y", MF.GetMobileFormID());

		MobileFormParameter MFPlogo2ImgX	= new MobileFormParameter("ImgLogo2X", MF.GetMobileFormID());
		MobileFormParameter MFPlogo2ImgHeight	= new MobileFormParameter("ImgLogo2Height", MF.GetMobileFormID());
		MobileFormParameter MFPlogo2ImgWidth	= new MobileFormParameter("ImgLogo2Width", MF.GetMobileFormID());
		
		SylatixImageView imgLogo2	= new SylatixImageView(MFPlogo2ImgWidth.GetWidth(), MFPlogo2ImgHeight.GetHeight(), RelativeLayout.class, true);
		// Same -1 rule as the first logo image, applied to the ImgLogo2 parameters and the logo2
		// drawable.
		if(MFPlogo2ImgHeight.GetInteger() == -1 || MFPlogo2ImgWidth.GetInteger() == -1)
			imgLogo2.setVisibility(View.GONE);

		if(MFPlogo2ImgX.GetInteger() == -1 || MFPlogo2ImgY.GetInteger() == -1)
			imgLogo2.setVisibility(View.GONE);
		
		imgLogo2.SetLeftMargin(MFPlogo2ImgX.GetWidth());
		imgLogo2.SetTopMargin(MFPlogo2ImgY.GetHeight());
		imgLogo2.setBackgroundResource(R.drawable.logo2);
		LogoView.addView(imgLogo2);
			
		MobileFormParameter MFPlogoLbX	        = new MobileFormParameter("LblLogoX", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblY	        = new MobileFormParameter("LblLogoY", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblHeight	= new MobileFormParameter("LblLogoHeight", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblWidth	    = new MobileFormParameter("LblLogoWidth", MF.GetMobileFormID());
			
		MobileFormParameter MFPlogolblNOL	    = new MobileFormParameter("LblLogoNumberOfLines", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblFS	    = new MobileFormParameter("LblLogoFontSize", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblFC	    = new MobileFormParameter("LblLogoFontColor", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblFN	    = new MobileFormParameter("LblLogoFontName", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblText	    = new MobileFormParameter("LblLogoText", MF.GetMobileFormID());
		MobileFormParameter MFPlogolblAlign	    = new MobileFormParameter("LblLogoTextAlignment", MF.GetMobileFormID());
		
		// The label is placed inside the strip by the LblLogoX and LblLogoY margins; its text,
		// colour, size and line count come straight from parameters.
		SylatixTextView lblLogo = new SylatixTextView(MFPlogolblWidth.GetWidth(), MFPlogolblHeight.GetHeight(), RelativeLayout.class, true);
		lblLogo.SetLeftMargin(MFPlogoLbX.GetWidth());
		lblLogo.SetTopMargin(MFPlogolblY.GetHeight());
		lblLogo.setText(MFPlogolblText.GetParameterValue());
		lblLogo.setTextColor(MFPlogolblFC.GetColor());
		lblLogo.setTextSize(MFPlogolblFS.GetInteger());
			// OR-ing Gravity.CENTER adds both centring flags on top of the configured alignment
			// bits, so the combined result depends on which bits that alignment already sets.
			lblLogo.setGravity(MFPlogolblAlign.GetGravity() | Gravity.CENTER);
		lblLogo.setLines(MFPlogolblNOL.GetInteger());
		Typeface labelFont = TextFunctions.CreateTypeface(MFPlogolblFN.GetParameterValue());
		lblLogo.setTypeface(labelFont);

		LogoView.addView(lblLogo);

		MobileFormParameter MFPcontentViewY	= new MobileFormParameter("ContentViewY", MF.GetMobileFormID());
		MobileFormParameter MFPcontentViewH	= 	new MobileFormParameter("ContentViewHeight", MF.GetMobileFormID());
		
		//Base layout for other views to load in.
		baseViewLayout = new SylatixRelativeLayout(0, 0, RelativeLayout.class, true);
		// Offsetting the content layout by the strip height puts embedded views directly under the
		// header; changing one value without the other would make them overlap or leave a gap.
		baseViewLayout.SetTopMargin(MFPlogoHeight.GetHeight());
		baseViewLayout.setBackgroundColor(Color.TRANSPARENT);
		baseLayout.addView(baseViewLayout);
		
		//Arilogo
		MobileFormParameter AriDalgaAlpha		= new MobileFormParameter("AriButtonAlpha", MF.GetMobileFormID());
		
		SylatixImageView ariLogo	= new SylatixImageView(5, 5, RelativeLayout.class, true);
		// The square size actually applied comes from GetPercentageHeight(5) through
		// SetPixelDimensions on the next line.
		int ariLogoSize = ScreenFunctions.GetPercentageHeight(5);
		ariLogo.SetPixelDimensions(ariLogoSize , ariLogoSize);
		// The resized drawable is mutated before its alpha changes so the new alpha stays on this
		// instance instead of on the drawable state Android shares with other uses of the same
		// resource.
		Drawable d  = BitmapHelper.ResizeImage(R.drawable.arilogo, ariLogoSize, ariLogoSize).mutate();
		// Drawable.setAlpha takes 0 to 255, so ConvertToDecimal has to turn the AriButtonAlpha
		// value into that range.
		int ariLogoAlpha 	= Converter.ConvertToDecimal(AriDalgaAlpha.GetDouble());
		d.setAlpha(ariLogoAlpha);
		ariLogo.setBackgroundDrawable(d);
		// Pinned to the bottom-right of baseLayout and brought to the front so it stays above the
		// content layout added earlier.
		ariLogo.AddRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ariLogo.AddRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		baseLayout.addView(ariLogo);
		ariLogo.bringToFront();
		ariLogo.SetOnReleased(new IViewReleased() {
			public void onReleased(View v) {
				StartNewByAnimation(New_PresentationActivity.class, ActivityManager.TRANSLATE_TO_UP_INCOMING, 0);
			}
		});
	}

	/**
	 * Embeds the form of the menu item given as the argument, not the field of the same name. When
	 * Config.GetNextActivityClass returns null the current content stays, because removeAllViews
	 * runs only inside the null check.
	 */
	public void CreateChildView(int parentMenuItemID) {
		MenuItem menuItem = new MenuItem(parentMenuItemID);		
		MobileForm mobileForm =  new MobileForm(menuItem.GetMobileFormID());
		Class nextActClass = Config.GetNextActivityClass(mobileForm.GetMobileFormID(), 0, false);
		if (nextActClass != null){
			ActivityParameter<Boolean> isHomepage = new ActivityParameter<Boolean>("IsHomepage", false);
			ActivityParameter<Integer> formID = new ActivityParameter<Integer>("FormID", mobileForm.GetMobileFormID());
			ActivityParameter<Integer> parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", parentMenuItemID);
			baseViewLayout.removeAllViews();
			CreateInView(nextActClass,0,0, baseViewLayout, isHomepage, formID, parentMenuItemIDparam);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if (!loaded){
			loaded = true;
			// The firm is created and published through the static Config.firm before the embedded
			// activity is created.
			Firm firm = new Firm();
			Config.firm = firm;
			// On the home page the firm's own form is embedded with ParentMenuItemID 0; otherwise
			// the FormID extra is embedded and the parent menu item also supplies the static URL.
			if (isHomePage){
				Class nextActClass = Config.GetNextActivityClass(firm.GetMobileFormID(), 0, isHomePage);
				ActivityParameter<Boolean> isHomepage = new ActivityParameter<Boolean>("IsHomepage", isHomePage);
				ActivityParameter<Integer> formID = new ActivityParameter<Integer>("FormID", firm.GetMobileFormID());
				ActivityParameter<Integer> parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", 0);
				CreateInView(nextActClass,0,0, baseViewLayout, isHomepage, formID, parentMenuItemIDparam);				
			} else {
				Class nextActClass = Config.GetNextActivityClass(nextMobileForm.GetMobileFormID(), parentMenuItemID, isHomePage);
				ActivityParameter<Boolean> isHomepage = new ActivityParameter<Boolean>("IsHomepage", isHomePage);
				ActivityParameter<Integer> formID = new ActivityParameter<Integer>("FormID", nextMobileForm.GetMobileFormID());
				MenuItem menuItem = new MenuItem(parentMenuItemID);
				ActivityParameter<Integer> parentMenuItemIDparam;
				// A menu item with a detail form passes its own ID as the parent; otherwise the ID
				// from the intent is passed on unchanged.
				if (menuItem.GetDetailFormID() > 0)
					parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", menuItem.GetMenuItemID());
				else
					parentMenuItemIDparam = new ActivityParameter<Integer>("ParentMenuItemID", parentMenuItemID);
				
				ActivityParameter<String> staticUrl = new ActivityParameter<String>("StaticURL", menuItem.GetStaticURL());
				CreateInView(nextActClass,0,0, baseViewLayout, isHomepage, formID, parentMenuItemIDparam, staticUrl);
			}
		}
	}//onResume end
}
