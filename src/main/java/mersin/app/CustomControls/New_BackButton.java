/*
 * Builds a header bar with a centered title, a back arrow on the left and an optional action icon
 * on the right, all sized, colored and styled from named form parameters read in the
 * layoutClass-only constructor. Taps on the bar or the back arrow go to one listener and taps on
 * the action icon go to another. Both listeners are looked up when the tap happens, so they may be
 * set after construction. The action icon stays hidden until UseActionButton is called, and the
 * bar's height and top margin are cached for callers.
 */
package mersin.app.CustomControls;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.R;

public class New_BackButton extends SylatixRelativeLayout
{

/**
 * Both are cached from the back-button margin and height parameters and returned by GetTop and
 * GetHeight.
 */
private int topMargin;
private int height;

private SylatixImageView actionButton;
private SylatixTextView textView;
private IViewReleased listener;
private IViewReleased actionButtonListener;

/**
 * Only forwards to the parent, so textView and actionButton stay null; SetText and UseActionButton
 * need the other constructor.
 */
public New_BackButton(double widthPercentage, double heightPercentage, Class layoutClass, boolean isInPixel) {
	super(widthPercentage, heightPercentage, layoutClass, isInPixel);
}

public New_BackButton(Class layoutClass)
{
	// Starts at zero pixel size; the real pixel size is applied below from the width and height
	// parameters.
	super(0, 0, layoutClass, true);
	
	// Every parameter is looked up by name under the ID of this MobileForm built with 0, so all
	// styling comes from that one form's settings.
	MobileForm mf = new MobileForm(0);
	MobileFormParameter mfpBackMargin = new MobileFormParameter("ParameterBackButtonMargin",mf.GetMobileFormID());
	MobileFormParameter mfpBackHeight = new MobileFormParameter("ParameterBackButtonHeight",mf.GetMobileFormID());
	MobileFormParameter mfpBackWidth = new MobileFormParameter("ParameterBackButtonWidth",mf.GetMobileFormID());
	MobileFormParameter mfpBackBgColor = new MobileFormParameter("ParameterBackButtonBgColor",mf.GetMobileFormID());
	MobileFormParameter mfpBackBgAlpha = new MobileFormParameter("ParameterBackButtonBgAlpha",mf.GetMobileFormID());
	MobileFormParameter mfpBackTextColor = new MobileFormParameter("ParameterBackButtonTextColor",mf.GetMobileFormID());
	MobileFormParameter mfpBackTextFontName = new MobileFormParameter("ParameterBackButtonTextFontName",mf.GetMobileFormID());
	MobileFormParameter mfpBackTextSize = new MobileFormParameter("ParameterBackButtonTextSize",mf.GetMobileFormID());
	MobileFormParameter mfpBackTextAlignment = new MobileFormParameter("ParameterBackButtonTextAlignment",mf.GetMobileFormID());
	MobileFormParameter mfpBackUseWhiteButtons = new MobileFormParameter("ParameterBackButtonUseWhiteButtons",mf.GetMobileFormID());
	
	SetPixelDimensions(mfpBackWidth.GetWidth(), mfpBackHeight.GetHeight());
	
	setBackgroundColor(mfpBackBgColor.GetColor(mfpBackBgAlpha));
    SetTopMargin(mfpBackMargin.GetHeight());
	    
	textView = new SylatixTextView(-1.0, -1.0, RelativeLayout.class, true);
	
	textView.setTextColor(mfpBackTextColor.GetColor());
	textView.setTextSize(mfpBackTextSize.GetInteger());
	textView.setGravity(mfpBackTextAlignment.GetGravity() | Gravity.CENTER);

	Typeface tf = TextFunctions.CreateTypeface(mfpBackTextFontName.GetParameterValue());
	textView.setTypeface(tf);
	textView.AddRule(CENTER_IN_PARENT);
	addView(textView);
	
	// A quarter of the bar height, truncated: for a height of 90 this is 22, which gives 68 by 68
	// icons with an 11-pixel side margin.
	int dimenDiffer = (int) (mfpBackHeight.GetHeight()*0.25);
	
	SylatixImageView backButton = new SylatixImageView(mfpBackHeight.GetHeight()-dimenDiffer, mfpBackHeight.GetHeight()-dimenDiffer, RelativeLayout.class, true);
	// The white-buttons flag picks the drawable set, and the action icon below is chosen by the
	// same flag.
	if (mfpBackUseWhiteButtons.GetBool())
		backButton.setImageResource(R.drawable.whitebackbutton);
	else
		backButton.setImageResource(R.drawable.blackbackbutton);
	
	backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
	backButton.AddRule(ALIGN_PARENT_LEFT);
	backButton.AddRule(CENTER_VERTICAL);
	backButton.SetLeftMargin(dimenDiffer/2);
	addView(backButton);
	
	height = mfpBackHeight.GetHeight();
	topMargin = mfpBackMargin.GetHeight();
	
	actionButton = new SylatixImageView(mfpBackHeight.GetHeight()-dimenDiffer, mfpBackHeight.GetHeight()-dimenDiffer, RelativeLayout.class, true);
	actionButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
	actionButton.AddRule(ALIGN_PARENT_RIGHT);	
	actionButton.AddRule(CENTER_VERTICAL);
	actionButton.SetRightMargin(dimenDiffer/2);
	addView(actionButton);
	// Hidden by default; UseActionButton is the only method that shows it.
	actionButton.setVisibility(SylatixImageView.GONE);
	if (mfpBackUseWhiteButtons.GetBool())
		actionButton.setImageResource(R.drawable.whitesearch);
	else
		actionButton.setImageResource(R.drawable.blacknextbutton);
	
	// The bar itself and the back arrow both forward to listener, which is read at tap time. While
	// it is null, those taps are ignored.
	this.SetOnReleased(new IViewReleased() {
		
		@Override
		public void onReleased(View view) 
		{
			if (listener != null)
				listener.onReleased(view);
		}
	});
	
	backButton.SetOnReleased(new IViewReleased() {
				
		@Override
		public void onReleased(View view) {
			if (listener != null)
				listener.onReleased(view);
		}
	});
	
	// Routed separately to actionButtonListener, so back taps and action taps can be handled
	// differently.
	actionButton.SetOnReleased(new IViewReleased() {
		
		@Override
		public void onReleased(View view) {
			if (actionButtonListener != null)
				actionButtonListener.onReleased(view);
		}
	});
}

public void UseActionButton() { actionButton.setVisibility(SylatixImageView.VISIBLE);};
public int GetHeight() {return height;};
public int GetTop() {return topMargin;};
public void SetOnClickedListener(IViewReleased listener) {this.listener = listener;}
public void SetOnActionButtonClickedListener(IViewReleased listener) { actionButtonListener = listener; }
public void SetText(String text) { textView.setText(text); }
}
