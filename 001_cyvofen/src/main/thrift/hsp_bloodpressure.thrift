// Blood pressure records: download of changed records and upload of local changes.
namespace java com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure

include "message.thrift"
include "cloud.thrift"
include "hsp_checkup_common.thrift"

enum ValueStateCode {
  HYPOTENSION,
  NORMAL,
  HIGH_NORMAL,
  ONELEV_HYPER,
  TWOLEV_HYPER,
  THREELEV_HYPER
}

enum DetectScenes {
  HBPM,
  OBPM,
  ABPM
}

enum HypertensivePatient {
  ILL,
  HEALTH,
  OTHER
}

struct BloodPressureObject {
  1: string recordId,
  2: double SBPValue,
  3: double DBPValue,
  4: double averageValue,
  5: double pulseRateValue,
  6: string collectionTime,
  7: string remark,
  8: string optTime,
  9: string equCode,
  10: string sourceOrg,
  11: string measureTime,
  12: string caregiverCode,
  13: ValueStateCode valueStateCode,
  14: hsp_checkup_common.SourceType sourceType,
  15: DetectScenes detectScenes,
  16: HypertensivePatient hyperPatient,
  17: cloud.CloudSyncOperation cloudSyncOperation,
  18: string target_id,
  19: bool isException
}

struct UpdateBloodPressureResult {
  1: list<BloodPressureObject> recordList,
  2: string lastTime,
  3: i32 totalSize
}

service BloodPressureService {
  UpdateBloodPressureResult updateBloodPressureList(1: message.CommArgs commArgs, 2: hsp_checkup_common.QueryParams queryParams,
      3: hsp_checkup_common.PaginationParams paginationParams, 4: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  cloud.CloudCommitResult commitBloodPressureList(1: message.CommArgs commArgs, 2: list<BloodPressureObject> recordList, 3: string lastTime)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
