package cyvofen.service.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfo;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportStatus;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import standin.server.StandInServer;

/**
 * Health reports a consultant gives patient P2001 (stubs/server/accounts.properties) on the server
 * stand-in, through the report service as a screen gets it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportServiceTest {

	/**
	 * One day in milliseconds, 86,400,000; the 24L keeps the multiplication in long.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	ReportService reports;

	@Before
	public void signIn() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
	}

	/**
	 * Builds a report covering the 30 days up to its report time, with the same consultant and
	 * advice each time.
	 */
	private static ReportInfo report(String title, long reportTime) {
		ReportInfo r = new ReportInfo();
		r.setTitle(title);
		r.setConsultantId("D1001");
		r.setConsultantName("张医生");
		r.setAdvices("坚持运动，低盐饮食");
		r.setStartTime(reportTime - 30 * DAY);
		r.setEndTime(reportTime);
		r.setReportTime(reportTime);
		return r;
	}

	@Test
	public void anIssuedReportIsListedAsNewAndIsNotNewAfterItIsRead() {
		long now = System.currentTimeMillis();
		server.putReport("P2001", report("月度报告", now - DAY), ReportStatus.ISSUED);
		server.putReport("P2001", report("旧报告", now - 40 * DAY), ReportStatus.ISSUED);
		// The underway report is not listed, so the list holds 2 reports.
		server.putReport("P2001", report("未完成", now), ReportStatus.UNDERWAY);

		reports.update();
		List<ReportObject> listed = reports.getReportList();
		assertEquals(2, listed.size());
		// The report from one day ago comes before the one from 40 days ago.
		assertEquals("月度报告", listed.get(0).getTitle());
		assertEquals("坚持运动，低盐饮食", listed.get(0).getAdvices());
		// only a report of the last 30 days is new
		assertFalse(listed.get(1).isNew());
		assertEquals(1, reports.countNewReport(null));
		ReportObject unread = reports.getNewReport();
		assertEquals("月度报告", unread.getTitle());

		// The read mark must survive the pull that follows.
		reports.updateNewMark(unread);
		reports.update();
		assertEquals(0, reports.countNewReport(null));
		assertNull(reports.getNewReport());
		assertFalse(reports.getReportById(null, String.valueOf(unread.getReportId())).isNew());
	}

	@Test
	public void theNextReportTimeIsTheEndOfTheReportUnderway() {
		// Zero while no report is underway.
		assertEquals(0, reports.getNextTime());
		ReportInfo underway = report("本月报告", System.currentTimeMillis() + 20 * DAY);
		server.putReport("P2001", underway, ReportStatus.UNDERWAY);
		// The end time is 20 days ahead, and the next report time takes that value.
		assertEquals(underway.getEndTime(), reports.getNextTime());
	}
}
