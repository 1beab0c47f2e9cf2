package com.xk.service.xksensor.aidl;

// 传感器服务接口：客户端通过 action android.intent.action.XKSENSOR 绑定。
// 服务以广播 com.xk.sensor.xksensor.* 送回状态和数据。
interface AidlService {
	// 连接作为服务端的设备（SPP 通道）
	void connectChannel(String mac);
	void disconnectChannel(String mac);
	// 轮询测量用的连接
	void multiConnectChannel(String mac);
	void disconnectMultiChannel(String mac);
	// 等待作为客户端的设备（HV12L_、HVP12-8BT）连入
	void regist();
	void unregist();
}
