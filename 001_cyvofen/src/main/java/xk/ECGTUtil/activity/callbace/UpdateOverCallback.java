package xk.ECGTUtil.activity.callbace;

/**
 * 更新结束回调函数
 *
 */

public interface UpdateOverCallback {
}
