/*
 * Builds the items of a horizontal Gallery menu whose look comes from MobileFormParameter values,
 * read by name for one mobile form. Each item is a vertical layout with an optional image row
 * above a text row. Items are built once per position and cached in layouts, so later getView
 * calls return the same view. Every built text view is also kept in textViews so ApplySelection
 * can recolor them, marking one as selected and resetting the rest to normal colors. Building
 * position 0 applies the initial selection.
 */
package mersin.app.Adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Bitmap.ImageLoader;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixLine;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import java.util.ArrayList;
import java.util.HashMap;

import mersin.app.BL.MenuItemImageList;
import mersin.app.BL.MenuItemLabel;
import mersin.app.BL.MenuItemList;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.Functions.LayoutFunctions;

public class New_HorizontalMenuAdapter extends BaseAdapter {
	
	/**
	 * Cache of built item views keyed by position; entries are never removed, so each position is
	 * built at most once.
	 */
	private HashMap<Integer,SylatixLinearLayout> layouts;
	private MenuItemList menuItems;
	private int parentMenuItemID;
	private ImageLoader imageLoader;
	private MobileForm mobileForm;
	/**
	 * Text views in the order getView created them; ApplySelection matches a list index to a
	 * position.
	 */
	private ArrayList<SylatixTextView> textViews;
		
	public New_HorizontalMenuAdapter(MenuItemList menuItems,MobileForm mobileForm,int parentMenuItemID) {
		
		this.menuItems=menuItems;
		this.mobileForm=mobileForm;
		this.parentMenuItemID=parentMenuItemID;
		imageLoader=new ImageLoader(BaseActivity.CurrentActivity);
		textViews=new ArrayList<SylatixTextView>();
		layouts=new HashMap<Integer,SylatixLinearLayout>();
		
	}

	public int getCount() {
		return menuItems.GetSize();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;

	}	
	
