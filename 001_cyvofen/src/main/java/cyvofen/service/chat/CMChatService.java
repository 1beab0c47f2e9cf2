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
     * 对方发来的、服务器消息id在minMessageId到maxMessageId之间的消息设为已读，并告知服务器
     * @param sendId 对方
     */
    void updateMessageReadStatus(int minMessageId, int maxMessageId, String sendId);

    /**
     * 根据服务器消息id，更新媒体阅读状态，并告知服务器
     * @param serverMessageId
     * @param sendId 对方
     */
    void updateMessageReadDetailStatus(int serverMessageId, String sendId);

	/**
	 * 将发送失败的消息设置为未删除消息，重发消息
	 */
	void clearMessageNotSend();

	/**
	 * 清理所有聊天记录文件
	 * @param dirs 要清理的目录
	 * @return 删除是否成功
	 */
	boolean cleanAllChatMessage(List<String> dirs);
}
