package cyvofen.service.attachment.persistence.sqlite;

/**
 * 附件表xk_attachment的SQL（建表语句在应用的SQLS中）
 */
public interface XKAttachmentSQL {
}
