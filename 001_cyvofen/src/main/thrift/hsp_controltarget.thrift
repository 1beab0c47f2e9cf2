// Blood sugar and blood pressure control targets set by the consultant.
// Field names and types match the @ThriftField beans in cyvofen.service.pi.
namespace java com.cyvofen.hsplatform.rpc.thrift.controltarget

include "message.thrift"
include "hsp_common.thrift"

struct BloodSugarTarget {
  1: i64 targetId,
  2: string consultantId,
  3: string consultantName,
  4: i32 schemeOption,
  5: double limosisMin,
  6: double limosisMax,
  7: double afterBreakfastMin,
  8: double afterBreakfastMax,
  9: double beforeLunchMin,
  10: double beforeLunchMax,
  11: double afterLunchMin,
  12: double afterLunchMax,
  13: double beforeDinnerMin,
  14: double beforeDinnerMax,
  15: double afterDinnerMin,
  16: double afterDinnerMax,
  17: double beforeBedtimeMin,
  18: double beforeBedtimeMax,
  19: double nightTimeMin,
  20: double nightTimeMax,
  21: double randomMin,
  22: double randomMax,
  23: i64 createTime,
  24: i64 effectiveTime,
  25: i64 optTime
}

struct BloodPressureTarget {
  1: i64 targetId,
  2: string consultantId,
  3: string consultantName,
  4: i64 servcieId,
  5: i64 createTime,
  6: i64 effectiveTime,
  7: i64 optTime,
  8: i32 systolicPressureMax,
  9: i32 systolicPressureMin,
  10: i32 diastolicPressureMax,
  11: i32 diastolicPressureMin
}

service BloodSugarTargetService {
  BloodSugarTarget getbloodSugarTarget(1: message.CommArgs commArgs, 2: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  list<BloodSugarTarget> getbloodSugarTargets(1: message.CommArgs commArgs, 2: hsp_common.DynamicSearch search, 3: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}

service BloodPressureTargetService {
  BloodPressureTarget getBloodPressureTarget(1: message.CommArgs commArgs, 2: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  list<BloodPressureTarget> getBloodPressureTargets(1: message.CommArgs commArgs, 2: hsp_common.DynamicSearch search, 3: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
