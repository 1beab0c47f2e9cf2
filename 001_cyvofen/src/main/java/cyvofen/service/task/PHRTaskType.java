package cyvofen.service.task;

/**
 * 任务类型；名称与Thrift TaskType一致。声明顺序即任务列表的排序顺序（PHRTaskObject.compareTo）
 */
public enum PHRTaskType {

	/** 按时段提醒（早餐前、午餐后……） */
	PERIOD,

	/** 按时间点提醒 */
	TIME,

	/** 当天内完成 */
	DAY,

	/** 只做一次 */
	ONCE,

	/** 本周内完成 */
	WEEK
}
