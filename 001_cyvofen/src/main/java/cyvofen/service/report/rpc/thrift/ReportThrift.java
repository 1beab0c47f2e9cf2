/*
 * Reads reports from the remote report-info service and turns each Thrift ReportInfo into a
 * ReportObject. getReportList passes a call mark and its arguments to the inherited invoke. invoke
 * then calls back into run with a protocol, and run issues the matching service call. The order of
 * the arguments given to invoke must match the order in which run unpacks them.
 */
package cyvofen.service.report.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfo;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfoService;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.report.ReportObject;
import cyvofen.service.report.rpc.ReportRPC;

public class ReportThrift extends XKHSPThriftSupport implements ReportRPC {
	protected static final String URL = "/rpc/thrift/report-info-service.copa";

	@Override
	public List<ReportObject> getReportList(String phrCode, ReportStatus status,
			DynamicSearch search) {
		try {
			// The GET mark picks the branch in run, and the trailing values arrive there as arg1
			// in order: phrCode, status, search.
			List<ReportInfo> reportInfos = (List<ReportInfo>) this
					.invoke(URL, true, GET, "ReportThrift", phrCode, status,
							search);
			Log.e("Report size ",
					reportInfos == null ? "0" : reportInfos.size() + "");

			// Null and empty results both become null, so callers test only for null.
			if (reportInfos == null || reportInfos.size() == 0) {
				return null;
			}
			List<ReportObject> report = new ArrayList<ReportObject>();
			for (int i = 0; i < reportInfos.size(); i++) {
				// Each ReportInfo is copied field by field into a ReportObject by the inherited
				// converter.
				report.add(valueOfThrift(ReportObject.class, reportInfos.get(i)));
			}
			return report;
		} catch (BizException e) {
			// A business error is logged and the method returns null, the same as for no reports.
			Log.e("PIDiabetesThrift", "getDiabetesObject.error", e);
		}
		return null;
	}

	@Override
	protected Object run(int mark, TProtocol protocol, CommArgs args,
			Object... arg1) throws TTransportException, AuthException,
			BizException, TException {
		// A new client is built on the protocol supplied for each call.
		ReportInfoService.Client client = new ReportInfoService.Client(protocol);
		List<ReportInfo> reportInfos = null;
		switch (mark) {
		case GET:
			String phrCode = null;
			if (arg1.length > 0) {
				phrCode = (String) arg1[0];
			}
			ReportStatus status = (ReportStatus) arg1[1];
			DynamicSearch search = (DynamicSearch) arg1[2];
			reportInfos = client.getReportInfoByPhrCode(args, phrCode, status,
					search);
			break;
		}
		// A mark other than GET returns null.
		return reportInfos;
	}

	private static final int GET = 1;
}
