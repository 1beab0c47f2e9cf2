// Accounts of the health-care channel: a caregiver registers a patient by the patient's ID card.
namespace java com.cyvofen.channel.person.rpc.thrift.account

include "message.thrift"

// Codes of the national gender standard (1 male, 2 female).
enum Genderhc {
  MALE = 1,
  FEMALE = 2
}

struct AccountInfohc {
  1: string userId
}

service AccountServicehc {
  AccountInfohc registerAccountWithProofNum(1: message.CommArgs commArgs, 2: string proofNum, 3: string name,
      4: string mobileNum, 5: string password, 6: Genderhc gender, 7: string birthday)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
