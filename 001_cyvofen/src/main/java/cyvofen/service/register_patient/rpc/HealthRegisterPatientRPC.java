/*
 * Declares the remote call that registers a patient, with HealthRegisterPatientThrift named as its
 * Thrift implementation.
 */
package cyvofen.service.register_patient.rpc;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.register_patient.rpc.thrift.HealthRegisterPatientThrift;

import xk.service.patient.PatientObject;

@RpcThrift(support = HealthRegisterPatientThrift.class)
public interface HealthRegisterPatientRPC {
	/**
	 * 注册患者
	 */
	public String registerPatient(PatientObject patientObject);

}
