package cyvofen.im.chat.pulldown;

/**
 * Tells whether the list is scrolled to its bottom.
 */
public interface OnListViewBottomListener {

	boolean getIsListViewToBottom();
}
