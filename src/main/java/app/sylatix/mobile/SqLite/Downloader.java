package app.sylatix.mobile.SqLite;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the database file from the manager's full URL into its path and name, reporting success
 * to one listener on the UI thread.
 */
public class Downloader extends AsyncTask<Void,Void,Boolean>
{
	private IDownloaded downloadListener;
	
	@Override
	protected Boolean doInBackground(Void... params) 
	{
		
		SqLiteManager manager = SqLiteManager.GetInstance();
		
		File directory = new File(manager.GetDbPath());
		InputStream input = null;
		OutputStream myOutput = null;
        
        try
        {
        	
        	URL u = new URL(manager.GetFullDbUrl());
            HttpURLConnection con = (HttpURLConnection) u.openConnection();

            con.setRequestMethod("GET");
            con.setDoInput(true); 
            con.connect(); 
            
            File dbDirectory = new File(directory.getAbsolutePath());
            
            // Only the last directory level is created; a missing parent makes the later file open
            // fail and the task return false.
            if(!dbDirectory.exists())
            	dbDirectory.mkdir();
            
            File newFile = new File(directory,manager.GetDbName());
            
            input = con.getInputStream();
            // The download goes to a part file beside the database and replaces it only once complete.
            String outFileName = manager.GetDbPath() + manager.GetDbName() + ".part";
            
            byte[] buffer = new byte[1024];
            int length = 0;
            int totalSize = 0;
            while((length = input.read(buffer))>0)
            {
            	
	            // The output file is opened only once the first bytes arrive, so an empty response
	            // creates no part file.
	            if(myOutput == null){ myOutput = new FileOutputStream(outFileName); }
	            myOutput.write(buffer, 0, length);
	            totalSize += length;
            }
            
            if(myOutput != null)
            {
            	myOutput.flush();
            	myOutput.close();
            }
            input.close();
            
            // A download under the limit (10240 bytes by default) counts as failed; its part file is
            // deleted, so an existing database stays as it was.
            if(totalSize<manager.GetDownloadLimitSize())
            {
            	new File(outFileName).delete();
            	return false;
            }
            
            if(!new File(outFileName).renameTo(newFile))
            	return false;
        }
        catch(Exception ex)
        {
        	// Any network or file error closes the streams and turns into a plain false result.
        	try { if(input != null) input.close(); if(myOutput != null) myOutput.close(); } catch(Exception e) { }
        	return false;
        }
        
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean result)
	{
		if(downloadListener!=null)
			downloadListener.Downloaded(result);
    }
	
	public void SetOnDownloadedListener(IDownloaded listener)
	{
		downloadListener = listener;
	}
	
}
