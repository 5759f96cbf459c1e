/*
 * Builds the rows of a map filter list. Position 0 is a bold localized header row, and each later
 * position shows one menuItems entry with a pin icon and a label. Adapter position p shows
 * menuItems entry p-1. Every getView call builds a fresh row and ignores convertView. For item
 * rows, the pin drawable is found through a CustomMapFeature built from the item's ID and mapID,
 * and UIFunctions then gives the row its border shape.
 */
package mersin.app.Adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import mersin.app.Application.AppColor;
import mersin.app.BL.CustomMapFeature;
import mersin.app.BL.Localization;
import mersin.app.BL.MapFilterItemList;
import mersin.app.BL.MenuItemLabel;
import mersin.app.R;

public class  New_AriMapFilterListAdapter extends BaseAdapter{
	
	public MapFilterItemList menuItems;
	private int mapID;
	
	public New_AriMapFilterListAdapter(MapFilterItemList menuItems,int mapID) {
		
		this.menuItems=menuItems;
		this.mapID=mapID;
	} 

	/**
	 * One extra row is counted for the header, so an empty menuItems still yields a count of 1.
	 */
	public int getCount() {
		
		return menuItems.GetSize()+1;
	}

	public Object getItem(int position) {
		
		// Position 0 is the header and has no backing item, so the position itself is returned
		// instead of a list entry.
		if (position==0)
			return position;
		else
		return menuItems.Get(position-1);
	}

	public long getItemId(int position) {

		return position;

	}	

	public View getView(int position, View convertView, ViewGroup parent) {
	
		Enums.ComponentType cType = null;

		// The border shape follows the row's place in the list: with 3 items, position 0 is Top,
		// positions 1 and 2 are Middle, and position 3 is Bottom.
		if (position == 0)
			cType = Enums.ComponentType.Top;
		else if (position == getCount()-1)
			cType = Enums.ComponentType.Bottom;
		else
			cType = Enums.ComponentType.Middle;
		
		// When menuItems is empty, only the header row exists, and it takes the Header shape
		// instead of Top.
		if (menuItems.GetSize() == 0)
			cType = Enums.ComponentType.Header;
		
		SylatixRelativeLayout rl =new SylatixRelativeLayout(0d, -1d,AbsListView.class,true);
		rl.setBackgroundColor(Color.WHITE);
			
			if (position>-1){
				
				int index;
				
				if  (position==0)
					index=0;
				else
					 index=position-1;
				
					CustomMapFeature mapFeature=null;
					
					if (position>0){
						mapFeature=new CustomMapFeature(menuItems.Get(index).GetMenuItemID(),mapID);
					}
					
					SylatixImageView img=new SylatixImageView(5d,0d,RelativeLayout.class,false);
					
					img.setScaleType(ScaleType.FIT_CENTER);
					img.SetLeftMargin(3);
					img.SetTopMargin(1);
					img.AddRule(RelativeLayout.CENTER_VERTICAL);
					img.AddRule(RelativeLayout.ALIGN_PARENT_LEFT);
					
					if (mapFeature!=null)
					{
						
						String packageName=BaseActivity.CurrentActivity.getPackageName();
						// The stored pin name carries its .png extension, which is stripped to get
						// a drawable resource name. getIdentifier returns 0 when no such drawable
						// exists, and the row then falls back to the blue pin.
						String imageNameLess=mapFeature.PinImageName.replace(".png","");
						
						int imgRes = BaseActivity.CurrentActivity.getResources().
								getIdentifier(imageNameLess, "drawable", packageName);
						
						if (imgRes>0)
							img.setImageResource(imgRes);
						else
							img.setImageResource(R.drawable.mappin_blue);
					}
					
					rl.addView(img);
					// The header also gets a pin image, but it is hidden; INVISIBLE still keeps
					// its space in the layout.
					if(position==0){
					
						img.setImageResource(R.drawable.mappin_black);
						img.setVisibility(View.INVISIBLE);
						
					}
				
			}
			
			SylatixTextView tvLabel=new SylatixTextView(0d, 0d,RelativeLayout.class,false);
			 
			if (position==0){
				
				// localized header text of the filter list
				Localization l=new Localization(4);
				
				tvLabel.setText(l.GetContent());
				tvLabel.setTypeface(null, Typeface.BOLD);
			}
			else{
			MenuItemLabel label=new MenuItemLabel(menuItems.Get(position-1).GetMenuItemID());
			tvLabel.setText(label.GetContent());
			}
			
			tvLabel.setTextColor(Color.BLACK);
			tvLabel.setBackgroundColor(Color.TRANSPARENT);
			// Item labels get a left margin of 9 and the header label 5.
			int leftMargin=5;
			
			if (position!=0)
				leftMargin+=4;
			tvLabel.SetLeftMargin(leftMargin);
			tvLabel.AddRule(RelativeLayout.CENTER_VERTICAL);
			tvLabel.setGravity(Gravity.CENTER_VERTICAL);
			tvLabel.setTextSize(22f);
			rl.addView(tvLabel);
			// White on all three gradient stops gives a plain white fill; cType picks which border
			// shape is drawn.
			UIFunctions.SetGradientBackground(rl, cType, false,  AppColor.ALPHA_GRAY,UIFunctions.GetBorderWidthNarrow() , new int[] { Color.WHITE, Color.WHITE, Color.WHITE});

		
		return rl;
	}
}
