// Schedules derived from prescriptions: download of changes and upload of local changes.
// CommitPreScheduleResult is the committed struct.
namespace java com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule

include "message.thrift"
include "cloud.thrift"
include "hsp_prescription.thrift"
include "hsp_preexecrecord.thrift"
include "committed/hsp_prescription_type.thrift"
include "committed/hsp_preschedule_commit.thrift"

struct PreScheduleObject {
  1: string scheduleId,
  2: hsp_prescription_type.PrescriptionType type,
  3: hsp_prescription.PrescriptionDetail detail,
  4: string prescriptionId,
  5: hsp_preexecrecord.RemindPeriod remindPeriod,
  6: string time,
  7: string validBeginTime,
  8: string validEndTime,
  9: hsp_prescription.Week week,
  10: hsp_prescription.DietPeriod dietPeriod,
  11: cloud.CloudSyncOperation cloudSyncOperation
}

struct UpdatePreScheduleResult {
  1: string updateTime,
  2: list<PreScheduleObject> preScheduleList
}

service PreScheduleService {
  UpdatePreScheduleResult updateRecordList(1: message.CommArgs commArgs, 2: string updateTime, 3: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  hsp_preschedule_commit.CommitPreScheduleResult commitRecordList(1: message.CommArgs commArgs, 2: string updateTime,
      3: list<PreScheduleObject> recordList)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
