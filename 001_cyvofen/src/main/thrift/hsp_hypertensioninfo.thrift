// Hypertension state of a person. The values are the codes of the local BloodPressureState, which
// is mapped by number.
namespace java com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo

include "message.thrift"

enum HypertensionState {
  LEVEL_NO = 0,
  LEVEL_UNKNOWN = 1,
  LEVEL_1 = 2,
  LEVEL_2 = 3,
  LEVEL_3 = 4
}

struct HypertensionObject {
  1: HypertensionState hypertensionState
}

service HypertensionInfoService {
  void setHypertensionInfo(1: message.CommArgs commArgs, 2: HypertensionObject hypertensionObject)
      throws (1: message.AuthException ae, 2: message.BizException be),
  HypertensionObject getHypertensionInfo(1: message.CommArgs commArgs, 2: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
