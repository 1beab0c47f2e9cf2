/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfo;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfoService;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (not the real server): "report-info-service", the health reports a
 * consultant writes for a patient (put in through {@link #putReport}), each issued or underway.
 */
final class ReportInfoHandler implements ReportInfoService.Iface {

	private final PersonalInfoHandler patients;
	/** Reports by patient id, each with its status. */
	private final Map<String, Map<ReportInfo, ReportStatus>> reports = new HashMap<String, Map<ReportInfo, ReportStatus>>();
	private long lastReportId;

	ReportInfoHandler(PersonalInfoHandler patients) {
		this.patients = patients;
	}

	/**
	 * A consultant writes or issues a report for the patient. A report without an id gets the
	 * next one; a report with the id of one held replaces it (an underway report is issued so).
	 * Creation and operation times are now when they are unset.
	 */
	void putReport(String patientId, ReportInfo report, ReportStatus status) {
		long now = System.currentTimeMillis();
		Map<ReportInfo, ReportStatus> held = reports.computeIfAbsent(patientId, k -> new HashMap<ReportInfo, ReportStatus>());
		if (report.isSetReportId()) {
			held.keySet().removeIf(r -> r.getReportId() == report.getReportId());
		} else {
			report.setReportId(++lastReportId);
		}
		report.setCreateTime(report.isSetCreateTime() ? report.getCreateTime() : now);
		report.setOptTime(report.isSetOptTime() ? report.getOptTime() : now);
		held.put(report, status);
	}

	/** The patient's reports of the status, searched by report id. */
	@Override
	public List<ReportInfo> getReportInfoByPhrCode(CommArgs commArgs, String phrCode, ReportStatus status,
			DynamicSearch search) throws AuthException, BizException {
		List<ReportInfo> found = new ArrayList<ReportInfo>();
		Map<ReportInfo, ReportStatus> held = reports.get(patients.patient(commArgs, phrCode));
		if (held != null) {
			for (Map.Entry<ReportInfo, ReportStatus> e : held.entrySet()) {
				if (e.getValue() == status) {
					found.add(e.getKey());
				}
			}
		}
		return PersonalInfoHandler.search(found, search, ReportInfo::getReportId);
	}
}
