/*
 * Monitoring modes available to a blood-sugar prescription.
 */
package cyvofen.service.bloodglucose;

/**
 * 血糖处方的监测方式
 */
public enum BGMBloodSugarType {
	TIME, DAY, DAY_CONTINUOUS, DAY_PAIRING, USER_DEFINED
}
