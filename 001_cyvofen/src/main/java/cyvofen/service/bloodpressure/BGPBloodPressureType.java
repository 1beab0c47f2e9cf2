/*
 * Monitoring modes available to a blood-pressure prescription.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压处方的监测方式
 */
public enum BGPBloodPressureType {
	DAY, DAY_CONTINUOUS
}
