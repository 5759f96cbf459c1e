/*
 * Reads every FirmLanguages row into a list of FirmLanguage, disabled languages included, so
 * callers filter with GetEnabled when they need only enabled ones.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import java.util.ArrayList;

import mersin.app.BaseViews.BaseBLList;

public class FirmLanguageList extends BaseBLList<FirmLanguage> {

	public FirmLanguageList(){
		super();
		
		// Created here so an empty table gives an empty list.
		items = new ArrayList<FirmLanguage>();
		
		Object[] executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM FirmLanguages");
		Cursor cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			do{
				String language = cur.getString(cur.getColumnIndex("Language"));
				String languageCode = cur.getString(cur.getColumnIndex("LanguageCode"));
				// MobileEnable must hold numeric text; a null value makes the parse throw.
				int mobileEnable = Integer.valueOf(cur.getString(cur.getColumnIndex("MobileEnable")));
				
				FirmLanguage fl = new FirmLanguage(language, languageCode, mobileEnable);
				
				items.add(fl);
			}while(cur.moveToNext());
		}
		
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
	}
}
