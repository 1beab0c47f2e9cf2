package cyvofen.service.task;

/**
 * 任务状态；名称与Thrift TaskStatus一致（按名称互转、按名称存库）
 */
public enum PHRTaskStatus {

	/** 未做 */
	UNDO,

	/** 已完成 */
	FINISH,

	/** 已忽略 */
	INGORE
}
