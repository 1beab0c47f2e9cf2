// Doctors and their members (patients) of the person platform.
namespace java com.cyvofen.person.rpc.thrift.doctormember

include "message.thrift"

struct DoctorObject {
  1: string doctorId,
  2: string doctorName,
  3: string caregiverType,
  4: string figureUrl,
  5: string hospitalId,
  6: string hospitalName,
  7: string departmentId,
  8: string departmentName,
  9: string jobTitle,
  10: string expertiseArea,
  11: string introduction,
  12: string mobileNum,
  13: string phoneNum,
  14: string genderCode
}

struct MemberObject {
  1: string relativePhrCode,
  2: string personName,
  3: string pinyin,
  4: string figureUrl
}

service DoctorMemberService {
  list<DoctorObject> getDoctorList(1: message.CommArgs commArgs, 2: i32 startIndex, 3: i32 count)
      throws (1: message.AuthException ae, 2: message.BizException be),
  DoctorObject getDoctorInfo(1: message.CommArgs commArgs)
      throws (1: message.AuthException ae, 2: message.BizException be),
  list<MemberObject> getMemberListByCaregiverCode(1: message.CommArgs commArgs, 2: i32 startIndex, 3: i32 count)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
