/*
 * Content formats a chat message can carry, textual or media.
 */
package cyvofen.service.chat;

/**
 * 消息格式，媒体消息的格式名小写即文件后缀
 */
public enum CMMessageFormat {
	TEXT, HTML, JSON, JPG, PNG, GIF, SPX, MP3, MP4
}
