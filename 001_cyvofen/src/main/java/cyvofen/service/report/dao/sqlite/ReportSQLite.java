/*
 * Stores report rows in one user-category SQLite table keyed by reportId. Issued reports fetched
 * remotely go through the phrCode version of setReportList, which promotes them to status "1" and
 * sets their "new" flag by age. The single-object overload stores the under-way report with status
 * "0". Queries order by reportTime descending and return null rather than an empty list.
 */
package cyvofen.service.report.dao.sqlite;

import java.util.List;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.report.ReportObject;
import cyvofen.service.report.dao.ReportDao;
import cyvofen.service.report.support.ReportSupport;

public class ReportSQLite extends XKBaseSQLiteSupport implements ReportDao {

	/**
	 * Column names shared by the table definition and every query, so a rename must keep them in
	 * step with the stored schema.
	 */
	private static final String REPORTID = "reportId";
	private static final String CONSULTANTID = "consultantId";
	private static final String CONSULTANTNAME = "consultantName";
	private static final String TITLE = "title";
	private static final String ADVICES = "advices";
	private static final String REPORTURL = "reportUrl";
	private static final String STARTTIME = "startTime";
	private static final String ENDTIME = "endTime";
	private static final String REPORTTIME = "reportTime";
	private static final String CREATETIME = "createTime";
	private static final String OPTTIME = "optTime";
	private static final String STATUS = "status";
	private static final String ISNEW = "isNew";
	private static final String REPORT_TABLE_NAME = "reportObjectTable";
	private static final String PRODUCTCODE = "productCode";

	/**
	 * Every column is varchar, so isNew holds text such as "true" and is matched as text in the
	 * count and newest-report queries.
	 */
	public static final String CREATE_REPORT_TABLE = "CREATE TABLE "
			+ REPORT_TABLE_NAME
			+ "("
			+ REPORTID
			+ " varchar,"
			+ "productCode varchar,"
			+ CONSULTANTID
			+ " varchar,"
			+ CONSULTANTNAME
			+ " varchar,"
			+ TITLE
			+ " varchar,"
			+ ADVICES
			+ " varchar,"
			+ REPORTURL
			+ " varchar,"
			+ STARTTIME
			+ " varchar,"
			+ ENDTIME
			+ " varchar,"
			+ REPORTTIME
			+ " varchar,"
			+ CREATETIME
			+ " varchar,"
			+ OPTTIME
			+ " varchar," + STATUS + " varchar," + ISNEW + " varchar)";

	/**
	 * Opens the user-category database for every operation this class makes.
	 */
	public ReportSQLite() {
		super(DatabaseCategory.USER);
	}

	@Override
	public List<ReportObject> getReportList(String status) {
		List<ReportObject> reportObjectList = select(ReportObject.class,
				REPORT_TABLE_NAME, null, STATUS + " = ?",
				new String[] { status }, REPORTTIME + " DESC", null);

		// Callers get null both for no rows and for a null result, never an empty list.
		if (reportObjectList == null || reportObjectList.isEmpty()) {
			reportObjectList = null;
		}
		return reportObjectList;

	}

	@Override
	public void setReportList(String phrCode, List<ReportObject> reportObjectList) {

		// Each report is checked on its own, one query per report, before it is written.
		for (ReportObject r : reportObjectList) {
			ReportObject old = getReportById(phrCode, String.valueOf(r.getReportId()));

			// only new reports or ones still stored as underway ("0") are written
			if (old == null || "0".equals(old.getStatus())) {
				r.setStatus("1");
				// reports from the last 30 days are marked as new
				long tmp = ReportSupport.getBeforeDate(30);
				if (r.getReportTime() >= tmp) {
					r.setNew(true);
				} else {
					r.setNew(false);
				}

				// Inserts or replaces by reportId, so a row stored under way with status "0" turns
				// into the issued row.
				insertOrUpdate(phrCode, REPORT_TABLE_NAME, r, REPORTID);
			}
		}

	}

	@Override
	public void setReportList(ReportObject r) {
		insertOrUpdate(REPORT_TABLE_NAME, r, REPORTID);
	}

	@Override
	public ReportObject getReportById(String phrCode, String reportId) {
		List<ReportObject> reportObjects = select(phrCode,
				ReportObject.class, REPORT_TABLE_NAME, null, REPORTID + " = ?",
				new String[] { reportId }, null, null);
		// Only the first match is returned if several rows share an id.
		return reportObjects != null && !reportObjects.isEmpty() ? reportObjects
				.get(0) : null;
	}

	@Override
	public ReportObject getReport(String title) {
		// With more than one report of the same title, the newest by reportTime is returned.
		List<ReportObject> reportObjectList = select(ReportObject.class,
				REPORT_TABLE_NAME, null, TITLE + " = ?",
				new String[] { title }, REPORTTIME + " DESC", null);

		if (reportObjectList == null || reportObjectList.isEmpty()
				|| reportObjectList.size() == 0) {
			return null;
		} else {
			return reportObjectList.get(0);
		}
	}

	@Override
	public List<ReportObject> getReportList(String phrCode, String status) {
		List<ReportObject> reportObjectList = select(phrCode, ReportObject.class,
				REPORT_TABLE_NAME, null, STATUS + " = ?",
				new String[] { status }, REPORTTIME + " DESC", null);

		if (reportObjectList == null || reportObjectList.isEmpty()) {
			reportObjectList = null;
		}
		return reportObjectList;
	}

	@Override
	public void updateNewMark(ReportObject r) {
		update(REPORT_TABLE_NAME, r, REPORTID);

	}

	@Override
	public int getNewReportCount(String phrCode, String status) {
		// Counts rows with the given status whose isNew text is "true"; no match gives 0.
		List<ReportObject> reportObjectList = select(phrCode, ReportObject.class,
				REPORT_TABLE_NAME, null, STATUS + " = ? and " + ISNEW
						+ " is ? ", new String[] { status, "true" }, null, null);

		return reportObjectList != null && !reportObjectList.isEmpty() ? reportObjectList
				.size()
				: 0;
	}

	@Override
	public ReportObject getNewReport(String phrCode) {
		// The newest issued report still marked new, or null if there is none.
		List<ReportObject> reportObjectList = select(phrCode, ReportObject.class,
				REPORT_TABLE_NAME, null, STATUS + " = ? and " + ISNEW
						+ " is ? ", new String[] { "1", "true" }, REPORTTIME
						+ " DESC", null);
		return reportObjectList != null && !reportObjectList.isEmpty() ? reportObjectList
				.get(0) : null;
	}

	@Override
	public void updateNewMark(String phrCode, ReportObject r) {
		update(phrCode, REPORT_TABLE_NAME, r, REPORTID);
	}

}
