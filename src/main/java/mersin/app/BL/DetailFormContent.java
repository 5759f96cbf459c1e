/*
 * Holds the content of one detail form, either read from DetailFormContents for the current
 * language or given directly.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.SqLite.SqLiteManager;

import mersin.app.Application.Config;

public class DetailFormContent {

	private int _detailFormID;
	private String _content;
	
	public DetailFormContent(int formID){
		Object[] executeResponse;
		Cursor cur;
		
		executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM DetailFormContents " +
																 "WHERE DetailFormID=" + String.valueOf(formID));
		cur = (Cursor)executeResponse[0];
		
		// With no matching row the id stays 0 and the content null.
		if (cur.moveToFirst()){
			do{
				_detailFormID = Integer.valueOf(cur.getString(cur.getColumnIndex("DetailFormID")));
				// The column name is Content plus the stored language code in upper case; code tr
				// reads ContentTR. If several rows match, the last one is kept.
				_content = cur.getString(cur.getColumnIndex("Content" + KeyValue.GetKeyValueDataPair(Config.LangCode_Key,
																						      BaseActivity.CurrentActivity).toUpperCase()));
			}while(cur.moveToNext());
		}
		
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
	}
	
	/**
	 * Builds from given values without touching the database.
	 */
	public DetailFormContent(int dfid, String content){
		_detailFormID = dfid;
		_content = content;
	}
	
	public void SetDetailFormID(int dfid){
		_detailFormID = dfid;
	}
		
	public int GetDetailFormID(){
		return _detailFormID;
	}
	
	public void SetContent(String content){
		_content = content;
	}
	
	public String GetContent(){
		return _content;
	}
}
