/*
 * Declares the prescription calls a client makes: an incremental fetch of records changed since a
 * time, marking prescriptions as read, and finishing one prescription by id.
 */
package cyvofen.service.prescription.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.rpc.thrift.PHRPrescriptionThrift;

/**
 * The annotation ties this interface to PHRPrescriptionThrift, which implements all three calls.
 */
@RpcThrift(support = PHRPrescriptionThrift.class)
public interface PHRPrescriptionRPC {
	
	/**
	 * 更新处方
	 */
	
	public XKUpdateResult<PHRPrescriptionObject> updateRecordList(String lastTime,String relativePhrCode);
	
	/**
	 * 确认处方已读
	 */
	
	public void commitHasReadPrescriptions(List<String> prescriptionIdList);
	
	/**
	 * 完成处方
	 */
	
	public String finishPrescription(String PrescriptionId) ;
	
}
