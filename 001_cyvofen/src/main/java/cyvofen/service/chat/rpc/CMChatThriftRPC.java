package cyvofen.service.chat.rpc;

import java.util.List;
import java.util.Map;

import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMLastChatListObject;
import cyvofen.service.chat.rpc.thrift.CMChatThrift;
import cyvofen.service.common.thrift.RpcThrift;

/**
 * 通用聊天对象服务。 
 */
@RpcThrift(support = CMChatThrift.class)
public interface CMChatThriftRPC {
	/**
	 * 提交聊天消息
	 * @param maxMessageId 本地记录的与对方的最大消息ID
	 * @param chatObject 要提交的消息
	 * @return 提交结果
	 */
	CMChatCommitResult commitChatMessage(int maxMessageId,CMChatObject chatObject);
	
	/**
	 * 根据“最新或最老的消息ID”拿到相应的列表
	 * @param beginIdMap 
	 * 				key 小医生的PhrCode  value 服务器端的消息ID;
	 * @param isNewer 
	 * 				如果为true，就是拿比begin还大的，否则就是反过来
	 * @return map key: 对方的PhrCode; value:对应消息列表。
	 */
	public Map<String, List<CMChatObject>> getChatMessageList(Map<String, Integer> beginIdMap, boolean isNewer);
	
	/**
	 * 获取最新消息列表。
	 * @return list
	 */
	public List<CMLastChatListObject> getLastChatList();
	
	/**接口功能说明：
	 * 更新消息的阅读状态；
	 * 接口参数： 
	 * 			minMessageId：可阅读区间的开始区域
	 * 			maxMessageId: 可阅读区间的结束区域；
	 * 			sendId:        小医生的phrcode;
	 * 
	 * */
	void updateMessageReadStatus(int minMessageId, int maxMessageId, String sendId);
	
	
	/**接口功能说明：
	 * 更新单笔消息的阅读状态；
	 * 接口参数： 
	 * 			serverMessageId：服务器端的消息ID
	 * 			sendId:        小医生的phrcode;
	 * 
	 * */
	void updateMessageReadDetailStatus(int serverMessageId, String sendId);
}
