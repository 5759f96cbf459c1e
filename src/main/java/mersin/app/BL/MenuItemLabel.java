/*
 * Holds one text label for a menu item in the current language. The querying constructor reads
 * MenuItemLabels and picks the content column named Content followed by the stored language code
 * in upper case. That code is read through KeyValue using the current activity.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.SqLite.SqLiteManager;

import mersin.app.Application.Config;

public class MenuItemLabel {
	private int _menuItemLabelID;
	private int _menuItemID;
	private int _orderOfPriority;
	private String _content;
	
	/**
	 * Needs BaseActivity.CurrentActivity to be set, because the language code is looked up through
	 * it. If the item has several labels, the last row read wins.
	 */
	public MenuItemLabel(int menuItemID)
	{
		Object[] sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItemLabels WHERE MenuItemID = " + String.valueOf(menuItemID));
		Cursor cursor=(Cursor)sonuclar[0];
		if (cursor.moveToFirst()){
        	do{
        		
        		_menuItemLabelID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemLabelID")));
        		_menuItemID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemID")));
        		_orderOfPriority = Integer.valueOf(cursor.getString(cursor.getColumnIndex("OrderOfPriority")));
        		// For a stored code of en, the column read is ContentEN.
        		_content = cursor.getString(cursor.getColumnIndex("Content" + KeyValue.GetKeyValueDataPair(Config.LangCode_Key, BaseActivity.CurrentActivity).toUpperCase()));
        	}while(cursor.moveToNext());
        }
		cursor.close();
		SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();
	}

	/**
	 * Stores the values as given, with the content already in the wanted language.
	 */
	public MenuItemLabel(int menuItemLabelID, int menuItemID,
			int orderOfPriority, String content) {
		super();
		_menuItemLabelID = menuItemLabelID;
		_menuItemID = menuItemID;
		_orderOfPriority = orderOfPriority;
		_content = content;
	}
	
	public void SetMenuItemLabelID(int menuItemLabelID) {
		this._menuItemLabelID = menuItemLabelID;
	}
	public int GetMenuItemLabelID() {
		return _menuItemLabelID;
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
	public void SetContent(String content) {
		this._content = content;
	}
	public String GetContent() {
		return _content;
	}
}
