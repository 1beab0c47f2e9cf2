// ECG devices bound to a person.
namespace java com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver

include "message.thrift"

struct DriversEntityDTO {
  1: string imei,
  2: string commCode,
  3: string phrcode
}

service BindDriverService {
  list<DriversEntityDTO> getDriverByPhrcode(1: string phrcode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  DriversEntityDTO getDriverByImei(1: string commCode, 2: string imei)
      throws (1: message.AuthException ae, 2: message.BizException be),
  // json: a DriversEntityDTO as JSON; returns the server's answer.
  string bindDriver(1: string json)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
