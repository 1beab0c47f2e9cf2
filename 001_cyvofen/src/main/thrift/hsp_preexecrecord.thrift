// Executions (tasks) of prescription schedules: upload of local changes and download of changes.
// Enums are mapped to the local enums by constant name; values without evidence in the code are
// numbered from 0 in the order of their names. CommitPreExecRecordResult is the committed struct.
namespace java com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord

include "message.thrift"
include "cloud.thrift"
include "hsp_prescription.thrift"
include "committed/hsp_prescription_type.thrift"
include "committed/hsp_preexecrecord_commit.thrift"

enum TaskType {
  DAY,
  ONCE,
  PERIOD,
  TIME,
  WEEK
}

enum TaskStatus {
  UNDO,
  FINISH,
  INGORE
}

// NONE stands for "no period" (the local PHRRemindPeriod is null then).
enum RemindPeriod {
  BEFORE_BREAKFAST,
  HAVING_BREAKFAST,
  AFTER_BREAKFAST,
  TWO_HOUR_BREAKFAST,
  BEFORE_LUNCH,
  HAVING_LUNCH,
  AFTER_LUNCH,
  TWO_HOUR_LUNCH,
  BEFORE_DINNER,
  HAVING_DINNER,
  AFTER_DINNER,
  TWO_HOUR_DINNER,
  BEFORE_BEDTIME,
  NIGHT_TIME,
  NONE
}

struct PreExecRecordObject {
  1: string executionId,
  2: string scheduleId,
  3: string prescriptionId,
  4: hsp_prescription_type.PrescriptionType type,
  5: string phrRecordId,
  6: TaskType taskType,
  7: string remindTime,
  8: string handleTime,
  9: TaskStatus status,
  10: bool isReachTarget,
  11: string intro,
  12: i32 completeValue,
  13: string remark,
  14: RemindPeriod remindPeriod,
  15: hsp_prescription.PrescriptionDetail detail,
  16: cloud.CloudSyncOperation cloudSyncOperation,
  17: string optTime
}

struct UpdatePreExecRecordResult {
  1: string updateTime,
  2: list<PreExecRecordObject> preExecRecordList
}

service PreExecRecordService {
  hsp_preexecrecord_commit.CommitPreExecRecordResult commitRecordList(1: message.CommArgs commArgs, 2: string lastTime,
      3: list<PreExecRecordObject> recordList)
      throws (1: message.AuthException ae, 2: message.BizException be),
  UpdatePreExecRecordResult updateRecordList(1: message.CommArgs commArgs, 2: string lastTime, 3: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
