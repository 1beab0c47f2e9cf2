/*
 * Lists past-illness entries, each pairing a display name with a code string. Both lookups scan
 * values() in declaration order and return the first constant whose trimmed field equals the
 * argument exactly. They return null when nothing matches.
 */
package cyvofen.service.pi;

import java.io.Serializable;

public enum Anamnesis implements Serializable,IEnumGetValue {
	NONE("无","NONE"),
	CORONARY_DISEASE("冠心病","I25.101"),
	COPD("慢性阻塞性肺疾病","J44.901"),
	CANCER("恶性肿瘤","M80000/3_01"),
	STROKE("脑卒中","I64.X04"),
	SEVERE_MENTAL_ILLNESS("重性精神疾病","F29.X01"),
	CONGENITAL_TUBERCULOSIS("结核病","XK001_03"),
	HEPATITIS("肝炎","XK001_04"),
    OTHER_LEGAL_INFECTIOUS_DISEASES("其他法定传染病","B99.X51"),
    OCCUPATIONAL_DISEASE("职业病","XK001_10");

	private String name;//描述
	private String code;//编码
	private Anamnesis(String name, String code){
		this.name = name;
		this.code = code;
	}
	@Override
	public String getName() {
		return this.name;
	}
	public String getCode() {
		return this.code;
	}
	/**
	 * The argument itself is not trimmed, so a padded name finds nothing. A null argument also
	 * returns null.
	 */
	public static Anamnesis getAnamnesisByName(String str){
		for(Anamnesis anamnesis : Anamnesis.values()){
			if(anamnesis.getName().trim().equals(str)){
				return anamnesis;
			}
		}
		return null;
	}
	public static Anamnesis getAnamnesisByCode(String code) {
		for(Anamnesis anamnesis : Anamnesis.values()){
			if(anamnesis.getCode().trim().equals(code)){
				return anamnesis;
			}
		}
		return null;
	}	
}
