// Diabetes history of a person. The enum values are the codes of the local BloodGlucoseState and
// DITreatmentOptions, which are mapped by number.
namespace java com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo

include "message.thrift"

enum BloodGlucoseType {
  LEVEL_NO = 0,
  LEVEL_UNKNOWN = 1,
  LEVEL_I = 2,
  LEVEL_II = 3,
  LEVEL_RSQ = 4
}

enum TreatmentOptions {
  NONE = 0,
  ALL = 1,
  ORAL = 2,
  INSULIN = 3
}

struct ComplicationObject {
  1: string complicationCode
}

struct DiabetesHistoryObject {
  1: BloodGlucoseType bloodGlucoseType,
  2: list<ComplicationObject> diabetesComplication,
  3: TreatmentOptions treatmentOptions,
  4: i64 insulinFirstuseDate,
  5: i32 injectionTimes
}

service DiabetesHistoryInfoService {
  void setDiabetesHistoryObject(1: message.CommArgs commArgs, 2: DiabetesHistoryObject diabetesHistoryObject)
      throws (1: message.AuthException ae, 2: message.BizException be),
  DiabetesHistoryObject getDiabetesHistoryObject(1: message.CommArgs commArgs, 2: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
