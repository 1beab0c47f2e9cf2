// App version check and client log upload.
namespace java com.cyvofen.channel.base.rpc.thrift.app

include "message.thrift"

enum VersionStatus {
  RECOMMENDED = 0,
  COMPATIBLE = 1,
  INCOMPATIBLE = 2
}

struct VersionInfo {
  1: VersionStatus currentStatus
}

service AppService {
  VersionInfo validateVersion(1: message.CommArgs commArgs)
      throws (1: message.AuthException ae, 2: message.BizException be),
  // time: seconds since the epoch.
  void log(1: message.CommArgs commArgs, 2: string details, 3: string title, 4: i64 time)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
