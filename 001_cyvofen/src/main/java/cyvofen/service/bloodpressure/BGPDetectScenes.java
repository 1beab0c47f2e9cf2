/*
 * Scenes in which blood pressure is measured, by short code.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压测量场景
 */
public enum BGPDetectScenes {
	HBPM, OBPM, ABPM
}
