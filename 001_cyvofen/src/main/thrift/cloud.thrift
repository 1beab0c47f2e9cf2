// Sync operations and commit results shared by the record services.
namespace java com.cyvofen.channel.common.rpc.thrift.cloud

enum CloudSyncOperation {
  NONE = 0,
  INSERT = 1,
  UPDATE = 2,
  DELETE = 3
}

struct CloudCommitResult {
  1: string commitTime,
  2: map<string, string> modifiedIdMap,
  3: set<string> errorIdSet
}
