/*
 * Fetches a user's reports from the remote service through a Thrift-backed call. The annotation
 * names ReportThrift as the implementation.
 */
package cyvofen.service.report.rpc;

import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportStatus;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.report.ReportObject;
import cyvofen.service.report.rpc.thrift.ReportThrift;

@RpcThrift(support = ReportThrift.class)
public interface ReportRPC {

	List<ReportObject> getReportList(String phrCode, ReportStatus status,
			DynamicSearch search);
}
