/*
 * Builds a screen with a horizontally scrolling menu bar on top and a content area below, where
 * tapping a menu item embeds that item's own screen. onCreate reads the bar's styling from the
 * form's parameters, creates one item view per menu item through CreateItem, then calls
 * LoadView(0) so the first item's content appears. CreateItem caches each item layout by index and
 * appends its label to textViews, so a label's list position matches its menu index. LoadView
 * resolves the item's activity class and places it into baseViewLayout through CreateInView.
 * ApplySelection then restyles every label to mark the chosen one.
 */
package mersin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.ActivityManager.ActivityParameter;
import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Bitmap.ImageLoader;
import app.sylatix.mobile.Functions.TextFunctions;
import app.sylatix.mobile.UI.Components.SylatixHorizontalScroll;
import app.sylatix.mobile.UI.Components.SylatixLine;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixRelativeLayout;
import app.sylatix.mobile.UI.Components.SylatixTextView;

import java.util.ArrayList;
import java.util.HashMap;

import mersin.app.Application.Config;
import mersin.app.BL.MenuItem;
import mersin.app.BL.MenuItemImageList;
import mersin.app.BL.MenuItemLabel;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.Functions.LayoutFunctions;
import mersin.app.Listeners.OnClickListener;

public class New_HybridActivity extends New_AriBaseActivity {
    /**
     * Labels in menu order; ApplySelection treats the list index as the menu index, which holds
     * because CreateItem adds each index once, in order.
     */
    private ArrayList<SylatixTextView> textViews;
    /**
     * Reassigned for every newly built item, so after onCreate it holds the label width of the
     * last item built: FILL_PARENT when MenuItemTextWidth is -1, otherwise that parameter's width.
     */
    private int menuItemWidth;
    /**
     * Cache of built item layouts keyed by menu index; for a cached index CreateItem returns the
     * stored layout and adds no second label.
     */
    private HashMap<Integer, SylatixLinearLayout> layouts;
    /**
     * Starts at -1 so the first LoadView(0) never matches it and always proceeds; after that, a
     * tap on the already selected item is ignored.
     */
    private int selectedIndex = -1;
    /**
     * Left margin placed before each item, taken from MenuItemsDistance in onCreate before any
     * item is built.
     */
    private int space;
    /**
     * Bottom-aligned container in the body where the selected item's screen is embedded.
     */
    private SylatixRelativeLayout baseViewLayout;
    private ImageLoader imageLoader;
    private HorizontalScrollView scroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        this.layouts = new HashMap<Integer, SylatixLinearLayout>();
        this.textViews = new ArrayList<SylatixTextView>();
        // The cache, the label list and the image loader must exist before the item loop below,
        // which fills and uses them.
        this.imageLoader = new ImageLoader(CurrentActivity);

            //Params
            MobileFormParameter menuBgColor = new MobileFormParameter("MenuBgColor", this.mobileForm.GetMobileFormID());
            MobileFormParameter menuBgAlpha = new MobileFormParameter("MenuBgAlpha", mobileForm.GetMobileFormID());
            MobileFormParameter menuType = new MobileFormParameter("MenuType", mobileForm.GetMobileFormID());
            MobileFormParameter menuSize = new MobileFormParameter("MenuSize", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemSpace = new MobileFormParameter("MenuItemsDistance", mobileForm.GetMobileFormID());
            // Must be set before CreateItem runs, since each item uses it as its left margin.
            space = menuItemSpace.GetWidth();

            // The bar's height comes from MenuSize, and its background from MenuBgColor combined
            // with MenuBgAlpha.
            SylatixRelativeLayout menuBarLayout = new SylatixRelativeLayout(0.0, menuSize.GetHeight(), LinearLayout.class, true);
            menuBarLayout.setBackgroundColor(menuBgColor.GetColor(menuBgAlpha));
            AddView(menuBarLayout);

        //Create horizontal menu layout that holds menu items
        this.scroll = new SylatixHorizontalScroll(0.0, 0.0, RelativeLayout.class, true);
        menuBarLayout.addView(scroll);
        SylatixLinearLayout linearLayout = new SylatixLinearLayout(0.0, 0.0, LinearLayout.class, true);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(linearLayout);

        //Create menu item layout
        for (int i = 0; i < this.menuItems.GetSize(); i++) {
            linearLayout.addView(CreateItem(i));
        }

        //Create body layout
        SylatixRelativeLayout bgcontentLayout = new SylatixRelativeLayout(0.0, 0.0, LinearLayout.class, true);
        AddView(bgcontentLayout);

        //View container layout
        this.baseViewLayout = new SylatixRelativeLayout(0.0, 0.0, RelativeLayout.class, true);
        // Pins the content container to the bottom of the body layout.
        this.baseViewLayout.AddRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bgcontentLayout.addView(this.baseViewLayout);

        // Proceeds because selectedIndex is still -1; it embeds the first item's screen and
        // restyles all labels now that every label exists.
        this.LoadView(0);
    }

