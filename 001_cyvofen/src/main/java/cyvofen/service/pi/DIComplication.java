/*
 * Lists complications, each with a display name and a code string. The lookups scan values() and
 * return the first constant whose trimmed field equals the argument, or null when none does.
 */
package cyvofen.service.pi;

import java.io.Serializable;

/**合并症*/
public enum DIComplication implements Serializable,IEnumGetValue {
	NONE("无","NONE"),
	DIABETIC_HYPEROSMOTIC_COMA("高血糖高渗透压综合征","E14.001"),
	DIABETIC_KETOACIDOSIS("酮症酸中毒","E14.103"),
	DIABETIC_EYE_DISEASE("视网膜病变","E14.352+"),
	DIABETIC_NEPHROPATHY("肾脏病变","E14.203+"),
	DIABETIC_PEDIPATHY("足部病变","E14.606"),
	HYPOGLYCEMIA("低血糖","E16.201"),
	LACTIC_ACIDOSIS("乳酸酸中毒","E87.205"),
	LOWER_EXTREMITY_VENOUS_DISEASE("下肢血管病变","E14.503+"),
	AUTONOMIC_NEUROPATHY("周围或自主神经病变","E14.408+");
	private String name;//描述
	private String code;//编码
	private DIComplication(String name,String code){
		this.name = name;
		this.code = code;
	}
	public String getName() {
		return this.name;
	}
	public String getCode() {
		return this.code;
	}
	/**
	 * The argument is compared untrimmed, so surrounding spaces in it cause a miss.
	 */
	public static DIComplication getDIComplicationByName(String str){
		for(DIComplication diComplication : DIComplication.values()){
			if(diComplication.getName().trim().equals(str)){
				return diComplication;
			}
		}
		return null;
	}
	/**
	 * The match is exact on the whole string, so a trailing "+" in a stored code must also be
	 * present in the argument. For example, "E14.203" does not find DIABETIC_NEPHROPATHY.
	 */
	public static DIComplication getDIComplicationByCode(String code) {
		for(DIComplication diComplication : DIComplication.values()){
			if(diComplication.getCode().trim().equals(code)){
				return diComplication;
			}
		}
		return null;
	}	
}
