/*
 * Opaque ARGB color constants, each with alpha 0xff, kept as plain ints for the app.
 */
package mersin.app.Application;

public class AppColor {

	public static final int BLACK = 0xff000000;
	public static final int WHITE = 0xffffffff;
	public static final int GRAY = 0xffa8a8a8;
	public static final int ALPHA_GRAY = 0xff6d7b8d;
	
	public static final int MAP_BLUE = 0xff336698;
	
}
