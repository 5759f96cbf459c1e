/*
 * Holds a date and time as six numeric strings and converts between text timestamps, the local
 * time zone and those fields. Each parsing path splits the text into parts, loads them into a
 * Calendar so out-of-range values roll over into the next unit, optionally shifts by the zone's
 * raw offset, then reads the fields back. GetDateTimeNow subtracts the raw offset and the
 * constructor adds it again, so GetDateTimeNowObject yields local standard-time fields. IsBigger
 * and IsSmallerOrEqual compare two instances field by field as integers.
 */
package app.sylatix.mobile.Time;

import app.sylatix.mobile.Functions.LanguageFunctions;

import java.util.Calendar;

public class CustomDate {
	/**
	 * After any of the parsing paths, Hour and Minute are zero-padded to two digits while Year,
	 * Month, Day and Second stay unpadded, so compare these fields as integers, not as text.
	 */
	public String Year;
	public String Month;
	public String Day;
	
	public String Hour;
	public String Minute;
	public String Second;
	
	/**
	 * Used by the JSON factory methods, which fill every field themselves.
	 */
	private CustomDate(){} //Constructor blocker
	
	/**
	 * Expects "year-month-day hour:minute:second" with a single space between date and time; fewer
	 * parts throw ArrayIndexOutOfBoundsException and non-numeric parts throw
	 * NumberFormatException.
	 */
	public CustomDate(String datetime){ // Constructor with argument
		String[] times = datetime.split(" ");
		
		String[] dateParts = times[0].split("-");
		String[] timeParts = times[1].split(":");
		
		Year = dateParts[0];
		Month = dateParts[1];
		Day = dateParts[2];
		
		Hour = timeParts[0];
		Minute = timeParts[1];
		Second = timeParts[2];
		
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, hence the minus one here and the plus one when reading
		// back.
		c.set(Integer.valueOf(Year), Integer.valueOf(Month) - 1, Integer.valueOf(Day), 
			Integer.valueOf(Hour), Integer.valueOf(Minute), Integer.valueOf(Second));
		// Adds the zone's standard offset without any daylight-saving shift; with a +1 hour
		// offset, 23:30:05 becomes hour 00, minute 30, second 5 on the next day, with Day, Month
		// and Year rolling over as needed.
		c.add(Calendar.MILLISECOND, c.getTimeZone().getRawOffset());
		
		Year = String.valueOf(c.get(Calendar.YEAR));
		Month = String.valueOf(c.get(Calendar.MONTH) + 1);
		Day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		Hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		Minute = String.valueOf(c.get(Calendar.MINUTE));
		Second = String.valueOf(c.get(Calendar.SECOND));

		// Only Hour and Minute are padded, so an hour of 7 becomes "07" while a Second of 5 stays
		// "5".
		if(Hour.length() == 1)
		{
			Hour = "0" + Hour;
		}
		if(Minute.length() == 1)
		{
			Minute = "0" + Minute; 
		}
	}
	
	public static String GetDateTimeNow() // Returns current time shifted back by the raw timezone offset
	{
		Calendar c = Calendar.getInstance();

		String Year = String.valueOf(c.get(Calendar.YEAR));
		String Month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String Day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		
		String Hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		String Minute = String.valueOf(c.get(Calendar.MINUTE));
		String Second = String.valueOf(c.get(Calendar.SECOND));
		
		// Sets the fields to their own values, so the instant is unchanged and the Calendar keeps
		// its current milliseconds.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 
			c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
		
		c.add(Calendar.MILLISECOND, -c.getTimeZone().getRawOffset());
		
		Year = String.valueOf(c.get(Calendar.YEAR));
		Month = String.valueOf(c.get(Calendar.MONTH)+1);
		Day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		Hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		Minute = String.valueOf(c.get(Calendar.MINUTE));
		Second = String.valueOf(c.get(Calendar.SECOND));
		
		// No padding is applied, so hour 9, minute 5, second 7 give "9:5:7"; the constructor still
		// parses this because Integer.valueOf accepts single digits.
		return Year + "-" + Month + "-" + Day + " " + Hour + ":" + Minute + ":" + Second;
	}
	
