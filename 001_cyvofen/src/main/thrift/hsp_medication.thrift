// Medication records: download of changes and upload of local changes.
namespace java com.cyvofen.hsplatform.rpc.thrift.medicine.medication

include "message.thrift"
include "cloud.thrift"
include "hsp_prescription.thrift"

struct MedicationObject {
  1: string medicationId,
  2: string prescriptionId,
  3: string medicalId,
  4: string medicalGenericName,
  5: string medicalTradeName,
  6: string medicalManufacturer,
  7: string planTime,
  8: string dosage,
  9: string unit,
  10: hsp_prescription.MedicationPeriod prandialStatus,
  11: string medicationTime,
  12: string operationTime,
  13: cloud.CloudSyncOperation operation,
  14: string remark
}

struct UpdateMedicationResult {
  1: list<MedicationObject> medicationList,
  2: string updateTime
}

service MedicationService {
  UpdateMedicationResult updateMedicationList(1: message.CommArgs commArgs, 2: string lastUpdateTime, 3: string phrId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  cloud.CloudCommitResult commitMedicationList(1: message.CommArgs commArgs, 2: string lastCommitTime, 3: list<MedicationObject> recordList)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
