/*
 * Declares the remote call that fetches a prescription's execution figures, with
 * HSPPrescriptionThrift named as its Thrift implementation.
 */
package cyvofen.service.prescription.rpc;

import java.util.Map;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.prescription.rpc.thrift.HSPPrescriptionThrift;

@RpcThrift(support = HSPPrescriptionThrift.class)
public interface HSPPrescriptionRPC {
	
	public Map<String, Map<String, Double>> getPrescriptionExecSituation(String prescriptionId);
	
}
