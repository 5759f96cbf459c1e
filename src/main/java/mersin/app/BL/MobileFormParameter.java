/*
 * Holds one key/value setting of a mobile form and interprets its string value as a color, number,
 * size, integer list, flag or text gravity. The lookup constructor finds the row by key and form
 * ID. The getters parse ParameterValue on every call, so a value of the wrong shape surfaces as a
 * parse exception from the getter. The color helpers treat the value -1 as no color and return 0.
 */
package mersin.app.BL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.Gravity;

import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.SqLite.SqLiteManager;

import mersin.app.Functions.DataFunctions;

public class MobileFormParameter {
	private int MobileFormParameterID;
	private int MobileFormID;
	private String ParameterKey;
	private String ParameterValue;

	
	/**
	 * With no matching row every field stays 0 or null, so the parsing getters then receive a null
	 * value. With several matching rows, the last one wins.
	 */
	public MobileFormParameter(String _parameterKey, int _mobileFormID)
	{
		// escape single quotes so the key cannot break out of the SQL literal
		Object[] sonuclar = SqLiteManager.GetInstance().Execute("SELECT * FROM MobileFormParameters WHERE ParameterKey='" + String.valueOf(_parameterKey).replace("'", "''") + "' AND MobileFormID=" + String.valueOf(_mobileFormID));
		Cursor cursor=(Cursor)sonuclar[0];
		if (cursor.moveToFirst()){
        	do{
        		
        		MobileFormParameterID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MobileFormParameterID")));
        		MobileFormID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("MobileFormID")));
        		ParameterKey = cursor.getString(cursor.getColumnIndex("ParameterKey"));
        		ParameterValue = cursor.getString(cursor.getColumnIndex("ParameterValue"));
        	}while(cursor.moveToNext());
        }
		cursor.close();
		SQLiteDatabase db=(SQLiteDatabase)sonuclar[1];
		db.close();
	}
	
	public MobileFormParameter(int _mobileFormParameterID, int _mobileFormID, String _parameterKey,
			String _parameterValue) 
	{
		super();
		MobileFormParameterID = _mobileFormParameterID;
		MobileFormID = _mobileFormID;
		ParameterKey = _parameterKey;
		ParameterValue = _parameterValue;
	}

	public void SetMobileFormParameterID(int mobileFormParameterID) {
		MobileFormParameterID = mobileFormParameterID;
	}

	public int GetMobileFormParameterID() {
		return MobileFormParameterID;
	}

	public void SetMobileFormID(int mobileFormID) {
		MobileFormID = mobileFormID;
	}

	public int GetMobileFormID() {
		return MobileFormID;
	}

	public void SetParameterKey(String parameterKey) {
		ParameterKey = parameterKey;
	}

	public String GetParameterKey() {
		return ParameterKey;
	}

	public void SetParameterValue(String parameterValue) {
		ParameterValue = parameterValue;
	}

	public String GetParameterValue() {
		return ParameterValue;
	}
	
	/**
	 * Combines this parameter's RGB value with an alpha taken from another parameter.
	 * DataFunctions parses the alpha string as a double and converts it to an int. A value of -1
	 * yields 0, which as an ARGB int is fully transparent black.
	 */
	public int GetColor(MobileFormParameter alpha)
	{
			int retColor = 0;
			if(!this.ParameterValue.equals("-1"))
			{
				int defaultAlpha;
				String str = alpha.ParameterValue;
				defaultAlpha = DataFunctions.ConvertToDecimal(Double.valueOf(str));
				int[] rgb = DataFunctions.ConvertToDecimal(this.ParameterValue);
				retColor = Color.argb(defaultAlpha, rgb[0], rgb[1], rgb[2]);
			}
			return retColor;
	}
	
	// variant with the alpha halved
	public int GetColor(MobileFormParameter alpha, boolean isEnable)
	{
		    int retColor = 0;
			if(!this.ParameterValue.equals("-1"))
			{
		 		int defaultAlpha;
		        defaultAlpha = DataFunctions.ConvertToDecimal(Double.valueOf(alpha.ParameterValue));
				
		        int[] rgb = DataFunctions.ConvertToDecimal(this.ParameterValue);
		        // Halving uses integer division, so an alpha of 255 becomes 127.
		        retColor = Color.argb(defaultAlpha/2, rgb[0], rgb[1], rgb[2]);
			}
		    return retColor;
	}
	
	/**
	 * Builds an opaque color from the RGB value alone; -1 still gives 0.
	 */
	public int GetColor()
	{
		int retColor = 0;
		if(!this.ParameterValue.equals("-1"))
		{
	        int[] rgb = DataFunctions.ConvertToDecimal(this.ParameterValue);
	        retColor = Color.rgb(rgb[0], rgb[1], rgb[2]);
		}
	    return retColor;
	}
	
	public double GetDouble()
	{
		return Double.valueOf(ParameterValue);
	}
	
	public int GetInteger()
	{
		return Integer.valueOf(ParameterValue);
	}
	
	/**
	 * Negative stored sizes are made positive before conversion, so -44 and 44 give the same
	 * height. ConvertIPhoneHeightToAndroid then scales the value for the device.
	 */
	public int GetHeight()
	{
		int height = this.GetInteger();
		if (height < 0)
		    height = height * -1;
		
			
		return ScreenFunctions.ConvertIPhoneHeightToAndroid(height);
	}
	
	/**
	 * Uses the same sign handling as GetHeight but scales with the width conversion.
	 */
	public int GetWidth()
	{
		int width = this.GetInteger();
		if (width < 0)
		    width = width * -1;
		return ScreenFunctions.ConvertIPhoneWidthToAndroid(width);
	}
	/**
	 * Splits on commas if any are present, otherwise on semicolons, otherwise parses a single
	 * number: "1,2,3" gives {1,2,3} and "5" gives {5}. A value mixing both separators is split on
	 * commas only, so "1,2;3" passes "2;3" to Integer.valueOf, which throws.
	 */
	public int[] GetIntegerArray()
	{
		String[] deli = null;
		int[] ret;
		if(this.ParameterValue.contains(","))
		{
			deli = this.ParameterValue.split(",");
		}
		else if(this.ParameterValue.contains(";"))
		{
			deli = this.ParameterValue.split(";");
		}
		else
		{
			ret = new int[]{Integer.valueOf(ParameterValue)};
			return ret;
		}
		
		ret = null;
		if (deli != null)
		{
			ret = new int[deli.length];
			for(int i = 0; i < deli.length; i++)
			{
				ret[i] = Integer.valueOf(deli[i]);
			}
		}
        return ret;
	}
	/**
	 * Only the exact lowercase text true counts as true; True or 1 give false.
	 */
	public boolean GetBool()
	{
		return ParameterValue.equals("true");
	}
	
	/**
	 * Maps 2 to right and 1 to center; every other value, including 0, gives left.
	 */
	public int GetGravity()
	{
		int gravity = Gravity.LEFT;
		if(this.ParameterValue.equals("2"))
		    gravity = Gravity.RIGHT;
		else if(this.ParameterValue.equals("1"))
		    gravity = Gravity.CENTER;
		else if(this.ParameterValue.equals("0"))
		    gravity = Gravity.LEFT;
		return gravity;
	}
	
}
