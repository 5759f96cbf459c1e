package app.sylatix.mobile.Bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.sylatix.mobile.Data.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows images from urls: each is fetched off the UI thread into its FileCache file, decoded
 * there, and set into its view on the UI thread. A failed fetch leaves the view as it was.
 */
public class ImageLoader {

	private FileCache fileCache;
	private boolean scaleToScreen;

	public ImageLoader(Activity activity)
	{
		fileCache = new FileCache(activity);
	}

	public void SetScaleToScreen(boolean b)
	{
		scaleToScreen = b;
	}

	/**
	 * @param thumb "1" decodes the image as a thumbnail, any other value at its size.
	 */
	public void DisplayImage(final String url, final Activity activity, final ImageView view, final String thumb)
	{
		if (url == null || url.length() == 0)
			return;

		// The thread pool executor lets several images download at once, where plain execute would
		// run them one after another.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					File f = fileCache.getFile(url);
					// A file already in the cache is decoded without any network call. A failed
					// fetch leaves no file, so the next call tries the download again.
					if (!f.exists() && !Fetch(url, f))
						return null;
					return BitmapHelper.DecodeImageStream(f, activity, scaleToScreen, "1".equals(thumb));
				}
				catch (Exception ex) {
					// The screen went away before the image came.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A null bitmap means the fetch or the decode failed, and the view keeps what it
				// showed.
				if (bitmap != null)
					view.setImageBitmap(bitmap);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private boolean Fetch(String url, File f)
	{
		try
		{
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);
			InputStream input = con.getInputStream();
			OutputStream output = new FileOutputStream(f);
			byte[] buffer = new byte[4096];
			int length;
			while ((length = input.read(buffer)) > 0)
				output.write(buffer, 0, length);
			output.close();
			input.close();
			return true;
		}
		catch (Exception ex)
		{
			// A partly written file would pass the exists check next time and be decoded as it is,
			// so it is removed.
			f.delete();
			return false;
		}
	}
}
