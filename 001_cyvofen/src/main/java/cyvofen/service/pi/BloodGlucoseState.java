/*
 * Maps blood-glucose states to a display name and an int code from 0 to 4. The code sequence
 * matches declaration order.
 */
package cyvofen.service.pi;

import java.io.Serializable;

public enum BloodGlucoseState implements Serializable {
	
	LEVEL_NO("无",0),LEVEL_UNKNOWN("糖尿病",1),LEVEL_I("Ⅰ型糖尿病",2),LEVEL_II("Ⅱ型糖尿病",3),LEVEL_RSQ("妊娠期糖尿病",4);
	private String name;
	private int code;
	private BloodGlucoseState(String name,int code){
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
	public static BloodGlucoseState getBloodGlucoseStateByName(String name){
		for(BloodGlucoseState obj : BloodGlucoseState.values()){
			if(obj.getName().trim().equals(name)){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Example: 3 returns LEVEL_II; anything outside 0 to 4 returns null. A new constant also needs
	 * its own case here.
	 */
	public static BloodGlucoseState findByValue(int value) { 
        switch (value) {
            case 0:
                return LEVEL_NO;
            case 1:
                return LEVEL_UNKNOWN;
            case 2:
            	return LEVEL_I;
            case 3:
                return LEVEL_II;
            case 4:
                return LEVEL_RSQ;
            default:
                return null;
        }
    }
}
