// ECG records: upload, lists for patient and doctor, details and the doctor's advice.
namespace java com.cyvofen.phr.rpc.thrift.dailycheckup.ecg

include "message.thrift"
include "committed/ecg_committed.thrift"

struct EcgAllDetailsObject {
  1: ecg_committed.AdviceObject adviceObject,
  2: string ecgUrl,
  3: list<ecg_committed.EcgInfoDetailObject> ecgDetailList
}

struct UpdateEcgInfoResult {
  1: list<ecg_committed.EcgInfoObject> recordList,
  2: string lastTime,
  3: i32 totalSize
}

service EcgInfoService {
  ecg_committed.EcgInfoObject commitEcgList(1: message.CommArgs commArgs, 2: ecg_committed.EcgInfoObject ecgInfo, 3: string creatorId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  UpdateEcgInfoResult updateEcgList(1: message.CommArgs commArgs, 2: i32 startIndex, 3: i32 count, 4: i32 sortType,
      5: string startTime, 6: string endTime, 7: string userId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  EcgAllDetailsObject queryEcgDetails(1: message.CommArgs commArgs, 2: string ecgId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  ecg_committed.EcgInfoObject commitEcg4Beida(1: message.CommArgs commArgs, 2: ecg_committed.EcgInfoObject ecgInfo, 3: string creatorId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  UpdateEcgInfoResult queryEcgList4Doctor(1: message.CommArgs commArgs, 2: i32 startIndex, 3: i32 count, 4: i32 sortType,
      5: string startTime, 6: string endTime)
      throws (1: message.AuthException ae, 2: message.BizException be),
  ecg_committed.AdviceObject commitEcgAdvice(1: message.CommArgs commArgs, 2: string ecgId, 3: string advice, 4: i32 isCommit)
      throws (1: message.AuthException ae, 2: message.BizException be),
  ecg_committed.AdviceObject queryEcgAdvice(1: message.CommArgs commArgs, 2: string ecgId)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
