/*
 * Loads one map annotation row from the CustomMapFeatures table into public fields, matched by
 * menu item id and map id.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

public class CustomMapFeature {
	public int AnnotationID;
	public int MapID;
	public String ParentPath;
	public String Latitude;
	public String Longtitude;
	public int MaxVisibleZoom;
	public int MinVisibleZoom;
	public String PinImageName;
	public String LeftSideImageURL;
	public String Title;
	public String SubTitle;
	public int ShowDetail;
	public int MenuItemID;
	
	/**
	 * Leaves every field at its default so CustomMapFeatureList can fill them directly without a
	 * query.
	 */
	public CustomMapFeature(){
	}
	
	public CustomMapFeature(int menuItemID, int mapID){
		Object[] executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM CustomMapFeatures " +
										"WHERE MenuItemID = " + String.valueOf(menuItemID) +
										" AND MapID = " + String.valueOf(mapID));
		// Element 0 of the Execute result is the cursor and element 1 the database; both are
		// closed below.
		Cursor cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			// Each matching row overwrites the fields, so with several rows the last one wins;
			// with none, ints stay 0 and strings null.
			do{
				// Integer columns are read as text and parsed, so a null or non-numeric value
				// throws NumberFormatException.
				AnnotationID = Integer.valueOf(cur.getString(cur.getColumnIndex("AnnotationID")));
				MapID = Integer.valueOf(cur.getString(cur.getColumnIndex("MapID")));
				ParentPath = cur.getString(cur.getColumnIndex("ParentPath"));
				Latitude = cur.getString(cur.getColumnIndex("Latitude"));
				// The Longtitude field is filled from the column spelled Longitude.
				Longtitude = cur.getString(cur.getColumnIndex("Longitude"));
				MaxVisibleZoom = Integer.valueOf(cur.getString(cur.getColumnIndexOrThrow("MaxVisibleZoom")));
				MinVisibleZoom = Integer.valueOf(cur.getString(cur.getColumnIndex("MinVisibleZoom")));
				PinImageName = cur.getString(cur.getColumnIndex("PinImageName"));
				LeftSideImageURL = cur.getString(cur.getColumnIndex("LeftSideImageURL"));
				Title = cur.getString(cur.getColumnIndex("Title"));
				SubTitle = cur.getString(cur.getColumnIndex("Subtitle"));
				ShowDetail = Integer.valueOf(cur.getString(cur.getColumnIndex("ShowDetail")));
				MenuItemID = Integer.valueOf(cur.getString(cur.getColumnIndex("MenuItemID")));
			}while(cur.moveToNext());
		}
		
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
	}
}
