// Prescriptions (instruction sheets) from the consultant and the details of each prescription type.
// Enums are mapped to the local enums by constant name; values without evidence in the code are
// numbered from 0 in the order of their names. PrescriptionType is the committed enum.
namespace java com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription

include "message.thrift"
include "committed/hsp_prescription_type.thrift"

enum PrescriptionSubType {
  NONE,
  SPORT_PROFESSION,
  SOPRT_CHRONIC
}

enum SportCategory {
  AEROBICS,
  STRENGTH,
  FLEXIBLE
}

enum Week {
  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY,
  SUNDAY
}

enum BloodSugarPeriod {
  BEFORE_BREAKFAST,
  AFTER_BREAKFAST,
  BEFORE_LUNCH,
  AFTER_LUNCH,
  BEFORE_DINNER,
  AFTER_DINNER,
  BEFORE_SLEEP,
  NIGHT,
  RANDOM
}

enum BloodSugarType {
  TIME,
  DAY,
  DAY_CONTINUOUS,
  DAY_PAIRING,
  USER_DEFINED
}

enum BloodPressureType {
  DAY,
  DAY_CONTINUOUS
}

enum MedicationPeriod {
  BEFORE_BREAKFAST,
  BREAKFAST,
  AFTER_BREAKFAST,
  BEFORE_LUNCH,
  LUNCH,
  AFTER_LUNCH,
  BEFORE_DINNER,
  DINNER,
  AFTER_DINNER,
  BEFORE_SLEEP
}

enum Rate {
  WEEK,
  DAY
}

enum DietPeriod {
  BEFORE_BREAKFAST,
  AFTER_BREAKFAST,
  BEFORE_LUNCH,
  AFTER_LUNCH,
  BEFORE_DINNER,
  AFTER_DINNER,
  BEFORE_SLEEP
}

enum OptionType {
  RADIO,
  MULTIPLE,
  OPTION_VALUE
}

// The code names no constant of DietType or InspectionType (they are mapped by name from the local
// DMDietType and IVMInspectionType), so each declares a single one.
enum DietType {
  NONE
}

enum InspectionType {
  NONE
}

struct BloodSugarDetail {
  1: i32 amount,
  2: BloodSugarType type,
  3: list<BloodSugarPeriod> period
}

struct BloodPressureDetail {
  1: i32 amount,
  2: string timing,
  3: BloodPressureType type
}

struct PrincipleAerobics {
  1: string heartRate,
  2: i32 length
}

struct PrincipleFlexible {
  1: i32 length
}

struct PrincipleStrength {
  1: i32 length
}

struct SpecialtyAerobics {
  1: string intensity,
  2: i32 length
}

struct SpecialtyFlexible {
  1: i32 interval,
  2: i32 length,
  3: i32 time
}

struct SpecialtyStrength {
  1: i32 gourp,
  2: i32 interval,
  3: i32 time
}

struct SubSportDetail {
  1: PrincipleAerobics principleaerobics,
  2: PrincipleFlexible principleflexible,
  3: PrincipleStrength principlestrength,
  4: SpecialtyAerobics specialtyaerobics,
  5: SpecialtyFlexible specialtyflexible,
  6: SpecialtyStrength specialtystrength
}

struct Video {
  1: string code,
  2: string size,
  3: string source,
  4: string timeLength,
  5: string title,
  6: string type,
  7: string url
}

struct SportDetail {
  1: SportCategory category,
  2: string name_level_1,
  3: string name_level_2,
  4: string code_level_1,
  5: string code_level_2,
  6: string schedule,
  7: string effect,
  8: double metValue,
  9: i32 duration,
  10: list<Week> day,
  11: list<Video> videos,
  12: SubSportDetail detail
}

struct DietDetail {
  1: string code,
  2: string name,
  3: string question,
  4: list<string> option,
  5: list<string> goalOption,
  6: list<string> goalValue,
  7: OptionType optionType,
  8: DietPeriod period,
  9: DietType type
}

struct SubMedicationDetail {
  1: double amount,
  2: i32 minute,
  3: MedicationPeriod period,
  4: string unit
}

struct MedicationDetail {
  1: string code,
  2: string name,
  3: list<Week> day,
  4: i32 dayRate,
  5: list<SubMedicationDetail> detail,
  6: Rate rate
}

struct InspectionDetail {
  1: InspectionType inspectionType,
  2: string level1Name,
  3: list<string> level2NameList,
  4: string stopTime
}

struct PrescriptionDetail {
  1: DietDetail dietDetail,
  2: MedicationDetail medicationDetail,
  3: SportDetail sportDetail,
  4: BloodSugarDetail bloodSugarDetail,
  5: BloodPressureDetail bloodPressureDetail,
  6: InspectionDetail inspectionDetail
}

struct PrescriptionObject {
  1: string prescriptionId,
  2: string prescriptionName,
  3: hsp_prescription_type.PrescriptionType type,
  4: PrescriptionSubType subType,
  5: string consultantId,
  6: string consultantName,
  7: string createTime,
  8: string updateTime,
  9: string startDate,
  10: string endDate,
  11: string intro,
  12: string remark,
  13: bool isDelete,
  14: bool isHasRead,
  15: string sourceId,
  16: string significance,
  17: string prescriptionSource,
  18: PrescriptionDetail prescriptionDetail
}

struct UpdatePrescriptionResult {
  1: string updateTime,
  2: list<PrescriptionObject> prescriptionList
}

service PrescriptionService {
  UpdatePrescriptionResult updateRecordList(1: message.CommArgs commArgs, 2: string lastTime, 3: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  bool commitHasReadList(1: message.CommArgs commArgs, 2: list<string> prescriptionIdList)
      throws (1: message.AuthException ae, 2: message.BizException be),
  string finishPrescription(1: message.CommArgs commArgs, 2: string prescriptionId)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
