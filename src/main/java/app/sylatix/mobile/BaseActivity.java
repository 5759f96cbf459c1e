/*
 * Builds a shared screen skeleton in onCreate: a root content layout holding a header (centered
 * title, right-aligned action button and action image, bottom line), a message area (image plus
 * two-line text) and a logo, all hidden at first. Subclasses reveal and style these parts one at a
 * time through the protected show/hide/set methods, or all at once through SetActivityAttributes;
 * both need onCreate to have run, because it creates every view field. Taps on the action button
 * and action image reach the overridable ActionButtonClicked and ActionImageClicked hooks. The
 * class also launches browser, mail, SMS and store intents, and starts other activities either
 * normally or embedded in a ViewGroup through the ActivityGroup's local activity manager.
 */
package app.sylatix.mobile;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityAttributes.BaseActivityAttributes;
import app.sylatix.mobile.ActivityManager.ActivityManager;
import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.ActivityManager.IActivityManager;
import app.sylatix.mobile.Application.AppColor;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LanguageFunctions;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.UI.Components.SylatixButton;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLine;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

public  class BaseActivity extends ActivityGroup implements IActivityManager{

	protected Context context;
	private SylatixImageView imgLogo;
	protected SylatixLinearLayout contentLayout;
	private SylatixRelativeLayout headerLayout;
	private SylatixTextView txtHeader; 
	private SylatixButton actionButton;
	private SylatixImageView actionImage;
	private SylatixLine line;
	private SylatixLinearLayout messageLayout;
	private SylatixImageView messageImage;
	private SylatixTextView txtMessage;
	/**
	 * Static pointer to the most recently created or resumed instance, set in both onCreate and
	 * onResume.
	 */
	public static Activity CurrentActivity;

	
	/**
	 * Keeps the last attributes passed to SetActivityAttributes; it is assigned only after all of
	 * them have been applied.
	 */
	private BaseActivityAttributes attributes;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{ 
        super.onCreate(savedInstanceState); 
        context = this.getBaseContext();
        
        CurrentActivity = this;
 
         
        // Root view of the window; the header, message area and logo are added to it in that
        // order.
        contentLayout = new SylatixLinearLayout(0,0,LinearLayout.class,false);
        this.setContentView(contentLayout); 

        headerLayout = new SylatixRelativeLayout(0,8,LinearLayout.class,false);
        contentLayout.addView(headerLayout); 
        headerLayout.setVisibility(View.GONE);
        
        txtHeader = new SylatixTextView(-1,0,RelativeLayout.class,false);
        txtHeader.AddRule(RelativeLayout.CENTER_IN_PARENT);
        txtHeader.setTextSize(26);
        txtHeader.setTextColor(AppColor.MAIN_WHITE);
        headerLayout.addView(txtHeader); 
        
        

        // The button and the action image below are both aligned to the parent's right edge, so
        // they share the same spot in the header.
        actionButton = new SylatixButton(20,8,RelativeLayout.class,false);
        actionButton.SetTopMargin(1);
        actionButton.SetBottomMargin(1);
        actionButton.SetRightMargin(1);
        actionButton.AddRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionButton.setVisibility(View.GONE);
        headerLayout.addView(actionButton); 
        
        actionImage = new SylatixImageView(10,6,RelativeLayout.class,false);
        actionImage.SetTopMargin(1);
        actionImage.SetBottomMargin(1);
        actionImage.SetRightMargin(1);
        actionImage.setVisibility(View.GONE);
        actionImage.AddRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionImage.SetSmallerOnClick(true);
        headerLayout.addView(actionImage);
        actionImage.setVisibility(View.GONE);


        line = new SylatixLine(0,1,RelativeLayout.class,false);
        // Width is set in pixels to the full screen width and height to one pixel, so the line
        // spans the header and sits on its bottom edge.
        line.SetPixelDimensions(ScreenFunctions.GetRealWidth(), 1);
        line.AddRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
        headerLayout.addView(line); 
        line.setVisibility(View.GONE); 
 
        // Both release listeners only forward to the hooks, whose bodies are empty here, so a tap
        // does nothing unless a subclass overrides them.
        actionButton.SetOnReleased(new IViewReleased(){

			@Override
			public void onReleased(View v) {
				ActionButtonClicked();
			}});
        
        actionImage.SetOnReleased(new IViewReleased(){

			@Override
			public void onReleased(View v) {
				ActionImageClicked();
			}});
         
        
        messageLayout = new SylatixLinearLayout(0,0,LinearLayout.class,false); 
        messageLayout.setGravity(Gravity.CENTER);
        contentLayout.addView(messageLayout); 
        messageLayout.setVisibility(View.GONE); 
        messageLayout.setBackgroundColor(Color.TRANSPARENT);

        messageImage = new SylatixImageView(30,30,LinearLayout.class,false);  
        // The image is made square, with both sides taken from the same GetPercentageHeight(30)
        // value.
        int ms = ScreenFunctions.GetPercentageHeight(30);
        messageImage.SetPixelDimensions(ms,ms);
        messageLayout.addView(messageImage); 
         
        
        txtMessage = new SylatixTextView(90,-1,LinearLayout.class,false);
        txtMessage.SetTopMargin(2);
        txtMessage.setGravity(Gravity.CENTER);
        // A fixed two-line height keeps the message area's size the same for short and long
        // messages.
        txtMessage.setLines(2);
        messageLayout.addView(txtMessage); 
        
        imgLogo = new SylatixImageView(0,-1,LinearLayout.class,false);
        imgLogo.SetTopMargin(3);
        contentLayout.addView(imgLogo);
        imgLogo.setVisibility(View.GONE);
         
		 
       
	}
	
	
	public static void Clean() {  
	}
	
