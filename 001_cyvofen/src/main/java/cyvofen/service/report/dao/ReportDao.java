/*
 * Declares the SQLite-backed report storage that ReportSQLite provides. Status strings decide what
 * a query sees: "1" for issued reports and "0" for a report that is still under way.
 */
package cyvofen.service.report.dao;

import java.util.List;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.report.ReportObject;
import cyvofen.service.report.dao.sqlite.ReportSQLite;

@DaoSqlite(support = ReportSQLite.class)
public interface ReportDao {

	List<ReportObject> getReportList(String status);

	/**
	 * Writes only reports that are not yet stored or are stored with status "0", so issued rows
	 * already saved keep their "new" mark.
	 */
	void setReportList(String phrCode, List<ReportObject> reportObjectList);

	void setReportList(ReportObject reportObject);

	ReportObject getReportById(String phrCode, String reportId);

	ReportObject getReport(String title);

	List<ReportObject> getReportList(String phrCode, String status);

	void updateNewMark(ReportObject reportObject);

	int getNewReportCount(String phrCode, String status);

	ReportObject getNewReport(String phrCode);

	void updateNewMark(String phrCode, ReportObject reportObject);

}