	public static int GetTimeOffset() // Gets offset of current timezone in hours
	{
		Calendar c = Calendar.getInstance();
		// Integer division truncates toward zero, so a +5:30 zone (19,800,000 ms) returns 5 and a
		// -3:30 zone returns -3.
		return c.getTimeZone().getRawOffset()/1000/60/60;
	}
	
	/**
	 * Maps 1 to 12 onto a three-letter key and returns LanguageFunctions.GetValue for that key;
	 * any other month passes an empty key.
	 */
	public static String FindMonthName(int month) // Returns callander month name
	{
		String value = "";
		if(month == 1)
		{
			value = "Jan";
		}
		if(month == 2)
		{
			value = "Feb";
		}
		if(month == 3)
		{
			value = "Mar";
		}
		if(month == 4)
		{
			value = "Apr";
		}
		if(month == 5)
		{
			value = "May";
		}
		if(month == 6)
		{
			value = "Jun";
		}
		if(month == 7)
		{
			value = "Jul";
		}
		if(month == 8)
		{
			value = "Aug";
		}
		if(month == 9)
		{
			value = "Sep";
		}
		if(month == 10)
		{
			value = "Oct";
		}
		if(month == 11)
		{
			value = "Nov";
		}
		if(month == 12)
		{
			value = "Dec";
		}
		return LanguageFunctions.GetValue(value);
	}
	
	/**
	 * Same mapping as FindMonthName but returns the raw key, or an empty string for any month
	 * outside 1 to 12.
	 */
	public static String GetMonthKey(int month) // Returns callander month key
	{
		String value = "";
		if(month == 1)
		{
			value = "Jan";
		}
		if(month == 2)
		{
			value = "Feb";
		}
		if(month == 3)
		{
			value = "Mar";
		}
		if(month == 4)
		{
			value = "Apr";
		}
		if(month == 5)
		{
			value = "May";
		}
		if(month == 6)
		{
			value = "Jun";
		}
		if(month == 7)
		{
			value = "Jul";
		}
		if(month == 8)
		{
			value = "Aug";
		}
		if(month == 9)
		{
			value = "Sep";
		}
		if(month == 10)
		{
			value = "Oct";
		}
		if(month == 11)
		{
			value = "Nov";
		}
		if(month == 12)
		{
			value = "Dec";
		}
		return value;
	}

	/**
	 * The string from GetDateTimeNow goes through the constructor, which adds back the raw offset
	 * subtracted there, so the result holds the current local standard-time fields with padded
	 * Hour and Minute.
	 */
	public static CustomDate GetDateTimeNowObject() // Gets the date time now and returns it in a CustomDate object;
	{
		String time = GetDateTimeNow();
		CustomDate value = new CustomDate(time); 
		return value;
	}
	
	/**
	 * Compares from Year down to Second, parsing each field as an integer, and stops at the first
	 * field that differs; equal dates fall through to false. With equal dates, hours "10" against
	 * "09" return true at the Hour step.
	 */
	public static boolean IsBigger(CustomDate target, CustomDate comparer) // Returns if target > comparer
	{
		if(Integer.valueOf(target.Year) > Integer.valueOf(comparer.Year))
		{
			return true;
		}
		if(Integer.valueOf(target.Year) < Integer.valueOf(comparer.Year))
		{
			return false;
		}
		if(Integer.valueOf(target.Month) > Integer.valueOf(comparer.Month))
		{
			return true;
		}
		if(Integer.valueOf(target.Month) < Integer.valueOf(comparer.Month))
		{
			return false;
		}
		if(Integer.valueOf(target.Day) > Integer.valueOf(comparer.Day))
		{
			return true;
		}
		if(Integer.valueOf(target.Day) < Integer.valueOf(comparer.Day))
		{
			return false;
		}
		if(Integer.valueOf(target.Hour) > Integer.valueOf(comparer.Hour))
		{
			return true;
		}
		if(Integer.valueOf(target.Hour) < Integer.valueOf(comparer.Hour))
		{
			return false;
		}
		if(Integer.valueOf(target.Minute) > Integer.valueOf(comparer.Minute))
		{
			return true;
		}
		if(Integer.valueOf(target.Minute) < Integer.valueOf(comparer.Minute))
		{
			return false;
		}
		if(Integer.valueOf(target.Second) > Integer.valueOf(comparer.Second))
		{
			return true;
		}
		if(Integer.valueOf(target.Second) < Integer.valueOf(comparer.Second))
		{
			return false;
		}
	
		return false;
	}
	
