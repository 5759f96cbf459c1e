package mersin.app.Downloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.sylatix.mobile.Bitmap.BitmapHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Helpers
{
	/**
	 * Reads the stream once, then decodes it sampled down toward the requested size; null when
	 * the stream is null, unreadable or not an image.
	 */
	public static Bitmap decodeSampledBitmapFromStream(InputStream stream, int reqWidth, int reqHeight)
	{
		if (stream == null)
			return null;
		try
		{
			// The whole stream is buffered because it is decoded twice, first for bounds and then
			// for pixels, and a stream cannot be read a second time.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = stream.read(buffer)) > 0)
				bytes.write(buffer, 0, length);
			stream.close();
			byte[] data = bytes.toByteArray();
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// The sample size comes from the bounds pass alone, where no pixels were allocated.
			options.inSampleSize = BitmapHelper.CalculateInSampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
