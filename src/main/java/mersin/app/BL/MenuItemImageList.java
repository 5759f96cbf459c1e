/*
 * Loads every image row of one menu item into the inherited items list, then picks a single
 * representative image from it. Each row becomes a MenuItemImage whose name already carries
 * Config.GetImagePath() as a prefix, so GetRealImageName returns a ready path.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sylatix.mobile.SqLite.SqLiteManager;

import java.util.ArrayList;

import mersin.app.Application.Config;
import mersin.app.BaseViews.BaseBLList;

public class MenuItemImageList extends BaseBLList<MenuItemImage>{

	public MenuItemImageList(int menuItemID)
    {
        super();
        // Assigns a fresh list before filling it, so an item with no images leaves an empty list
        // rather than none.
        items = new ArrayList<MenuItemImage>();
        Object[] sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MenuItemImages WHERE MenuItemID = " + String.valueOf(menuItemID));    
        Cursor cursor=(Cursor)sonuclar[0];
        if (cursor.moveToFirst()){
        	do{        		
        		int _menuItemImageID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemImageID")));
        		int _menuItemID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MenuItemID")));
        		int _orderOfPriority = Integer.valueOf(cursor.getString(cursor.getColumnIndex("OrderOfPriority")));
        		String _imageName = Config.GetImagePath() + cursor.getString(cursor.getColumnIndex("ImageName"));
        		int _savingRule = Integer.valueOf(cursor.getString(cursor.getColumnIndex("SavingRule")));
        		
        		MenuItemImage mi = new MenuItemImage(_menuItemImageID, _menuItemID, _orderOfPriority, _imageName, _savingRule);
        		items.add(mi);
        	}while(cursor.moveToNext());
        }
        cursor.close();
        SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();
        
    }
	
	/**
	 * Returns an empty string when there are no images; otherwise it returns the name of the image
	 * with the smallest OrderOfPriority. Ties keep the earlier row because the comparison is
	 * strict: priorities 3, 1, 1 select the second image.
	 */
	public String GetRealImageName()
	{
		if(items.size() == 0)
			return "";
		else if(items.size() == 1)
			return items.get(0).GetImageName();
		else
		{
			// pick the image with the lowest order of priority
			MenuItemImage img = null;
			for(int i=0; i < items.size(); i++)
			{
				if(img == null)
					img = items.get(i);
				else if(items.get(i).GetOrderOfPriority() < img.GetOrderOfPriority())
					img = items.get(i);				
			}
			if(img == null)
				return "";
			else
				return img.GetImageName();
		}
	}
}
