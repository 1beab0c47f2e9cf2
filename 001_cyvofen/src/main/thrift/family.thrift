// A user's family members (the people who care for the user).
namespace java com.cyvofen.channel.familyexpress.rpc.thrift.family

include "message.thrift"

struct UserBaseInfo {
  1: string userId,
  2: string nickName
}

service FamilyService {
  list<UserBaseInfo> getFamilyMemberDetailList(1: message.CommArgs commArgs)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void deleteFamilyMember(1: message.CommArgs commArgs, 2: string folkId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void addFamilyMember(1: message.CommArgs commArgs, 2: string userId, 3: string nickName, 4: string remark,
      5: string callNameCode, 6: string relationCallNameCode)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
