// Include-only: the committed CommitPreScheduleResult (its Java class is in the first commit).
namespace java com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule

struct CommitPreScheduleResult {
  1: string commitTime,
  2: map<string, string> modifiedIdMap,
  3: set<string> errorIdSet
}
