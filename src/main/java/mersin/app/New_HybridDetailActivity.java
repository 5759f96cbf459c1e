/*
 * Shows one menu item's detail screen under a header, with a button below it that jumps to that
 * item's marker on the map. onCreate hides the back button and sets the header text from the
 * Header extra. When the ItemID extra is positive, it resolves the item's activity class and
 * embeds that screen into baseViewLayout with CreateInView. The map button is styled from
 * parameters read with form ID 0. Its click searches the overlays of New_003MapActivity.mapView
 * for one whose menu item ID matches, taps it and closes this screen.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixButton;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;

import com.google.android.maps.Overlay;

import java.util.List;

import mersin.app.Application.Config;
import mersin.app.BL.Localization;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.Functions.New_AriItemizedOverlay;
import mersin.app.Listeners.OnClickListener;
import mersin.app.Styles.LayoutStyles;

public class New_HybridDetailActivity extends New_AriBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);

        backButton.setVisibility(View.GONE);

        contentLayout.setBackgroundResource(R.drawable.background);

        //Header
        ShowHeader();
        //HeaderStyle
        SetHeaderStyle(LayoutStyles.GetHeaderStyle(Enums.ComponentType.Middle));
        //Set Header Text
        String title = getIntent().getStringExtra("Header");

        // getStringExtra gives null when the Header extra is missing, and that null is passed to
        // SetHeaderText unchanged.
        SetHeaderText(title);


        //Create body layout
        SylatixRelativeLayout bodyLayout = new SylatixRelativeLayout(0.0, 0.0, LinearLayout.class, true);
        bodyLayout.setBackgroundColor(Color.TRANSPARENT);
        bodyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.contentLayout.addView(bodyLayout);

        //View container
       int ParentMenuItemID = getIntent().getIntExtra("ItemID", 0);
        final String LangCode = KeyValue.GetKeyValueDataPair(Config.LangCode_Key, BaseActivity.CurrentActivity);
        int FormID = getIntent().getIntExtra("FormID", 0);

        SylatixLinearLayout baseViewLayout = new SylatixLinearLayout(0.0, 0.0, RelativeLayout.class, false);
        baseViewLayout.SetBottomMargin(6.0);
        baseViewLayout.setBackgroundColor(Color.TRANSPARENT);

        bodyLayout.addView(baseViewLayout);

        backButton.setVisibility(View.GONE);

        // Only a positive item ID loads embedded content.
        if (ParentMenuItemID > 0) {
            MenuItem selectedItem = new MenuItem(ParentMenuItemID);
            MobileForm selectedItemForm = new MobileForm(selectedItem.GetMobileFormID());
            Class currentActivityClass = Config.GetNextActivityClass(selectedItemForm.GetMobileFormID(), ParentMenuItemID, false);
            ActivityParameter isHomepageActivityParameter = new ActivityParameter("IsHomepage", false);
            ActivityParameter formidActivityParameter = new ActivityParameter("FormID", selectedItemForm.GetMobileFormID());
            ActivityParameter parentMenuItemIDActivityParameter = new ActivityParameter("ParentMenuItemID", ParentMenuItemID);
            ActivityParameter backButtonActivityParameter = new ActivityParameter("IsBackButtonVisible", false);
            ActivityParameter staticUrlActivityParameter = new ActivityParameter("StaticURL", selectedItem.GetStaticURL());
            // The embedded screen gets the item's form ID, the item ID as its parent and a hidden
            // back button, and is not treated as the home page.
            this.CreateInView(currentActivityClass, 0, 0, baseViewLayout, isHomepageActivityParameter, formidActivityParameter, parentMenuItemIDActivityParameter, backButtonActivityParameter);
        }
        // Read with form ID 0, so the button's styling does not depend on the item's form.
        MobileFormParameter showOnMapButtonHeight = new MobileFormParameter("ParameterShowOnMapHeight", 0);
        MobileFormParameter showOnMapButtonBackColor = new MobileFormParameter("ParameterShowOnMapBgColor", 0);
        MobileFormParameter showOnMapButtonBackAlpha = new MobileFormParameter("ParameterShowOnMapBgAlpha", 0);
        MobileFormParameter showOnMapButtonTextColor = new MobileFormParameter("ParameterShowOnMapTextColor", 0);
        MobileFormParameter showOnMapButtonTextFontName = new MobileFormParameter("ParameterShowOnMapTextFontName", 0);
        MobileFormParameter showOnMapButtonTextSize = new MobileFormParameter("ParameterShowOnMapTextSize", 0);

        SylatixButton button = new SylatixButton(0.0, showOnMapButtonHeight.GetHeight(), RelativeLayout.class, true);
        // Aligned to the bottom of the body layout, below the embedded content.
        button.AddRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        button.setText(new Localization(5).GetContent());
        button.setBackgroundColor(showOnMapButtonBackColor.GetColor(showOnMapButtonBackAlpha));
        button.setTextColor(showOnMapButtonTextColor.GetColor());
        button.setTextSize(showOnMapButtonTextSize.GetInteger());
        button.setTypeface(TextFunctions.CreateTypeface(showOnMapButtonTextFontName.GetParameterValue()));
        bodyLayout.addView(button);

        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Relies on New_003MapActivity.mapView being set when the button is tapped, and
                // casts every overlay to New_AriItemizedOverlay.
                List<Overlay> list = New_003MapActivity.mapView.getOverlays();
                for (int i = 0; i < list.size(); i++){
                    New_AriItemizedOverlay item = (New_AriItemizedOverlay)list.get(i);
                    // The first overlay for this item is tapped and the screen is finished; if
                    // none matches, this screen stays open.
                    if (item.cmf.MenuItemID == ParentMenuItemID)
                    {
                        item.onTap(0);
                        finish();
                        break;
                    }
                }
            }
        });
    }

}
