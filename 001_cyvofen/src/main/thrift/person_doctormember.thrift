// A caregiver's members (patients) in the health-care channel.
namespace java com.cyvofen.channel.person.rpc.thrift.doctormember

include "message.thrift"

struct MemberObject4hc {
  1: string relativePhrCode,
  2: string proofNum,
  3: string personName,
  4: string birthday,
  5: string genderCode
}

service DoctorMemberService4hc {
  list<MemberObject4hc> getMemberListByCaregiverCode(1: message.CommArgs commArgs, 2: i32 startIndex, 3: i32 count)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
