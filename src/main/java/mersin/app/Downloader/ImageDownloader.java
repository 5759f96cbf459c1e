/*
 * Decodes an image from a content URI on a background thread and puts it into an ImageView on
 * completion. The view is held only weakly, so onPostExecute skips a view that has since been
 * collected.
 */
package mersin.app.Downloader;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class ImageDownloader extends AsyncTask<String, Integer, Bitmap>
{
	private final WeakReference<ImageView> viewReference;
    private ImageCache cache;
    private Activity activity;
		
    public ImageDownloader(Activity activity, ImageView imageView)
    {
    	this.viewReference = new WeakReference<ImageView>(imageView);
    	this.activity = activity;
    	
  	  int memClass = ((ActivityManager) this.activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
  	  
  	  // Use 1/8th of the available memory for this memory cache.
      int cacheSize = 1024 * 1024 * memClass / 8;
      // For a memory class of 64 this is 1024*1024*64/8 = 8,388,608.
      cache = new ImageCache(cacheSize);
    }
    
    @Override
    protected Bitmap doInBackground(String... urls)
    {
    	  // Only the first argument is read.
    	  Uri uri = Uri.parse(urls[0]);
    	  InputStream stream = null;
    	  
	      try {
			// On FileNotFoundException the trace is printed, and stream is still null when it is
			// passed to the decoder.
			stream = this.activity.getContentResolver().openInputStream(uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	      
	      return Helpers.decodeSampledBitmapFromStream(stream, 150, 100);
    }
    
    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
    	  ImageView imageView = viewReference.get();
          
          // Nothing is set if the view was collected or decoding returned null.
          if (imageView != null && bitmap != null) {
              imageView.setImageBitmap(bitmap);
          }
    }
}
