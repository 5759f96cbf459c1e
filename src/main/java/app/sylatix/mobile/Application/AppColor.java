/*
 * Shared ARGB colour constants, all opaque except TRANSPARENT; the fields are static but not
 * final, so any code can reassign them.
 */
package app.sylatix.mobile.Application;

import android.graphics.Color;

public class AppColor
{
	public static int TRANSPARENT =Color.TRANSPARENT;
	public static int MAIN_WHITE = 0xffffffff;
	public static int MAIN_RED  = 0xffA61C1C;
	public static int MAIN_BLACK  = 0xff261F1D;
	public static int MAIN_VIZON  = 0xfff2e6ce;
	public static int MAIN_HAAKI = 0xffBF9F63;
}
