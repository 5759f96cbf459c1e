/*
 * Small helpers for toasts, drawable resizing, bitmap decoding and fitting text to a width. Both
 * decoders make two passes over the same image: a bounds-only decode, then a full decode with
 * inSampleSize taken from the private GetScale for the current ScreenFunctions.GetScreenType. Each
 * decoder swallows its errors and returns null. FitTextSize measures with GetTextWidth and changes
 * the TextView's size while it searches.
 */
package mersin.app.Functions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UIFunctions 
{
	public static void ShowToast(Context ppContext,String ppMessage)
	{
		Toast.makeText(ppContext, ppMessage, Toast.LENGTH_SHORT).show();
	}
	
	public static Drawable ResizeImage(Context ppContext,int ppResource,int ppRequestedWidth,int ppRequestedHeight)
	{
		Drawable tDrawable =  ppContext.getResources().getDrawable(ppResource);
		// The cast needs the resource to be a BitmapDrawable, otherwise it throws
		// ClassCastException. The bitmap is stretched to the exact requested size with filtering,
		// so the aspect ratio is not kept.
		Bitmap tBitmap = ((BitmapDrawable)tDrawable).getBitmap();
		tDrawable = new BitmapDrawable(Bitmap.createScaledBitmap(tBitmap, ppRequestedWidth,ppRequestedHeight, true));
		return tDrawable;
	}
	
	// Sample size is 1 for every screen type
	private static int GetScale(Enums.ScreenType ppScreenType)
	{
		if(ppScreenType == Enums.ScreenType.X_Large)
			return 1;
		else if(ppScreenType == Enums.ScreenType.Large)
			return 1;
		else if(ppScreenType == Enums.ScreenType.Medium)			
			return 1;
		
		return 1;
	}
		
	public static Bitmap DecodeImageStream(File ppImageFile, Context ppContext)
	{
		Bitmap tBitmap = null;
		try
		{
			// A FileInputStream cannot be rewound once decodeStream has read it, so the file is
			// opened a second time for the real decode.
			FileInputStream tFinptStreamA = new FileInputStream (ppImageFile);
			BitmapFactory.Options tOption = new BitmapFactory.Options();
		    tOption.inJustDecodeBounds = true;		    
		    BitmapFactory.decodeStream(tFinptStreamA, null, tOption);
		    tFinptStreamA.close();
		    tOption.inSampleSize = GetScale(ScreenFunctions.GetScreenType(ppContext));
		    tOption.inJustDecodeBounds = false;		    
		    FileInputStream tFinptStreamB = new FileInputStream (ppImageFile);
		    tBitmap = BitmapFactory.decodeStream(tFinptStreamB , null , tOption);		    
		    tFinptStreamB.close();
		}
		catch (IOException e)
		{	
		}		
		// Stays null if opening or reading the file raised IOException.
		return tBitmap;
	}
		
	public static Bitmap DecodeImageResource(Context ppContext, int ppResId)
	{
		Bitmap tBitmap = null;
		try
		{
			BitmapFactory.Options tOption = new BitmapFactory.Options();
		    tOption.inJustDecodeBounds = true;		    
		    BitmapFactory.decodeResource(ppContext.getResources(),ppResId, tOption);
		    tOption.inSampleSize = GetScale(ScreenFunctions.GetScreenType(ppContext));
		    tOption.inJustDecodeBounds = false;		    
		    tBitmap = BitmapFactory.decodeResource(ppContext.getResources(),ppResId,tOption);		    
		}
		catch (Exception e)
		{	
		}		
		return tBitmap;
	}
	
	public static int GetTextWidth(TextView ppTextView)
	{
		String tText = ppTextView.getText().toString();
		Rect tBounds = new Rect();
		Paint tTextPaint = ppTextView.getPaint();
		// getTextBounds gives the tight pixel bounds of the drawn glyphs at the paint's current
		// size.
		tTextPaint.getTextBounds(tText, 0, tText.length(), tBounds);		
		return tBounds.width();
	}
	
	// Shrinks the text size until the text is narrower than the target width
	public static float FitTextSize(TextView ppTextView,int ppTargetWidth,int ppTextSize)
	{
		// The first measurement uses the view's current size, not ppTextSize, so the two are
		// expected to match. If the text already fits, the view is left untouched and ppTextSize
		// is returned.
		int tCurrentWidth = GetTextWidth(ppTextView);
		int tTextSize = ppTextSize;
		while (!(ppTargetWidth > tCurrentWidth))
		{
			// Each step lowers the size by 1 sp and measures again. When the size reaches 0 the
			// loop stops and returns 0, while the view keeps the last size it was set to, 1 sp.
			tTextSize--;
			if(tTextSize <= 0 )
			{
				break;
			}
			ppTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tTextSize);
			tCurrentWidth = GetTextWidth(ppTextView);			
		}		
		return tTextSize;
	}
}
