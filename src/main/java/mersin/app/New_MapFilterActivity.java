/*
 * Shows a map filter screen with two buttons and a list of filter items for one menu level. The
 * buttons switch the shared map view in New_003MapActivity between street and satellite display.
 * Tapping an item with children opens another instance of this screen for it, and a leaf opens its
 * detail screen when allowed. The first row instead brings the map's overlays in line with every
 * listed item through GetMustItems, ClearExtraOverlays and AddMissingOverlays, all working on the
 * static New_003MapActivity.mapView, which must already exist. Back steps to the parent level
 * taken from the item's ParentPath.
 */
package mersin.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.UI.Components.SylatixButton;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixListView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import mersin.app.Adapters.New_AriMapFilterListAdapter;
import mersin.app.Application.Config;
import mersin.app.BL.CustomMapFeature;
import mersin.app.BL.CustomMapFeatureList;
import mersin.app.BL.Localization;
import mersin.app.BL.MapFilterItemList;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MenuItemLabel;
import mersin.app.Functions.New_AriItemizedOverlay;
import mersin.app.Functions.UIFunctions;
import mersin.app.Styles.ButtonStyles;
import mersin.app.Styles.LayoutStyles;

public class New_MapFilterActivity extends New_AriBaseActivity
{
	private SylatixButton standardButton;
	private SylatixButton satelliteButton;
	
	/**
	 * Map whose features and filter items are loaded; read from the "MapID" extra with 1 as
	 * default and passed on to every screen opened from here.
	 */
	private int MapID;
	private New_AriMapFilterListAdapter adapter;
	
