/*
 * Outcome of comparing a recorded attachment URL with a given one.
 */
package cyvofen.service.attachment.persistence;

/**
 * 附件记录与所给URL的比较结果
 */
public enum XKAttachmentStatus {
	/** 尚无记录 */
	NONE,
	SAME_ATTACHMENT,
	DIFFERENT_ATTACHMENT
}
