package com.xk.service.xksensor.client;

import com.xk.service.xksensor.util.Sensor;

/**
 * 传感器服务客户端接口。
 */
public interface ISensorService {

	boolean startSensorDiscovery(int type, ISensorDiscoveryHandler cb);

	void stopSensorDiscovery();

	boolean startMeasure(Sensor sensor, ISensorEventHandler handler);

	boolean stopMeasure(Sensor sensor);

	boolean pollingMeasure(Sensor sensor);

	boolean stopMultiMeasure(Sensor sensor);

	boolean getHistoryData(Sensor sensor, ISensorHisDataHandler handler);

	boolean stopUploadingHisData(Sensor sensor);

	boolean isSensorExist(Sensor sensor);
}
