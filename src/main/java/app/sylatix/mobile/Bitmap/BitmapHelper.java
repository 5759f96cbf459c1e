/*
 * Bitmap utilities built on BitmapFactory. Most decoders first read only the image bounds with
 * inJustDecodeBounds, then decode again with an inSampleSize chosen from the image size, the
 * screen type or a fixed factor, which keeps memory use down. Other helpers resize a drawable
 * resource, apply EXIF rotation, save PNGs to an app-private temp folder and remove cached files.
 * Most decode methods catch their IO errors and return null instead of throwing.
 */
package app.sylatix.mobile.Bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Data.FileCache;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.ScreenFunctions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper
{

	/**
	 * The resource must be a BitmapDrawable or the cast fails; the copy is scaled to exactly w by
	 * h pixels with filtering, whatever the original aspect ratio.
	 */
	public static Drawable ResizeImage(int ref, int w, int h)
	{
		Drawable dr = BaseActivity.CurrentActivity.getResources().getDrawable(ref);
		Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();

		Drawable d = new BitmapDrawable(Bitmap.createScaledBitmap(bitmap, w, h,
				true));
		return d;
	}

	/**
	 * Sample size per screen class: X_Large gives 1, Large 2, Medium 3, and any other type 4; e.g.
	 * a 1200x800 image on a Large screen decodes at 600x400.
	 */
	private static int GetScale(Enums.ScreenType type)
	{
		return type == Enums.ScreenType.X_Large ? 1 : type == Enums.ScreenType.Large ?
					2 : type == Enums.ScreenType.Medium ? 3 : 4;

	}

	// Decodes the file through a stream that is closed again once the decode is done.
	private static Bitmap DecodeStream(File f, BitmapFactory.Options o) throws IOException
	{
		FileInputStream stream = new FileInputStream(f);
		try
		{
			return BitmapFactory.decodeStream(stream, null, o);
		} finally
		{
			stream.close();
		}
	}

	/**
	 * Finds the cache file for this id and decodes it as a thumbnail, then removes the cache entry
	 * and recycles the decoded bitmap if one was produced; a missing file makes the decode return
	 * null, so only the removal happens.
	 */
	public static void TryDestroyBitmap(String id)
	{
		FileCache cache = new FileCache(BaseActivity.CurrentActivity);
		File f = cache.getFile(id);
		Bitmap bmp = DecodeImageStream(f, BaseActivity.CurrentActivity, true,
				true);
		cache.Remove(id);
		if (bmp != null)
			bmp.recycle();
	}

	public static Bitmap DecodeFileToBitmap(String path)
	{
		Bitmap bm = null;
		try
		{
			File f = new File(path);
			BitmapFactory.Options o = new BitmapFactory.Options();
			// Bounds pass: only outWidth and outHeight are filled, and no pixels are allocated.
			o.inJustDecodeBounds = true;
			DecodeStream(f, o);

			int REQUIRED_SIZE = 500;

			// Scale doubles while both halved sides stay at least 500; e.g. 3000x2000 reaches
			// scale 2 (1500, 1000), then 4 (750, 500), then stops at 375, so the image decodes at
			// 750x500.
			int scale = 1;
			while (o.outWidth / scale / 2 >= REQUIRED_SIZE
					&& o.outHeight / scale / 2 >= REQUIRED_SIZE)
				scale *= 2;

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;

			bm = DecodeStream(f, o2);
			ExifInterface ei;
			// Any EXIF failure falls through to return the decoded bitmap unrotated.
			try
			{
				ei = new ExifInterface(path);

				int orientation = ei.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				Bitmap b = null;
				Matrix m = new Matrix();

				// Rotate according to the EXIF orientation
				switch (orientation)
				{
				case ExifInterface.ORIENTATION_ROTATE_90:
					m.postRotate(90);
					// Rotating by 90 or 270 swaps the sides, so a 750x500 bitmap comes back as
					// 500x750.
					b = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
							m, true);
					return b;
				case ExifInterface.ORIENTATION_ROTATE_180:
					m.postRotate(180);
					b = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
							m, true);
					return b;
				case ExifInterface.ORIENTATION_ROTATE_270:
					m.postRotate(270);
					b = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
							m, true);
					return b;
				default:
					return bm;
				}
			} catch (Exception e)
			{
			}									
		} catch (IOException e)
		{
		}
		return bm;
	}

	/**
	 * Uses the same power-of-two loop as the path version but with the caller's target size and no
	 * EXIF step; e.g. size 100 and 640x480 reaches scale 4 and decodes at 160x120.
	 */
	public static Bitmap DecodeFileToBitmap(File f, int size)
	{
		try
		{
			Bitmap b = null;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			b = DecodeStream(f, o);
			if (b != null)
				b.recycle();

			final int REQUIRED_SIZE = size;

			int scale = 1;
			while (o.outWidth / scale / 2 >= REQUIRED_SIZE
					&& o.outHeight / scale / 2 >= REQUIRED_SIZE)
				scale *= 2;

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;

			return DecodeStream(f, o2);
		} catch (IOException e)
		{
		}
		return null;
	}

	/**
	 * Writes the bitmap as PNG to the temp path for this index; returns false when an IO error
	 * leaves no file or a partial one.
	 */
	public static boolean SavePhotoIntoFile(Bitmap b, int index)
	{
		try
		{
			String path = GetTempImagePath(index);
			File f = new File(path);
			// An existing file at this path is overwritten, because the output stream truncates
			// it; PNG is lossless, so the quality of 100 has no effect.
			f.createNewFile();
			FileOutputStream outputStream = new FileOutputStream(f);
			boolean saved = b.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
			return saved;
		} catch (IOException e)
		{
		}
		return false;
	}

	/**
	 * Creates the quikod folder under the app's internal files directory when it does not exist
	 * yet; index 3 gives .../quikod/tempimage3.png.
	 */
	public static String GetTempImagePath(int index)
	{
		File dir = new File(BaseActivity.CurrentActivity.getBaseContext()
				.getFilesDir() + "/quikod");
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		return dir.getPath() + "/tempimage" + String.valueOf(index) + ".png";
	}

	/**
	 * Reads the bounds first, then decodes with the screen-based sample size; any exception, such
	 * as an unknown resource id, gives null.
	 */
	public static Bitmap DecodeImageResource(Context context, int id)
	{
		try
		{
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			BitmapFactory.decodeResource(context.getResources(), id,
					o);

			o.inSampleSize = GetScale(ScreenFunctions.GetScreenType());
			o.inJustDecodeBounds = false;
			return BitmapFactory.decodeResource(context.getResources(), id,
					o);
		} catch (Exception e)
		{
		}
		return null;
	}

	public static Bitmap DecodeImageStream(File f, Context context,
			boolean scaleToScreen, boolean isThumb)
	{
		try
		{
			Bitmap b = null;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			b = DecodeStream(f, o);
			if (b != null)
				b.recycle();

			// isThumb overrides the screen scaling with a fixed sample of 4; with neither flag set
			// the image decodes at full size.
			o.inSampleSize = scaleToScreen ? GetScale(ScreenFunctions
					.GetScreenType()) : 1;

			if (isThumb)
				o.inSampleSize = 4;

			o.inJustDecodeBounds = false;
			return DecodeStream(f, o);
		} catch (IOException e)
		{
		}
		// A missing or unreadable file ends up here through the caught IOException.
		return null;
	}

	/**
	 * Reads the size first, then decodes at a quarter of each side.
	 */
	public static Bitmap MakeBitmapSmaller(String path)
			throws FileNotFoundException
	{

		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, o);

		o.inSampleSize = 4;
		o.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(path, o);
	}

	/**
	 * Takes the smaller of the rounded height and width ratios, so the larger side is not shrunk
	 * below its requested size; e.g. 2000x1500 asked as 500x500 gives ratios 3 and 4, so the
	 * result is 3. The result is 1 when the image already fits.
	 */
	public static int CalculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth)
		{
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

}
