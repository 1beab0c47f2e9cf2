/*
 * Lists family-history entries, each with a display name and a code string. Lookup by name or by
 * code returns the first constant whose trimmed field equals the argument exactly, or null.
 */
package cyvofen.service.pi;

import java.io.Serializable;

/**家族史*/
public enum GeneticHistory implements Serializable,IEnumGetValue {
	NONE("无","NONE"),
	HYPERTENSION("高血压","I10.X02"),
	DIABETES("糖尿病","Z83.351"),
	CORONARY_DISEASE("冠心病","I25.101"),
	COPD("慢性阻塞性肺疾病","J44.901"),
	CANCER("恶性肿瘤","Z80.951"),
	STROKE("脑卒中","I64.X04"),
	CONGENITAL_TUBERCULOSIS("结核病","P37.051"),
	HEPATITIS("肝炎","K75.901");

	private String name;//描述
	private String code;//编码
	private GeneticHistory(String name, String code){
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
	 * The argument is not trimmed, and a null argument never matches.
	 */
	public static GeneticHistory getGeneticHistoryByName(String str){
		for(GeneticHistory geneticHistory : GeneticHistory.values()){
			if(geneticHistory.getName().trim().equals(str)){
				return geneticHistory;
			}
		}
		return null;
	}
	/**
	 * Example: "Z83.351" returns DIABETES, while " Z83.351" with a leading space returns null.
	 */
	public static GeneticHistory getGeneticHistoryByCode(String code) {
		for(GeneticHistory geneticHistory : GeneticHistory.values()){
			if(geneticHistory.getCode().trim().equals(code)){
				return geneticHistory;
			}
		}
		return null;
	}	
}
