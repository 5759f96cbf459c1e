/*
 * Builds the list of menu items that carry map features on one map by joining MenuItems with
 * CustomMapFeatures. A positive item id selects children of that menu item; zero or a negative id
 * selects features whose ParentPath is '0'. Each joined row becomes a MenuItem through its value
 * constructor.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import java.util.ArrayList;

import mersin.app.BaseViews.BaseBLList;

public class MapFilterItemList extends BaseBLList<MenuItem> {

	public MapFilterItemList(int itemID, int mapID){
		items = new ArrayList<MenuItem>();
		
		Object[] executeResponse;
		
		if (itemID > 0){
			// Only taken when itemID is above 0, so the ParentMenuItemID test always compares with
			// that id.
			executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItems " +
						  												  "INNER JOIN CustomMapFeatures ON MenuItems.MenuItemID = CustomMapFeatures.MenuItemID " +
						  												  "WHERE MenuItems.ParentMenuItemID " + (itemID == 0 ? "is null" : (" = " + String.valueOf(itemID))) + 
				  															" AND CustomMapFeatures.MapID = " + String.valueOf(mapID));
		}
		else{
			executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItems " +
					  												  "INNER JOIN CustomMapFeatures ON MenuItems.MenuItemID = CustomMapFeatures.MenuItemID " +
					  												  "WHERE CustomMapFeatures.ParentPath = '0'"
				  															+ " AND CustomMapFeatures.MapID = " + String.valueOf(mapID));
		}
		
		Cursor cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			do{
				// Both tables have a MenuItemID column, but the join makes them equal, so either
				// copy gives the same value.
				int menuItemID = Integer.valueOf(cur.getString(cur.getColumnIndex("MenuItemID")));
				int fParentMenuItemID = 0;
				// Nullable columns default to 0: a null ParentMenuItemID or DetailFormID gives 0,
				// while the remaining integer columns must hold numeric text.
				String pmiID = cur.getString(cur.getColumnIndex("ParentMenuItemID"));
				if(pmiID != null)
					fParentMenuItemID = Integer.valueOf(pmiID);
				int detailFormID = 0;
				String dfid = cur.getString(cur.getColumnIndex("DetailFormID"));
				if(dfid != null)
					detailFormID = Integer.valueOf(dfid);
				int orderOfPriority = Integer.valueOf(cur.getString(cur.getColumnIndex("OrderOfPriority")));
				int mobileFormID = Integer.valueOf(cur.getString(cur.getColumnIndex("MobileFormID")));
				int customMobileFormID = Integer.valueOf(cur.getString(cur.getColumnIndex("CustomMobileFormID")));
				int _useSecondaryParameters = Integer.valueOf(cur.getString(cur.getColumnIndex("UseSecondaryParameters")));
				String staticURL = cur.getString(cur.getColumnIndex("StaticURL"));
				
				MenuItem mi = new MenuItem(menuItemID,
						 				    fParentMenuItemID,
						 				    detailFormID,
						 				    orderOfPriority,
						 				    mobileFormID,
						 				    customMobileFormID,
						 				    _useSecondaryParameters,
						 				    staticURL);
				
				// A menu item with several features on this map is added once per feature row.
				items.add(mi);
			}while(cur.moveToNext());			
		}
		
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();

	}
	
}