	/**
	 * Reads both the selected and the normal color parameters on each call, then walks every
	 * stored text view. Background colors combine a color parameter with its alpha parameter.
	 */
	public void ApplySelection(int position)
	{
		MobileFormParameter selBGColor=new MobileFormParameter("MenuSelectedItemBgColor",mobileForm.GetMobileFormID());
		MobileFormParameter selBgAlpha=new MobileFormParameter("MenuSelectedItemBgAlpha",mobileForm.GetMobileFormID());
		MobileFormParameter sel_TextColor=new MobileFormParameter("MenuSelectedsItemTextColor",mobileForm.GetMobileFormID());
		
		MobileFormParameter mp_Parameter=new MobileFormParameter("MenuItemBgColor",mobileForm.GetMobileFormID());
		MobileFormParameter mpAlpha_Parameter=new MobileFormParameter("MenuItemBgAlpha",mobileForm.GetMobileFormID());
		MobileFormParameter mText_Parameter=new MobileFormParameter("MenuItemTextColor",mobileForm.GetMobileFormID());
		
		for (int i=0;i<textViews.size();i++){
			if (i==position){
				textViews.get(i).setBackgroundColor(selBGColor.GetColor(selBgAlpha));
				textViews.get(i).setTextColor(sel_TextColor.GetColor());
			}
			else{
				textViews.get(i).setBackgroundColor(mp_Parameter.GetColor(mpAlpha_Parameter));
				textViews.get(i).setTextColor(mText_Parameter.GetColor());
			}
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		// convertView is ignored, and the cached view for this position is returned, so a repeat
		// call adds nothing to textViews.
		if (layouts.containsKey(position))
			return layouts.get(position);
		
		MobileFormParameter mpWidth=new MobileFormParameter("MenuItemWidth",mobileForm.GetMobileFormID());
		MobileFormParameter mpHeight=new MobileFormParameter("MenuItemHeight",mobileForm.GetMobileFormID());
		MobileFormParameter bgColor=new MobileFormParameter("MenuItemBgColor",mobileForm.GetMobileFormID());
		MobileFormParameter bgAlpha=new MobileFormParameter("MenuItemBgAlpha",mobileForm.GetMobileFormID());
	
		int width=0;
		int height=0;
		
		// A configured width of 0 becomes -1 and a height of 0 stays 0. Nonzero values are read
		// through GetWidth and GetHeight instead of GetInteger.
		if (mpWidth.GetInteger() == 0)
			width=-1;
		else
			width= mpWidth.GetWidth();
		
		if (mpHeight.GetInteger() == 0)
			height=0;
		else
			height=mpHeight.GetHeight();
		
		
		SylatixLinearLayout contentLayout=new SylatixLinearLayout(width,height,Gallery.class,true);
		
		contentLayout.setBackgroundColor(bgColor.GetColor(bgAlpha));	
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		
		SylatixLinearLayout imgPartOfTheWidget = new SylatixLinearLayout(-1d,-1d,LinearLayout.class,true);
		imgPartOfTheWidget.setBackgroundColor(Color.TRANSPARENT);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);

		MobileFormParameter imgWidth=new MobileFormParameter("MenuItemImageWidth",mobileForm.GetMobileFormID());
		MobileFormParameter imgHeight=new MobileFormParameter("MenuItemImageHeight",mobileForm.GetMobileFormID());
		MobileFormParameter imgX=new MobileFormParameter("MenuItemImageX",mobileForm.GetMobileFormID());
		MobileFormParameter imgY=new MobileFormParameter("MenuItemImageY",mobileForm.GetMobileFormID());
		
		// The image row is filled only when both the image width and height are positive;
		// otherwise it stays an empty transparent layout.
		if (imgWidth.GetInteger()>0 && imgHeight.GetInteger()>0){
			
		    ImageView img = new ImageView(BaseActivity.CurrentActivity);
		    
		    LayoutParams lllp = LayoutFunctions.GetLinearLayoutParamSet(imgWidth.GetWidth(),imgHeight.GetHeight());
			img.setScaleType(ScaleType.FIT_XY);
			
			// The image X and Y offsets become the left and top margins of the image's layout
			// params.
			lllp.leftMargin=imgX.GetWidth();
			lllp.topMargin=imgY.GetHeight();
			
		    imgPartOfTheWidget.addView(img,lllp);
		    
			MenuItemImageList mIL = new MenuItemImageList(menuItems.Get(position).GetMenuItemID());
			// The image file name comes from the item's MenuItemImageList and is handed to the
			// shared ImageLoader together with the target view.
			imageLoader.DisplayImage(mIL.GetRealImageName(), BaseActivity.CurrentActivity, img,"0");
		} 							 
		
		SylatixLinearLayout textPartOfWidget = new SylatixLinearLayout(-1d,-1d,LinearLayout.class,true);
		textPartOfWidget.setBackgroundColor(Color.TRANSPARENT);
		
		textPartOfWidget.setOrientation(LinearLayout.HORIZONTAL);
		textPartOfWidget.setGravity(Gravity.TOP|Gravity.LEFT);

		
		
		MobileFormParameter text_Parameter=new MobileFormParameter("MenuItemTextColor",mobileForm.GetMobileFormID());
		MobileFormParameter textFontSize_Parameter=new MobileFormParameter("MenuItemTextFontSize",mobileForm.GetMobileFormID());
		MobileFormParameter textAlignment_Parameter=new MobileFormParameter("MenuItemTextAlignment",mobileForm.GetMobileFormID());
		MobileFormParameter textWidth_Parameter=new MobileFormParameter("MenuItemTextWidth",mobileForm.GetMobileFormID());
		MobileFormParameter textHeight_Parameter=new MobileFormParameter("MenuItemTextHeight",mobileForm.GetMobileFormID());
		MobileFormParameter textX_Parameter=new MobileFormParameter("MenuItemTextX",mobileForm.GetMobileFormID());
		MobileFormParameter textY_Parameter=new MobileFormParameter("MenuItemTextY",mobileForm.GetMobileFormID());		
		MobileFormParameter fontName_Parameter=new MobileFormParameter("MenuItemTextFontName",mobileForm.GetMobileFormID());
		
		MenuItemLabel label = new MenuItemLabel(menuItems.Get(position).GetMenuItemID());
		
		int textWidth=-1;
		
		// A configured text width of -1 is kept as -1; any other value goes through GetWidth.
		if (textWidth_Parameter.GetInteger()==-1)
			textWidth=-1;
		else
			textWidth=textWidth_Parameter.GetWidth();
		
	
		SylatixTextView textView=new SylatixTextView(textWidth,textHeight_Parameter.GetHeight(),LinearLayout.class,true);
		
		textView.setText(label.GetContent());
		textView.setTextColor(text_Parameter.GetColor());
		textView.setTextSize(textFontSize_Parameter.GetInteger());	
		textView.SetLeftMargin(textX_Parameter.GetWidth());
		textView.SetTopMargin(textY_Parameter.GetHeight());
		textView.setTypeface(TextFunctions.CreateTypeface(fontName_Parameter.GetParameterValue()));
		
		
		// The alignment gravity is ORed onto CENTER. For example, CENTER|LEFT ends up left-aligned
		// and vertically centered, since LEFT's bits include those of CENTER_HORIZONTAL.
		int gravity = Gravity.CENTER;
		gravity|= textAlignment_Parameter.GetGravity();
		
		textView.setGravity(gravity);
		
		textPartOfWidget.addView(textView);
		textViews.add(textView);
		
		// separators only between text-only items
		if (position<menuItems.GetSize()-1 && imgWidth.GetInteger()==0 && imgHeight.GetInteger()==0){
			MobileFormParameter seperatorColor=new MobileFormParameter("MenuItemsSeperatorColor",mobileForm.GetMobileFormID());
			MobileFormParameter seperatorAlpha=new MobileFormParameter("MenuItemsSeperatorAlpha",mobileForm.GetMobileFormID());
			MobileFormParameter seperatorWidth=new MobileFormParameter("MenuItemsSeperatorWidth",mobileForm.GetMobileFormID());
			MobileFormParameter seperatorHeight=new MobileFormParameter("MenuItemsSeperatorHeight",mobileForm.GetMobileFormID());
			MobileFormParameter seperatorDistance=new MobileFormParameter("MenuItemsDistance",mobileForm.GetMobileFormID());
			
			// The separator follows the text view in the horizontal text row. MenuItemsDistance
			// pushes it right, and it is pushed down by the same Y offset as the text so the two
			// line up.
			SylatixLine line=new SylatixLine(seperatorWidth.GetWidth(),seperatorHeight.GetHeight(),LinearLayout.class,true);
			line.setBackgroundColor(seperatorColor.GetColor(seperatorAlpha));
			line.SetLeftMargin(seperatorDistance.GetWidth());
			line.SetTopMargin(textY_Parameter.GetHeight());
			textPartOfWidget.addView(line);
		}	
		
		contentLayout.addView(imgPartOfTheWidget);	
		contentLayout.addView(textPartOfWidget);
		
		// The view is cached before ApplySelection runs, so any later getView for this position
		// returns this same view.
		layouts.put(position, contentLayout);
		
		// Only position 0 triggers ApplySelection here. At that point textViews holds at least
		// this item's text view, so the first item starts out selected.
		if (position==0)
			ApplySelection(0);
		
		return contentLayout;
	}
}
