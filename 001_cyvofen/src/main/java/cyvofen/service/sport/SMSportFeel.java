/*
 * Four levels of how a sport session felt, from quiet to very hard.
 */
package cyvofen.service.sport;

/**
 * 运动感受
 */
public enum SMSportFeel {
	QUIET, EASY, HARD, VERY_HARD
}
