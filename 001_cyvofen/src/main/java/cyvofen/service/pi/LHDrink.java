/*
 * Maps drinking frequency to a display name and an int code from 0 to 3, declared in code order.
 */
package cyvofen.service.pi;

import java.io.Serializable;

/**饮酒情况*/
public enum LHDrink implements Serializable{
		
		DRINK_NEVER("从不",0),
		DRINK_OCCASIONALLY("偶尔",1),
		DRINK_OFTEN("经常",2),
		DRINK_EVERY_DAY("每天",3);	
		private int code;
		private String name;
		private LHDrink(String name, int code){
			this.code = code;
			this.name = name;
		}
		public int getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
		
		/**
		 * Compares the trimmed stored name with the argument exactly; unknown or null names return
		 * null.
		 */
		public static LHDrink getLHDrinkByName(String str){
			for(LHDrink obj : LHDrink.values()){
				if(obj.getName().trim().equals(str)){
					return obj;
				}
			}
			return null;
		}
		
		/**
		 * Example: 2 returns DRINK_OFTEN; any value outside 0 to 3 returns null.
		 */
		public static LHDrink findByCode(int value) { 
	        switch (value) {
	            case 0:
	                return DRINK_NEVER;
	            case 1:
	                return DRINK_OCCASIONALLY;
	            case 2:
	                return DRINK_OFTEN;
	            case 3:
	            	return DRINK_EVERY_DAY;
	            default:
	                return null;
	        }
	    } 
}
