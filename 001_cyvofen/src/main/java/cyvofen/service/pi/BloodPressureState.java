/*
 * Maps blood-pressure states to a display name and an int code from 0 to 4, with codes in
 * declaration order.
 */
package cyvofen.service.pi;

import java.io.Serializable;

public enum BloodPressureState implements Serializable {
	
	LEVEL_NO("无",0),LEVEL_UNKNOWN("高血压",1),LEVEL_1("1级高血压",2),LEVEL_2("2级高血压",3),LEVEL_3("3级高血压",4);
	private String name;
	private int code;
	private BloodPressureState(String name,int code){
		this.name = name;
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public int getCode() {
		return code;
	}
	/**
	 * Matches the trimmed stored name exactly against the argument and returns null on no match.
	 */
	public static BloodPressureState getBloodPressureStateByName(String name){
		for(BloodPressureState obj : BloodPressureState.values()){
			if(obj.getName().trim().equals(name)){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Example: 2 returns LEVEL_1; values outside 0 to 4 return null. A new constant also needs a
	 * case here.
	 */
	public static BloodPressureState findByValue(int value) { 
        switch (value) {
            case 0:
                return LEVEL_NO;
            case 1:
                return LEVEL_UNKNOWN;
            case 2:
            	return LEVEL_1;
            case 3:
                return LEVEL_2;
            case 4:
                return LEVEL_3;
            default:
                return null;
        }
    }
}