	@Override
	public void onAttachedToWindow() { 
		super.onAttachedToWindow();
		
		this.getWindow().setFormat(PixelFormat.RGB_565);
		
	}
	
	@Override
	public void onResume() {
		super.onResume(); 
		// Set again on resume, so an activity that comes back to the front becomes the current one
		// again.
		CurrentActivity = this; 
	}
	
	
	@Override 
	public void onBackPressed() { 
		super.onBackPressed(); 
	}
	 
	protected void HideLogo()
	{
		imgLogo.setVisibility(View.GONE);
	}
	
	protected void ShowLogo()
	{
		imgLogo.setVisibility(View.VISIBLE);
	}

	protected void SetLogoTopMargin(double t)
	{
		imgLogo.SetTopMargin(t);
	}
	
	protected void HideHeader()
	{
		headerLayout.setVisibility(View.GONE);
	}
	
	protected void ShowHeader()
	{
		headerLayout.setVisibility(View.VISIBLE);
	}
	
	protected void SetHeaderStyle(UI_Style style)  
	{
		headerLayout.SetStyle(style,true);
	}
	
	protected void SetHeaderText(String Text)  
	{
		txtHeader.setText(Text);
	}
	
	protected void ShowActionButton()  
	{
		actionButton.setVisibility(View.VISIBLE);
	}
	
	protected void SetActionButtonText(String text)
	{
		actionButton.setText(text);
	}
	
	protected void HideActionButton()  
	{
		actionButton.setVisibility(View.GONE);
	}
	
	protected void SetActionButtonStyle(UI_Style style)
	{
		actionButton.SetStyle(style,true);
	}
	
	protected SylatixButton GetActionButton()
	{
		return actionButton;
	}
	
	protected void ShowActionImage()  
	{
		actionImage.setVisibility(View.VISIBLE);
	}
	
	protected void HideActionImage()  
	{
		actionImage.setVisibility(View.GONE);
	}

	
	protected void SetActionImageResource(int ref)
	{
		actionImage.setImageResource(ref);
	}
	
	protected SylatixImageView GetActionImageView()
	{
		return actionImage;
	}
	
	protected void HideLine()
	{
		line.setVisibility(View.GONE); 
	}
	
	protected void ShowLine()
	{
		line.setVisibility(View.VISIBLE); 
	}
	
	protected void SetLineStyle(UI_Style style)
	{
		line.SetStyle(style,true);
	}
	
	protected void HideMessageLayout()
	{
		messageLayout.setVisibility(View.GONE);
	}
	
	
	protected SylatixLinearLayout GetMessageLayout()
	{
		return messageLayout;
	}
	
	/**
	 * Sets the text before showing the area; a null drawable hides the image so only the text
	 * appears.
	 */
	protected void ShowMessageLayout(String s, Drawable d)
	{
		txtMessage.setText(s);
		messageLayout.setVisibility(View.VISIBLE);
		if(d != null)
		{
			messageImage.setImageDrawable(d);
			messageImage.setVisibility(View.VISIBLE);
		}
		else
			messageImage.setVisibility(View.GONE);
	}
	
	protected void ActionButtonClicked() {  
	}
	
	protected void ActionImageClicked() {  
	}
	 
