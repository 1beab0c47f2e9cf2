/*
 * Keeps a local chat store in step with the remote chat service, using a stored maximum server
 * message id per peer as the shared state that every sync path reads and advances. onUpdate pulls
 * newer messages for each peer from that id, and onCommit pushes locally saved messages and
 * records the server-assigned id as the peer's new maximum; both override XKSynchronizeSupport,
 * and sendMessage stores a message and then triggers an asynchronous commit. Page loads read the
 * local store and fetch older messages from the server only when a page comes up short.
 * Read-status changes are written locally first and then sent to the server on the inherited
 * executor.
 */
package cyvofen.service.chat.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.chat.CMChatMessageMaxIdRelation;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMChatQueryParams;
import cyvofen.service.chat.CMChatService;
import cyvofen.service.chat.CMMessageCategory;
import cyvofen.service.chat.CMMessageLevel;
import cyvofen.service.chat.persistence.CMChatDAO;
import cyvofen.service.chat.persistence.CMChatMessageRelationDAO;
import cyvofen.service.chat.rpc.CMChatCommitResult;
import cyvofen.service.chat.rpc.CMChatThriftRPC;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.persistence.XKConsultationDao;

public class CMChatSupport extends XKSynchronizeSupport implements
		CMChatService {

	private static final String TAG = CMChatSupport.class.getSimpleName();

	/**
	 * Size threshold for a batch of older messages: a batch with fewer entries than this is taken
	 * as the end of the server's history for that peer.
	 */
	private static final int RPCRETURN_MAX_COUNT = 60;

	@RpcInject
	private CMChatThriftRPC chatThriftRpc;

	@DaoInject
	private CMChatDAO chatDao;

	@DaoInject
	private CMChatMessageRelationDAO chatMessageRelationDao;

	@DaoInject
	private XKConsultationDao consultationDao;
	
	/**
	 * Static, so the value is shared by every instance; this class only stores and returns it.
	 */
	private static String chatingOtherCode;
	/**
	 * Static retry counter for reSendMessage, shared across instances and paired with
	 * currLocalMessageId to count repeated attempts on one message.
	 */
	private static int COUNT = 0;
	private String currLocalMessageId;

	/**
	 * Always returns null, so an update pass contributes no JSON result.
	 */
	@Override
	protected JsonObject onUpdate() {
		
		//1.从本地获取每个小医生的maxMessageId
		List<CMChatMessageMaxIdRelation> msgMaxIdRelations = chatMessageRelationDao.getAllChatMessageRelation();
		Map<String, Integer> beginIdMap = new HashMap<String, Integer>();
		// With no stored relations, each consulted doctor is polled from id 0, so the server is
		// asked for that peer's whole history.
		if(msgMaxIdRelations == null || msgMaxIdRelations.size() == 0){
			//本地没有任何记录时，按咨询的医生初始化
			List<XKConsultantObject> consults = consultationDao.getConsultation();
			for(XKConsultantObject consult:consults){
				beginIdMap.put(consult.getDoctorId(), 0);
			}
		}else{
			for(CMChatMessageMaxIdRelation maxRelation:msgMaxIdRelations){
				beginIdMap.put(maxRelation.getAnotherPhrCode(), maxRelation.getMaxMessageId());
			}
		}
		//2.根据maxMessageId获取chatThriftRpc.getChatMessageList();
        Map<String, List<CMChatObject>> cmMapList = chatThriftRpc.getChatMessageList(beginIdMap, true);
        if(cmMapList == null || cmMapList.size() == 0){
        	 return null;
        }else{
        	for(Map.Entry<String, List<CMChatObject>> entry:cmMapList.entrySet()){
				String anotherPhrcode = entry.getKey();
				List<CMChatObject> cmChatList =  entry.getValue();
				if(cmChatList == null || cmChatList.size() == 0){
					continue;
				}
				if (cmChatList != null && cmChatList.size() != 0) {
					// After sorting, element 0 is stored as the peer's new maximum id. The list is
					// then reversed, so the inserts run in the opposite of the comparator's order.
					Collections.sort(cmChatList, new CMChatObject.CMChatObjectComparator());
					// 保存摘要
					int maxMessageId = cmChatList.get(0).getServerMessageId();
					CMChatMessageMaxIdRelation maxIdRelation = new CMChatMessageMaxIdRelation();
					maxIdRelation.setAnotherPhrCode(anotherPhrcode);
					maxIdRelation.setMaxMessageId(maxMessageId);
					
					chatMessageRelationDao.insertOrUpdateMessageRelation(maxIdRelation);
					// 遍历插入
					Collections.reverse(cmChatList);
					for (CMChatObject chatObj : cmChatList) {
						chatDao.insertMessage(chatObj);
					}
				}
				
			}
        	return null;
        }
		

	}

	@Override
	protected JsonObject onCommit() {
		// Status codes used here: insertMessage sets -1, an accepted commit sets 0, and a failed
		// commit sets 1.
		List<CMChatObject> chatObjects = chatDao.getLocalSaveMessages();
		CMChatCommitResult commitResult = null;
		for (CMChatObject chatObject : chatObjects) {
			String receiveId = chatObject.getSenderReceiverId();
			int maxMessageId = chatMessageRelationDao.getMaxMessageId(receiveId);
			// The stored maximum id for the receiver is sent with the message, so the server can
			// compare it with its own latest id for that conversation.
			commitResult = chatThriftRpc.commitChatMessage(maxMessageId, chatObject);
			
			if (commitResult == null) {
				chatObject.setOptTime(DateTimeHelper.minus.fdt(new Date()));
				chatObject.setMsgSuccessStatus(1);
				chatDao.updateMessage(chatObject);
				// A failure placeholder replaces the null result, so if this is the last message,
				// the JSON returned at the end reports failure.
				commitResult = new CMChatCommitResult();
				commitResult.setSuccess(false);
				continue;
			}
			
			// On success, the server's send time, binary URL and message id overwrite the local
			// values. The returned id also becomes the peer's stored maximum, so the next update
			// pass starts after it.
			if(commitResult.isSuccess()){
				chatObject.setSendTime(commitResult.getSendTime());
				chatObject.setServerUrl(commitResult.getBinaryUrl());
				int maxId = commitResult.getMaxMessageId();
				chatObject.setServerMessageId(maxId);
				chatObject.setOptTime(DateTimeHelper.minus.fdt(new Date()));
				chatObject.setMsgSuccessStatus(0);
				chatDao.updateMessage(chatObject);
				CMChatMessageMaxIdRelation relation = new CMChatMessageMaxIdRelation();
				relation.setMaxMessageId(maxId);
				relation.setAnotherPhrCode(receiveId);
				chatMessageRelationDao.insertOrUpdateMessageRelation(relation);
			}else{
				// Error code 1 gets a separate path: it pulls newer messages for the peer and then
				// retries the whole pass. Any other code just marks the message failed.
				if(commitResult.getErrCode() != 1){
					chatObject.setOptTime(DateTimeHelper.minus.fdt(new Date()));
					chatObject.setMsgSuccessStatus(1);
					chatDao.updateMessage(chatObject);
					commitResult.setSuccess(false);
				}else{
					Map<String, Integer> beginIdMap = new HashMap<String, Integer>();
					int maxMsgId = chatMessageRelationDao.getMaxMessageId(chatObject.getSenderReceiverId());
					beginIdMap.put(chatObject.getSenderReceiverId(), maxMsgId);
					Map<String, List<CMChatObject>> cmMapList = chatThriftRpc.getChatMessageList(beginIdMap, true);
					List<CMChatObject> cmChatList;
					if(cmMapList == null || cmMapList.isEmpty()){
						// A null or empty map ends the whole commit pass, so later local messages in
						// this loop are not sent.
						return null;
					}else{
						for(Map.Entry<String , List<CMChatObject>> entry:cmMapList.entrySet()){
							 cmChatList = entry.getValue();
							 if(cmChatList == null || cmChatList.isEmpty()){
								 // Nothing newer came back, so a nested pass would be refused
								 // again; the pass ends as for an empty map.
								 return null;
							 }
							 
							 Collections.sort(cmChatList, new CMChatObject.CMChatObjectComparator());
							 //保存摘要
							 CMChatMessageMaxIdRelation relation = new CMChatMessageMaxIdRelation();
							 relation.setMaxMessageId(cmChatList.get(0).getServerMessageId());
							 // The relation is keyed by the message's receiver, not by the map
							 // key, because only that one peer was requested.
							 relation.setAnotherPhrCode(receiveId);
							 chatMessageRelationDao.insertOrUpdateMessageRelation(relation);
							 
							 //遍历插入
							 Collections.reverse(cmChatList);
							 for(CMChatObject chatObj:cmChatList){
								 chatDao.insertMessage(chatObj);
							 }
						}
						// The nested pass re-reads the local messages. Its JSON result is
						// returned, and this loop stops after it returns.
						return onCommit();
					}
				}
			}
			
		}
		// Only the last commitResult is serialized. With no local messages it stays null, and an
		// empty JsonObject is returned.
		JsonObject object = new JsonObject();
		getJsonObjectByBean(commitResult, object);
		return object;
	}
	
	@Override
	public void sendMessage(CMChatObject chatObject,
			final OnFinishSavingListener finishListerner) {
		// The message is stored before the commit starts because onCommit finds its work by
		// reading the DAO.
		insertMessage(chatObject);
		this.asyncCommit();
	}
	
	
	@Override
	public void updateMessageReadStatus(final int minMessageId,
			final int maxMessageId, final String sendId) {
		// The local update runs on the caller's thread. The server call runs on the executor, so
		// its outcome does not affect the local state.
		chatDao.updateMessageReadStatus(sendId, minMessageId, maxMessageId);
		this.getExecutor().execute(new Runnable() {
			
			@Override
			public void run() {
				chatThriftRpc.updateMessageReadStatus(minMessageId, maxMessageId, sendId);
			}
		});
	}
	
	@Override
	public void updateMessageReadDetailStatus(final int serverMessageId,
			final String sendId) {
		chatDao.updateMessageReadDetailStatus(serverMessageId, sendId);
		this.getExecutor().execute(new Runnable() {
			
			@Override
			public void run() {
				chatThriftRpc.updateMessageReadDetailStatus(serverMessageId, sendId);
			}
		});
		
	}

	@Override
	public List<CMChatObject> getUnreadChatMessage() {
		return chatDao.getUnreadChatMessage();
	}

	@Override
	public List<CMChatObject> getChatMessageRecords(CMChatQueryParams queryParams) {

		// When isUnReadAll is set, the query includes unread records; otherwise it pages through
		// past records. The same choice is made again after a server fetch.
		boolean isUnReadAll = queryParams.isUnReadAll();
		int pageSize = queryParams.getPageSize();

		List<CMChatObject> cmChatObjects = null;
		if (isUnReadAll) {
			cmChatObjects = chatDao.getIncludeUnReadRecords(queryParams);
		} else {
			cmChatObjects = chatDao.getPastMessageRecords(queryParams);
		}
		/**
		 * 当：1.从本地加载的聊天记录不足一页的时候 2.hasMoreMessage为false的情况下，去服务器加载数据.
		 */
		if (cmChatObjects == null || cmChatObjects.size() < pageSize) {
			String anotherPhrCode = queryParams.getAnotherPhrCode();
			// The server is asked only when the DAO reports false for this peer; once
			// asyncOperateMessageRecords sets the marker, short pages are served from local data
			// alone.
			boolean flag = chatMessageRelationDao.hasMoreMessage(anotherPhrCode);
			if (!flag) {
				Map<String, Integer> beginIdMap = new HashMap<String, Integer>();
				int minMessageId = chatDao.getMinMessageId(anotherPhrCode);
				// A minimum of 0 means no local messages. It is replaced by Integer.MAX_VALUE so
				// that "older than" covers the newest messages: an empty conversation gets the
				// latest batch the server returns.
				if (minMessageId == 0) {
					minMessageId = Integer.MAX_VALUE;
				}
				beginIdMap.put(anotherPhrCode, minMessageId);
				List<CMChatObject> cmChatList = null;
				// The false flag asks the server for messages older than the given id.
				Map<String, List<CMChatObject>> cmMapList = chatThriftRpc.getChatMessageList(beginIdMap, false);
				if (cmMapList == null || cmMapList.size() == 0) {
					return cmChatObjects;
				} else {
					for (Map.Entry<String, List<CMChatObject>> entry : cmMapList.entrySet()) {
						cmChatList = entry.getValue();
						if (cmChatList != null) {
							asyncOperateMessageRecords(anotherPhrCode, cmChatList);
						}
					}
				}

				// 相应位置的摘要标识已经更新，现去查询相应的消息；
				if(isUnReadAll){
					cmChatObjects = chatDao.getIncludeUnReadRecords(queryParams);
				}else{
					cmChatObjects = chatDao.getPastMessageRecords(queryParams);
				}
				return cmChatObjects;
			}
		}
		return cmChatObjects;
	}
	/**
	 * Runs synchronously on the caller's thread. For example, a batch of 45 (less than 60) marks
	 * the peer as having reached its oldest history, while a batch of exactly 60 leaves the marker
	 * unchanged. Either way, every message in the batch is inserted.
	 */
	private void asyncOperateMessageRecords(String anotherPhrCode, List<CMChatObject> cmChatList) {
		if (cmChatList.size() < RPCRETURN_MAX_COUNT) {
			int maxId = chatMessageRelationDao.getMaxMessageId(anotherPhrCode);
			// Integer.MAX_VALUE means no relation is stored for this peer yet.
			if (maxId == 0 || maxId == Integer.MAX_VALUE) {
				CMChatMessageMaxIdRelation maxRealtion = new CMChatMessageMaxIdRelation();
				Collections.sort(cmChatList, new CMChatObject.CMChatObjectComparator());
				maxRealtion.setAnotherPhrCode(anotherPhrCode);
				maxRealtion.setHasMoreMessage(1);
				if (!cmChatList.isEmpty()) {
					maxRealtion.setMaxMessageId(cmChatList.get(0)
							.getServerMessageId());
				}
				chatMessageRelationDao.insertOrUpdateMessageRelation(maxRealtion);
			} else {
				chatMessageRelationDao.updateHasMoreMessage(anotherPhrCode);
			}
		}
		Collections.reverse(cmChatList);
		for (CMChatObject chatObj : cmChatList) {
			chatDao.insertMessage(chatObj);
		}
	}

    /**
     * Copies only the fields declared on the object's own class, not inherited ones, and only
     * those of int, Integer, String, boolean or Boolean type; other fields are skipped. A field
     * read error is logged, and the loop goes on to the next field.
     */
    private <T> void getJsonObjectByBean(T obj,JsonObject jsonObject){
		if(obj==null){
			return;
		}
    	Field[] fields = obj.getClass().getDeclaredFields();
    	for(Field field:fields){
    		field.setAccessible(true);
    		Class<?> fieldClz = field.getType();
    		try {
    			String name = field.getName();
				if(int.class.equals(fieldClz) || Integer.class.equals(fieldClz)){
					Integer value = (Integer)field.get(obj);
					jsonObject.addProperty(name, value);
				}else if(String.class.equals(fieldClz)){
					String value = (String)field.get(obj);
					jsonObject.addProperty(name, value);
				}else if(boolean.class.equals(fieldClz) || Boolean.class.equals(fieldClz)){
					Boolean value = (Boolean)field.get(obj);
					jsonObject.addProperty(name, value);
				}
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "getJsonObjectByBean.error", e);
			} catch (IllegalAccessException e) {
				Log.e(TAG, "getJsonObjectByBean.error", e);
			}
    	}
    }
    
    /**
	 * 清理所有聊天记录数据
	 * @param dirs    要清理的目录
	 * @return 是否清理成功
	 */
    @Override
    public boolean cleanAllChatMessage(List<String> dirs) {
    	// Returns true for a null or empty list. Any exception thrown while clearing any directory
    	// turns the result into false, and the remaining directories are skipped.
    	boolean z = true;
		try {
			if (dirs == null || dirs.size() == 0) {
				return z;
			}
			for (String dir : dirs) {
				File folder = new File(dir);
				clearDirectory(folder);
			}
		} catch (Exception e) {
			z = false;
			Log.e(TAG, "cleanAllChatMessage failed...", e);
		}
		return z;
	}

	/**
	 * Deletes files depth first, then the folder itself. A folder that does not exist is left
	 * alone.
	 */
	private void clearDirectory(File folder) {
		if (folder.exists()) {
			Log.e(TAG, "The dir not exist -->>dir:" + folder.getName());
			// listFiles can return null, for example on an I/O error. The resulting exception
			// reaches cleanAllChatMessage and makes it return false.
			File[] files = folder.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					clearDirectory(file);
				} else if (file.isFile()) {
					file.delete();
				}
			}
			folder.delete();
			return;
		}
	}

	@Override
	public void reSendMessage(final String localMessageId,
			final OnFinishSavingListener finishListerner) {
		// Each failed attempt records the id and calls itself again. A chain therefore tries the
		// commit three times: COUNT reaches 1 and 2 on the second and third attempts, and reaching
		// 3 resets the state and stops.
		if(currLocalMessageId!=null && currLocalMessageId.equals(localMessageId)){
			COUNT = COUNT + 1;
		}else{
			COUNT = 0;
		}
		// The count check runs before the id and lookup checks, so even an empty id advances or
		// resets the counter.
		if(COUNT==3){
			COUNT = 0;
			currLocalMessageId = null;
			return;
		}
		if(TextUtils.isEmpty(localMessageId)){
			Log.e("reSendMessage","localMessageId is empty");
			return;
		}
		CMChatObject chatObject = chatDao.getChatObjectByLocalId(localMessageId);
		if(chatObject==null){
			Log.e("reSendMessage","the chatObject is null");
			return;
		}
		String receiveId = chatObject.getSenderReceiverId();
		int maxMessageId = chatMessageRelationDao.getMaxMessageId(receiveId);
		CMChatCommitResult commitResult = chatThriftRpc.commitChatMessage(maxMessageId, chatObject);
		// Unlike onCommit, no path here writes the failed status 1 into the local message. The
		// listener is called only when the commit succeeds.
		if(commitResult!=null){
			if(commitResult.isSuccess()){
				chatObject.setSendTime(commitResult.getSendTime());
				chatObject.setServerUrl(commitResult.getBinaryUrl());
				int maxId = commitResult.getMaxMessageId();
				chatObject.setServerMessageId(maxId);
				chatObject.setOptTime(DateTimeHelper.minus.fdt(new Date()));
				chatObject.setMsgSuccessStatus(0);
				chatDao.updateMessage(chatObject);
				CMChatMessageMaxIdRelation relation = new CMChatMessageMaxIdRelation();
				relation.setMaxMessageId(maxId);
				relation.setAnotherPhrCode(receiveId);
				chatMessageRelationDao.insertOrUpdateMessageRelation(relation);
				// currLocalMessageId is not cleared on success, so a later resend of the same id
				// goes on counting from the current COUNT.
				finishListerner.onFinishSaving();
			}else{
				// For error code 1, newer messages for the peer are stored before the retry, so
				// the retry sends an up-to-date maximum id. Other errors and a null result retry
				// without fetching.
				if(commitResult.getErrCode()==1){
					Map<String, Integer> beginIdMap = new HashMap<String, Integer>();
					int maxMsgId = chatMessageRelationDao.getMaxMessageId(chatObject.getSenderReceiverId());
					beginIdMap.put(chatObject.getSenderReceiverId(), maxMsgId);
					Map<String, List<CMChatObject>> cmMapList = chatThriftRpc.getChatMessageList(beginIdMap, true);
					if(cmMapList!=null && cmMapList.size() > 0){
						for(Map.Entry<String , List<CMChatObject>> entry:cmMapList.entrySet()){
							 List<CMChatObject> cmChatList = entry.getValue();
							 if(cmChatList == null || cmChatList.isEmpty()){
								 continue;
							 }
							 Collections.sort(cmChatList, new CMChatObject.CMChatObjectComparator());
							 //保存摘要
							 CMChatMessageMaxIdRelation relation = new CMChatMessageMaxIdRelation();
							 relation.setMaxMessageId(cmChatList.get(0).getServerMessageId());
							 relation.setAnotherPhrCode(receiveId);
							 chatMessageRelationDao.insertOrUpdateMessageRelation(relation);
							 //遍历插入
							 Collections.reverse(cmChatList);
							 for(CMChatObject chatObj:cmChatList){
								 chatDao.insertMessage(chatObj);
							 }
						}
					}
					currLocalMessageId = localMessageId;
					reSendMessage(localMessageId,finishListerner);
				}else{
					currLocalMessageId = localMessageId;
					reSendMessage(localMessageId,finishListerner);
				}
			}
		}else{
			currLocalMessageId = localMessageId;
			reSendMessage(localMessageId,finishListerner);
		}
	}
	
	@Override
	public CMChatObject getChatObjectByLocalId(String localMessageId){
		return chatDao.getChatObjectByLocalId(localMessageId);
	}

	public static String getChatingOtherCode() {
		return chatingOtherCode;
	}

	public static void setChatingOtherCode(String chatingOtherCode) {
		CMChatSupport.chatingOtherCode = chatingOtherCode;
	}
	

	@Override
	public synchronized void insertMessage(CMChatObject chatObject) {
		String currTimeStr = DateTimeHelper.minus.fdt(new Date());
		if(TextUtils.isEmpty(chatObject.getSendTime())){
			chatObject.setSendTime(currTimeStr);
		}
		chatObject.setOptTime(currTimeStr);
		chatObject.setMessageLevel(CMMessageLevel.NORMAL);
		chatObject.setMsgSuccessStatus(-1);
		chatObject.setChatUserType(CMChatObject.CMChatUserType.RECEIVER);
		chatObject.setCmMessageCategory(CMMessageCategory.CHAT);
		chatDao.insertMessage(chatObject);
	}

	@Override
	public void clearMessageNotSend() {
		chatDao.clearMessageNotSend();
	} 

}
