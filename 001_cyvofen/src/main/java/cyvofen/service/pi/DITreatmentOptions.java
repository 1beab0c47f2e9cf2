/*
 * Maps treatment options to a display name and an int code. The codes do not follow declaration
 * order: ALL is declared last but has code 1.
 */
package cyvofen.service.pi;

import java.io.Serializable;

public enum DITreatmentOptions implements Serializable{
	
	NONE("无",0),INSULIN("使用胰岛素",3),ORAL("口服药物",2),ALL("两者都用",1);
	private String name;
	private int code;
	private DITreatmentOptions(String name,int code){
		this.name = name;
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public int getCode() {
		return code;
	}
	public static DITreatmentOptions getDITreatmentOptionsByName(String name){
		for(DITreatmentOptions obj : DITreatmentOptions.values()){
			if(obj.getName().trim().equals(name)){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Because the code differs from the ordinal, decode through this method. Example: 1 returns
	 * ALL and 3 returns INSULIN; other values return null.
	 */
	public static DITreatmentOptions findByValue(int value) { 
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return ALL;
            case 2:
            	return ORAL;
            case 3:
                return INSULIN;
            default:
                return null;
        }
    }
}
