/*
 * Callback passing the chosen list item's view, position and adapter.
 */
package app.sylatix.mobile.EventInterfaces;

import android.view.View;
import android.widget.BaseAdapter;

public interface IListViewItemSelected {

    void onListViewItemSelected(View SelectedView, int Position, BaseAdapter ListViewAdapter);

}