    /**
     * Restyles all labels: the label at position id gets the selected background and text colour,
     * and every other label gets the normal ones. An id outside the list, such as -1, leaves all
     * labels in normal style. The parameters are looked up again on each call.
     */
    public void ApplySelection(int id){
        MobileFormParameter menuSelectedItemBgColor = new MobileFormParameter("MenuSelectedItemBgColor", mobileForm.GetMobileFormID());
        MobileFormParameter menuSelectedItemBgAlpha = new MobileFormParameter("MenuSelectedItemBgAlpha", mobileForm.GetMobileFormID());
        MobileFormParameter menuSelectedItemTextColor = new MobileFormParameter("MenuSelectedsItemTextColor", mobileForm.GetMobileFormID());
        //olmayan itemlar icin
        MobileFormParameter menuItemBgColor = new MobileFormParameter("MenuItemBgColor", mobileForm.GetMobileFormID());
        MobileFormParameter menuItemBgAlpha = new MobileFormParameter("MenuItemBgAlpha", mobileForm.GetMobileFormID());
        MobileFormParameter menuItemTextColor = new MobileFormParameter("MenuItemTextColor", mobileForm.GetMobileFormID());


        for (int i = 0; i < this.textViews.size(); i++) {
            if (i == id) {
                this.textViews.get(i).setBackgroundColor(menuSelectedItemBgColor.GetColor(menuSelectedItemBgAlpha));
                this.textViews.get(i).setTextColor(menuSelectedItemTextColor.GetColor());
            } else {
                this.textViews.get(i).setBackgroundColor(menuItemBgColor.GetColor(menuItemBgAlpha));
                this.textViews.get(i).setTextColor(menuItemTextColor.GetColor());
            }
        }

    }

