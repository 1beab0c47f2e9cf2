/*
 * Clinical judgement categories for a blood-pressure reading.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压的临床判断
 */
public enum BGPValueStateCode {
	HYPOTENSION, NORMAL, HIGH_NORMAL, ONELEV_HYPER, TWOLEV_HYPER, THREELEV_HYPER
}
