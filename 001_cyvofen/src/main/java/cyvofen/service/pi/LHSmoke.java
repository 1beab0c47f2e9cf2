/*
 * Maps smoking status to a display name and an int code from 0 to 2.
 */
package cyvofen.service.pi;

import java.io.Serializable;

/**吸烟情况*/
public enum LHSmoke implements Serializable {
	
	SMOKE_NEVER("从不吸烟",0),
	SMOKE_OCCASIONALLY("吸烟",1),
	SMOKE_QUIT("已戒烟",2);
	
	private String name;
	private int code;
	private LHSmoke(String name,int code){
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
	 * Compares the trimmed stored name with the untrimmed argument and returns null on no match.
	 */
	public static LHSmoke getLHSmokeByName(String name){
		for(LHSmoke obj : LHSmoke.values()){
			if(obj.getName().trim().equals(name)){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Example: 2 returns SMOKE_QUIT; 3 or any negative value returns null.
	 */
	public static LHSmoke findByValue(int value) { 
        switch (value) {
            case 0:
                return SMOKE_NEVER;
            case 1:
                return SMOKE_OCCASIONALLY;
            case 2:
            	return SMOKE_QUIT;
            default:
                return null;
        }
    }
}
