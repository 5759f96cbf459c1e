/*
 * Holds a mobile form's ID and form code, either given directly or read from the MobileForms row
 * with the given ID. Like the other loaders, it closes the cursor and database returned by
 * SqLiteManager after copying the row.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import java.util.Dictionary;

public class MobileForm {
	private Dictionary<?, ?> _formParameters;
	private int _mobileFormID;
	private String _formCode;
	
	/**
	 * If no row matches, the ID stays 0 and the code stays null; with several matches, the last
	 * row wins.
	 */
	public MobileForm(int formID)
	{
		Object[] sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MobileForms WHERE MobileFormID=" + String.valueOf(formID));
		Cursor cursor=(Cursor)sonuclar[0];
		if (cursor.moveToFirst()){
        	do{
        		_mobileFormID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MobileFormID")));
        		_formCode = cursor.getString(cursor.getColumnIndex("FormCode"));
        	}while(cursor.moveToNext());
        }
		cursor.close();
		SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();
	}
	
	public MobileForm(int mobileFormID,String formCode) {
		super();
		_mobileFormID = mobileFormID;
		_formCode = formCode;
	}
	
	public void SetMobileFormID(int menuItemID) {
		this._mobileFormID = menuItemID;
	}
	public int GetMobileFormID() {
		return _mobileFormID;
	}
	public void SetFormCode(String formCode) {
		this._formCode = formCode;
	}
	public String GetFormCode() {
		return _formCode;
	}
	
	public Dictionary<?, ?> GetFormParameters()
	{
		return _formParameters;
	}
}
