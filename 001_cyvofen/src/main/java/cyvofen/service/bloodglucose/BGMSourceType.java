/*
 * Where a blood-sugar record came from, such as manual entry.
 */
package cyvofen.service.bloodglucose;

/**
 * 血糖信息的数据来源
 */
public enum BGMSourceType {
	MANUAL, HOSPITAL, INSTRUMENT, CONSULTANTS_MANUAL, OTHER
}
