/*
 * Callback receiving the prescription list twice: first as read from the local database, then
 * again once synchronization has updated it.
 */
package cyvofen.service;

import java.util.List;

import cyvofen.service.prescription.PHRPrescriptionObject;

/**
 * 处方的两步回调：先给本地数据，同步之后再给更新后的数据
 */
public interface InterfaceAsynchronousUpdateCallbackOfPrescription {

	void getDatabaseComplete(List<PHRPrescriptionObject> list);

	void updateComplete(List<PHRPrescriptionObject> list);
}
