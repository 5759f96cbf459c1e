/*
 * Shows the form's menu items as swipeable pages: a pager is added to the inherited content layout
 * and given an adapter built from the form ID, the parent menu item ID and the menu items.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.sylatix.mobile.UI.Components.SylatixViewPager;

import mersin.app.Adapters.New_PagerAdapter;

public class New_GalleryActivity extends New_AriBaseActivity {
    private New_PagerAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);


        //Create viewpage and its adapter
        SylatixViewPager pager = new SylatixViewPager(0.0, 0.0, LinearLayout.class, true);
        AddView(pager);
        // The adapter gets the pager itself along with the inherited form data.
        this.adapter = new New_PagerAdapter(pager, mobileForm.GetMobileFormID(), this.parentMenuItemID, menuItems);
        pager.setAdapter(this.adapter);
    }
}
