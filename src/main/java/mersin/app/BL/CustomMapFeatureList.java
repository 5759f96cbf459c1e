/*
 * Loads every CustomMapFeatures row for one map id into a list of CustomMapFeature objects, one
 * per row, in the order the cursor returns them. The column-to-field mapping repeats the one in
 * CustomMapFeature's query constructor, so a column change must be made in both places.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import java.util.ArrayList;

import mersin.app.BaseViews.BaseBLList;

public class CustomMapFeatureList extends BaseBLList<CustomMapFeature> {

	public CustomMapFeatureList(int MapID) 
	{
		// Set before the query, so a map with no rows yields an empty list rather than null.
		items = new ArrayList<CustomMapFeature>();
		
		Object[] executeResponse = SqLiteManager.GetInstance().Execute("SELECT * FROM CustomMapFeatures WHERE MapID = " + String.valueOf(MapID));
		Cursor cur = (Cursor)executeResponse[0];
		
		if (cur.moveToFirst()){
			do{
				int annotationID = Integer.valueOf(cur.getString(cur.getColumnIndex("AnnotationID")));
				int mapID = Integer.valueOf(cur.getString(cur.getColumnIndex("MapID")));
				String parentPath = cur.getString(cur.getColumnIndex("ParentPath"));
				String latitude = cur.getString(cur.getColumnIndex("Latitude"));
				String longtitude = cur.getString(cur.getColumnIndex("Longitude"));
				// getColumnIndexOrThrow fails with IllegalArgumentException if this column is
				// absent, so the whole list construction stops there.
				int maxVisibleZoom = Integer.valueOf(cur.getString(cur.getColumnIndexOrThrow("MaxVisibleZoom")));
				int minVisibleZoom = Integer.valueOf(cur.getString(cur.getColumnIndex("MinVisibleZoom")));
				String pinImageName = cur.getString(cur.getColumnIndex("PinImageName"));
				String leftSideImageURL = cur.getString(cur.getColumnIndex("LeftSideImageURL"));
				String title = cur.getString(cur.getColumnIndex("Title"));
				String subtitle = cur.getString(cur.getColumnIndex("Subtitle"));
				int showDetail = Integer.valueOf(cur.getString(cur.getColumnIndex("ShowDetail")));
				int menuItemId = Integer.valueOf(cur.getString(cur.getColumnIndex("MenuItemID")));
				
				// Built with the empty constructor, so no extra query runs per row.
				CustomMapFeature cmf = new CustomMapFeature();
				cmf.AnnotationID = annotationID;
				cmf.MapID = mapID;
				cmf.ParentPath = parentPath;
				cmf.Latitude = latitude;
				cmf.Longtitude = longtitude;
				cmf.MaxVisibleZoom=maxVisibleZoom;
				cmf.MinVisibleZoom=minVisibleZoom;			
				cmf.PinImageName = pinImageName;
				cmf.LeftSideImageURL = leftSideImageURL;
				cmf.Title = title;
				cmf.SubTitle = subtitle;
				cmf.ShowDetail = showDetail;
				cmf.MenuItemID = menuItemId;				
				
				items.add(cmf);
				
			}while(cur.moveToNext());
		}
		
		// The cursor is closed before the database that produced it.
		cur.close();
		SQLiteDatabase db = (SQLiteDatabase)executeResponse[1];
		db.close();
		
	}

	
}
