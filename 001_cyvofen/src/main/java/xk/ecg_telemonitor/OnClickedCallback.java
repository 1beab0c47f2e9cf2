/*
 * Declares a single no-argument callback, onClicked, invoked to report a click.
 */
package xk.ecg_telemonitor;

/**
 * click回调
 */
public interface OnClickedCallback {
	void onClicked();
}
