/*
 * Declares the single callback used to close the current activity.
 */
package xk.ECGTUtil.activity.callbace;

/**
 * 关闭当前activity的接口
 *
 */
public interface CloseCallback {
	public void close();
}
