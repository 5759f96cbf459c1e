/*
 * Callback contract for building the view of one row at a position from the item list.
 */
package app.sylatix.mobile.ListView;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public interface IListViewGetView {

    public View GetView (int position, View convertView, ViewGroup parent, ArrayList items);

}
