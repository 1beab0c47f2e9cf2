/*
 * Whether a message is a chat message or a system message.
 */
package cyvofen.service.chat;

/**
 * 消息类别：聊天或系统消息
 */
public enum CMMessageCategory {
	CHAT, SYSTEM
}
