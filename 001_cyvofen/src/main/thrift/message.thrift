// Common arguments, results and exceptions of every service call.
namespace java com.cyvofen.channel.common.rpc.thrift.message

struct CommArgs {
  1: string userId,
  2: optional string appId,
  3: optional string token
}

exception BizException {
  1: i32 code,
  2: string message
}

exception AuthException {
  1: string message,
  2: optional i32 code
}

struct ReturnMessage {
  1: string message
}
