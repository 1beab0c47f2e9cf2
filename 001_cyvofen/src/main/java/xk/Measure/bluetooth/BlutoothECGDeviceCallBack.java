package xk.Measure.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备搜索回调接口
 *
 */
public interface BlutoothECGDeviceCallBack {
	/**
	 * 发现可以设备
	 */
	public void foundECGDevice(BluetoothDevice device);
	/**
	 * 设备配对成功
	 */
	public void bondSuccess();
	/**
	 * 设备配对取消或者失败
	 */
	public void bondError();
}
