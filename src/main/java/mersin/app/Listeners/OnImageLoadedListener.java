/*
 * Callback for AriImageLoader whose onImageLoaded ignores the ImageView and does nothing.
 */
package mersin.app.Listeners;

import android.widget.ImageView;

import mersin.app.Functions.AriImageLoader;

public class OnImageLoadedListener implements AriImageLoader.OnImageLoadedListener
{
	@Override
	public void onImageLoaded(ImageView view)
	{		
	}
}