	public void onCreate(Bundle instance)
	{
		super.onCreate(instance);

		this.setContentView(this.contentLayout);
		
		backButton.setVisibility(View.GONE);
		
		contentLayout.setBackgroundResource(R.drawable.background);		
		ShowHeader();
		SetHeaderStyle(LayoutStyles.GetHeaderStyle(Enums.ComponentType.Middle));
		SetHeaderText(Config.FirmName);
		
		MapID = getIntent().getIntExtra("MapID", 1);
		
		SylatixLinearLayout buttonLayout = new SylatixLinearLayout(0, -1, LinearLayout.class, true);		
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setGravity(Gravity.CENTER);
		buttonLayout.setBackgroundColor(Color.TRANSPARENT);
		
		contentLayout.addView(buttonLayout);
		
		standardButton = new SylatixButton(30, 8, LinearLayout.class, false);
		standardButton.SetTopMargin(1); 
		standardButton.SetBottomMargin(1);
		standardButton.SetStyle(ButtonStyles.GetMapButtonStyle(Enums.ComponentType.Left), true);
		standardButton.setText(new Localization(1).GetContent());
		buttonLayout.addView(standardButton);
		
		// Both buttons change New_003MapActivity's static map view directly and then close this
		// screen, so that mapView must be set before either is released.
		standardButton.SetOnReleased(new IViewReleased() 
		{
			@Override
			public void onReleased(View view) 
			{
				New_003MapActivity.mapView.setSatellite(false);
				New_003MapActivity.mapView.setStreetView(true);
				New_MapFilterActivity.this.finish();
			}
		});		
		
		satelliteButton = new SylatixButton(30, 8, LinearLayout.class, false);
		satelliteButton.SetTopMargin(1); 
		satelliteButton.SetBottomMargin(1);
		satelliteButton.SetStyle(ButtonStyles.GetMapButtonStyle(Enums.ComponentType.Right), true);
		satelliteButton.setText(new Localization(3).GetContent());
		buttonLayout.addView(satelliteButton);
		
		satelliteButton.SetOnReleased(new IViewReleased() 
		{
			@Override
			public void onReleased(View view) 
			{
				New_003MapActivity.mapView.setStreetView(false);
				New_003MapActivity.mapView.setSatellite(true);
				New_MapFilterActivity.this.finish();
			}
		});		
		

		final SylatixListView tableList = new SylatixListView(90, -1, LinearLayout.class, false);
		tableList.SetTopMargin(4);
		contentLayout.addView(tableList);		
		
		final MapFilterItemList menuItems = new MapFilterItemList(getIntent().getIntExtra("ItemID", 0), MapID);
		
		adapter = new New_AriMapFilterListAdapter(menuItems, MapID);
		tableList.setAdapter(adapter);
		
		tableList.setOnItemClickListener
		(
			new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{
					// Row 0 is handled apart; rows from 1 on map to menuItems.Get(position - 1),
					// so the list sits one place ahead of menuItems.
					if (position > 0)
					{
						MapFilterItemList childList = new MapFilterItemList(menuItems.Get(position - 1).GetMenuItemID(), MapID);					
						// An item without children is a leaf: it is looked up as a map feature and
						// either opened in detail or reported with a toast.
						if (childList.GetSize() == 0)
						{
							New_AriMapFilterListAdapter adapter = (New_AriMapFilterListAdapter)tableList.getAdapter();
							MenuItem selectedItem = (MenuItem)adapter.getItem(position);
							
							CustomMapFeature feature = new CustomMapFeature(selectedItem.GetMenuItemID(), MapID);
							
							if (feature.ShowDetail == 1)
							{
								String langCode = getIntent().getStringExtra("LangCode");
								
								MenuItemLabel label = new MenuItemLabel(feature.MenuItemID);
								
								Intent myIntent = new Intent(getBaseContext(), New_HybridDetailActivity.class);
								myIntent.putExtra("Header", label.GetContent());
								myIntent.putExtra("LangCode", langCode);
								myIntent.putExtra("ItemID", feature.MenuItemID);
								myIntent.putExtra("FormID", selectedItem.GetMobileFormID());
								startActivityForResult(myIntent, 0);
								
								// Finishing right after launching means back from the detail
								// screen does not return here.
								New_MapFilterActivity.this.finish();
							}
							else 
							{
								UIFunctions.ShowToast(getBaseContext(), "No Detail Available For This Place...");
							}
						}
						else
						{
							// Unlike the leaf branch, the language code comes from the stored
							// key-value pair, not from this screen's intent.
							String langCode = KeyValue.GetKeyValueDataPair(Config.LangCode_Key, BaseActivity.CurrentActivity);
							
							Intent myIntent = new Intent(getBaseContext(), New_MapFilterActivity.class);
							myIntent.putExtra("Header", new MenuItemLabel(menuItems.Get(position - 1).GetMenuItemID()).GetContent());
							myIntent.putExtra("LangCode", langCode);
							myIntent.putExtra("ItemID", menuItems.Get(position - 1).GetMenuItemID());
							myIntent.putExtra("MapID", MapID);
							startActivityForResult(myIntent, 0);
							
							New_MapFilterActivity.this.finish();
						}	
					}
					else
					{
						// A count of 1 means row 0 is the only row, so there are no items to place
						// on the map.
						if (((New_AriMapFilterListAdapter)tableList.getAdapter()).getCount() != 1)
						{
							int countOfItems=tableList.getAdapter().getCount();
							ArrayList<Integer> selectedItems=new ArrayList<Integer>();
							// Gathers the menu item ID of every row after row 0 (rows 1 to 3 for a
							// count of 4); OrganizeOverlays then also closes this screen.
							for(int i=1;i<countOfItems;i++)
							{
								New_AriMapFilterListAdapter adapter = (New_AriMapFilterListAdapter)tableList.getAdapter();
								MenuItem selectedItem = (MenuItem)adapter.getItem(i);
								selectedItems.add(selectedItem.GetMenuItemID());
							}
							OrganizeOverlays(selectedItems);
						}
						else
						{
							
							Finish();
						}
					}
				}
			}
		);
		
	}
	/**
	 * Collects the features whose ParentPath has any selected ID as one of its "_" separated
	 * parts, so ID 1 does not match a path that contains 12. When nothing matches, the selected
	 * items themselves are returned, built from their own IDs.
	 */
	public ArrayList<CustomMapFeature> GetMustItems(ArrayList<Integer> selectedIDs,CustomMapFeatureList _cmfl) {
		ArrayList<CustomMapFeature> returnVal = new ArrayList<CustomMapFeature>();
		for(int x=0;x<selectedIDs.size();x++)
		{
			for(int y=0;y<_cmfl.GetSize();y++)
			{
				// Parsing comes before the coordinate check, so each Latitude and Longtitude must
				// be numeric text; only features with both values above zero can match, and a
				// feature matching two selected IDs is added twice.
				double latD = Double.parseDouble(_cmfl.Get(y).Latitude); 
				double lonD = Double.parseDouble(_cmfl.Get(y).Longtitude);
				if(latD>0 && lonD >0)//gosterilemez itemler icin bos lat, lon degerleri var!
				{
					if(("_" + _cmfl.Get(y).ParentPath + "_").contains("_" + selectedIDs.get(x) + "_"))
					{
						returnVal.add(_cmfl.Get(y));
					}
					
				}
				
			}
		}
		if(returnVal.size()==0)
		{
			//it means this has a parent item which has no certain location.
			//we assume that parents has no certain location constantly to add starting at the point of parents child
			for(int i=0;i<selectedIDs.size();i++)
			{
				// The fallback features get no coordinate check here; AddMissingOverlays still
				// skips those without positive coordinates.
				returnVal.add(new CustomMapFeature(selectedIDs.get(i),MapID ));
			}
			return returnVal;
		}
		
		
		
		return returnVal;
	}
	/**
	 * Returns true when the overlay's MenuItemID matches none in _cmfl, so with an empty list
	 * every overlay is extra. The cast assumes each overlay on the map is a
	 * New_AriItemizedOverlay; comparing string forms gives the same result as comparing the ints.
	 */
	public boolean IsOverlayExtra(Overlay o,ArrayList<CustomMapFeature> _cmfl)
	{
		boolean returnVal=true;
		for(int i=0;i<_cmfl.size();i++)
		{
			New_AriItemizedOverlay aio=(New_AriItemizedOverlay)o;
			int a=aio.cmf.MenuItemID;
			int b=_cmfl.get(i).MenuItemID;
			if( String.valueOf(a).equals(String.valueOf(b)) )
			{
				returnVal = false;
				return returnVal;
			}
		}
		return returnVal;
	}
	
	/**
	 * Overlays to drop are first gathered by index, then turned into objects, and only then
	 * removed from the map's list, so removals never shift indices still being scanned.
	 */
	public void ClearExtraOverlays(ArrayList<CustomMapFeature> _cmfl)
	{
		MapView mapview = New_003MapActivity.mapView;
		List<Overlay> overlays = mapview.getOverlays();
		ArrayList<Integer> overlayHelper = new ArrayList<Integer>();
		for(int i=0;i<overlays.size();i++)
		{
			boolean isExtra = IsOverlayExtra(overlays.get(i), _cmfl );
			if(isExtra) overlayHelper.add(i);
		}
		ArrayList<Overlay> overlayHelper2 = new ArrayList<Overlay>();
		for(int i=0;i<overlayHelper.size();i++)
		{
			int overlayindex = overlayHelper.get(i);
			overlayHelper2.add(overlays.get(overlayindex));
		}
		for(int x=0;x<overlayHelper2.size();x++)
		{
			overlays.remove(overlayHelper2.get(x));
		}
		
	}
	/**
	 * Adds one overlay per feature in _cmfl whose MenuItemID has no overlay in _overlays yet and
	 * whose coordinates are both above zero.
	 */
	public void AddMissingOverlays(ArrayList<CustomMapFeature> _cmfl,List<Overlay> _overlays)
	{
		String langCode = getIntent().getStringExtra("LangCode"); 
		for(int i=0; i<_cmfl.size();i++)
		{
			boolean missing = true;
			for(int j=0;j<_overlays.size();j++)
			{
				New_AriItemizedOverlay aio=(New_AriItemizedOverlay)_overlays.get(j);
				if( String.valueOf(aio.cmf.MenuItemID).equals( String.valueOf( _cmfl.get(i).MenuItemID)  )  )
				{
					missing = false;
					break;
				}
			}
			if(missing)
			{
				double latD = Double.parseDouble(_cmfl.get(i).Latitude); 
				double lonD = Double.parseDouble(_cmfl.get(i).Longtitude);
				if(latD>0 && lonD >0)//gosterilemez itemler icin bos lat, lon degerleri var!
				{
					String packageName = getPackageName();
					// The drawable name is PinImageName without ".png", so "pin.png" looks up the
					// drawable named "pin".
					String pinImageNameWithoutPNG = _cmfl.get(i).PinImageName.replace(".png","");
					// getIdentifier returns 0 when no drawable has that name, and the black pin is used
					// instead.
					int resId = getResources().getIdentifier(pinImageNameWithoutPNG, "drawable", packageName);
					Drawable pinImage = getResources().getDrawable(resId > 0 ? resId : R.drawable.mappin_black);
					
					New_AriItemizedOverlay ov = new New_AriItemizedOverlay<OverlayItem>(
						pinImage, 
						New_003MapActivity.mapView, 
						_cmfl.get(i), 
						getApplicationContext(),
						New_003MapActivity.act,
						langCode
					);
					
					// GeoPoint takes microdegrees, so 36.8 becomes 36800000; the int cast drops
					// digits beyond the sixth decimal.
					GeoPoint geoPoint = new GeoPoint( (int)( latD * 1e6 ), (int)( lonD * 1e6 ) );
					MenuItemLabel label = new MenuItemLabel(_cmfl.get(i).MenuItemID);
					OverlayItem item = new OverlayItem(geoPoint, label.GetContent(), _cmfl.get(i).SubTitle);
					ov.addOverlay(item);
					New_003MapActivity.mapView.getOverlays().add(ov);
				}
			}
		}
	}
	/**
	 * Loads every feature of MapID, keeps those the selection must show, removes overlays of other
	 * features, adds the overlays still lacking, and closes this screen.
	 */
	public void OrganizeOverlays(ArrayList<Integer> selectedItems) {
		CustomMapFeatureList cmfl = new CustomMapFeatureList(MapID);
		MapView mapview = New_003MapActivity.mapView;
		List<Overlay> overlays = mapview.getOverlays();
		ArrayList<CustomMapFeature> itemsMustPresent = this.GetMustItems(selectedItems, cmfl);
		ClearExtraOverlays(itemsMustPresent);
		AddMissingOverlays(itemsMustPresent,overlays);
		
		this.finish();
	}
	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(getBaseContext(), New_MapFilterActivity.class);
		int menuItemID = getIntent().getIntExtra("ItemID",  0);
		String header = getIntent().getStringExtra("Header"); 
		String langCode = getIntent().getStringExtra("LangCode");
		// ItemID 0 marks the top level, where back just closes the screen.
		if(menuItemID == 0)
		{
			this.finish();
		}
		else
		{
			CustomMapFeature cmf = new CustomMapFeature(menuItemID, MapID);
			// The last part of ParentPath is taken as the parent level: "5_17" gives parent 17
			// with its label as header, while a one-part path such as "5" gives parent 5 with
			// Config.FirmName as header.
			String[] pathChops = cmf.ParentPath.split("_");
			menuItemID =  Integer.valueOf( pathChops[pathChops.length-1] );
			if(pathChops.length>1)
			{
				MenuItemLabel itemlabel = new MenuItemLabel(menuItemID);
				header = itemlabel.GetContent();
			}
			else
			{
				header = Config.FirmName;
			}
			
			myIntent.putExtra("Header",header);
			myIntent.putExtra("ItemID", menuItemID);
			myIntent.putExtra("LangCode", langCode);
			myIntent.putExtra("MapID", MapID);
			// The parent level reopens as a new screen with the same language code and MapID, and
			// this one is finished.
			startActivityForResult(myIntent, 0);
			
			this.finish();
		}
	}
}
