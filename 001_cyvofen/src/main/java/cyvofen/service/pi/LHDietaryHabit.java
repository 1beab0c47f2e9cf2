/*
 * Maps dietary habits to a display name and an int code from 0 to 5, declared in code order.
 */
package cyvofen.service.pi;

import java.io.Serializable;

/**膳食习惯*/
public enum LHDietaryHabit implements Serializable {
	
	MEAT_VEGETARIAN_DIET("荤素均衡",0),
	MEAT_DIET("荤食为主",1),
	VEGETARIAN_DIET("素食为主",2),
	LOVE_EAT_SALT("嗜盐",3),
	LOVE_EAT_OIL("嗜油",4),
	LOVE_EAT_SUGAR("嗜糖",5);
	private String name;
	private int code;
	private LHDietaryHabit(String name,int code){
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
	 * Unlike the other name lookups, this one compares the stored name without trimming it. It
	 * returns null on no match.
	 */
	public static LHDietaryHabit getLHDietaryHabitByName(String name){
		for(LHDietaryHabit obj : LHDietaryHabit.values()){
			if(obj.getName().equals(name)){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Example: 4 returns LOVE_EAT_OIL; values outside 0 to 5 return null.
	 */
	public static LHDietaryHabit findByCode(int code){
		switch (code) {
		case 0:
			return MEAT_VEGETARIAN_DIET;
		case 1:
			return MEAT_DIET;
		case 2:
			return VEGETARIAN_DIET;
		case 3:
			return LOVE_EAT_SALT;
		case 4:
			return LOVE_EAT_OIL;
		case 5:
			return LOVE_EAT_SUGAR;
		default:
			return null;
		}
	}
}
