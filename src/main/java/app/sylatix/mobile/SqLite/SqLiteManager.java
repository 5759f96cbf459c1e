/*
 * Keeps the database location in static fields set by Init and hands out one shared instance. That
 * instance opens the file by path for raw queries, reflective inserts and deletes. Init must run
 * before the first GetInstance, because the constructor reads DB_NAME. Download fetches the file
 * through Downloader and forwards its true or false result to the listener set here.
 */
package app.sylatix.mobile.SqLite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.sylatix.mobile.BaseActivity;

import java.io.File;
import java.lang.reflect.Field;

public class SqLiteManager extends SQLiteOpenHelper{
	
	private static String DB_PATH;
	private static String DB_NAME;
	private static String DB_URL;
	private static String FullDbURL;
	/**
	 * Minimum bytes, 10240 by default, for a download to be kept and for an existing file to count
	 * as the database.
	 */
	public static int DownloadLimitSize = 1024*10;
	
	private static SqLiteManager manager;
	private IDownloaded downloadedListener;

	private SqLiteManager(){
		super(BaseActivity.CurrentActivity.getApplicationContext(),DB_NAME, null, 1);
	}
	

	/**
	 * Path and name are joined directly, so path needs its trailing separator.
	 */
	public static void Init(String path, String name, String url, String fullDbUrl)
	{
		DB_PATH = path;
		DB_NAME = name;
		DB_URL = url;
		FullDbURL = fullDbUrl;
	}
	
	public String GetDbPath()
	{
		return DB_PATH;
	}
	
	public String GetDbName()
	{
		return DB_NAME;
	}
	
	public String GetDbUrl()
	{
		return DB_URL;
	}
	
	public String GetFullDbUrl()
	{
		return FullDbURL;
	}
	
	public int GetDownloadLimitSize()
	{
		return DownloadLimitSize;
	}
	
	/**
	 * Created on first call; a later Init changes what the getters return but not the name the
	 * helper was built with.
	 */
	public static SqLiteManager GetInstance()
	{
		if(manager == null)
			manager = new SqLiteManager();
		
		return manager;
	}
	
	@Override
	 public void onCreate(SQLiteDatabase db) {
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){ }
	
	private static boolean IsFileExists(String parent, String filename, int length)
	{
		// With the default limit, a 5000-byte file gives false and a 10240-byte file gives true.
		File f = new File(parent+filename);
		// At least the length, the same size that Downloader accepts.
		if(f.exists() && f.length()>=length)
			return true;
		else
			return false;
	}
	
	public void SetOnDownloadedListener(IDownloaded listener)
	{
		downloadedListener = listener;
	}
	
	public boolean IsDatabaseExists()
	{
		return IsFileExists(DB_PATH, DB_NAME,DownloadLimitSize);
	}
	
	/**
	 * Returns {Cursor, SQLiteDatabase} with the database left open so the cursor can be read; the
	 * caller closes both.
	 */
	public Object[] Execute(String query)
	{
		 SQLiteDatabase db = this.GetDatabase();
		 Cursor cur = db.rawQuery(query, null) ;
		 Object[] array = {cur, db};
		 return array;
	}
	
	public void ExecuteInsert(Object obj, String tableName) throws Exception
	{
		 SQLiteDatabase db = this.GetDatabase();
		 ContentValues values = new ContentValues();
		 // Each declared field becomes a column of the same name, holding its toString text or
		 // null. A field that cannot be accessed closes the database and rethrows.
		 Field[] fields = obj.getClass().getDeclaredFields();
		 for(int i=0;i<fields.length;i++)
		 {
			 try {
				values.put(fields[i].getName(), fields[i].get(obj)==null?null:fields[i].get(obj).toString());
			} catch (IllegalArgumentException e) {
				throw e;
			} catch (IllegalAccessException e) {
				db.close();
				throw e;
			}
		 }
		 long result = db.insert(tableName, null, values);
		 db.close();
		 
		 if(result==-1)
			 throw new Exception("an error occured on insert");
	}
	
	public void ExecuteDelete(String tableName, String whereClause) throws Exception
	{
		SQLiteDatabase db = this.GetDatabase();
		
		int result;
		try
		{
			result = db.delete(tableName, whereClause, null);
		}
		catch(Exception ex)
		{
			db.close();
			throw ex;
		}
		
		db.close();
		 
		// Zero deleted rows also throw, so a where clause that matches nothing is reported as an
		// error.
		if(result<=0)
			throw new Exception("an error occured on delete");
	}
	
	public void ExecuteDelete(String tableName,String key, String value) throws Exception
	{
		SQLiteDatabase db = this.GetDatabase();
		
		int result;
		try
		{
			// value is bound as an argument instead of being spliced into the SQL
			result = db.delete(tableName, key + "=?", new String[]{String.valueOf(value)});
		}
		catch(Exception ex)
		{
			db.close();
			throw ex;
		}
		
		db.close();
		 
		if(result<=0)
			throw new Exception("an error occured on delete");
		
	}
	
	public void ExecuteInsert(Object obj, String tableName, String[] ignoreArray) throws Exception
	{
		 SQLiteDatabase db = this.GetDatabase();
		 ContentValues values = new ContentValues();
		 Field[] fields = obj.getClass().getDeclaredFields();
		 
		 for(int i=0;i<fields.length;i++)
		 {
			 boolean ignore = false;
			 // Names listed in ignoreArray are skipped. Unlike the two-argument overload, a field
			 // that cannot be read is left out instead of stopping the insert.
			 for(int j=0;j<ignoreArray.length;j++)
			 {
				 if(fields[i].getName().equals(ignoreArray[j]))
				 {
					 ignore = true;
					 break;
				 }
			 }
			 if(!ignore)
			 {
				 try {
					 values.put(fields[i].getName(), fields[i].get(obj)==null?null:fields[i].get(obj).toString());
				 } catch (IllegalArgumentException e) {
				 } catch (IllegalAccessException e) {}
			 }
		 }
		 
		 long result = db.insert(tableName, null, values);
		 db.close();
		 
		 if(result==-1)
			 throw new Exception("an error occured on insert");
	}
	
	/**
	 * Each call starts a new Downloader. The listener field is read when the download ends, on the
	 * UI thread.
	 */
	public void Download()
	{
		Downloader downloader = new Downloader();
		downloader.SetOnDownloadedListener(new IDownloaded(){

			@Override
			public void Downloaded(boolean result) {
				if(downloadedListener!=null)
					downloadedListener.Downloaded(result);
			}
			
		});
		downloader.execute();
		
	}
	
	public SQLiteDatabase GetDatabase() throws   SQLException 
	{
		String myPath = DB_PATH + DB_NAME;
        // Opens a new read-write connection on every call, so each caller must close what it gets;
        // this fails if the file cannot be opened.
        SQLiteDatabase m_db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        return m_db;
        
	}

}
