package cyvofen.im.chat.pulldown;

/**
 * Asked to load more data when the list is pulled down at its top.
 */
public interface OnRefreshAdapterDataListener {

	void refreshData();
}
