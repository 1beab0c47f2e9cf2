/*
 * Whether a patient is diabetic: SICK, HEALTH or OTHER.
 */
package cyvofen.service.bloodglucose;

/**
 * 是否糖尿病病人
 */
public enum BGMDiabeticPatient {
	SICK, HEALTH, OTHER
}
