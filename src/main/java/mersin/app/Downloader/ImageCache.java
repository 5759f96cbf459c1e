package mersin.app.Downloader;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of bitmaps by key, holding at most the given number of bytes.
 */
public class ImageCache extends LruCache<String, Bitmap>
{
	public ImageCache(int maxBytes) {super(maxBytes);}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {return bitmap.getByteCount();}
}
