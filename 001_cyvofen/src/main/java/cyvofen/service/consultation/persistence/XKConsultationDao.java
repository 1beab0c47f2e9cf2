/*
 * Declares the local store for consultant records: replace-all saving, full and single lookups,
 * clearing, and a query for doctors absent from recent chats. The annotation names
 * XKConsultationSQL as its SQLite implementation.
 */
package cyvofen.service.consultation.persistence;

import java.util.List;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.persistence.sqlite.XKConsultationSQL;

@DaoSqlite(support = XKConsultationSQL.class)
public  interface XKConsultationDao {
	public void saveConsultation(List<XKConsultantObject> consultantList);
	
	public List<XKConsultantObject> getConsultation();
	
	public XKConsultantObject getConsultantObject(String pdoctorId);
	
	public XKConsultantObject  getConsultantDetailInfo();
	
	public void deleteAllConsultation();
	
	/**
	 * 获取不在最近会话列表中的医生
	 */
	public List<XKConsultantObject> getPreviousConsults();
}
