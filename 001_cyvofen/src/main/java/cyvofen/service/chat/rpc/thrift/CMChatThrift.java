/*
 * Implements the chat RPC interface by calling a remote Thrift chat service. Each public method
 * builds an ImChatService client inside an Invoker callback and hands it to the inherited invoke,
 * together with the service path, a markId and the log tag. The reply is then converted between
 * the Thrift message types and the app's CM chat types. Sending reads or compresses the attached
 * local file into a ByteBuffer that travels with the message, while fetching turns each
 * MessageObject into a CMChatObject, using the current user id to decide which side of the
 * conversation it belongs to. The five calls use markIds 1 to 5, and each public method catches
 * BizException and logs it or records it in its result.
 */
package cyvofen.service.chat.rpc.thrift;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.im.ImChatService;
import com.cyvofen.hsplatform.rpc.thrift.im.LastChatObject;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageCategory;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageFormat;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageLevel;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageObject;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageType;
import com.cyvofen.hsplatform.rpc.thrift.im.SendMessageResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMLastChatListObject;
import cyvofen.service.chat.CMMessageCategory;
import cyvofen.service.chat.CMMessageFormat;
import cyvofen.service.chat.CMMessageLevel;
import cyvofen.service.chat.CMMessageType;
import cyvofen.service.chat.rpc.CMChatCommitResult;
import cyvofen.service.chat.rpc.CMChatThriftRPC;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.common.thrift.XKHSPThriftSupport;

/**
 * 在线咨询服务接口之thrift协议的实现
 */
public class CMChatThrift extends XKHSPThriftSupport implements CMChatThriftRPC {
    /**
     * Used both as the Android log tag and as the tag argument of every invoke call.
     */
    private static final String TAG = CMChatThrift.class.getSimpleName();
    /**
     * 消息服务URL
     */
    private final static String CHAT_MESSAGE_SERVICE_URL =
            "/rpc/thrift/im-chat-service.copa";

    /**
     * markId passed to invoke when getChatMessageList fetches messages.
     */
    private static final int UPDATE_CHAT_MESSAGE = 1;

    /**
     * markId passed to invoke when commitChatMessage sends a message.
     */
    private static final int COMMIT_CHAT_MESSAGE = 2;

    private static final int SEND_CHAT_MESSAGE = 4;

    /**
     * 系统消息的systemId
     */
    private final static int SYSTEM_PHRCODE = 10;

    /**
     * 提交聊天消息超时时间
     */
    private final static int CHAT_COMMIT_TIMEOUT = 8000;

    /**
     * Registers this instance through XKApplication.initService as soon as it is created.
     */
    public CMChatThrift() {
        XKApplication.initService(this);
    }

    /**
     * Sends one chat message with any attached local file; maxMessageId goes straight to
     * sendMessage. On success the result carries the upload's server URL, the new message id,
     * success true and the send time formatted by DateTimeHelper.minus. A BizException yields
     * success false with its code and message, and a null reply from invoke yields null instead of
     * a result object.
     */
    @Override
    public CMChatCommitResult commitChatMessage(final int maxMessageId,
            final CMChatObject chatObject) {
        CMChatCommitResult commitResult = new CMChatCommitResult();
        try {
            // A message type whose value is 2 goes through compressImage and every other type is
            // read byte for byte; an empty or missing local path leaves binaryData null.
            byte[] binaryData = null;
            // 图片消息先压缩
            if (chatObject.getMessageType().getValue() == 2)
            {
                binaryData = compressImage(chatObject.getLocalUrl());
            } else {
                binaryData = getBinaryData(chatObject.getLocalUrl());
            }
            // A null ByteBuffer is sent when no file data was produced, so such messages carry no
            // payload.
            final ByteBuffer buffer = binaryData != null ? ByteBuffer
                    .wrap(binaryData) : null;
            final MessageObject messageObj = conventChatObj2ThriftObj(chatObject);
            SendMessageResult sendMsgResult = null;
            // Only this call passes CHAT_COMMIT_TIMEOUT; the other calls use the invoke overload
            // without a timeout.
            sendMsgResult = super.invoke(
                    CHAT_MESSAGE_SERVICE_URL, true, COMMIT_CHAT_MESSAGE,
                    CHAT_COMMIT_TIMEOUT, TAG,
                    new XKBaseThriftSupport.Invoker<SendMessageResult>() {
                        @Override
                        public SendMessageResult run(int markId,
                                TProtocol protocol, CommArgs commArgs)
                                throws TTransportException, AuthException,
                                BizException, TException {
                            ImChatService.Client client = new ImChatService.Client(
                                    protocol);
                            return client.sendMessage(commArgs, messageObj, buffer,
                                    maxMessageId);
                        }
                    });
            // A null reply is passed on as a null result rather than a failed one, so callers must
            // check for null before reading success.
            if (sendMsgResult == null) {
                commitResult = null;
            } else {
                commitResult.setBinaryUrl(sendMsgResult.getUrl());
                commitResult.setMaxMessageId(sendMsgResult.getId());
                commitResult.setSuccess(true);
                commitResult.setSendTime(DateTimeHelper.minus
                        .fdt(new Date(sendMsgResult.getSendTime())));
            }
        } catch (BizException e) {
            // Only BizException is handled; its message is logged and copied into the result
            // together with its code.
            Log.e(TAG, e.getMessage());
            commitResult.setSuccess(false);
            commitResult.setErrCode(e.getCode());
            commitResult.setErrMessage(e.getMessage());
        }
        return commitResult;
    }

