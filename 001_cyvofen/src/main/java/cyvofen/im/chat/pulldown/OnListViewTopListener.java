package cyvofen.im.chat.pulldown;

/**
 * Tells whether the list is scrolled to its top.
 */
public interface OnListViewTopListener {

	boolean getIsListViewToTop();
}
