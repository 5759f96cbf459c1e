/*
 * EditText with the same styling and keyboard adjustment as the autocomplete field: it is sized
 * through LayoutFunctions at construction, margin setters reuse the stored container type and
 * pixel flag, and a style passed to SetStyle with isDefault true is kept so
 * onCreateInputConnection can rewrite the keyboard options.
 */
package app.sylatix.mobile.UI.Components;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

// Edittext with some additional style implementation
public class SylatixEditText extends EditText implements ITopMargin, IStyle, ILeftMargin, IBottomMargin{

	private Class ContainerType;
	private boolean isPixel;
	/**
	 * Set only by SetStyle with isDefault true; while null, the keyboard options are left as the
	 * base class built them.
	 */
	private UI_Style Style;
	
    public SylatixEditText(double width, double height, Class _ct, boolean ispixel)
    {
        super(BaseActivity.CurrentActivity.getBaseContext());
        LayoutFunctions.SetLayoutParams(this, width, height, _ct, ispixel);
        this.setGravity(Gravity.CENTER);
        ContainerType = _ct;
        isPixel = ispixel;
    }
    
    // Set top margin
    @Override
    public void SetTopMargin(double h)
    {
    	LayoutFunctions.SetMargins(this, 0, h, 0, 0, ContainerType, isPixel);
    }
    
    // Set style of the view
    @Override
	public void SetStyle(UI_Style style, boolean isDefault)
	{
		if(isDefault)
		{
			Style = style;
		}
		this.setEllipsize(TextUtils.TruncateAt.END);
    	this.setTextSize(style.TextScale, style.TextSize);
    	this.setTextColor(style.TextColor);
    	UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}
    
    // Set left margin
    @Override
    public void SetLeftMargin(double m)
    {
    	LayoutFunctions.SetMargins(this, m, 0, 0, 0, ContainerType, isPixel);
    }
    
    // Set input connection
    @Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) 
	{
		// The base class fills outAttrs first; the edits below change it in place before the
		// keyboard reads it.
		InputConnection con = super.onCreateInputConnection(outAttrs);
		
		if( Style == null)
			return con;
		
		if(Style.EditTextInputOverride)
		{
			// Masking leaves only the action bits, so the XOR below clears exactly those before
			// SEND is set.
			int imeActions = outAttrs.imeOptions&EditorInfo.IME_MASK_ACTION;
			if ((imeActions&EditorInfo.IME_ACTION_SEND) != 0) {
				// clear the existing action
				outAttrs.imeOptions ^= imeActions;
				// set the send action instead
				outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEND;
			}
			// Removing this flag lets the enter key carry the action instead of having it
			// suppressed.
			if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
				outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
			}
		}
		return con;
	}
    
    // Set bottom margin
    @Override
    public void SetBottomMargin(double h)
    {
    	LayoutFunctions.SetMargins(this, 0, 0, 0, h, ContainerType, isPixel);
    }
}
