// Instant messages between a user and the consultants (and system messages).
// MessageType starts at 1 like the local CMMessageType (IMAGE is 2 there); the other enums have no
// value evidence in the code and are numbered from 0 in the order of their names.
namespace java com.cyvofen.hsplatform.rpc.thrift.im

include "message.thrift"

enum MessageType {
  TEXT = 1,
  IMAGE = 2,
  AUDIO = 3,
  VIDEO = 4,
  ARTICLE = 5,
  STRUCT_TYPE = 6
}

enum MessageFormat {
  TEXT,
  HTML,
  JSON,
  JPG,
  PNG,
  GIF,
  SPX,
  MP3,
  MP4
}

enum MessageLevel {
  NORMAL,
  WARN,
  DANGER
}

enum MessageCategory {
  CHAT,
  SYSTEM,
  COMMAND
}

struct MessageObject {
  1: i32 id,
  2: string senderId,
  3: string receiverId,
  4: string content,
  5: i32 mediaDuration,
  6: MessageFormat messageFormat,
  7: MessageType messageType,
  8: MessageLevel messageLevel,
  9: MessageCategory messageCategory,
  10: bool isRead,
  11: bool isReadDetail,
  12: bool isSenderVisible,
  13: i64 sendTime,
  14: i64 receiveTime,
  15: i64 readTime,
  16: i64 readDetailTime,
  17: i32 systemId
}

struct SendMessageResult {
  1: i32 id,
  2: string url,
  3: i64 sendTime
}

struct LastChatObject {
  1: string senderId,
  2: i32 unreadNumber,
  3: i64 lastChatTime,
  4: i32 maxMessageId
}

service ImChatService {
  SendMessageResult sendMessage(1: message.CommArgs commArgs, 2: MessageObject messageObject, 3: binary data, 4: i32 maxMessageId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  map<string, list<MessageObject>> getMessageList(1: message.CommArgs commArgs, 2: string userId, 3: map<string, i32> beginIdMap,
      4: i32 count, 5: bool direction)
      throws (1: message.AuthException ae, 2: message.BizException be),
  list<LastChatObject> getLastChatList(1: message.CommArgs commArgs, 2: string userId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void setMessage2Read(1: message.CommArgs commArgs, 2: i32 minMessageId, 3: i32 maxMessageId, 4: string sendId, 5: string userId)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void setMessage2ReadDetail(1: message.CommArgs commArgs, 2: i32 serverMessageId, 3: string sendId, 4: string userId)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
