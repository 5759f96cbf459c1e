/*
 * Static factories that each return a new LayoutParams for one container type: LinearLayout,
 * RelativeLayout, AbsListView or Gallery. Each is built from the given width and height, which may
 * be pixel sizes or the platform's MATCH_PARENT and WRAP_CONTENT constants.
 */
package mersin.app.Functions;

import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutFunctions
{
	public static LinearLayout.LayoutParams GetLinearLayoutParamSet(int width, int height) { return new LinearLayout.LayoutParams(width, height); }
	public static RelativeLayout.LayoutParams GetRelativeLayoutParamSet(int width, int height) { return new RelativeLayout.LayoutParams(width, height); }
	public static AbsListView.LayoutParams GetAbsListViewLayoutParamSet(int width, int height) { return new AbsListView.LayoutParams(width, height); }
	public static Gallery.LayoutParams GetGalleryLayoutParamSet(int width, int height) { return new Gallery.LayoutParams(width, height); }
}
