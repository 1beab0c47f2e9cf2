/*
 * Message kinds, each tied to a fixed numeric code.
 */
package cyvofen.service.chat;

/**
 * 消息类型，getValue与Thrift的MessageType取值相同
 */
public enum CMMessageType {
	/**
	 * Codes are explicit, so reordering constants leaves getValue unchanged.
	 */
	TEXT(1), IMAGE(2), AUDIO(3), VIDEO(4), ARTICLE(5), STRUCT(6);

	private final int value;

	private CMMessageType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
