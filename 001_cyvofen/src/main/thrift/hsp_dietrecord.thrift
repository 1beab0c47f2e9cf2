// Diet records (answers to diet prescription questions): upload and download of changes.
namespace java com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord

include "message.thrift"
include "cloud.thrift"
include "hsp_prescription.thrift"

struct DietRecordObject {
  1: string id,
  2: string personPhrCode,
  3: string code,
  4: string name,
  5: hsp_prescription.OptionType optionType,
  6: string value,
  7: string result,
  8: string testTime,
  9: string remark,
  10: string optTime
}

struct DietRecordResult {
  1: list<DietRecordObject> dietRecordObjectList,
  2: string optTime
}

service DietRecordService {
  cloud.CloudCommitResult commitDietRecordList(1: message.CommArgs commArgs, 2: string lastUpdateTime, 3: list<DietRecordObject> recordList)
      throws (1: message.AuthException ae, 2: message.BizException be),
  DietRecordResult updateDietRecordList(1: message.CommArgs commArgs, 2: string lastTime, 3: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
