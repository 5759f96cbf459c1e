package app.sylatix.mobile.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateFunctions {
	// Parameters are ignored; always returns the current Warsaw time as yyyyMMddHHmmss
	public static String GetDateString(String timeZone, String format)
	{
		// The device default zone is not used here, and the output is zero-padded to 14 digits.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"));
				
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		formatter.setTimeZone(c.getTimeZone());
		String dateNow = formatter.format(c.getTime());
		
		return dateNow;
	}
}
