/*
 * AutoCompleteTextView built on the current activity's base context, sized through
 * LayoutFunctions, styled through SetStyle and placed with margin setters that reuse the container
 * type and pixel flag stored at construction. Only a style passed with isDefault true is kept, and
 * onCreateInputConnection reads it to adjust the keyboard's options.
 */
package app.sylatix.mobile.UI.Components;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AutoCompleteTextView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;

// AutoCompleteEditView with custom style
public class SylatixAutoCompleteEditText extends AutoCompleteTextView{

	/**
	 * Passed with isPixel to every LayoutFunctions margin call.
	 */
	private Class ContainerType;
	private UI_Style Style;
	private boolean isPixel;

    public SylatixAutoCompleteEditText(double width, double height, Class _ct, boolean ispixel)
    {
        super(BaseActivity.CurrentActivity.getBaseContext());
        LayoutFunctions.SetLayoutParams(this, width, height, _ct, ispixel);
        this.setGravity(Gravity.CENTER);
        this.ContainerType = _ct;
        this.isPixel = ispixel;
    }
    
    // Set top margin of the view
    public void SetTopMargin(double h)
    {
    	LayoutFunctions.SetMargins(this, 0, h, 0, 0, ContainerType, isPixel);
    }

    // Set style of the view
    public void SetStyle(UI_Style style, boolean isDefault)
    {
    	// A non-default style is applied to the view but not stored, so the input override below
    	// keeps following the last default style.
    	if(isDefault)
    	{
    		Style = style;
    	}
    	
    	this.setEllipsize(TextUtils.TruncateAt.END);
    	this.setTextSize(style.TextScale, style.TextSize);
    	this.setTextColor(style.TextColor);
    	
    	UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
    }
    
    // Set left margin of the view
    public void SetLeftMargin(double m)
    {
    	LayoutFunctions.SetMargins(this, m, 0, 0, 0, ContainerType, isPixel);
    }
    
    @Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) 
	{
		// Runs when the keyboard connects, so a default style must be set before then to change
		// the options.
		InputConnection con = super.onCreateInputConnection(outAttrs);
		
		if(Style == null)
			return con;
		
		if(Style.EditTextInputOverride)
		{
			int imeActions = outAttrs.imeOptions&EditorInfo.IME_MASK_ACTION;
			// imeActions holds only the action bits, so the XOR below clears exactly the current
			// action before SEND is ORed in.
			if ((imeActions&EditorInfo.IME_ACTION_SEND) != 0) 
			{	
				// clear the existing action
				outAttrs.imeOptions ^= imeActions;
				// set the send action instead
				outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEND;
			}
			// Clearing this flag lets the keyboard show the action on its enter key instead of
			// suppressing it.
			if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) 
			{
				outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
			}
		}
		return con;
	}
    
    public void SetBottomMargin(double h)
    {
    	LayoutFunctions.SetMargins(this, 0, 0, 0, h, ContainerType	, isPixel);
    }
}
