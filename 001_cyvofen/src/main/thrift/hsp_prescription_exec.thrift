// Execution situation of a prescription.
namespace java com.cyvofen.hsplatform.rpc.thrift.prescription

include "message.thrift"

service PrescriptionExecSituationService {
  map<string, map<string, double>> getPrescriptionExecSituation(1: message.CommArgs commArgs, 2: string prescriptionId)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
