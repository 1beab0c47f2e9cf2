// Blood glucose records: download of changed records and upload of local changes.
namespace java com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose

include "message.thrift"
include "cloud.thrift"
include "hsp_checkup_common.thrift"

enum GlucoseEventTypeCode {
  BEFORE_BREAKFAST,
  AFTER_BREAKFAST,
  BEFORE_LUNCH,
  AFTER_LUNCH,
  BEFORE_DINNER,
  AFTER_DINNER,
  BEFORE_SLEEP,
  AT_NIGHT,
  RANDOM
}

enum DiabeticPatient {
  SICK,
  HEALTH,
  OTHER
}

enum SampleType {
  CAPILLARY,
  PLASMA,
  BLOOD
}

enum RrecordStatus {
  TARGET_NOT_SET,
  TARGET_NORMAL,
  HYPOGLYCEMIA,
  TARGET_DOWN,
  TARGET_UP
}

struct BloodGlucoseObject {
  1: string recordId,
  2: double glucoseValues,
  3: GlucoseEventTypeCode glucoseEventTypeCode,
  4: cloud.CloudSyncOperation cloudSyncOperation,
  5: string caregiverCode,
  6: string collectionTime,
  7: DiabeticPatient diabeticPatient,
  8: string equCode,
  9: string measureTime,
  10: string optTime,
  11: string remark,
  12: SampleType sampleType,
  13: string sourceOrg,
  14: hsp_checkup_common.SourceType sourceTypeCode,
  15: RrecordStatus recordStatus,
  16: string bloodGlucoseStateName,
  17: string bloodGlucoseStateCode,
  18: string targetId
}

struct UpdateBloodGlucoseResult {
  1: list<BloodGlucoseObject> recordList,
  2: string lastTime,
  3: i32 totalSize
}

service BloodGlucoseService {
  UpdateBloodGlucoseResult updateBloodGlucoseList(1: message.CommArgs commArgs, 2: hsp_checkup_common.QueryParams queryParams,
      3: hsp_checkup_common.PaginationParams paginationParams, 4: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  cloud.CloudCommitResult commitBloodGlucoseList(1: message.CommArgs commArgs, 2: list<BloodGlucoseObject> recordList, 3: string lastTime)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
