/*
 * Static helpers that build a random 16-character ID whose first character reflects the screen
 * size. Others scale a fraction or a six-digit hex color into 0–255 channel values. The last one
 * ends the app's own process.
 */
package mersin.app.Functions;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.security.SecureRandom;
import java.util.Random;

public class DataFunctions 
{
	/**
	 * The ID starts with "2" if both display sides exceed 600 pixels and "1" otherwise, followed
	 * by 15 SecureRandom letters or digits. For example, an 800 by 1280 display gives an ID
	 * starting with "2".
	 */
	public static String GenerateSID(Context context)
	{
		String SID = "1";
		
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
 		int iHeight = display.getHeight();
 		int iWidth = display.getWidth();
 		
 		if (iHeight > 600 && iWidth > 600)
 			SID = "2";

        String[] array =
        	{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			             "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        
        Random r = new SecureRandom();
        
        for (int i = 0; i < 15; i++)
        {
        	
        	int j;
        	j = r.nextInt();
        	// Negation leaves Integer.MIN_VALUE negative, and Integer.MIN_VALUE % 36 is -8, so the
        	// remainder's sign is dropped too.
        	if (j < 0)
        		j = j * -1;
        	// j is now 0 to 35, a valid index into the 36-entry array.
        	j = Math.abs(j % 36);
        	
        	SID += array[j];
        }
        
		return SID;
	}
	
	/**
	 * Scales a fraction to 0–255 by truncation: 0.5 gives 127, because 127.5 is cut down.
	 */
	public static int ConvertToDecimal(double number) { return (int)(255 * number);}
	
	/**
	 * Reads the first six characters as RR GG BB pairs with no leading '#'. For example, "FF8000"
	 * gives {255, 128, 0}, and fewer than six characters throws StringIndexOutOfBoundsException.
	 */
	public static int[] ConvertToDecimal(String hex)
	{
		String s1 = hex.substring(0,2);
        String s2 = hex.substring(2,4);
        String s3 = hex.substring(4,6);
        
        String r1 = s1.substring(0,1);
        String r2 = s1.substring(1,2);
        
        String g1 = s2.substring(0,1);
        String g2 = s2.substring(1,2);
        
        String b1 = s3.substring(0,1);
        String b2 = s3.substring(1,2);
        
		int[] values =
			{
        		ConvertHex(r1) * 16 + ConvertHex(r2),
        		ConvertHex(g1) * 16 + ConvertHex(g2),
        		ConvertHex(b1) * 16 + ConvertHex(b2)
		};
		
		return values;
	}
	
    /**
     * Maps one hex digit of either case to 0–15; any other string yields 0.
     */
    private static int ConvertHex(String hex)
    {
    	hex = hex.toUpperCase();
    	int r = 0;
    	if (hex.equals("0")) r = 0;
			else if (hex.equals("1")) r = 1;
			else if (hex.equals("2")) r = 2;
			else if (hex.equals("3")) r = 3;
			else if (hex.equals("4")) r = 4;
			else if (hex.equals("5")) r = 5;
			else if (hex.equals("6")) r = 6;
			else if (hex.equals("7")) r = 7;
			else if (hex.equals("8")) r = 8;
			else if (hex.equals("9")) r = 9;
			else if (hex.equals("A")) r = 10;
			else if (hex.equals("B")) r = 11;
			else if (hex.equals("C")) r = 12;
			else if (hex.equals("D")) r = 13;
			else if (hex.equals("E")) r = 14;
			else if (hex.equals("F")) r = 15;

        return r;
    }
    
	@SuppressWarnings("deprecation")
	public static void KillApp()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
