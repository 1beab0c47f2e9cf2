/*
 * Stores attachment records in the xk_attachment table of the common database. Lookups by the
 * owner triple of class name, field and field id return a URL. Lookups by URL return a file name,
 * and deletes also go by URL. updateAttachment combines these: it inserts a row for a new owner,
 * reports an unchanged URL, or rewrites the owner's row when the URL differs, and returns which
 * case applied.
 */
package cyvofen.service.attachment.persistence.sqlite;

import android.database.Cursor;

import cyvofen.service.attachment.XKAttachmentObject;
import cyvofen.service.attachment.persistence.XKAttachmentDAO;
import cyvofen.service.attachment.persistence.XKAttachmentStatus;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;

public class XKAttachmentSQLite extends XKBaseSQLiteSupport implements XKAttachmentSQL, XKAttachmentDAO {

	public XKAttachmentSQLite() {
		super(DatabaseCategory.COMMON);
	}

	@Override
	public void addAttachment(XKAttachmentObject attachmentObj) {
		// The class is stored by its full name, while the field column holds whatever the object
		// carries; the class-based constructor sets that to the simple name.
		getWritableDatabase().execSQL(
				"INSERT INTO xk_attachment(attachmentId,attachmentSubsidiaryClass,attachmentSubsidiaryField,attachmentSubsidiaryFieldId,attachmentURL,attachmentURI)VALUES(?, ?, ?, ?, ?, ?)",
				new String[] { attachmentObj.getAttachmentId(),
						attachmentObj.getAttachmentSubsidiaryClass().getName(),
						attachmentObj.getAttachmentSubsidiaryField(), attachmentObj.getAttachmentSubsidiaryFieldId(),
						attachmentObj.getAttachmentURL(), attachmentObj.getAttachmentURI() });
	}

	@Override
	public String getAttachmentURL(XKAttachmentObject attachmentObj) {
		String attachmentURL = null;
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT * FROM xk_attachment WHERE attachmentSubsidiaryClass=? AND attachmentSubsidiaryField=? AND attachmentSubsidiaryFieldId=?",
				new String[] { attachmentObj.getAttachmentSubsidiaryClass().getName(), attachmentObj.getAttachmentSubsidiaryField(),
						attachmentObj.getAttachmentSubsidiaryFieldId() });
		if (cursor.getCount() != 0) {
			// If several rows match, the loop keeps the value from the last one.
			while (cursor.moveToNext()) {
				attachmentURL = cursor.getString(cursor.getColumnIndex("attachmentURL"));
			}
			closeCursor(cursor);
			return attachmentURL;
		}
		closeCursor(cursor);
		// No matching row yields null, which updateAttachment treats as a new owner.
		return null;
	}

	@Override
	public String getAttachmentURI(XKAttachmentObject attachmentObj) {
		String attachmentURI = null;
		Cursor cursor = getReadableDatabase().rawQuery("SELECT attachmentURI FROM xk_attachment WHERE attachmentURL=?",
				new String[] { attachmentObj.getAttachmentURL() });
		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				attachmentURI = cursor.getString(cursor.getColumnIndex("attachmentURI"));
			}
			closeCursor(cursor);
			return attachmentURI;
		}
		closeCursor(cursor);
		return null;
	}

	@Override
	public XKAttachmentStatus updateAttachment(XKAttachmentObject attachmentObj) {
		XKAttachmentStatus attachmentStatus;
		if (null == getAttachmentURL(attachmentObj)) {
			synchronized (this) {
				addAttachment(attachmentObj);
				attachmentStatus = XKAttachmentStatus.NONE;
			}
		} else {
			// A second query fetches the stored URL again for the comparison; equal URLs leave the
			// row untouched.
			if (attachmentObj.getAttachmentURL().equals(getAttachmentURL(attachmentObj))) {
				attachmentStatus = XKAttachmentStatus.SAME_ATTACHMENT;
			} else {
				synchronized (this) {
					// Every column, the id included, is overwritten on the rows matching the owner
					// triple.
					getWritableDatabase().execSQL(
							"UPDATE xk_attachment SET attachmentId=?, attachmentSubsidiaryClass=?, attachmentSubsidiaryField=?, attachmentSubsidiaryFieldId=?, attachmentURL=?, attachmentURI=? WHERE attachmentSubsidiaryClass=? AND attachmentSubsidiaryField=? AND attachmentSubsidiaryFieldId=?",
							new String[] { attachmentObj.getAttachmentId(),
									attachmentObj.getAttachmentSubsidiaryClass().getName(),
									attachmentObj.getAttachmentSubsidiaryField(),
									attachmentObj.getAttachmentSubsidiaryFieldId(),
									attachmentObj.getAttachmentURL(), attachmentObj.getAttachmentURI(),
									attachmentObj.getAttachmentSubsidiaryClass().getName(),
									attachmentObj.getAttachmentSubsidiaryField(),
									attachmentObj.getAttachmentSubsidiaryFieldId() });
					attachmentStatus = XKAttachmentStatus.DIFFERENT_ATTACHMENT;
				}
			}
		}
		return attachmentStatus;
	}

	@Override
	public void deleteAttachment(XKAttachmentObject attachmentObj) {
		// Removes every row with this URL, whatever its owner.
		getWritableDatabase().execSQL("DELETE FROM xk_attachment WHERE attachmentURL=?", new String[] { attachmentObj.getAttachmentURL() });
	}

	/**
	 * Guards against closing a cursor twice.
	 */
	private void closeCursor(Cursor cursor) {
		if (!cursor.isClosed()) {
			cursor.close();
		}
	}

}
