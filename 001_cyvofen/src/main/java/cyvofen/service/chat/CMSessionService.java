/*
 * Service contract for the conversation list, bound to CMSessionSupport through ServiceSupport;
 * its synchronizing update comes from XKSynchronizeService.
 */
package cyvofen.service.chat;

import java.util.List;

import cyvofen.service.chat.support.CMSessionSupport;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;

/**
 * 会话列表：与咨询医生或患者的最近会话及未读条数，update时从服务器取最近会话和新消息
 */
@ServiceSupport(support = CMSessionSupport.class)
public interface CMSessionService extends XKSynchronizeService {

	List<CMLastChatQueryObject> getConsultLastChatList(int pageIndex, int pageSize);

	/**
	 * Unlike the consultant list, this one takes no paging.
	 */
	List<CMLastChatQueryObject> getPatientLastChatList();

	/**
	 * 与对方的会话未读条数清零
	 */
	void updateChatUnReadCount(String senderId);

	/**
	 * @param terminalType 0医生端（对方为患者），1患者端（对方为医生）
	 */
	int getLastChatUnreadCount(int terminalType);

	/**
	 * 与对方的尚未发出的消息
	 */
	List<CMChatObject> getLocalFriendsSaveMessages(String phrcode);
}
