/*
 * Loads the child menu items of a parent into the inherited items list, one MenuItem per row of
 * MenuItems. Parent 0 selects the top-level items, whose ParentMenuItemID is NULL. A positive ID
 * selects that item's direct children. Rows keep the order the query returns, and no sorting by
 * OrderOfPriority happens here.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import java.util.ArrayList;

import mersin.app.BaseViews.BaseBLList;

public class MenuItemList extends BaseBLList<MenuItem>{

	public MenuItemList(int parentMenuItemID)
    {
        super();
        items = new ArrayList<MenuItem>();
        
        Object[] sonuclar = null;
        // Only zero and positive IDs issue a query; the cursor and database below are both taken
        // from its result.
        if(parentMenuItemID > 0)
            sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItems WHERE ParentMenuItemID = " + String.valueOf(parentMenuItemID));    
        else if(parentMenuItemID == 0)
            sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItems WHERE ParentMenuItemID IS NULL");    
        Cursor cursor=(Cursor)sonuclar[0];
        
        if (cursor.moveToFirst()){
        	do{
        		int _menuItemID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemID")));
        		// NULL parent and detail-form columns become 0, so a root item reads back parent
        		// 0. This matches the query used when parentMenuItemID is 0.
        		int _parentMenuItemID = 0;
        		String str = cursor.getString(cursor.getColumnIndex("ParentMenuItemID"));
        		if(str != null)
        			_parentMenuItemID = Integer.valueOf(str);
        		int _detailFormID = 0;
        		String st = cursor.getString(cursor.getColumnIndex("DetailFormID"));
        		if(st != null)
        			_detailFormID = Integer.valueOf(st);
        		int _orderOfPriority = Integer.valueOf(cursor.getString(cursor.getColumnIndex("OrderOfPriority")));
        		int _mobileFormID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MobileFormID")));
        		int _customMobileFormID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("CustomMobileFormID")));
        		int _useSecondaryParameters = Integer.valueOf(cursor.getString(cursor.getColumnIndex("UseSecondaryParameters")));
        		String _staticURL = cursor.getString(cursor.getColumnIndex("StaticURL"));
        		// GalleryID is not read here, so items from this list report gallery 0, unlike
        		// items loaded one by one through the MenuItem ID constructor.
        		items.add(new MenuItem(_menuItemID, _parentMenuItemID, _detailFormID, _orderOfPriority, _mobileFormID, _customMobileFormID, _useSecondaryParameters, _staticURL));
        	}while(cursor.moveToNext());
        }
        cursor.close();
        SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();

    }
}
