/*
 * Callbacks for a sensor's history: a list of stored measures, or a notice with a record id when
 * no history record is given.
 */
package com.xk.service.xksensor.client;

import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.util.Sensor;

import java.util.List;

public interface ISensorHisDataHandler {

	void onHisDataChanged(Sensor sensor, List<Measure> measures);

	void noHisRecord(Sensor sensor, int recordId);
}
