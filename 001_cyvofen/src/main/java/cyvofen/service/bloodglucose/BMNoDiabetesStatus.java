/*
 * Four glucose states for patients without diabetes, built like BMDiabetesStatus with a Chinese
 * label and a code from "0" to "3" for each constant and lookups by either one.
 */
package cyvofen.service.bloodglucose;

import java.io.Serializable;

/**
 * 非糖尿病人血糖的状态
 */
public enum BMNoDiabetesStatus implements Serializable {
	
	/**
	 * The codes repeat those of BMDiabetesStatus, so a code such as "2" does not say by itself
	 * which enum it belongs to. The caller has to know which of the two enums applies to the
	 * record.
	 */
	HYPOGLYCEMIA("低血糖", "0"), IDEAL("正常", "1"), WARNING("警告", "2"), HIGH("高", "3");
	
	private BMNoDiabetesStatus(String name, String code) {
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
     * Matches the label exactly, and an unknown or null label gives null.
     */
    public static BMNoDiabetesStatus getBMNoDiabetesStatusByName(String name) {
        BMNoDiabetesStatus one = null;
        for (BMNoDiabetesStatus object : BMNoDiabetesStatus.values()) {
            if (object.getName().equals(name)) {
                one = object;
                break;
            }
        }
        return one;
    }
    
    /**
     * Compares string codes, so "1" finds IDEAL and anything outside "0" to "3" gives null.
     */
    public static BMNoDiabetesStatus getBMNoDiabetesStatusByCode(String code) {
        BMNoDiabetesStatus one = null;
        for (BMNoDiabetesStatus object : BMNoDiabetesStatus.values()) {
            if (object.getCode().equals(code)) {
                one = object;
                break;
            }
        }
        return one;
    }
    
}
