// Accounts of the base channel: registration, verification codes, avatar and account check.
namespace java com.cyvofen.channel.base.rpc.thrift.account

include "message.thrift"

struct AccountInfo {
  1: string userId,
  2: string email,
  3: string mobileNum,
  4: string figureUrl,
  5: string userName
}

service AccountService {
  AccountInfo registerAccount(1: message.CommArgs commArgs, 2: string email, 3: string mobileNum, 4: string password,
      5: string userName, 6: string localCode, 7: string verifyCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void sendVerifyCode(1: message.CommArgs commArgs, 2: string localCode, 3: string mobileNum)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void validateVerifyCode(1: message.CommArgs commArgs, 2: string localCode, 3: string mobileNum, 4: string verifyCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  // Returns the address of the saved picture.
  string saveAvatar(1: message.CommArgs commArgs, 2: string userId, 3: string ext, 4: binary data)
      throws (1: message.AuthException ae, 2: message.BizException be),
  AccountInfo validateAccount(1: message.CommArgs commArgs, 2: string account, 3: string password)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
