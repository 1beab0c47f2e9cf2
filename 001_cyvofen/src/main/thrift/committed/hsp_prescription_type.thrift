// Include-only: the committed PrescriptionType enum (its Java class is in the first commit).
namespace java com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription

enum PrescriptionType {
  BLOODSUGAR = 1,
  BLOODPRESSURE = 2,
  SPORT = 3,
  DIET = 4,
  MEDICATION = 5,
  INSPECTION = 6
}
