/*
 * Lets a list view show a caller's ArrayList, which is held as given rather than copied. Counts
 * and items come straight from that list, and each row is built by the listener, which gets the
 * whole list. Add and AddAll append to that same list and then notify the view so it redraws.
 */
package app.sylatix.mobile.ListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list of items whose rows are built by an IListViewGetView.
 */
public class SylatixListViewAdapter extends BaseAdapter {

    private ArrayList items;
    private IListViewGetView getViewListener;

    public SylatixListViewAdapter(ArrayList items, IListViewGetView getViewListener)
    {
        this.items = items;
        this.getViewListener = getViewListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes if items before it are removed or
        // inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The listener gets the whole list, not the one item, and looks up the position itself.
        return getViewListener.GetView(position, convertView, parent, items);
    }

    @SuppressWarnings("unchecked")
    public void Add(Object item)
    {
        // The caller's list changes in place; changing it from outside without these methods
        // leaves the view unnotified.
        items.add(item);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void AddAll(ArrayList newItems)
    {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
