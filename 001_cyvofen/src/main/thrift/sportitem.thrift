// Catalogue of sport items.
namespace java com.cyvofen.channel.sport.rpc.thrift.sportitem

include "message.thrift"
include "hsp_prescription.thrift"

struct SportItemObject {
  1: hsp_prescription.SportCategory type,
  2: string itemCode1,
  3: string itemName1,
  4: string itemCode2,
  5: string itemName2,
  6: double metValue,
  7: string efficacyDescribe,
  8: hsp_prescription.SubSportDetail detail
}

service SportItemService {
  // filter may be null.
  list<SportItemObject> getSportItemList(1: message.CommArgs commArgs, 2: hsp_prescription.SportCategory type,
      3: string itemCode1, 4: SportItemObject filter)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
