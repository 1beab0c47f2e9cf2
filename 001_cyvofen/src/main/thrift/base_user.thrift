// Users' profiles.
namespace java com.cyvofen.channel.base.rpc.thrift.user

include "message.thrift"

enum UserGender {
  MALE = 1,
  FEMALE = 2
}

struct UserInfo {
  1: string userId,
  2: string birthday,
  3: string email,
  4: string figureUrl,
  5: UserGender gender,
  6: string mobileNum,
  7: string telephone,
  8: string qq,
  9: string userName,
  10: string personName,
  11: string memberCardNo
}

service UserService {
  void setUserInfo(1: message.CommArgs commArgs, 2: UserInfo userInfo)
      throws (1: message.AuthException ae, 2: message.BizException be),
  UserInfo getUserInfo(1: message.CommArgs commArgs, 2: string userId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  UserInfo getUserInfoFriends(1: message.CommArgs commArgs, 2: string userId)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
