/*
 * Callback the list view calls each time its scroll reaches the last row.
 */
package app.sylatix.mobile.ListView;

public interface IListViewBottomLoadMore {

    public void OnBottomLoadMore (PullListViewDeneme sender);

}
