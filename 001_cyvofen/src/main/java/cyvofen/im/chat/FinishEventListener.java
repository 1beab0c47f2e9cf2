package cyvofen.im.chat;

/**
 * Told when a timed task ends, e.g. when a voice recording reaches its maximum length.
 */
public interface FinishEventListener {

	void onfinish(Boolean isSuccess);
}
