/*
 * Base PagerAdapter for image pages. Subclasses set the page count with SetItemCount and load each
 * page's image through LoadImage, which records the URL for that position. When a page is
 * destroyed, or when Purge runs, the recorded URL is passed to BitmapHelper.TryDestroyBitmap to
 * drop its cached file. One ImageLoader, created from the current activity and set to scale to the
 * screen, serves every page.
 */
package app.sylatix.mobile.Adapters;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Bitmap.BitmapHelper;
import app.sylatix.mobile.Bitmap.ImageLoader;

import java.util.HashMap;

public  class BasicViewPagerAdapter extends  PagerAdapter
{
	private int Count;
	private ViewPager Pager;
	private ImageLoader imageLoader;
	private HashMap<Integer, String> urls;

	@SuppressLint("UseSparseArrays")
	public BasicViewPagerAdapter(ViewPager pager)
	{
		imageLoader = new ImageLoader(BaseActivity.CurrentActivity);
		imageLoader.SetScaleToScreen(true);
		urls = new HashMap<Integer, String>();
		Pager = pager;
	}

	@Override
	public int getCount()
	{
		return Count;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1)
	{
		return false;
	}

	@Override
	public Parcelable saveState()
	{
		return null;
	}

	@Override
	public void startUpdate(View arg0)
	{

	}
	
	/**
	 * Removes every page view from the pager, then destroys cached bitmaps for positions 0 to
	 * Count-1 that have a recorded URL; an exception for one position is swallowed so the
	 * remaining positions are still processed.
	 */
	public void Purge()
	{
		Pager.removeAllViews();
		for (int i = 0; i < Count; i++)
		{
			try
			{
				if(urls.containsKey(i))
					BitmapHelper.TryDestroyBitmap(urls.get(i));
			} catch (Exception e)
			{
			}
		}
	}

	@Override
	public void destroyItem(View collection, int position, Object view)
	{
		ViewPager pager = ((ViewPager) collection);
		pager.removeView((View) view);
		// Only positions that went through LoadImage have a URL, so pages with no image just lose
		// their view.
		if(urls.containsKey(position))
			BitmapHelper.TryDestroyBitmap(urls.get(position));
	}

	@Override
	public void finishUpdate(View arg0)
	{
	}
	

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1)
	{
	}

	protected void SetItemCount(int count)
	{
		Count = count;
	}

	protected void LoadImage(String url, ImageView view, int position)
	{
		imageLoader.DisplayImage(url, BaseActivity.CurrentActivity, view, "0");
		// Stored per position so destroyItem and Purge can find the cached bitmap later; loading
		// again at the same position replaces the earlier URL.
		urls.put(position, url);
	}
}