    /**
     * 获取二进制数据
     * 
     * @param localUrl
     *            本地文件路径
     * @return 文件内容，路径为空或文件不存在时为null
     */
    private byte[] getBinaryData(String localUrl) {
        // Reads the whole file into memory in 1024-byte chunks; for example, a 2500-byte file
        // takes reads of 1024, 1024 and 452 bytes before read returns -1. Any IOException is
        // logged and leaves postData null, so a read failure looks the same to the caller as a
        // missing file.
        byte[] postData = null;
        if (TextUtils.isEmpty(localUrl)) {
            return null;
        } else {
            InputStream in = null;
            ByteArrayOutputStream out = null;
            try {
                File file = new File(localUrl);
                // A path that does not exist returns null before any stream is opened; the finally
                // block still runs but has nothing to close.
                if (file.exists()) {
                    in = new FileInputStream(file);
                    out = new ByteArrayOutputStream(1024);
                    byte[] temp = new byte[1024];
                    int size = 0;
                    while ((size = in.read(temp)) != -1) {
                        out.write(temp, 0, size);
                    }
                    postData = out.toByteArray();
                } else {
                    return null;
                }
            } catch (MalformedURLException e) {
                Log.e(TAG, "getBinaryData.error", e);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "getBinaryData.error", e);
            } catch (IOException e) {
                Log.e(TAG, "getBinaryData.error", e);
            } finally {
                // Both streams are closed here on every way out of the try block, including the
                // early return.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "getBinaryData.error", e);
                }
            }
            return postData;
        }
    }

    /**
     * 将聊天对象转成thrift对象
     * 
     * @param chatObject
     *            聊天对象
     * @return thrift消息对象
     */
    private MessageObject conventChatObj2ThriftObj(CMChatObject chatObject) {
        // Builds the outgoing Thrift message; the user-type switch below is the inverse of the
        // role choice in getChatObject.
        MessageObject msgObj = new MessageObject();
        msgObj.setContent(chatObject.getMessageContent());
        // SENDER means the other party is the sender, so the current user from
        // XKBaseThriftSupport.getUserId becomes the receiver; RECEIVER means the current user
        // sends to the other party. Any other user type, such as SYSTEM, leaves both ids unset.
        switch (chatObject.getChatUserType()) {
        case SENDER:
            msgObj.setSenderId(chatObject.getSenderReceiverId());
            msgObj.setReceiverId(XKBaseThriftSupport.getUserId());
            break;
        case RECEIVER:
            msgObj.setSenderId(XKBaseThriftSupport.getUserId());
            msgObj.setReceiverId(chatObject.getSenderReceiverId());
            break;
        default:
            break;
        }
        msgObj.setMediaDuration(chatObject.getMediaDuration());
        // A null format or type, or one with no matching case, becomes null in the Thrift object.
        msgObj.setMessageFormat(getMessageFormat(chatObject.getMessageFormat()));
        msgObj.setMessageType(getMessageType(chatObject.getMessageType()));
        msgObj.setContent(chatObject.getMessageContent());
        return msgObj;
    }

    /**
     * Maps the app message type to the Thrift enum case by case, with STRUCT becoming STRUCT_TYPE.
     * Null input returns null, and since the switch has no default, an unlisted constant also
     * returns null.
     */
    private MessageType getMessageType(CMMessageType messageType) {
        MessageType type = null;
        if (messageType != null) {
            switch (messageType) {
            case TEXT:
                type = MessageType.TEXT;
                break;
            case IMAGE:
                type = MessageType.IMAGE;
                break;
            case AUDIO:
                type = MessageType.AUDIO;
                break;
            case VIDEO:
                type = MessageType.VIDEO;
                break;
            case ARTICLE:
                type = MessageType.ARTICLE;
                break;
            case STRUCT:
                type = MessageType.STRUCT_TYPE;
                break;

            }
        }
        return type;
    }

    /**
     * One-to-one mapping of the nine formats; null input or a constant without a case gives null.
     */
    private MessageFormat getMessageFormat(CMMessageFormat messageFormat) {
        MessageFormat format = null;
        if (messageFormat != null) {
            switch (messageFormat) {
            case TEXT:
                format = MessageFormat.TEXT;
                break;
            case HTML:
                format = MessageFormat.HTML;
                break;
            case JSON:
                format = MessageFormat.JSON;
                break;
            case JPG:
                format = MessageFormat.JPG;
                break;
            case PNG:
                format = MessageFormat.PNG;
                break;
            case GIF:
                format = MessageFormat.GIF;
                break;
            case SPX:
                format = MessageFormat.SPX;
                break;
            case MP3:
                format = MessageFormat.MP3;
                break;
            case MP4:
                format = MessageFormat.MP4;
                break;
            }
        }
        return format;
    }

    /**
     * Passes beginIdMap and direction unchanged to getMessageList, together with the current user
     * id and the fixed value 60, then converts the reply key by key. A null reply returns null. A
     * BizException can only come from invoke before any entry is added, so it is printed and the
     * empty map is returned.
     */
    @Override
    public Map<String, List<CMChatObject>> getChatMessageList(
            final Map<String, Integer> beginIdMap, final boolean direction) {
        Map<String, List<CMChatObject>> chatMapResult = new HashMap<String, List<CMChatObject>>();
        try {
            Map<String, List<MessageObject>> mapResult = super
                    .invoke(CHAT_MESSAGE_SERVICE_URL, true,
                            UPDATE_CHAT_MESSAGE, TAG,
                            new XKBaseThriftSupport.Invoker<Map<String, List<MessageObject>>>() {
                                @Override
                                public Map<String, List<MessageObject>> run(
                                        int markId, TProtocol protocol,
                                        CommArgs commArgs)
                                        throws TTransportException,
                                        AuthException, BizException, TException {
                                    ImChatService.Client client = new ImChatService.Client(
                                            protocol);
                                    return client.getMessageList(commArgs,
                                            commArgs.getUserId(), beginIdMap,
                                            60, direction);
                                }
                            });
            if (mapResult == null) {
                chatMapResult = null;
            } else {
                Set<Entry<String, List<MessageObject>>> entrySet = mapResult
                        .entrySet();
                // If any message under a key fails to convert, that key maps to null while the
                // other keys keep their lists.
                for (Entry<String, List<MessageObject>> entry : entrySet) {
                    String key = entry.getKey();
                    List<MessageObject> mesObjList = entry.getValue();
                    List<CMChatObject> chatList = getChatMessageObjList(mesObjList);
                    chatMapResult.put(key, chatList);
                }
            }

        } catch (BizException e) {
            e.printStackTrace();
        }
        return chatMapResult;
    }

    /**
     * 获取聊天对象
     * 
     * @param mesObjList
     *            thrift协议对象返回的集合
     * @return 聊天对象集合，转换失败时为null
     */
    private List<CMChatObject> getChatMessageObjList(
            List<MessageObject> mesObjList) {
        // Converts messages in order; the first one that throws aborts the whole list and returns
        // null, and an empty input gives an empty list.
        List<CMChatObject> chatList = new ArrayList<CMChatObject>();
        CMChatObject chatObj = null;
        for (MessageObject msgObj : mesObjList) {
            try {
                chatObj = getChatObject(msgObj);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            chatList.add(chatObj);
        }
        return chatList;
    }

    /**
     * 获取聊天对象
     * 
     * @param msgObj
     *            thrift消息对象
     * @return 聊天对象
     * @throws Exception
     */
    private CMChatObject getChatObject(MessageObject msgObj) throws Exception {
        // Fills the chat object from a Thrift message, deriving read status, counterpart and role
        // from the current user id.
        CMChatObject chatObj = new CMChatObject();
        chatObj.setMediaDuration(msgObj.getMediaDuration());
        // Status is 1 when read and 0 otherwise; it is overwritten with 2 further down when the
        // current user sent the message.
        if (msgObj.isRead) {
            chatObj.setMessageStatus(1);
        } else {
            chatObj.setMessageStatus(0);
        }
        // Only the read-detail case sets a media read status; otherwise the field keeps whatever
        // CMChatObject starts with.
        if (msgObj.isReadDetail) {
            chatObj.setMediaReadStatus(0);
        }
        // Read times of zero or below are treated as absent and leave the field unset.
        if (msgObj.getReadTime() > 0) {
            chatObj.setReadTime(getStringDate(msgObj.getReadTime()));
        }
        if (msgObj.getReadDetailTime() > 0) {
            chatObj.setMediaReadTime(getStringDate(msgObj.getReadDetailTime()));
        }

        chatObj.setMessageContent(msgObj.getContent());
        chatObj.setMessageFormat(getCMMMessageFormat(msgObj.getMessageFormat()));
        chatObj.setMessageType(getCMMessageType(msgObj.getMessageType()));
        chatObj.setMessageLevel(getCMMessageLevel(msgObj.getMessageLevel()));

        // Visibility is set to 1 only when isSenderVisible is true; otherwise the default is kept.
        if (msgObj.isSenderVisible) {
            chatObj.setMessageVisible(1);
        }
        // The operation time is the moment of conversion on this device, not a server time.
        chatObj.setOptTime(getStringDate(new Date().getTime()));
        if (msgObj.getReadTime() > 0) {
            chatObj.setReadTime(getStringDate(msgObj.getReadTime()));
        }
        String receiveId = msgObj.getReceiverId();
        String sendId = msgObj.getSenderId();
        // The role is chosen in order: system id 10 first, then the current user as receiver, then
        // the current user as sender. For example, a message from A to the current user becomes
        // SENDER with counterpart A. If neither id matches, counterpart and role stay unset. A
        // null receiver id on a non-system message throws NullPointerException, which
        // getChatMessageObjList turns into a null list.
        if (SYSTEM_PHRCODE == msgObj.getSystemId()) {
            chatObj.setSenderReceiverId(sendId);
            chatObj.setChatUserType(CMChatObject.CMChatUserType.SYSTEM);
        } else if (receiveId.equals(XKBaseThriftSupport.getUserId())) {
            chatObj.setSenderReceiverId(sendId);
            chatObj.setChatUserType(CMChatObject.CMChatUserType.SENDER);
        } else if (sendId.equals(XKBaseThriftSupport.getUserId())) {
            chatObj.setSenderReceiverId(receiveId);
            chatObj.setChatUserType(CMChatObject.CMChatUserType.RECEIVER);
            // 本人发出的消息
            chatObj.setMessageStatus(2);
        }
        // A receive time of zero or below falls back to the current time, while a missing send
        // time leaves the field unset.
        if (msgObj.getReceiveTime() > 0) {
            chatObj.setReceiveTime(getStringDate(msgObj.getReceiveTime()));
        } else {
            chatObj.setReceiveTime(getStringDate(new Date().getTime()));
        }
        if (msgObj.getSendTime() > 0) {
            chatObj.setSendTime(getStringDate(msgObj.getSendTime()));
        }
        // The local id is the server id as text; for example, id 57 gives "57", so fetched
        // messages carry matching ids.
        chatObj.setServerMessageId(msgObj.getId());
        chatObj.setLocalMessageId(String.valueOf(msgObj.getId()));
        // For image, audio and video messages the content is also copied into serverUrl; other
        // types keep it only as content.
        MessageType messageType = msgObj.getMessageType();
        if (messageType != null) {
            switch (messageType) {
            case TEXT:
                break;
            case IMAGE:
                chatObj.setServerUrl(msgObj.getContent());
                chatObj.setServerUrl(msgObj.getContent());
                break;
            case AUDIO:
                chatObj.setServerUrl(msgObj.getContent());
                break;
            case VIDEO:
                chatObj.setServerUrl(msgObj.getContent());
                break;
            case ARTICLE:
                break;
            case STRUCT_TYPE:
                break;
            }
        }
        // SYSTEM and COMMAND both become the app's SYSTEM category, and a null category leaves it
        // unset.
        MessageCategory messageCategory = msgObj.getMessageCategory();
        if (messageCategory != null) {
            switch (messageCategory) {
            case CHAT:
                chatObj.setCmMessageCategory(CMMessageCategory.CHAT);
                break;
            case SYSTEM:
            case COMMAND:
                chatObj.setCmMessageCategory(CMMessageCategory.SYSTEM);
                break;
            }
        }
        return chatObj;
    }

    /**
     * Maps NORMAL, WARN and DANGER one to one; null or any other constant gives null.
     */
    private CMMessageLevel getCMMessageLevel(MessageLevel messageLevel) {
        CMMessageLevel level = null;
        if (messageLevel != null) {
            switch (messageLevel) {
            case NORMAL:
                level = CMMessageLevel.NORMAL;
                break;
            case WARN:
                level = CMMessageLevel.WARN;
                break;
            case DANGER:
                level = CMMessageLevel.DANGER;
                break;
            }
        }
        return level;
    }

    /**
     * Formats epoch milliseconds with DateTimeHelper.minus, the same formatter used for the send
     * time in commitChatMessage.
     */
    private String getStringDate(long time) {
        return DateTimeHelper.minus.fdt(new Date(time));
    }

    /**
     * Inverse of getMessageType, with STRUCT_TYPE becoming STRUCT; null or an unlisted constant
     * gives null.
     */
    private CMMessageType getCMMessageType(MessageType messageType) {
        CMMessageType type = null;
        if (messageType != null) {
            switch (messageType) {
            case TEXT:
                type = CMMessageType.TEXT;
                break;
            case IMAGE:
                type = CMMessageType.IMAGE;
                break;
            case AUDIO:
                type = CMMessageType.AUDIO;
                break;
            case VIDEO:
                type = CMMessageType.VIDEO;
                break;
            case ARTICLE:
                type = CMMessageType.ARTICLE;
                break;
            case STRUCT_TYPE:
                type = CMMessageType.STRUCT;
                break;
            }
        }
        return type;
    }

    /**
     * Inverse of getMessageFormat with the same nine cases; null or an unlisted constant gives
     * null.
     */
    private CMMessageFormat getCMMMessageFormat(MessageFormat messageFormat) {
        CMMessageFormat format = null;
        if (messageFormat != null) {
            switch (messageFormat) {
            case TEXT:
                format = CMMessageFormat.TEXT;
                break;
            case HTML:
                format = CMMessageFormat.HTML;
                break;
            case JSON:
                format = CMMessageFormat.JSON;
                break;
            case JPG:
                format = CMMessageFormat.JPG;
                break;
            case PNG:
                format = CMMessageFormat.PNG;
                break;
            case GIF:
                format = CMMessageFormat.GIF;
                break;
            case SPX:
                format = CMMessageFormat.SPX;
                break;
            case MP3:
                format = CMMessageFormat.MP3;
                break;
            case MP4:
                format = CMMessageFormat.MP4;
                break;
            }
        }
        return format;
    }

    /**
     * Uses markId 3 and copies each reply entry's sender id, unread count, last chat time and
     * highest message id into a CMLastChatListObject. A null reply returns null; a BizException is
     * logged and the empty list is returned.
     */
    @Override
    public List<CMLastChatListObject> getLastChatList() {
        List<CMLastChatListObject> cmChatList = new ArrayList<CMLastChatListObject>();
        try {
            List<LastChatObject> chatList = super
                    .invoke(CHAT_MESSAGE_SERVICE_URL, true,
                            3, TAG,
                            new XKBaseThriftSupport.Invoker<List<LastChatObject>>() {
                                @Override
                                public List<LastChatObject> run(int markId,
                                        TProtocol protocol, CommArgs commArgs)
                                        throws TTransportException,
                                        AuthException, BizException, TException {
                                    ImChatService.Client client = new ImChatService.Client(
                                            protocol);
                                    return client.getLastChatList(commArgs,
                                            commArgs.getUserId());
                                }
                            });
            if (chatList == null) {
                cmChatList = null;
            } else {
                for (LastChatObject chatObj : chatList) {
                    CMLastChatListObject cmLastObj = new CMLastChatListObject();
                    cmLastObj.setSendId(chatObj.getSenderId());
                    cmLastObj.setUnreadNumber(chatObj.getUnreadNumber());
                    cmLastObj.setUpdateTime(getStringDate(chatObj
                            .getLastChatTime()));
                    cmLastObj.setMaxMessageId(chatObj.getMaxMessageId());
                    cmChatList.add(cmLastObj);
                }
            }

        } catch (BizException e) {
            Log.e(TAG, "getLastChatList.error", e);
        }
        return cmChatList;
    }

    /**
     * Passes minMessageId, maxMessageId and sendId with the current user id to setMessage2Read,
     * using markId 4. Nothing is returned, and a BizException is only logged, so callers cannot
     * tell whether the update happened.
     */
    @Override
    public void updateMessageReadStatus(final int minMessageId,
            final int maxMessageId, final String sendId) {
        try {
            super.invoke(CHAT_MESSAGE_SERVICE_URL, true, 4,
                    TAG,
                    new XKBaseThriftSupport.Invoker<Void>() {
                        @Override
                        public Void run(int markId, TProtocol protocol,
                                CommArgs commArgs) throws TTransportException,
                                AuthException, BizException, TException {
                            ImChatService.Client client = new ImChatService.Client(
                                    protocol);
                            client.setMessage2Read(commArgs, minMessageId,
                                    maxMessageId, sendId, commArgs.getUserId());
                            return null;
                        }
                    });
        } catch (BizException e) {
            Log.e(TAG, "updateMessageReadStatus.error", e);
        }
    }

    /**
     * Sends one server message id and its sender to setMessage2ReadDetail with the current user
     * id, using markId 5; a BizException is only logged.
     */
    @Override
    public void updateMessageReadDetailStatus(final int serverMessageId,
            final String sendId) {
        try {
            super.invoke(CHAT_MESSAGE_SERVICE_URL, true,
                    5, TAG,
                    new XKBaseThriftSupport.Invoker<Void>() {
                        @Override
                        public Void run(int markId, TProtocol protocol,
                                CommArgs commArgs) throws TTransportException,
                                AuthException, BizException, TException {
                            ImChatService.Client client = new ImChatService.Client(
                                    protocol);
                            client.setMessage2ReadDetail(commArgs,
                                    serverMessageId, sendId,
                                    commArgs.getUserId());
                            return null;
                        }
                    });
        } catch (BizException e) {
            Log.e(TAG, "updateMessageReadDetailStatus.error", e);
        }
    }

    /**
     * 图片的压缩处理 <br/>
     * compress.
     * 
     * @param srcPath
     *            图片路径
     * @return 图片压缩后的字节数组
     */
    private byte[] compressImage(String srcPath) {
        // An empty path returns null without touching the file system.
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        // The first decode only reads the image size into newOpts; the flag is cleared afterwards
        // so the second decode produces pixels.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The sample size is the truncated average of width over 480 and height over 800. For a
        // 1920 by 1600 image that is (4 + 2) / 2 = 3. For 300 by 400 it is (0.625 + 0.5) / 2,
        // which truncates to 0 and is raised to 1, so the image is decoded at full size.
        be = (int) (((w / ww) + (h / hh))/ (float) 2.0);
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // A file that cannot be decoded gives a null bitmap and therefore null data, which
        // commitChatMessage sends as no payload.
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    /**
     * 图片的压缩处理 <br/>
     * compress.
     * 
     * @param image
     *            待压缩的图片
     * @return 图片压缩后的字节数组
     */
    private byte[] compressImage(Bitmap image) {
        // Encodes as JPEG at quality 100 first, then re-encodes at 90, 80 and so on while the size
        // in whole kilobytes exceeds 512, which means from 525312 bytes up. For example, 900 KB at
        // quality 100 and 600 KB at 90 leads to a third try at 80.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 512) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // Logs the final size in megabytes computed from whole kilobytes; for example, 400 KB logs
        // 0.390625.
        Log.i(TAG,
                "----->>Size:"
                        + (baos.toByteArray().length / 1024) / 1024.0f);
        return baos.toByteArray();
    }

    /**
     * Returns the same fixed server address for every markId.
     */
    @Override
    protected String getServer(int markId) {
        return "https://chat-server.example";
    }

    /**
     * Returns the same application path for every markId.
     */
    @Override
    protected String getApplicationPath(int markId) {
        return "/familyexpress";
    }

}
