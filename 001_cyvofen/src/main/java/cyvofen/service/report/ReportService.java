/*
 * Declares the report operations backed by ReportSupport, as the annotation names it: reading
 * stored reports, tracking each report's "new" mark, and finding when the report still under way
 * ends.
 */
package cyvofen.service.report;

import java.util.List;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.report.support.ReportSupport;

@ServiceSupport(support = ReportSupport.class)
public interface ReportService extends XKRelativeService {

	long getNextTime();

	List<ReportObject> getReportList();

	List<ReportObject> getReportList(String phrCode);

	/**
	 * The implementation clears the "new" flag on the object before it saves it.
	 */
	void updateNewMark(ReportObject reportObject);

	void updateNewMark(String phrCode, ReportObject reportObject);

	int countNewReport(String phrCode);

	ReportObject getNewReport();

	ReportObject getReport(String title);

	ReportObject getReportById(String phrCode, String reportId);

}
