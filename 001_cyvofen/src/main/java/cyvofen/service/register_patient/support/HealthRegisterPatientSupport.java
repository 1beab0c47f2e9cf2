/*
 * Lets a patient be registered through an injected remote call. It extends the shared
 * relative-sync support, but its update and commit hooks do no work and return null.
 */
package cyvofen.service.register_patient.support;

import com.google.gson.JsonObject;

import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.register_patient.HealthRegisterPatientService;
import cyvofen.service.register_patient.rpc.HealthRegisterPatientRPC;

import xk.service.patient.PatientObject;

public class HealthRegisterPatientSupport extends XKRelativeSupport implements
		HealthRegisterPatientService {
	@RpcInject
	private HealthRegisterPatientRPC healthRegisterPatientRPC;

	@Override
	protected JsonObject onUpdate(String relativePhrCode) {
		return null;
	}

	@Override
	protected JsonObject onCommit() {
		return null;
	}

	@Override
	public String registerPatient(PatientObject patientObject) {
		// Returns whatever string the remote call returns, unchanged, with no local storage.
		return healthRegisterPatientRPC.registerPatient(patientObject);
	}

}
