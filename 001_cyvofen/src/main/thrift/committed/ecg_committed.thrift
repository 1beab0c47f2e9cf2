// Include-only: declares the committed ECG structs (their classes are in the source tree) with
// their committed field ids and types, so the ECG service can refer to them. Not generated.
namespace java com.cyvofen.phr.rpc.thrift.dailycheckup.ecg

struct AdviceObject {
  1: string ecgID,
  2: string advice,
  3: string adviveTime,
  4: string caregiver,
  5: string caregiverUnitName,
  6: i32 isCommit,
  7: string member_Code,
  8: string testTime
}

struct EcgInfoDetailObject {
  1: string ecgLeadType,
  2: string ecgLead,
  3: string adRate,
  4: string adAccuracy,
  5: string rangeMin,
  6: string rangeMax,
  7: double heartRateValue,
  8: double stLevel,
  9: string PRperiod,
  10: string QTperiod,
  11: string RRperiod,
  12: double PWaveAmplitude,
  13: double RWaveAmplitude,
  14: double TWaveAmplitude,
  15: i32 measuringResult1,
  16: i32 measuringResult2,
  17: i32 measuringResult3,
  18: i32 measuringResult4,
  19: i32 measuringResult5
}

struct EcgInfoObject {
  1: string recordId,
  2: string collectionTime,
  3: string sourceTypeCode,
  4: string optTime,
  5: string sourceOrg,
  6: string equCode,
  7: string driverTime,
  8: string cloudSyncOperation,
  9: string caregiverCode,
  10: string valueStateCode,
  11: list<EcgInfoDetailObject> ecgDetailList,
  12: AdviceObject adviceObject,
  13: string valueStateName,
  14: string ecgUrl,
  15: string userID
}
