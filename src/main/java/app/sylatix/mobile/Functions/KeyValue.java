/*
 * Stores each value as the whole content of a private app file named by its key, and reads it back
 * as text. A write replaces whatever the key held before. A key that was never written, or any
 * read failure, comes back as null.
 */
package app.sylatix.mobile.Functions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Small settings kept as private app files, one file a key.
 */
public class KeyValue 
{
	public static void WriteKeyValueDataPair(String key, String value, Context context)
	{
		try {
			// Errors are swallowed, so a caller gets no sign that a write failed and a later read
			// may still return the old value or null.
			FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
			
			fos.write(value.getBytes());
			fos.flush();
			fos.close();
		} catch (Exception e)
        {
			
        }
	}
	
	public static String GetKeyValueDataPair(String key, Context context)
	{
		String value = null;
		
        // A key written with an empty value reads back as an empty string, unlike a missing key,
        // which gives null.
        try { 

            StringBuffer buff = new StringBuffer("");

            FileInputStream fis = context.openFileInput(key);         
            InputStreamReader isr = new InputStreamReader(fis, "UTF8");
        		    
            Reader r = new BufferedReader(isr);
  
            int i;                
            while ((i = r.read()) > -1)
            {
              char input = (char)i;
              buff.append(input);
            }
           
            return buff.toString();
        } catch (Exception e)
        {
        	
        }
        
        return value;
	}
	
}
