// Sign-in of the health-care channel (login and logout).
namespace java com.cyvofen.channel.person.rpc.thrift.auth

include "message.thrift"

struct AuthUserInfohc {
  1: string userId,
  2: string userName
}

struct LoginResultExtInfo {
  1: string casTgt
}

struct LoginResulthc {
  1: AuthUserInfohc authUserInfo,
  2: LoginResultExtInfo loginResultExtInfo,
  3: optional string token
}

service AuthServicehc {
  LoginResulthc login(1: message.CommArgs commArgs, 2: string username, 3: string password, 4: string extInfo)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void logout(1: message.CommArgs commArgs, 2: string token)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
