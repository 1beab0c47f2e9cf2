// Sport records: download of changes and upload of local changes.
namespace java com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord

include "message.thrift"
include "cloud.thrift"
include "hsp_prescription.thrift"

enum SportFeel {
  QUIET,
  EASY,
  HARD,
  VERY_HARD,
  NONE
}

struct SportRecordObject {
  1: string id,
  2: string personPhrCode,
  3: string itemCode1,
  4: string itemName1,
  5: string itemCode2,
  6: string itemName2,
  7: hsp_prescription.PrescriptionSubType prescriptionSubType,
  8: hsp_prescription.SportCategory type,
  9: SportFeel feel,
  10: string testTime,
  11: hsp_prescription.SubSportDetail detail,
  12: string remark,
  13: string optTime,
  14: double calorie
}

struct SportRecordResult {
  1: list<SportRecordObject> recordObjectList,
  2: string optTime
}

service SportRecordService {
  SportRecordResult updateSportRecordList(1: message.CommArgs commArgs, 2: string lastTime, 3: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  cloud.CloudCommitResult commitSportRecordList(1: message.CommArgs commArgs, 2: string lastTime, 3: list<SportRecordObject> recordList)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
