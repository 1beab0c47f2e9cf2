/*
 * Storage contract for attachment records, each linking an owning object to an attachment URL and
 * a local file name. The DaoSqlite annotation names XKAttachmentSQLite as the implementation, and
 * updateAttachment reports how a given URL compares with the stored one.
 */
package cyvofen.service.attachment.persistence;

import cyvofen.service.attachment.XKAttachmentObject;
import cyvofen.service.attachment.persistence.sqlite.XKAttachmentSQLite;
import cyvofen.service.common.sqlite.DaoSqlite;

/**
 * 附件记录（xk_attachment）：附属对象与其附件URL、本地文件名
 */
@DaoSqlite(support = XKAttachmentSQLite.class)
public interface XKAttachmentDAO {

	void addAttachment(XKAttachmentObject attachmentObj);

	String getAttachmentURL(XKAttachmentObject attachmentObj);

	String getAttachmentURI(XKAttachmentObject attachmentObj);

	/** 记下或比较附属对象的附件URL */
	XKAttachmentStatus updateAttachment(XKAttachmentObject attachmentObj);

	void deleteAttachment(XKAttachmentObject attachmentObj);
}
