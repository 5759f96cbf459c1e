/*
 * Shows a modal, untitled dialog that holds a progress bar beside a localized message. The
 * constructor builds it once, and Show and Hide then open and close it. The dialog is tied to
 * whichever activity is current when the popup is created. By default neither the back key nor a
 * touch outside dismisses it, and SetCancelable can loosen the back-key rule.
 */
package app.sylatix.mobile.UI.Components;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.LanguageFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IStyle;

public class SylatixLoadingPopup implements IStyle{

	SylatixLinearLayout contentLayout = new SylatixLinearLayout(ViewGroup.LayoutParams.FILL_PARENT, 20, LinearLayout.class, false);
	private Dialog dialog = new Dialog(BaseActivity.CurrentActivity);

	public SylatixLoadingPopup(String textKey) {
		
		dialog.getWindow().setBackgroundDrawable(contentLayout.getBackground());
		dialog.setCanceledOnTouchOutside(false);

		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// The no-title feature is requested before setContentView, because Android only accepts
		// window features before content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(contentLayout);
		dialog.setCancelable(false);

		SylatixProgressBar pBar = new SylatixProgressBar(10, 8, LinearLayout.class, false);
		contentLayout.addView(pBar);

		SylatixTextView tvTitle = new SylatixTextView(35, 8, LinearLayout.class, false);
		tvTitle.setText(LanguageFunctions.GetValue(textKey));
		contentLayout.addView(tvTitle);

	}

	public void Show(){
		dialog.show();
	}

	public void Hide(){
		dialog.cancel();
	}

	public void SetCancelable(boolean cancelable){
		dialog.setCancelable(cancelable);
	}

	@Override
	public void SetStyle(UI_Style style, boolean defaultStyle) {

		contentLayout.SetStyle(style, true);

	}


}
