/*
 * Syncs a user's reports between the remote service and the local table and answers report
 * queries. onUpdate pulls issued reports and hands them to the DAO, which stores them as status
 * "1" with their "new" flag set by age. getNextTime stores the first under-way report as status
 * "0" and reads its end time. A later sync that brings that report back as issued replaces the
 * row.
 */
package cyvofen.service.report.support;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.common.SearchDirection;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportStatus;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.report.ReportObject;
import cyvofen.service.report.ReportService;
import cyvofen.service.report.dao.ReportDao;
import cyvofen.service.report.rpc.ReportRPC;

public class ReportSupport extends XKRelativeSupport implements ReportService {

	@DaoInject
	private ReportDao reportDao;
	@RpcInject
	private ReportRPC reportRPC;

	@Override
	public List<ReportObject> getReportList() {
		return reportDao.getReportList("1");
	}

	@Override
	protected JsonObject onUpdate(String phrCode) {
		// Asks for up to 1000 issued reports from start point 0.
		DynamicSearch dynamicSearch = getDynamicSearch();

		List<ReportObject> reportObjects = reportRPC.getReportList(phrCode, ReportStatus.ISSUED, dynamicSearch);
		if (reportObjects != null && reportObjects.size() > 0) {
			reportDao.setReportList(phrCode, reportObjects);
		}
		return null;
	}

	/**
	 * Returns the time in milliseconds exactly num calendar days before now. For example, 30 gives
	 * the same clock time 30 days earlier, and Calendar handles month lengths.
	 */
	public static long getBeforeDate(int num) {
		Date d = new Date();
		Calendar c = new GregorianCalendar();
		c.setTime(d);
		c.add(Calendar.DAY_OF_MONTH, -num);
		return c.getTime().getTime();
	}

	private DynamicSearch getDynamicSearch() {
		DynamicSearch dynamicSearch = new DynamicSearch();
		dynamicSearch.setStartPoint(0);
		dynamicSearch.setQueryCount(1000);
		dynamicSearch.setDirection(SearchDirection.GREATER_THAN);
		return dynamicSearch;
	}

	@Override
	protected JsonObject onCommit() {
		return null;
	}

	@Override
	public ReportObject getReport(String title) {
		return reportDao.getReport(title);
	}

	@Override
	public long getNextTime() {
		long endTime = 0;
		// With no logged-in user id, the result stays 0.
		if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
			String phrCode = XKBaseThriftSupport.getUserId();
			DynamicSearch dynamicSearch = getDynamicSearch();
			// Only the first under-way report is stored, and it is marked status "0" so the later
			// issued copy may overwrite it.
			List<ReportObject> underwayList = reportRPC.getReportList(phrCode, ReportStatus.UNDERWAY, dynamicSearch);
			if (underwayList != null && underwayList.size() > 0) {
				ReportObject underway = underwayList.get(0);
				underway.setStatus("0");
				reportDao.setReportList(underway);
			}
			List<ReportObject> list = reportDao.getReportList("0");
			if (list != null && list.size() > 0) {
				// The newest status-"0" row by reportTime supplies the end time.
				endTime = list.get(0).getEndTime();
			}
		}
		return endTime;
	}

	@Override
	public List<ReportObject> getReportList(String phrCode) {
		return reportDao.getReportList(phrCode, "1");
	}

	@Override
	public void updateNewMark(ReportObject reportObject) {
		reportObject.setNew(false);
		reportDao.updateNewMark(reportObject);

	}

	@Override
	public int countNewReport(String phrCode) {
		return reportDao.getNewReportCount(phrCode, "1");
	}

	@Override
	public ReportObject getNewReport() {
		// Passes a null phrCode to the DAO rather than a user id.
		return reportDao.getNewReport(null);
	}

	@Override
	public void updateNewMark(String phrCode, ReportObject reportObject) {
		reportObject.setNew(false);
		reportDao.updateNewMark(phrCode, reportObject);

	}

	@Override
	public ReportObject getReportById(String phrCode, String reportId) {
		return reportDao.getReportById(phrCode, reportId);
	}

}
