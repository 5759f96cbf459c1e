/*
 * Shows a swipeable full-screen image pager: the intent's urlList and clickedIndex go to the
 * adapter, and the pager opens on the clicked item.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.sylatix.mobile.UI.Components.SylatixViewPager;

import mersin.app.Adapters.New_FullScrenPagerAdapter;

public class New_FullScreenGalleryActivity extends New_AriBaseActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentLayout);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);		
				
		SylatixViewPager viewPager = new SylatixViewPager(0, 0, LinearLayout.class, false);
		viewPager.setBackgroundColor(Color.TRANSPARENT);
		AddView(viewPager);
		
		int clickedIndex = getIntent().getIntExtra("clickedIndex", 0);
		String[] urlList = getIntent().getStringArrayExtra("urlList");	
		// backButton exists only when the base class saw IsHomepage false and IsBackButtonVisible
		// true, so this activity must be started that way or this line throws.
		backButton.setVisibility(View.GONE);
		New_FullScrenPagerAdapter adapter = new New_FullScrenPagerAdapter(viewPager, clickedIndex, urlList);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(clickedIndex);		
	}
}//Activity Class end.
