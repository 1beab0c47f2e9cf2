/*
 * Maps exercise frequency to a display name and an int code from 0 to 3, declared in code order.
 */
package cyvofen.service.pi;

import java.io.Serializable;

/**锻炼*/
public enum LHExercise implements Serializable {
	TRAINING_NO("不锻炼",0),
	TRAINING_OCCASIONALLY("偶尔",1),
	TRAINING_GREATER_THAN_ONE("每周一次以上",2),
	TRAINING_EVERY_DAY("每天",3);
	private String name;
	private int code;
	private LHExercise(String name,int code){
		this.name = name;
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public int getCode(){
		return this.code;
	}
	/**
	 * Compares the trimmed stored name with the argument exactly and returns null when none
	 * matches.
	 */
	public static LHExercise getLHExerciseByName(String name){
		for(LHExercise obj : LHExercise.values()){
			if(obj.getName().trim().equals(name)){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Example: 3 returns TRAINING_EVERY_DAY; values outside 0 to 3 return null. A new constant
	 * needs its own case.
	 */
	public static LHExercise findByValue(int value) { 
        switch (value) {
            case 0:
                return TRAINING_NO;
            case 1:
                return TRAINING_OCCASIONALLY;
            case 2:
                return TRAINING_GREATER_THAN_ONE;
            case 3:
            	return TRAINING_EVERY_DAY;
            default:
                return null;
        }
    }
}
