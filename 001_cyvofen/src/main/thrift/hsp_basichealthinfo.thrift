// Basic health data of a person: body measures, disease history and hereditary diseases.
namespace java com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo

include "message.thrift"

struct DiseaseObject {
  1: string diseaseCode
}

struct BasicHealthObject {
  1: double heightValue,
  2: double weightValue,
  3: double bmiValue,
  4: double waistPerimeter,
  5: list<DiseaseObject> diseaseHistoryList,
  6: list<DiseaseObject> heredopathiaList
}

service BasicHealthInfoService {
  void setBasicHealthObject(1: message.CommArgs commArgs, 2: BasicHealthObject basicHealthObject)
      throws (1: message.AuthException ae, 2: message.BizException be),
  BasicHealthObject getBasicHealthObject(1: message.CommArgs commArgs, 2: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
