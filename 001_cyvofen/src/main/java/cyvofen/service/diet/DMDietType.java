package cyvofen.service.diet;

/**
 * 饮食处方类型（常量名与Thrift DietType相同）
 */
public enum DMDietType {
	NONE
}
