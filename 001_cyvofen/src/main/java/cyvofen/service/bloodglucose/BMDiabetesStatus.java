/*
 * Four glucose states for diabetic patients, each pairing a Chinese label with a numeric-string
 * code from "0" to "3", with lookups from either one back to the constant.
 */
package cyvofen.service.bloodglucose;

import java.io.Serializable;

/**
 * 糖尿病病人血糖监测的状态
 */
public enum BMDiabetesStatus implements Serializable {
	
	HYPOGLYCEMIA("低血糖", "0"), IDEAL("理想", "1"), WELL("良好", "2"), BAD("差", "3");

	private BMDiabetesStatus(String name, String code) {
		this.name = name;
		this.code = code;
	}

	private String name;
	private String code;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Matches the label exactly, and no match or a null name gives null.
	 */
	public static BMDiabetesStatus getBMDiabetesStatusByName(String name) {
		BMDiabetesStatus one = null;
		for (BMDiabetesStatus object : BMDiabetesStatus.values()) {
			if (object.getName().equals(name)) {
				one = object;
				break;
			}
		}
		return one;
	}

	/**
	 * Codes are strings, so zero must be passed as "0", and no match gives null.
	 */
	public static BMDiabetesStatus getBMDiabetesStatusByCode(String code) {
		BMDiabetesStatus one = null;
		for (BMDiabetesStatus object : BMDiabetesStatus.values()) {
			if (object.getCode().equals(code)) {
				one = object;
				break;
			}
		}
		return one;
	}
}
