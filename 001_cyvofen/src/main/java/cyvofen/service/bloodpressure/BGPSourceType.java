/*
 * Where a blood-pressure record came from, such as manual entry.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压信息的数据来源
 */
public enum BGPSourceType {
	MANUAL, HOSPITAL, INSTRUMENT, CONSULTANTS_MANUAL, OTHER
}
