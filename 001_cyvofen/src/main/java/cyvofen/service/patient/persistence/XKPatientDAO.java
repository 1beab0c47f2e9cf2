/*
 * Data access contract for the local patient table, implemented by XKPatientSQLite through
 * DaoSqlite. Saving replaces the whole stored list; reads return either every patient or one
 * patient by phrCode.
 */
package cyvofen.service.patient.persistence;

import java.util.List;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.patient.XKPatientObject;
import cyvofen.service.patient.persistence.sqlite.XKPatientSQLite;

/**
 * 患者表 patient_information
 */
@DaoSqlite(support = XKPatientSQLite.class)
public interface XKPatientDAO {

	/**
	 * 以列表替换本地保存的全部患者
	 */
	public void saveXKPatientList(List<XKPatientObject> patientObjects);

	/**
	 * 本地患者列表（按拼音排序）
	 */
	public List<XKPatientObject> getPatientObjectList();

	public XKPatientObject getPatientByPhrCode(String patientId);

	public void deleteAllPatients();
}