	/**
	 * Every flag can only show a part, never hide it, so parts shown earlier stay visible. Header
	 * style is applied only when the header is shown, but header text and its text style are
	 * applied whatever IsHeaderShown says. When a logo or action image is shown, its margin and
	 * resource fields are used without checks.
	 */
	protected void SetActivityAttributes(BaseActivityAttributes att) 
	{
		if(att.IsHeaderShown == true) 
		{
			this.ShowHeader();
			 
			if(att.HeaderStyle != null)
			{
				this.SetHeaderStyle(att.HeaderStyle);
			}
			 
		}
		if(att.HeaderText != null)
			this.SetHeaderText(att.HeaderText);
		if(att.HeaderTextStyle != null)  
			txtHeader.SetStyle(att.HeaderTextStyle,true);
		
		if(att.IsLogoShown == true)
		{
			this.ShowLogo();
			imgLogo.SetTopMargin(att.LogoTopMargin);
			imgLogo.setImageResource(att.LogoRef);
		}
		
		if(att.IsActionButtonShown == true)
		{
			this.ShowActionButton();
			
			if(att.ActionButtonStyle != null) 
			{
				this.SetActionButtonStyle(att.ActionButtonStyle);
			}
			if(att.ActionButtonText != null) 
			{
				this.SetActionButtonText(att.ActionButtonText);
			}
		}
		
		if(att.IsActionImageShown == true)
		{
			this.ShowActionImage();
			 
			this.SetActionImageResource(att.ActionImageResource);
			 
		}
		
		if(att.IsBottomLineShown == true)
		{
			this.ShowLine();
			
			if(att.BottomLineStyle != null) 
			{
				this.SetLineStyle(att.BottomLineStyle);
			}
		}
		
		if(att.MessageTextStyle != null)  
			txtMessage.SetStyle(att.MessageTextStyle,true);
		
		attributes = att;
	}
	
	
	protected void AddView(View v)
	{
		contentLayout.addView(v);
	}
	
	protected String GetString(String key)
	{
		return LanguageFunctions.GetValue(key);
	}
	
	/**
	 * Ends the screen through ActivityManager.Finish rather than Activity.finish directly.
	 */
	protected void Finish()
	{
		ActivityManager.Finish(this);
	}
	
	//----------------------------------------------------------------------------------------------
	//--
	//-- External Actions
	//--
	//----------------------------------------------------------------------------------------------
	
	public void StartBrowser(String url)
	{
		  // No handler is caught here, so a URL that no app can open makes startActivity throw
		  // ActivityNotFoundException.
		  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		  startActivity(browserIntent);
	}
	
	public void OpenMail(String subject, String body)
	{
		 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
         // The intent goes through a chooser, so the user picks the app; null subject and body are
         // sent as empty strings.
         emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         emailIntent.setType("text/plain");
         emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject==null?"":subject);
         emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body==null?"":body);
         startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	public void OpenMail(String subject, String body,String[] to)
	{
		 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
         emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         emailIntent.setType("text/plain");
         // A null recipient list becomes an empty array, so the mail app opens with no addresses
         // filled in.
         emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,to==null?new String[0]:to);
         emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject==null?"":subject);
         emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body==null?"":body);
         startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	public void OpenMail(String subject, Spanned body)
	{
		 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
         emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // The message/rfc822 type limits the chooser to apps that handle email, and the styled
         // Spanned body is passed as a CharSequence extra.
         emailIntent.setType("message/rfc822");
         emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject==null?"":subject);
         emailIntent.putExtra(Intent.EXTRA_TEXT, body==null?"":body);
         startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	public void OpenSMS(String body)
	{
		// The sms URI has an empty number, so the user picks the recipient; the text goes in the
		// "sms_body" extra.
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms","", null));
		smsIntent.putExtra("sms_body",body);
		this.startActivity(smsIntent);  
	}
	
	public void OpenMarket(String appName)
	{
	    try {
	    	// Tries the store app's market scheme first; if no activity handles it, the catch
	    	// opens the same app id as a web page.
	    	this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
	    } catch (ActivityNotFoundException anfe) {
	    	this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
	    }
	}
	
	//----------------------------------------------------------------------------------------------
	//--
	//-- ACTIVITY MANAGEMENT
	//--
	//----------------------------------------------------------------------------------------------
	 
	@Override
	public void StartNewByAnimation(Class c,int inRef,int outRef,ActivityParameter... parameters)
	{
		// A null class is ignored and nothing starts.
		if(c != null)
		{
			Intent i = new Intent(this,c);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(parameters != null)
			{
				// AttachParameters returns the intent to use, so its result replaces i.
				i = ActivityManager.AttachParameters(i, parameters);
			}
			this.startActivity(i);
			// Called right after startActivity so the in and out animation resources apply to this
			// transition.
			this.overridePendingTransition(inRef, outRef);
		}  
	}
	 
	
	@Override
	public void CreateInView(Class c,int inRef,int outRef,ViewGroup holder,ActivityParameter... parameters)
	{ 
		if(c != null)
		{
			LocalActivityManager aManager = this.getLocalActivityManager();
			// Every embedded activity uses the fixed id "id", so the previous one is destroyed
			// first and only one lives in a holder at a time.
			aManager.destroyActivity("id", true);
			Intent i = new Intent(this,c);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(parameters != null)
			{
				
				i = ActivityManager.AttachParameters(i, parameters);
			}
			// The started activity's window is returned; its decor view is the view that gets
			// embedded.
			Window w = aManager.startActivity("id", i);
			View innerView = null;
			if(w != null)
			{
				innerView = w.getDecorView();
			} 
			// The holder is cleared even when no window came back, which leaves it empty in that
			// case.
			holder.removeAllViews();
			
			if(innerView != null)
			{
				// FILL_PARENT on both sides makes the embedded activity take up the whole holder.
				innerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
				holder.addView(innerView);
			}
		}
		
	}
	
}
