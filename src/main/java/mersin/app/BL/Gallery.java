/*
 * Reads one gallery's id and image count from the Galleries table by gallery id.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

public class Gallery{
	
	public int GalleryID;
	public int NumberOfImages;
	
	public Gallery(int galeryID){
		Object[] executeResponse;
		Cursor cur;
		
		executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM Galleries " +
																 "WHERE GalleryID = " + String.valueOf(galeryID));
		cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			// If several rows match, the last one is kept; with none, both fields stay 0.
			do{
				GalleryID = Integer.valueOf(cur.getString(cur.getColumnIndex("GalleryID")));
				NumberOfImages = Integer.valueOf(cur.getString(cur.getColumnIndex("NumberOfImages")));
			}while(cur.moveToNext());
			
		}
		
		// Closing the database from Execute's second element releases it after the read.
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
	}

}