    /**
     * Bir menuitem icin itemin parametrelerine uygun bir menu item layout hazırlar
     *
     * @param index menu item parameter
     */
    private SylatixLinearLayout CreateItem(final int index) {
        SylatixLinearLayout resultLayout;

        // A cached layout is returned without rebuilding, so its label is not added to textViews
        // again and the first-item selection is not reapplied.
        if (this.layouts.containsKey(index)) {
            resultLayout = this.layouts.get(index);
        } else {

            MobileFormParameter menuItemWidth = new MobileFormParameter("MenuItemWidth", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemHeight = new MobileFormParameter("MenuItemHeight", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemBgColor = new MobileFormParameter("MenuItemBgColor", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemBgAlpha = new MobileFormParameter("MenuItemBgAlpha", mobileForm.GetMobileFormID());

            // A MenuItemWidth of 0 means fill the parent; for example, 0 gives FILL_PARENT, while
            // 120 gives that parameter's GetWidth result. A height of 0 stays 0; any other value
            // uses GetHeight.
            int width = (menuItemWidth.GetInteger() == 0 ? ViewGroup.LayoutParams.FILL_PARENT : menuItemWidth.GetWidth());
            int height = (menuItemHeight.GetInteger() == 0 ? 0 : menuItemHeight.GetHeight());

            resultLayout = new SylatixLinearLayout(width, height, LinearLayout.class, true);
            resultLayout.setBackgroundColor(menuItemBgColor.GetColor(menuItemBgAlpha));
            resultLayout.setOrientation(LinearLayout.VERTICAL);
            // Uses space, which onCreate sets from MenuItemsDistance.
            resultLayout.SetLeftMargin(space);
            resultLayout.setGravity(Gravity.CENTER_VERTICAL);

            /*Image*/
            SylatixLinearLayout subLayout = new SylatixLinearLayout(-1.0, -1.0, LinearLayout.class, true);
            subLayout.setBackgroundColor(Color.TRANSPARENT);
            subLayout.setOrientation(LinearLayout.VERTICAL);
            subLayout.setGravity(Gravity.CENTER_VERTICAL);
            MobileFormParameter menuItemImageWidth = new MobileFormParameter("MenuItemImageWidth", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemImageHeight = new MobileFormParameter("MenuItemImageHeight", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemImageX = new MobileFormParameter("MenuItemImageX", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemImageY = new MobileFormParameter("MenuItemImageY", mobileForm.GetMobileFormID());
            /*IF WIDTH AND HEIGHT BIGGER THAN 0 THEN SHOW IMAGE*/
            if (menuItemImageWidth.GetInteger() > 0 && menuItemImageHeight.GetInteger() > 0) {
                ImageView image = new ImageView(CurrentActivity);
                LinearLayout.LayoutParams params = LayoutFunctions.GetLinearLayoutParamSet(menuItemImageWidth.GetWidth(), menuItemImageHeight.GetHeight());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // MenuItemImageX and MenuItemImageY become the image's left and top margins inside
                // its row.
                params.leftMargin = menuItemImageX.GetWidth();

                params.topMargin = menuItemImageY.GetHeight();
                subLayout.addView(image, params);
                // The image name comes from the item's own image list, looked up by its menu item
                // ID.
                MenuItemImageList menuItemImages = new MenuItemImageList(menuItems.Get(index).GetMenuItemID());
                this.imageLoader.DisplayImage(menuItemImages.GetRealImageName(), BaseActivity.CurrentActivity, image, "0");

                // Tapping the image does the same as tapping the label: it loads this item's
                // screen through the captured index.
                image.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        LoadView(index);
                    }
                });
            }
            /*Text*/
            SylatixLinearLayout subLayout2 = new SylatixLinearLayout(-1.0, -1.0, LinearLayout.class, true);
            subLayout2.setBackgroundColor(Color.TRANSPARENT);
            subLayout2.setOrientation(LinearLayout.HORIZONTAL);
            subLayout2.setGravity(Gravity.TOP | Gravity.LEFT);

            MobileFormParameter menuItemTextColor = new MobileFormParameter("MenuItemTextColor", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemFontSize = new MobileFormParameter("MenuItemTextFontSize", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemAlign = new MobileFormParameter("MenuItemTextAlignment", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemTextWidth = new MobileFormParameter("MenuItemTextWidth", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemTextHeight = new MobileFormParameter("MenuItemTextHeight", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemTextX = new MobileFormParameter("MenuItemTextX", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemTextY = new MobileFormParameter("MenuItemTextY", mobileForm.GetMobileFormID());
            MobileFormParameter menuItemtxtFontName = new MobileFormParameter("MenuItemTextFontName", mobileForm.GetMobileFormID());
            MenuItemLabel menuItem = new MenuItemLabel(this.menuItems.Get(index).GetMenuItemID());


            // Here -1 means fill the parent, while the item width above uses 0 for that; the
            // result is stored in the field, overwriting the previous item's value.
            this.menuItemWidth = (menuItemTextWidth.GetInteger() == -1 ? ViewGroup.LayoutParams.FILL_PARENT : menuItemTextWidth.GetWidth());

            SylatixTextView txt = new SylatixTextView(this.menuItemWidth, menuItemTextHeight.GetHeight(), LinearLayout.class, true);
            txt.setText(menuItem.GetContent());
            txt.setTextColor(menuItemTextColor.GetColor());
            txt.setTextSize(menuItemFontSize.GetInteger());

            txt.SetLeftMargin(menuItemTextX.GetWidth());
            txt.SetTopMargin(menuItemTextY.GetHeight());
            // The label's typeface is built from the MenuItemTextFontName parameter value.
            txt.setTypeface(TextFunctions.CreateTypeface(menuItemtxtFontName.GetParameterValue()));

            int align = menuItemAlign.GetGravity();
            // The configured alignment is OR-ed with Gravity.CENTER, so the label is centred as
            // well as aligned by MenuItemTextAlignment.
            txt.setGravity(align | Gravity.CENTER);
            subLayout2.addView(txt);

            /*add text textviews*/
            this.textViews.add(txt);

            txt.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    LoadView(index);
                }
            });

            // There is no separator after the last item; with three items, only indices 0 and 1
            // get one.
            if (index < this.menuItems.GetSize() - 1) {
                //if icon is displayed then no line definition
                if (menuItemImageWidth.GetInteger() == 0 && menuItemImageHeight.GetInteger() == 0) {
                    MobileFormParameter seperatorColor = new MobileFormParameter("MenuItemsSeperatorColor", mobileForm.GetMobileFormID());
                    MobileFormParameter seperatorAlpha = new MobileFormParameter("MenuItemsSeperatorAlpha", mobileForm.GetMobileFormID());
                    MobileFormParameter seperatorWidth = new MobileFormParameter("MenuItemsSeperatorWidth", mobileForm.GetMobileFormID());
                    MobileFormParameter seperatorHeight = new MobileFormParameter("MenuItemsSeperatorHeight", mobileForm.GetMobileFormID());
                    MobileFormParameter menuItemSpaceY = new MobileFormParameter("MenuItemsDistance", mobileForm.GetMobileFormID());
                    SylatixLine line = new SylatixLine(seperatorWidth.GetWidth(), seperatorHeight.GetHeight(), LinearLayout.class, true);
                    line.setBackgroundColor(seperatorColor.GetColor(seperatorAlpha));
                    // The left gap uses MenuItemsDistance, the same value as space.
                    line.SetLeftMargin(menuItemSpaceY.GetWidth());
                    // The separator is given the same top offset as the label, from MenuItemTextY.
                    line.SetTopMargin(menuItemTextY.GetHeight()); // set line y to textY
                    subLayout2.addView(line);
                }
            }

            resultLayout.addView(subLayout);
            resultLayout.addView(subLayout2);


            // Cached before the selection step so a later call for this index returns this layout.
            this.layouts.put(index, resultLayout);
            //Set selected style to first item initially
            if (index == 0) {
                ApplySelection(index);
            }
        }
        return resultLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @param Index Bir menu item index degerine gore ilgil baseViewLayout in içeriğini değiştirir.
     */

    public void LoadView(final int Index) {
        // Repeated taps on the selected item do nothing.
        if (Index != this.selectedIndex) {
            // Updated before the activity class is resolved, so a null class still marks the index
            // as selected: nothing is embedded, labels keep their style, and tapping the same item
            // again does nothing.
            this.selectedIndex = Index;
            MenuItem selectedItem = menuItems.Get(Index);
            MobileForm selectedItemForm = new MobileForm(selectedItem.GetMobileFormID());
            // Resolves which screen to embed from the item's form ID, its menu item ID and the
            // home-page flag; null means nothing is shown.
            Class currentActivityClass = Config.GetNextActivityClass(selectedItemForm.GetMobileFormID(), selectedItem.GetMenuItemID(), this.isHomePage);
            if (currentActivityClass != null) {
                ActivityParameter isHomepageActivityParameter = new ActivityParameter("IsHomepage", this.isHomePage);
                ActivityParameter formidActivityParameter = new ActivityParameter("FormID", selectedItemForm.GetMobileFormID());

                // Both branches pass the selected item's own ID, so the detail form ID does not
                // change the value.
                ActivityParameter parentMenuItemIDActivityParameter = (selectedItem.GetDetailFormID() > 0) ? new ActivityParameter("ParentMenuItemID", selectedItem.GetMenuItemID()) : new ActivityParameter("ParentMenuItemID", selectedItem.GetMenuItemID());
                ActivityParameter staticUrlActivityParameter = new ActivityParameter("StaticURL", selectedItem.GetStaticURL());
                // The embedded screen is told to hide its back button.
                ActivityParameter backButtonActivityParameter = new ActivityParameter("IsBackButtonVisible", false);

                // Embeds the resolved screen into baseViewLayout with these five parameters.
                this.CreateInView(currentActivityClass, 0, 0, this.baseViewLayout, isHomepageActivityParameter, formidActivityParameter, parentMenuItemIDActivityParameter, staticUrlActivityParameter, backButtonActivityParameter);
                // Restyling comes only after the new screen has been placed.
                ApplySelection(Index);//for style changes
            }
        }
    }
}
