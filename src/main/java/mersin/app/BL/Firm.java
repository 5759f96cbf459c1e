/*
 * Holds firm-wide settings read from the Firms table, or given directly, and exposes them through
 * getters; the flag values arrive as ints and are stored as booleans.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

public class Firm {
	
	private boolean _saveImages;
	private boolean _saveContents;
	private int _mobileFormID;
	private String _versionNo;
	private String _appID;

	public Firm(){
		Object[] executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM Firms");
		Cursor cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			// Every row is read in turn and overwrites the fields, so the last row's values are
			// kept; an empty table leaves false, 0 and null.
			do{
				// Only the value 1 counts as true; 0, 2 or any other number gives false.
				_saveImages = Integer.valueOf(cur.getString(cur.getColumnIndex("SaveImages"))) == 1 ? true : false;
				_saveContents = Integer.valueOf(cur.getString(cur.getColumnIndex("SaveContents"))) == 1 ? true : false;
				_mobileFormID = Integer.valueOf(cur.getString(cur.getColumnIndex("MobileFormID")));
				_versionNo = cur.getString(cur.getColumnIndex("VersionNo"));
				_appID = cur.getString(cur.getColumnIndex("AppID"));
			}while(cur.moveToNext());
			
		}
		
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
	}
	
	/**
	 * Same int-to-boolean rule as the query constructor, without reading the database.
	 */
	public Firm(int saveImages,
			    int saveContents,
			    int mobileFormID,
			    String versionNo,
			    String appID){
		
		_saveImages = saveImages == 1 ? true : false;
		_saveContents = saveContents == 1 ? true : false;
		_mobileFormID = mobileFormID;
		_versionNo = versionNo;
		_appID = appID;		
	}
	
	public void SetSaveImages(int saveImages){
		_saveImages = saveImages == 1 ? true : false;
	}
	
	public boolean GetSaveImages(){
		return _saveImages;
	}
	
	public void SetSaveContents(int saveContents){
		_saveContents = saveContents == 1 ? true : false;
	}
	
	public boolean GetSaveContents(){
		return _saveContents;
	}
	
	public int GetMobileFormID(){
		return _mobileFormID;
	}
	
	public String GetVersionNo(){
		return _versionNo;
	}
	
	public String GetAppID(){
		return _appID;
	}
}
