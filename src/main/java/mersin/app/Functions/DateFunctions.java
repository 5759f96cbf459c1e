/*
 * Returns the current time as a 14-digit yyyyMMddHHmmss string in the Europe/Warsaw time zone.
 */
package mersin.app.Functions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateFunctions
{
	public static String GetDateString()
	{
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"));

		SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmmss" );
		// Without this, the formatter would use the device's default zone instead of the
		// calendar's.
		formatter.setTimeZone(c.getTimeZone());
		String dateNow = formatter.format( c.getTime());
		
		return dateNow;
	}
}
