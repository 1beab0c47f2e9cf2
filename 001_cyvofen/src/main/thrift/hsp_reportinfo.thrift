// Health reports written by the consultant. Times are epoch milliseconds.
namespace java com.cyvofen.hsplatform.rpc.thrift.reportinfo

include "message.thrift"
include "hsp_common.thrift"

enum ReportStatus {
  ISSUED,
  UNDERWAY
}

struct ReportInfo {
  1: i64 reportId,
  2: string productCode,
  3: string consultantId,
  4: string consultantName,
  5: string title,
  6: string advices,
  7: string reportUrl,
  8: i64 startTime,
  9: i64 endTime,
  10: i64 reportTime,
  11: i64 createTime,
  12: i64 optTime
}

service ReportInfoService {
  list<ReportInfo> getReportInfoByPhrCode(1: message.CommArgs commArgs, 2: string phrCode, 3: ReportStatus status,
      4: hsp_common.DynamicSearch search)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
