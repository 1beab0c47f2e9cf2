/*
 * Whether a patient is hypertensive: ILL, HEALTH or OTHER.
 */
package cyvofen.service.bloodpressure;

/**
 * 是否高血压病人
 */
public enum BGPHypertensivePatient {
	ILL, HEALTH, OTHER
}
