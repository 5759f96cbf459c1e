/*
 * Holds one row of the MenuItems table as a plain object, either loaded by ID through the shared
 * SqLiteManager or filled from values a caller already read. The loading constructor runs a query
 * and copies each column into a field. It then closes both the cursor and the database handle,
 * which Execute returns together in its result array. The gallery ID and the secondary-parameter
 * value have getters but no setters.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

public class MenuItem {
	private int _menuItemID;
	private int _parentMenuItemID;
	private int _detailFormID;
	private int _orderOfPriority;
	private int _mobileFormID;
	private int _customMobileFormID;
	private int _useSecondaryParameters;
	private String _staticURL;
	private int galleryID;
	
	/**
	 * Reads the row whose MenuItemID matches. If several rows come back, the fields end up holding
	 * the last one; if none do, every field stays 0 or null. Columns are read as strings and
	 * parsed, so a NULL in any column except ParentMenuItemID, DetailFormID or StaticURL makes
	 * Integer.valueOf throw.
	 */
	public MenuItem(int menuItemID)
	{
		Object[] sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItems WHERE MenuItemID=" + menuItemID);
		Cursor cursor=(Cursor)sonuclar[0];
		if (cursor.moveToFirst()){
        	do{
        		
        		_menuItemID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemID")));
        		String tmpS = cursor.getString(cursor.getColumnIndex("ParentMenuItemID"));
        		// A NULL parent marks a top-level item, and the field then keeps its default 0.
        		// This matches MenuItemList, which treats parent 0 as the root.
        		if(tmpS != null)
        			_parentMenuItemID = Integer.valueOf(tmpS);
        		tmpS = cursor.getString(cursor.getColumnIndex("DetailFormID"));
        		if(tmpS != null)
        			_detailFormID = Integer.valueOf(tmpS);
        		_orderOfPriority = Integer.valueOf(cursor.getString(cursor.getColumnIndex("OrderOfPriority")));
        		_mobileFormID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MobileFormID")));
        		_customMobileFormID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("CustomMobileFormID")));
        		_staticURL = cursor.getString(cursor.getColumnIndex("StaticURL"));
        		galleryID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("GalleryID")));
        		_useSecondaryParameters = Integer.valueOf(cursor.getString(cursor.getColumnIndex("UseSecondaryParameters")));
        	}while(cursor.moveToNext());
        }
		// Execute puts the cursor at index 0 and the database at index 1; both are closed only
		// after every column has been copied.
		cursor.close();
		SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();
		
	}
	
	/**
	 * Builds an item from values already read, as MenuItemList does for each row. galleryID is not
	 * a parameter here, so it stays 0.
	 */
	public MenuItem(int menuItemID, int parentMenuItemID, int detailFormID,
			int orderOfPriority, int mobileFormID, int customMobileFormID,
			int useSecondaryParameters, String staticURL) {
		super();
		_menuItemID = menuItemID;
		_parentMenuItemID = parentMenuItemID;
		_detailFormID = detailFormID;
		_orderOfPriority = orderOfPriority;
		_mobileFormID = mobileFormID;
		_customMobileFormID = customMobileFormID;
		_staticURL = staticURL;
		_useSecondaryParameters = useSecondaryParameters;
	}
	
	public void SetMenuItemID(int menuItemID) {
		this._menuItemID = menuItemID;
	}
	public int GetMenuItemID() {
		return _menuItemID;
	}
	public void SetParentMenuItemID(int parentMenuItemID) {
		this._parentMenuItemID = parentMenuItemID;
	}
	public int GetParentMenuItemID() {
		return _parentMenuItemID;
	}
	public void SetDetailFormID(int detailFormID) {
		this._detailFormID = detailFormID;
	}
	public int GetDetailFormID() {
		return _detailFormID;
	}
	public void SetOrderOfPriority(int orderOfPriority) {
		this._orderOfPriority = orderOfPriority;
	}
	public int GetOrderOfPriority() {
		return _orderOfPriority;
	}
	public void SetMobileFormID(int mobileFormID) {
		this._mobileFormID = mobileFormID;
	}
	public int GetMobileFormID() {
		return _mobileFormID;
	}

	public void SetStaticURL(String  staticURL) {
		this._staticURL = staticURL;
	}
	public String GetStaticURL() {
		return _staticURL;
	}
	
	public int GetCustomMobileFormID() {
		return _customMobileFormID;
	}
	
	public int GetGalleryID() {
		return galleryID;
	}

	/**
	 * Returns the stored integer column as is, not a boolean.
	 */
	public int UseSecondaryParameters() {
		return _useSecondaryParameters;
	}
	
}
