/*
 * Where a blood-sugar record falls against its control target.
 */
package cyvofen.service.bloodglucose;

/**
 * 血糖记录相对控制目标的状态
 */
public enum BMRrecordStatus {
	TARGET_NOT_SET, TARGET_NORMAL, HYPOGLYCEMIA, TARGET_DOWN, TARGET_UP
}
