/*
 * Stores the caregiver's patient list in the USER database. Saving replaces the whole table, and
 * reads go through XKPatientBuilder, either sorted by pinyin or filtered by patient id.
 */
package cyvofen.service.patient.persistence.sqlite;

import android.content.ContentValues;
import android.util.Log;

import java.util.List;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.patient.XKPatientObject;
import cyvofen.service.patient.persistence.XKPatientDAO;

public class XKPatientSQLite extends XKBaseSQLiteSupport implements XKPatientDAO,
		XKPatientSQL {

	public XKPatientSQLite() {
		super(DatabaseCategory.USER);
	}

	@Override
	public void saveXKPatientList(List<XKPatientObject> patientObjects) {
		// The table is cleared first, so a null or empty list leaves it empty.
		delete(PATIENT_INFO_TABLE, null);
		if (patientObjects != null) {
			ContentValues values = new ContentValues();
			for (XKPatientObject xkPatientObject : patientObjects) {
				if(xkPatientObject.getId() == null || "".equals(xkPatientObject.getId())){
					values.put(PATIENT_PRIMARY_ID, randomUUID());
				}
				values.put(PATIENT_ID_FIELD,xkPatientObject.getPatientId());
				values.put(PATIENT_NAME_FIELD,xkPatientObject.getPatientName());
				values.put(PATIENT_FIGUREURL_FIELD,xkPatientObject.getFigureUrl());
				values.put(PATIENT_PINYIN_FIELD,xkPatientObject.getPinyin());
				// Each row is written with patientId as the key column list passed to
				// insertOrUpdate.
				insertOrUpdate(PATIENT_INFO_TABLE, values, new String[] { PATIENT_ID_FIELD });
			}
		}
	}

	@Override
	public List<XKPatientObject> getPatientObjectList() {
		Log.i("XKPatientSQLite:", "获取患者列表");
		// A null selection with no arguments reads every row, sorted by SQLite on the pinyin
		// column, which can differ from XKPatientObject.compareTo.
		return select(new XKPatientBuilder(), null, new String[0], PATIENT_PINYIN_FIELD + " ASC");
	}

	@Override
	public XKPatientObject getPatientByPhrCode(String patientId) {
		Log.i("XKPatientSQLite", "getPatientByPhrCode:" + patientId);

		List<XKPatientObject> lists = select(new XKPatientBuilder(), PATIENT_ID_FIELD + " = ?", new String[]{patientId}, null);
		// Returns the first match, or null when no row has this patient id.
		if(null != lists && lists.size() > 0 ){
			return lists.get(0);
		} else {
			return null;
		}
	}

	@Override
	public void deleteAllPatients() {
		delete(PATIENT_INFO_TABLE, null);
	}

}