	/**
	 * Negation of IsBigger, so equal dates return true.
	 */
	public static boolean IsSmallerOrEqual(CustomDate target, CustomDate comparer) // Returns if target <= comparer
	{
		if(IsBigger(target, comparer))
			return false;
		else 
			return true;
	}
	
	/**
	 * Expects "year-month-day" and "hour:minute:second" joined by "T"; the seconds part must be a
	 * plain integer, so a fractional or zone suffix such as ".5Z" makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public static CustomDate CreateFromJsonDate(String datetime){ // Constructor with argument
		CustomDate result = new CustomDate();
		String[] times = datetime.split("T");
		
		String[] dateParts = times[0].split("-");
		String[] timeParts = times[1].split(":");
		
		result.Year = dateParts[0];
		result.Month = dateParts[1];
		result.Day = dateParts[2];
		
		result.Hour = timeParts[0];
		result.Minute = timeParts[1];
		result.Second = timeParts[2];
		
		// No offset is applied here; the Calendar round trip only normalizes the values, and the
		// block below pads Hour and Minute.
		Calendar c = Calendar.getInstance();
		c.set(Integer.valueOf(result.Year), Integer.valueOf(result.Month) - 1, Integer.valueOf(result.Day), 
			Integer.valueOf(result.Hour), Integer.valueOf(result.Minute), Integer.valueOf(result.Second));
		
		result.Year = String.valueOf(c.get(Calendar.YEAR));
		result.Month = String.valueOf(c.get(Calendar.MONTH) + 1);
		result.Day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		result.Hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		result.Minute = String.valueOf(c.get(Calendar.MINUTE));
		result.Second = String.valueOf(c.get(Calendar.SECOND));
		
		if(result.Hour.length() == 1)
		{
			result.Hour = "0" + result.Hour;
		}
		if(result.Minute.length() == 1)
		{
			result.Minute = "0" + result.Minute; 
		}
		return result;
	}
	
	/**
	 * Same parsing as CreateFromJsonDate, plus the raw offset added below as in the constructor.
	 */
	public static CustomDate CreateFromJsonDateWithOffset(String datetime){ // Constructor with argument with timeoffset
		CustomDate result = new CustomDate();
		String[] times = datetime.split("T");
		
		String[] dateParts = times[0].split("-");
		String[] timeParts = times[1].split(":");
		
		result.Year = dateParts[0];
		result.Month = dateParts[1];
		result.Day = dateParts[2];
		
		result.Hour = timeParts[0];
		result.Minute = timeParts[1];
		result.Second = timeParts[2];
		
		Calendar c = Calendar.getInstance();
		c.set(Integer.valueOf(result.Year), Integer.valueOf(result.Month) - 1, Integer.valueOf(result.Day), 
			Integer.valueOf(result.Hour), Integer.valueOf(result.Minute), Integer.valueOf(result.Second));
		c.add(Calendar.MILLISECOND, c.getTimeZone().getRawOffset());
		
		result.Year = String.valueOf(c.get(Calendar.YEAR));
		result.Month = String.valueOf(c.get(Calendar.MONTH) + 1);
		result.Day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		result.Hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		result.Minute = String.valueOf(c.get(Calendar.MINUTE));
		result.Second = String.valueOf(c.get(Calendar.SECOND));
		
		if(result.Hour.length() == 1)
		{
			result.Hour = "0" + result.Hour;
		}
		if(result.Minute.length() == 1)
		{
			result.Minute = "0" + result.Minute; 
		}
		return result;
	}
	
}
