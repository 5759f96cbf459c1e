/*
 * Shows a small untitled dialog holding a title text and a forward arrow over the current
 * activity. Tapping its row opens New_HybridDetailActivity for a menu item. The dialog is created
 * in the constructor on BaseActivity.CurrentActivity, so that field must already hold a live
 * activity. Show, Hide and SetCancelable then act on that one dialog.
 */
package mersin.app.Functions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.Application.Config;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MenuItemLabel;
import mersin.app.Listeners.OnClickListener;
import mersin.app.New_HybridDetailActivity;
import mersin.app.R;

public class New_AriCustomMapDialog
{
	public int menuItemID;
	private Dialog d;
	  
	private AlertDialog.Builder builder;
	
	public New_AriCustomMapDialog(String text, int menuItemID)
	{
		
		// This top-to-bottom three-stop gradient with 5-pixel corners becomes the dialog window's
		// background.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {0xC8C0C0C0,0xC8000000, 0xC8000000});
		gd.setCornerRadius(5f);
		
		this.menuItemID = menuItemID;
		
		SylatixLinearLayout content = new SylatixLinearLayout(-1.0, 15.0, LinearLayout.class, false);
		content.setOrientation(LinearLayout.HORIZONTAL);
		content.setGravity(Gravity.CENTER);
		  
	    d = new Dialog(BaseActivity.CurrentActivity);
	    d.getWindow().setBackgroundDrawable(gd);
	    // Touching outside the dialog or pressing back both dismiss it.
	    d.setCanceledOnTouchOutside(true);
	    // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog at normal brightness.
	    d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    // The no-title feature must be requested before setContentView, so these two calls must
	    // stay in this order.
	    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    d.setContentView(content);
	    d.setCancelable(true);
	
	    SylatixTextView tvTitle = new SylatixTextView(-1.0, 10.0, LinearLayout.class, false);
	    tvTitle.setText(text);
	    tvTitle.setTextColor(Color.WHITE);
	    tvTitle.setBackgroundColor(Color.TRANSPARENT);
	    tvTitle.setTextSize(20.0f);
	    tvTitle.SetLeftMargin(3.0);
	    tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	    
	    content.addView(tvTitle);
	    
	    SylatixImageView detailButton = new SylatixImageView(ScreenFunctions.GetPercentageHeight(5.0), ScreenFunctions.GetPercentageHeight(5.0), LinearLayout.class, true);
	    detailButton.setImageResource(R.drawable.whitenextbutton);
	    detailButton.SetLeftMargin(ScreenFunctions.GetPercentageWidth(2.0));
	    detailButton.SetRightMargin(ScreenFunctions.GetPercentageWidth(2.0));

	    content.addView(detailButton);
	    
	    // The listener is set on the row container rather than on the arrow, and the dialog is not
	    // dismissed here.
	    content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label and the item are loaded by menuItemID to supply the Header text and
				// the FormID extra.
				MenuItemLabel mil = new MenuItemLabel(menuItemID);
	            MenuItem mi = new MenuItem(menuItemID);
	            Intent myIntent = new Intent(BaseActivity.CurrentActivity, New_HybridDetailActivity.class);
	            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            myIntent.putExtra("Header", mil.GetContent());
	            // LangCode is read from stored key-value data under Config.LangCode_Key when the
	            // tap happens.
	            myIntent.putExtra("LangCode", KeyValue.GetKeyValueDataPair(Config.LangCode_Key, BaseActivity.CurrentActivity));
	            myIntent.putExtra("ItemID", menuItemID);
	            myIntent.putExtra("FormID",  mi.GetMobileFormID());
	            BaseActivity.CurrentActivity.startActivity(myIntent);
				
			}
		});
	}
	
	public void Show() {d.show();}
	public void Hide() {d.cancel();}
	public void SetCancelable(boolean b) {d.setCancelable(b);}

}
