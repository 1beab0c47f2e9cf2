/*
 * Severity levels a message can carry: NORMAL, WARN, DANGER.
 */
package cyvofen.service.chat;

/**
 * 消息等级
 */
public enum CMMessageLevel {
	NORMAL, WARN, DANGER
}
