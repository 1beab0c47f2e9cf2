/*
 * The three kinds of sport that details and catalogue items are sorted into.
 */
package cyvofen.service.sport;

/**
 * 运动类型
 */
public enum SMSportCategory {
	AEROBICS, STRENGTH, FLEXIBLE
}
