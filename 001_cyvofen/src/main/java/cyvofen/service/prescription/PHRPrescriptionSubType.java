package cyvofen.service.prescription;

/**
 * 处方子类型
 */
public enum PHRPrescriptionSubType {
	NONE, SPORT_PROFESSION, SOPRT_CHRONIC
}
