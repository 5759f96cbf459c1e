/*
 * Pages through a list of image URLs full-screen, one page per URL, each a black centered layout
 * holding a fit-center image. Pages are built in instantiateItem and added straight to the
 * ViewPager. Loading and teardown go through BasicViewPagerAdapter's LoadImage and destroyItem,
 * and no page state is saved or restored.
 */
package mersin.app.Adapters;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import app.sylatix.mobile.Adapters.BasicViewPagerAdapter;
import app.sylatix.mobile.Animation.AnimationFunctions;
import app.sylatix.mobile.UI.Components.SylatixImageView;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;

public class New_FullScrenPagerAdapter extends BasicViewPagerAdapter{
	
	private String[] urlList;
	
	public New_FullScrenPagerAdapter(ViewPager Pager, int selectedIndex, String[] imgUrlList)
	{
		super(Pager);
		this.urlList=imgUrlList;	
	}

	@Override
	public int getCount() {
		
		// One page per URL, so urlList must be non-null.
		return urlList.length;
		
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		
		SylatixLinearLayout contentLayout = new SylatixLinearLayout(0d,0d,ViewPager.class,false);
		contentLayout.setGravity(Gravity.CENTER);
		contentLayout.setBackgroundColor(Color.BLACK);
		((ViewPager) collection).addView(contentLayout);
		
		SylatixImageView img = new SylatixImageView(0d,0d,LinearLayout.class,false);
		img.setScaleType(ScaleType.FIT_CENTER);
		contentLayout.addView(img);
		// LoadImage gets the page position along with the URL and target view; the image then
		// fades in over 800 ms.
		LoadImage(urlList[position],img,position);
		AnimationFunctions.FadeIn(img,800);
		
		return contentLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity with the layout returned from instantiateItem.
		return view == ((SylatixLinearLayout) object);
	}

	@Override
	public void finishUpdate(View arg0) {		
		
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) { 
		
	}
	
	@Override
	public void destroyItem(View collection, int position, Object view)
	{
		super.destroyItem(collection,position,view);
	}
}
