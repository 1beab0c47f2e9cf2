package cyvofen.service.prescription;

/**
 * 处方子类型；名称与Thrift PrescriptionSubType一致（按名称互转、按名称存库）
 */
public enum PHRPrescriptionSubType {

	/** 无 */
	NONE,

	/** 专业运动 */
	SPORT_PROFESSION,

	/** 慢病运动 */
	SOPRT_CHRONIC
}
