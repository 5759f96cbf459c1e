/*
 * Reads the default display's size through WindowManager on every call and turns it into
 * orientation-independent sizes, percentages, ratios and a four-step size bucket. GetRealHeight
 * gives the longer side less 5% and GetRealWidth the shorter side. GetScreenType buckets those two
 * against 600, 540 and 400 pixel thresholds. GetScreenScale maps that bucket to a multiplier, and
 * GetScreenTyped consults the system size class before falling back to it. Nothing is cached, so
 * results follow the display as it is at each call.
 */
package mersin.app.Functions;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

public class ScreenFunctions 
{
	public static double IPhoneHeight = 460;
	public static double IPhoneWidth = 320;
	
	// Longer side of the display, reduced by 5%
	@SuppressWarnings("deprecation")
	public static int GetRealHeight(Context ppContext)
	{
		Display tDisplay = ((WindowManager)ppContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int tHeight = tDisplay.getHeight();
        int tWidth = tDisplay.getWidth();
        if(tHeight > tWidth)
        	return tHeight - (tHeight*5)/100;
        else
        	return tWidth - (tWidth*5)/100;        	
	}
	
	/**
	 * Unlike GetRealHeight, this keeps the current orientation, so in landscape it returns the
	 * short side, still cut by 5%. GetOrientedWidth below returns the raw width with no cut.
	 */
	@SuppressWarnings("deprecation")
	public static int GetOrientedHeight(Context ppContext)
	{
		Display tDisplay = ((WindowManager)ppContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int tHeight = tDisplay.getHeight();
        return tHeight - (tHeight*5)/100;        	
	}
	
	@SuppressWarnings("deprecation")
	public static int GetOrientedWidth(Context ppContext)
	{
		Display tDisplay = ((WindowManager)ppContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int tWidth = tDisplay.getWidth();        
        return tWidth;        	
	}
	
	// Shorter side of the display
	@SuppressWarnings("deprecation")
	public static int GetRealWidth(Context ppContext)
	{
		Display tDisplay = ((WindowManager)ppContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int tHeight = tDisplay.getHeight();
        int tWidth = tDisplay.getWidth();
        // On a square display both sides are equal, so returning the height is the same as
        // returning the width.
        return tHeight <= tWidth ? tHeight : tWidth;
	}
	
	public static Enums.ScreenType GetScreenType(Context ppContext)
	{
		int tWidth = GetRealWidth(ppContext);
		int tHeight = GetRealHeight(ppContext);
		// Each tier needs both the reduced long side and the short side to pass, and the 0/1 flags
		// ANDed together act as a logical and. For example, 1280x800 gives 1216 and 800, both over
		// 600, so X_Large. 800x480 gives 760 and 480, which fails 540 but passes 400, so Medium.
		int tHeightPasses = (tHeight <= 600) ? 0 : 1;
		int tWidthPasses = (tWidth > 600) ? 1 : 0;
		if((tHeightPasses & tWidthPasses) != 0)
			return Enums.ScreenType.X_Large;
		// From here the checks are inclusive, so exactly 540 or 400 passes, while the X_Large tier
		// needs strictly more than 600.
		tHeightPasses = (tHeight < 540) ? 0 : 1;
		tWidthPasses = (tWidth >= 540) ? 1 : 0;			
		if((tHeightPasses & tWidthPasses) != 0)
			return Enums.ScreenType.Large;
		tHeightPasses = (tHeight < 400) ? 0 : 1;
		tWidthPasses = (tWidth >= 400) ? 1 : 0;
		if((tHeightPasses & tWidthPasses) != 0)
			return Enums.ScreenType.Medium;
		return Enums.ScreenType.Small;
	}
	
	public static Enums.ScreenType GetScreenTyped(Context ppContext)
	{		
		// A system size class of xlarge or large wins outright; only other classes fall through to
		// the pixel-based GetScreenType.
		boolean tLarge = ((ppContext.getResources().getConfiguration().screenLayout &	Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		
		if (tLarge)
			return Enums.ScreenType.X_Large;
		
		tLarge = ((ppContext.getResources().getConfiguration().screenLayout &	Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		if (tLarge)
			return Enums.ScreenType.Large;		
		
		return GetScreenType(ppContext);
	}
	
	public static double GetScreenScale(Context ppContext)
	{
		// Uses the pixel-based bucket only, not GetScreenTyped, so the system size class has no
		// effect here.
		Enums.ScreenType tScreenType = GetScreenType(ppContext);			
			
		if(tScreenType.equals(Enums.ScreenType.X_Large))
			return 2.5;
		else if(tScreenType.equals(Enums.ScreenType.Large))
			return 2.0;
		else if(tScreenType.equals(Enums.ScreenType.Medium))			
			return 1.5;						
			
		return 1;
	}
	
	public static int GetPercentageHeight(Context ppContext, double ppTargetPer)
	{
		int tSourceHeight = GetRealHeight(ppContext);
		// The result is truncated, not rounded: 30 percent of 1216 is 364.8, which returns 364.
		return (int)(tSourceHeight * ppTargetPer / 100);
	}
	
	public static int GetPercentageWidth(Context ppContext, double ppTargetPer)
	{
		int tSourceWidth = GetRealWidth(ppContext);
		return (int)(tSourceWidth * ppTargetPer / 100);
	}
	
	public static int GetScaledHeight(Context ppContext, double ppScale)
	{
		int tSourceHeight = GetRealHeight(ppContext);
		// A scale of 0 divides to infinity, and the int cast then yields Integer.MAX_VALUE.
		return (int)(tSourceHeight / ppScale);
	}
	
	public static int GetScaledWidth(Context ppContext, double ppScale)
	{
		int tSourceWidth = GetRealWidth(ppContext);
		return (int)(tSourceWidth / ppScale);
	}
	
	public static int GetScale(Context ppContext)
	{
		int tRealHeight = GetRealHeight(ppContext);
		int tRealWidth = GetRealWidth(ppContext);
		// The ratio is truncated: 1216/800 = 1.52 returns 1, so any display whose reduced long
		// side is under twice its short side gives 1.
		return (int)((double)tRealHeight / tRealWidth);
	}
}
