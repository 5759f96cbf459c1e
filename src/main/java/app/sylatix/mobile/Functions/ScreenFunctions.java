/*
 * Measures the current activity's default display and turns those measures into size buckets,
 * scale factors, percentages and conversions from fixed reference dimensions. Most helpers use
 * orientation-independent measures: GetRealWidth gives the short side and GetRealHeight the long
 * side less five percent, so portrait and landscape give matching results. Every call reads
 * BaseActivity.CurrentActivity and the display afresh.
 */
package app.sylatix.mobile.Functions;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;

public class ScreenFunctions {

    /**
     * These are the reference layout sizes the ConvertIPhone methods scale from, and the second
     * pair applies when IsTablet is true. They are public and mutable, so changing one affects
     * every later conversion.
     */
    public static double IPhoneHeight = 460;
    public static double IPhoneWidth = 320;
    public static double IPadWidth = 768;
    public static double IPadHeight = 1004;

    /**
     * Takes the longer display side and removes 5% using integer arithmetic, so 1280x720 gives
     * 1280 - 64 = 1216.
     */
    public static int GetRealHeight(){
        android.view.Display display = ((android.view.WindowManager)BaseActivity.CurrentActivity.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int IHeight = display.getHeight();
        int IWidth = display.getWidth();

        if(IHeight>IWidth)
            return IHeight - (IHeight * 5 / 100);
        else
            return IWidth - (IWidth * 5 / 100);
    }

    /**
     * Unlike GetRealHeight, this uses the current height, whichever side that is, less 5%.
     */
    public static int GetOrientedHeight(){
        android.view.Display display = ((android.view.WindowManager)BaseActivity.CurrentActivity.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int IHeight = display.getHeight();
        return IHeight - (IHeight * 5 / 100);
    }

    /**
     * Returns the current-orientation width with no 5% reduction.
     */
    public static int GetOrientedWidth(){
        android.view.Display display = ((android.view.WindowManager)BaseActivity.CurrentActivity.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int IWidth = display.getWidth();

        return IWidth;
    }

    /**
     * Returns the shorter display side unreduced, so 1280x720 gives 720.
     */
    public static int GetRealWidth(){
        android.view.Display display = ((android.view.WindowManager)BaseActivity.CurrentActivity.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int IHeight = display.getHeight();
        int IWidth = display.getWidth();

        if(IHeight<=IWidth)
            return IHeight;
        else
            return IWidth;
    }

    /**
     * Tests run largest bucket first, so a short side of 720 and a long side of 1216 both exceed
     * 600 and give X_Large.
     */
    public static Enums.ScreenType GetScreenType(){
        int x=GetRealWidth();
        int y=GetRealHeight();

        boolean XLargeSize = (x>600) & (y>600);
        boolean LargeSize = (x >= 480) && (y >= 480);
        boolean MediumSize = (x >= 320) && (y >= 320);

        if(XLargeSize)
            return Enums.ScreenType.X_Large;
        else if(LargeSize)
            return Enums.ScreenType.Large;
        else if(MediumSize)
            return Enums.ScreenType.Medium;
        else
            return Enums.ScreenType.Small;

    }

    /**
     * Relies on the configuration's size class for xlarge and large and falls back to
     * GetScreenType's pixel buckets for anything else.
     */
    public static Enums.ScreenType GetScreenTyped(){
        boolean XLargeSize = (BaseActivity.CurrentActivity.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        if(XLargeSize==true)
            return Enums.ScreenType.X_Large;

        boolean LargeSize = (BaseActivity.CurrentActivity.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

        if(LargeSize==true)
            return Enums.ScreenType.Large;
        else
            return GetScreenType();

    }

    /**
     * The scale comes from the pixel buckets, not GetScreenTyped, so a configuration-large screen
     * is scaled by its pixel counts.
     */
    public static double GetScreenScale(){
        Enums.ScreenType _MyScreenSize=GetScreenType();

        if(_MyScreenSize.equals(Enums.ScreenType.X_Large))
            return 2.5;
        else if(_MyScreenSize.equals(Enums.ScreenType.Large))
            return 2;
        else if(_MyScreenSize.equals(Enums.ScreenType.Medium))
            return 1.5;
        else
            return 1;
    }

    /**
     * Returns the current width as a percentage of a picture width, so 720 against 480 gives 150.
     * A picture width of 0 makes the Double division infinite, and intValue then returns
     * Integer.MAX_VALUE.
     */
    public static int GetWebViewScale(int PictureOriginalWidthPixel){
        android.view.Display display = ((android.view.WindowManager)BaseActivity.CurrentActivity.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int mWidth = display.getWidth();

        Double val = new Double(mWidth)/new Double(PictureOriginalWidthPixel);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * Returns a truncated percentage of the reduced long side, so 25 percent of 1216 gives 304.
     */
    public static int GetPercentageHeight(double Percentage){
        int ActualHeight=GetRealHeight();
        return (int)(ActualHeight* Percentage/100);
    }

    public static int GetPercentageWidth(double Percentage){
        int ActualWidth=GetRealWidth();
        return (int)(ActualWidth* Percentage/100);
    }

    /**
     * Divides rather than takes a percentage, splitting the real height into ParameterHeight
     * parts, so 1216 / 4 gives 304.
     */
    public static int GetScaledHeight(double ParameterHeight)
    {

        int ActualHeight=GetRealHeight();
        return (int)(ActualHeight / ParameterHeight);

    }

    public static int GetScaledWidth(double ParameterWidth)
    {
        int ActualWidth=GetRealWidth();
        return (int)(ActualWidth / ParameterWidth);
    }

    /**
     * Returns the long-to-short ratio truncated to an int, so 1216 / 720, about 1.69, gives 1.
     */
    public static int GetScale(){
        int ActualHeight=GetRealHeight();
        int ActualWidth=GetRealWidth();

        return (int)((double)ActualHeight / ActualWidth);
    }

    /**
     * Computes the diagonal in inches from each axis's pixel count divided by that axis's dpi.
     */
    public static double GetScreenInch(){
        DisplayMetrics dm = new DisplayMetrics();
        BaseActivity.CurrentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);
        return screenInches;
    }

    public static boolean IsTablet(){
        double inches = GetScreenInch();
        return inches >= 7.0;
    }

    /**
     * Scales a reference width to the short side: on a phone with a 720 short side, 160 / 320 *
     * 720 gives 360.
     */
    public static int ConvertIPhoneWidthToAndroid(int iPhoneWidth){
        double d = GetRealWidth();
        return (int)(iPhoneWidth / (IsTablet() ? IPadWidth : IPhoneWidth) * d);
    }

    /**
     * Scales a reference height to the reduced long side the same way, so on a phone 230 / 460 *
     * 1216 gives 608.
     */
    public static int ConvertIPhoneHeightToAndroid(int iPhoneHeight){
        double d = GetRealHeight();
        return (int)(iPhoneHeight / (IsTablet() ? IPadHeight : IPhoneHeight) * d);
    }
}
