/*
 * Service-layer entry for registering a patient, implemented by HealthRegisterPatientSupport as
 * its annotation names, and extending XKRelativeService.
 */
package cyvofen.service.register_patient;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.register_patient.support.HealthRegisterPatientSupport;

import xk.service.patient.PatientObject;

@ServiceSupport(support = HealthRegisterPatientSupport.class)
public interface HealthRegisterPatientService extends XKRelativeService{
	
	public String registerPatient(PatientObject cardId);
}
