package cyvofen.service.chat;

import java.util.List;

import cyvofen.service.chat.support.CMChatSupport;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;

/**
 * 家庭医生聊天卡片接口类
 */
@ServiceSupport(support = CMChatSupport.class)
public interface CMChatService extends XKSynchronizeService {

    /**
     * 发送消息
     * @param chatObject 聊天对象
     * @param onFinishSavingListener 监听回调
     */
    void sendMessage(CMChatObject chatObject, OnFinishSavingListener onFinishSavingListener);

    /**
     * 重发消息
     * @param localMessageId 本地消息id
     * @param onFinishSavingListener 监听回调
     */
    void reSendMessage(String localMessageId, OnFinishSavingListener onFinishSavingListener);

    /**
     * 插入对话
     * @param chatObject
     */
    void insertMessage(CMChatObject chatObject);

    /**
     * 获取单条聊天记录
     * @param localMessageId
     * @return 聊天记录
     */
    CMChatObject getChatObjectByLocalId(String localMessageId);

    /**
     * 根据参数查询列表记录
     */
    List<CMChatObject> getChatMessageRecords(CMChatQueryParams chatQueryParams);

    /**
     * 获取未读聊天记录
     */
    List<CMChatObject> getUnreadChatMessage();

    /**
     * 根据服务器消息id，更新阅读状态
     * @param serverMessageId
     * @param readStatus
     * @param optTime
     */
    void updateMessageReadStatus(int serverMessageId, int readStatus, String optTime);

    /**
     * 根据服务器消息id，更新阅读时间
     * @param serverMessageId
     * @param optTime
     */
    void updateMessageReadDetailStatus(int serverMessageId, String optTime);

	/**
	 * 将发送失败的消息设置为未删除消息，重发消息
	 */
	void clearMessageNotSend();

	/**
	 * 清理所有聊天记录
	 * @param serverMessageIdList 服务器聊天记录id列表
	 * @return 删除是否成功
	 */
	boolean cleanAllChatMessage(List<String> serverMessageIdList);
}
