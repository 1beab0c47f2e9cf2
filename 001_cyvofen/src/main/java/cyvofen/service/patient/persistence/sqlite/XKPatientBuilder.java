/*
 * Turns rows of the patient table into XKPatientObject instances for XKBaseSQLiteSupport's select.
 * It supplies the table name, the id column and the other columns in the order that newRecord
 * reads them.
 */
package cyvofen.service.patient.persistence.sqlite;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.patient.XKPatientObject;

public class XKPatientBuilder implements XKPatientSQL, XKBaseSQLiteSupport.RecordBuilder<XKPatientObject> {

	@Override
	public String getIdColumnName() {
		return PATIENT_PRIMARY_ID;
	}

	@Override
	public String[] getOtherColumnNames() {
		// This order must match the positional reads in newRecord: patientId, name, figure URL,
		// pinyin.
		String[] recordTable = new String[]{
				PATIENT_ID_FIELD, //1
				PATIENT_NAME_FIELD,//2
				PATIENT_FIGUREURL_FIELD,//3
				PATIENT_PINYIN_FIELD//4
		};
		return recordTable;
	}

	@Override
	public XKPatientObject newRecord(String id, String... columnValues) {
		// Java evaluates arguments from left to right, so index++ reads values 0 to 3 in column
		// order; fewer than four values throw ArrayIndexOutOfBoundsException.
		int index = 0;
		// 根据表的顺序添加
		return newRecord(id,columnValues[index++],columnValues[index++],columnValues[index++],columnValues[index++]);
	}

	private XKPatientObject newRecord(String primaryKey, String patientId,String patientName,String figureUrl,String pinyin){
		XKPatientObject object = new XKPatientObject();
		object.setId(primaryKey);
		object.setFigureUrl(figureUrl);
		object.setPatientId(patientId);
		object.setPatientName(patientName);
		object.setPinyin(pinyin);
		return object;
	}
	
	@Override
	public String getTableName() {
		return PATIENT_INFO_TABLE;
	}
}
