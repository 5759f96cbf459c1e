package mersin.app.Functions;

import android.widget.ImageView;

/**
 * Holds the callback type for an image that has been loaded into its view.
 */
public class AriImageLoader
{
	public interface OnImageLoadedListener
	{
		/**
		 * The view passed is the one whose image has just been set.
		 */
		void onImageLoaded(ImageView view);
	}
}
