/*
 * Kinds of blood sample a glucose value was measured from.
 */
package cyvofen.service.bloodglucose;

/**
 * 血糖采样类型
 */
public enum BGMSampleType {
	CAPILLARY, PLASMA, BLOOD
}
