/*
 * Represents one row of MenuItemImages, built either from supplied values or by querying the table
 * by menu item. The querying constructor turns the stored image name into a full address by
 * prefixing a fixed host path and Config.FirmSID. MenuItemImageList builds its names from
 * Config.GetImagePath() instead.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import mersin.app.Application.Config;

public class MenuItemImage {
	private int _menuItemImageID;
	private int _menuItemID;
	private int _orderOfPriority;
	private String _imageName;
	private int _savingRule;

	/**
	 * Stores the values as given; MenuItemImageList passes in a name that already carries its path
	 * prefix.
	 */
	public MenuItemImage(int menuItemImageID, int menuItemID,
			int orderOfPriority, String imageName, int savingRule) {
		super();
		_menuItemImageID = menuItemImageID;
		_menuItemID = menuItemID;
		_orderOfPriority = orderOfPriority;
		_imageName = imageName;
		_savingRule = savingRule;
	}
	/**
	 * Takes a menu item ID, not an image ID. When that item has several images, the fields end up
	 * holding the last row the cursor returns. With no images they keep 0 and null.
	 */
	public MenuItemImage(int menuItemID)
	{
		Object[] sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItemImages WHERE MenuItemID = " + String.valueOf(menuItemID));
		Cursor cursor=(Cursor)sonuclar[0];
		if (cursor.moveToFirst()){
        	do{
        		
        		_menuItemImageID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemImageID")));
        		_menuItemID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemID")));
        		_orderOfPriority = Integer.valueOf(cursor.getString(cursor.getColumnIndex("OrderOfPriority")));
        		// For example, an ImageName of a.jpg with FirmSID 7 gives the fixed host path,
        		// then 7, then /a.jpg.
        		_imageName = "http://www.files-host.example/firmFiles/" + Config.FirmSID + "/" + cursor.getString(cursor.getColumnIndex("ImageName"));
        		_savingRule = Integer.valueOf(cursor.getString(cursor.getColumnIndex("SavingRule")));
        	}while(cursor.moveToNext());
        }
		cursor.close();
		SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();
		
	}
	
	public void SetMenuItemImageID(int menuItemImageID) {
		this._menuItemImageID = menuItemImageID;
	}
	public int GetMenuItemImageID() {
		return _menuItemImageID;
	}
	public void SetMenuItemID(int menuItemID) {
		this._menuItemID = menuItemID;
	}
	public int GetMenuItemID() {
		return _menuItemID;
	}
	public void SetOrderOfPriority(int orderOfPriority) {
		this._orderOfPriority = orderOfPriority;
	}
	public int GetOrderOfPriority() {
		return _orderOfPriority;
	}
	public void SetImageName(String imageName) {
		this._imageName = imageName;
	}
	public String GetImageName() {
		return _imageName;
	}
	public int GetSavingRule() {
		return _savingRule;
	}
	
}
