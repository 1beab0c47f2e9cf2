// Sign-in results and user kinds of the base channel.
namespace java com.cyvofen.channel.base.rpc.thrift.auth

enum UserType {
  PATIENT = 0,
  CAREGIVER = 1
}

enum OpenIDType {
  NORMAL = 0,
  SINA = 1,
  QQ = 2
}

struct AuthUserInfo {
  1: string userId,
  2: string userName
}

struct LoginResult {
  1: AuthUserInfo authUserInfo,
  2: string token
}

struct OpenAccountInfo {
  1: OpenIDType openIDType,
  2: string openID,
  3: string accessToken
}
