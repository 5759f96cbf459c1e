/*
 * List view that listens to its own scroll and touch events, keeping top and bottom edge flags so
 * the bottom-load listener is told once per arrival at the end. The SetAdapter overload taking an
 * item height builds a centred progress-bar footer before attaching the adapter. The
 * I_FinishedBottomLoadWork methods either append items while keeping the current scroll position,
 * or remove the footer. onScroll does nothing until an adapter is attached, and the append methods
 * use the adapter directly, so SetAdapter must be called first.
 */
package app.sylatix.mobile.ListView;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixLinearLayout;
import app.sylatix.mobile.UI.Components.SylatixListView;
import app.sylatix.mobile.UI.Components.SylatixProgressBar;

import java.util.ArrayList;

/**
 * ListView with a progress footer that notifies a listener when the bottom is reached
 */
public class PullListViewDeneme extends SylatixListView implements AbsListView.OnScrollListener, View.OnTouchListener{

    /**
     * Footer height cap, as a percentage of screen height.
     */
    private static final int MAX_FOOTER_PER = 6;

    /**
     * Set only by AttachAdapter; while null, onScroll ignores every event.
     */
    private SylatixListViewAdapter adapter;

    /**
     * Each flag is set on reaching its edge and cleared on leaving it, so each arrival counts
     * once.
     */
    private boolean topReached;
    private boolean bottomReached;

    private float lastY;

    /**
     * Built only by the SetAdapter overload that takes an item height.
     */
    private SylatixLinearLayout footerLayout;


    private IListViewBottomLoadMore bottomLoadMoreListener;

    public PullListViewDeneme(double width, double height, Class containerType, boolean isPixel)
    {
        super(width, height, containerType, isPixel);

        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (adapter != null)
        {
            int lastItemIndex = firstVisibleItem + visibleItemCount;

            // When every row fits on screen at once, the loading footer is taken out.
            if ((visibleItemCount) == (totalItemCount))
            {
                View lastItem = getChildAt(visibleItemCount - 1);

                if (lastItem.getBottom() >= 0)
                {
                    if (footerLayout != null)
                        removeFooterView(footerLayout);
                }

            }

            // At the first callback that finds the list at the top, the method returns early and
            // skips the bottom check for that pass.
            if (firstVisibleItem == 0){
                if (!topReached){
                    topReached = true;
                    return;
                }
            }else{
                topReached = false;
            }

            // With first 10, visible 5 and total 15, the sum 15 equals the total, so the listener
            // fires; it fires again only after the list moves off the bottom.
            if (lastItemIndex == totalItemCount){
                if (!bottomReached){
                    bottomReached = true;

                    if (bottomLoadMoreListener != null)
                        bottomLoadMoreListener.OnBottomLoadMore(this);
                }
            } else{
                bottomReached = false;
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Returning false leaves the touch to the list's own handling, so scrolling keeps working.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void SetAdapter (SylatixListViewAdapter listViewAdapter, int itemHeightForFooter)
    {
        int pixelFooterMaxHeight = ScreenFunctions.GetPercentageHeight(MAX_FOOTER_PER);
        int pixelFooterHeight;

        // The footer is half the item height, capped: with a 60 px cap, a 100 px item gives 50 px
        // and a 150 px item gives 60 px.
        if (itemHeightForFooter >= pixelFooterMaxHeight * 2)
            pixelFooterHeight = pixelFooterMaxHeight;
        else
            pixelFooterHeight = itemHeightForFooter/2;

        footerLayout = new SylatixLinearLayout(0d, pixelFooterHeight, AbsListView.class, true);
        footerLayout.setGravity(Gravity.CENTER);

        // Square bar, pixelFooterHeight on each side.
        SylatixProgressBar pb = new SylatixProgressBar(pixelFooterHeight, pixelFooterHeight, AbsListView.class, true);

        footerLayout.addView(pb);

        // The footer is added before the adapter is attached, which older Android list views
        // require.
        this.addFooterView(footerLayout);

        AttachAdapter(listViewAdapter);
    }

    public void SetAdapter (SylatixListViewAdapter listViewAdapter)
    {
        AttachAdapter(listViewAdapter);
    }

    public void SetOnBottomLoadMore (IListViewBottomLoadMore listener)
    {
        this.bottomLoadMoreListener = listener;
    }

    /**
     * Call this method when you are bottom loading work is finished.
     * @param newlyItems Newly items
     */
    public void I_FinishedBottomLoadWork (ArrayList newlyItems)
    {
        // The first visible position and its top offset are restored after the adapter grows, so
        // the visible rows stay in place; the offset is 0 when no child is laid out.
        int index = this.getFirstVisiblePosition();

        // Needs an attached adapter, or this line throws.
        adapter.AddAll(newlyItems);

        this.setSelectionFromTop(index, this.getChildAt(0) != null ? this.getChildAt(0).getTop() : 0);

    }

    /**
     * Call this method when you are bottom loading work is finished.
     * @param item Newly item
     */
    public void I_FinishedBottomLoadWork(Object item)
    {
        int index = this.getFirstVisiblePosition();

        adapter.Add(item);

        this.setSelectionFromTop(index, this.getChildAt(0) != null ? this.getChildAt(0).getTop() : 0);
    }

    /**
     * Removes the loading footer when bottom loading work is finished.
     */
    public void I_FinishedBottomLoadWork()
    {
        removeFooterView(footerLayout);
    }

    private void AttachAdapter(SylatixListViewAdapter listViewAdapter)
    {
        // The list gets the adapter before the field is set, so onScroll starts working only once
        // both are in place.
        this.setAdapter(listViewAdapter);
        this.adapter = listViewAdapter;
    }
}
