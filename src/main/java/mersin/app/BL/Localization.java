/*
 * Holds one localized text in six language columns, loaded by LocalizationID, and picks the one
 * matching the stored language code.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.SqLite.SqLiteManager;

import mersin.app.Application.Config;

public class Localization {

	public int LocalizationID;
	public String EN;
	public String TR;
	public String DE;
	public String RU;
	public String FR;
	public String AR;
	
	/**
	 * Leaves the id 0 and all texts null.
	 */
	public Localization(){
		
	}
	
	public Localization(int id){

		Object[] executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM Localizations " +
																		  "WHERE LocalizationID = " + String.valueOf(id));
		
		Cursor cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			do{
				// Each matching row overwrites the fields, so the last row wins.
				LocalizationID = Integer.valueOf(cur.getString(cur.getColumnIndex("LocalizationID"))); 
				EN = cur.getString(cur.getColumnIndex("EN"));
				TR = cur.getString(cur.getColumnIndex("TR"));
				DE = cur.getString(cur.getColumnIndex("DE"));
				RU = cur.getString(cur.getColumnIndex("RU"));
				FR = cur.getString(cur.getColumnIndex("FR"));
				AR = cur.getString(cur.getColumnIndex("AR"));
			}while(cur.moveToNext());			
		}
		
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
	}
	
	public String GetContent(){
		// Read on every call, so a language change applies to the next lookup without reloading.
		String lang = KeyValue.GetKeyValueDataPair(Config.LangCode_Key, BaseActivity.CurrentActivity);
		
		// Matching ignores case: a stored DE returns the DE field; a code outside the six returns
		// the empty string, while a null column returns null.
		return lang.toLowerCase().equals("en") ? EN :
			   lang.toLowerCase().equals("tr") ? TR :
			   lang.toLowerCase().equals("de") ? DE :
			   lang.toLowerCase().equals("ru") ? RU :
			   lang.toLowerCase().equals("fr") ? FR :
			   lang.toLowerCase().equals("ar") ? AR :
			   "";
		
	}
}
