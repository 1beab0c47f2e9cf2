/*
 * Builds the recent-chat lists for consultants and patients from locally stored data, and pulls
 * newer chat messages from the remote chat service into local storage. Both list methods walk a
 * contact list and build a row from each contact's newest local message through
 * getCMLastChatQueryObject. Where a stored last-chat row has a matching max message id, that row
 * is used instead, and the result is sorted by operation time. onUpdate, the update hook
 * overridden from XKSynchronizeSupport, saves the remote last-chat list and compares each sender's
 * remote max message id with the one recorded in chatMessageRelationDao. It then fetches the
 * missing messages and records the new max id per sender before inserting them.
 */
package cyvofen.service.chat.support;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.chat.CMChatMessageMaxIdRelation;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMLastChatListObject;
import cyvofen.service.chat.CMLastChatQueryObject;
import cyvofen.service.chat.CMSessionService;
import cyvofen.service.chat.persistence.CMChatDAO;
import cyvofen.service.chat.persistence.CMChatMessageRelationDAO;
import cyvofen.service.chat.rpc.CMChatThriftRPC;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.persistence.XKConsultationDao;
import cyvofen.service.patient.XKPatientObject;
import cyvofen.service.patient.persistence.XKPatientDAO;

public class CMSessionSupport extends XKSynchronizeSupport implements CMSessionService {

    //region [fields:Dao]
    @DaoInject
    private CMChatDAO chatDao;
    @DaoInject
    private CMChatMessageRelationDAO chatMessageRelationDao;
    //endregion

    //region [fields:Rpc]
    @RpcInject
    private CMChatThriftRPC chatThriftRpc;
    //endregion

    //region [fields:dao]
    @DaoInject
    private XKConsultationDao xkConsultationDao;
    @DaoInject
    private XKPatientDAO xkPatientDAO;
    //endregion

    private int RETURN_MAX_COUNT = 60;

    @Override
    public List<CMLastChatQueryObject> getConsultLastChatList(int pageIndex, int pageSize) {
        // Every stored consultant last-chat row is loaded (offset 0, no limit), because matching
        // is done per consultant in memory and paging happens only at the end.
        List<CMLastChatQueryObject> queryChatObjs = chatDao.getConsultLastChatList(0, Integer.MAX_VALUE);
        List<CMLastChatQueryObject> lastQueryChatObjs = new ArrayList<>();
        List<XKConsultantObject>  consultants = xkConsultationDao.getConsultation();
        if (consultants != null && consultants.size() > 0) {
            for(XKConsultantObject consultant:consultants) {
                String anotherPhrCode = consultant.getDoctorId();
                boolean flag = false;
                // Null when the doctor has no local message or no consultant record; such a doctor
                // gets no row from this loop.
                CMLastChatQueryObject lastChatObjet = this.getCMLastChatQueryObject(anotherPhrCode, true);
                if (lastChatObjet != null ) {
                    // A stored row replaces the built one only when its max message id equals the
                    // id of the doctor's newest local message, and the first match wins. Example:
                    // a newest local id of 120 with stored rows 98 and 120 adds the 120 row. With
                    // no match, the built row, which has unread count 0, is added instead.
                    for(CMLastChatQueryObject obj : queryChatObjs) {
                        int maxId = obj.getMaxMessageId();
                        int localMaxId = lastChatObjet.getMaxMessageId();
                        if (maxId == localMaxId) {
                            lastQueryChatObjs.add(obj);
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        lastQueryChatObjs.add(lastChatObjet);
                    }
                }
            }
        }
        //获取历史病例的聊天信息
        List<XKConsultantObject> preConsultants = xkConsultationDao.getPreviousConsults();
        // Rows for previous consultations carry only the doctor's display fields and an empty opt
        // time. They are added even when the same doctor already has a row from the loop above.
        List<CMLastChatQueryObject> preLastChats = getPreCMLastChatQueryObjects(preConsultants);
        if (preLastChats != null) {
            lastQueryChatObjs.addAll(preLastChats);
        }
        // Both kinds of row are ordered together by OptTimeComparator, so the empty opt time of
        // previous-consultation rows takes part in the ordering.
        Collections.sort(lastQueryChatObjs, new CMLastChatQueryObject.OptTimeComparator());
        // The page from row pageIndex is cut from the merged list, not from the stored rows.
        int size = lastQueryChatObjs.size();
        // Both bounds are clamped to the list size. With 25 rows, pageIndex 20 and pageSize 10
        // give rows 20 to 24, and pageIndex 30 gives an empty page. The subList view is copied
        // into a new ArrayList before returning.
        return new ArrayList<>(lastQueryChatObjs.subList(Math.min(pageIndex, size), Math.min(pageIndex + pageSize, size)));
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it returns one row per
     * consultant with display fields and the doctor id as sendId, but no message id, content or
     * time.
     */
    private List<CMLastChatQueryObject> getPreCMLastChatQueryObjects(List<XKConsultantObject> consultants) {
        List<CMLastChatQueryObject> list = new ArrayList<>();
        if(consultants==null||consultants.size()==0){
            list=null;
        }else{
            for(XKConsultantObject con:consultants){
                CMLastChatQueryObject lastObj=new CMLastChatQueryObject();
                lastObj.setFigureUrl(con.getFigureUrl());
                lastObj.setPersonName(con.getDoctorName());
                lastObj.setConsultantType(con.getCaregiverType());
                lastObj.setSex(con.getSex());
                lastObj.setSendId(con.getDoctorId());
                lastObj.setOptTime("");
                list.add(lastObj);
            }

        }

        return list;
    }

    @Override
    protected JsonObject onUpdate() {
        // When the remote call yields null, nothing is saved or fetched; in every case the method
        // returns null.
        List<CMLastChatListObject> chatList = chatThriftRpc.getLastChatList();
        if (chatList != null) {
            // The remote last-chat list is saved before any messages are fetched, so it is stored
            // even if the later fetches return nothing.
            chatDao.saveLastChatList(chatList);
            Map<String, Integer> beginIdMapToMax = new HashMap<>();
            Map<String, Integer> beginIdMapToMin = new HashMap<>();

            for (CMLastChatListObject chatObj : chatList) {
                // No int is larger than Integer.MAX_VALUE, so a sender whose recorded id is that
                // value lands only in beginIdMapToMin. Any other recorded id below the remote max
                // puts the sender in beginIdMapToMax, with that id as the start. Example: recorded
                // 40 and remote 55 map the sender to 40; recorded 55 and remote 55 fetch nothing.
                int localMaxId = chatMessageRelationDao.getMaxMessageId(chatObj.getSendId());
                if (Integer.MAX_VALUE == localMaxId) {
                    beginIdMapToMin.put(chatObj.getSendId(), Integer.MAX_VALUE);
                }
                if (localMaxId < chatObj.getMaxMessageId()) {
                    beginIdMapToMax.put(chatObj.getSendId(), localMaxId);
                }
            }
            //获取prd数据
            int perCount;
            if (beginIdMapToMax.size() > 0) {
                Map<String, List<CMChatObject>> mapList = chatThriftRpc.getChatMessageList(beginIdMapToMax, true);
                if (mapList  != null && mapList.size() > 0) {
                    // Divides by the number of senders requested, not by the number of entries
                    // returned; 7 senders give 60 / 7 = 8.
                    perCount =  RETURN_MAX_COUNT / beginIdMapToMax.size();
                    for(Map.Entry<String, List<CMChatObject>> entry : mapList.entrySet()) {
                        String anotherPhrcode = entry.getKey();
                        List<CMChatObject> cmChatList = entry.getValue();
                        if (null != cmChatList && cmChatList.size() != 0) {
                            // Element 0 after sorting is stored as the sender's max server id, so
                            // CMChatObjectComparator has to put the highest server id first.
                            Collections.sort(cmChatList, new CMChatObject.CMChatObjectComparator());
                            int maxMessageId = cmChatList.get(0).getServerMessageId();
                            CMChatMessageMaxIdRelation maxIdRelation = new CMChatMessageMaxIdRelation();
                            maxIdRelation.setAnotherPhrCode(anotherPhrcode);
                            maxIdRelation.setMaxMessageId(maxMessageId);
                            // The new max id is recorded before the messages are inserted, and the
                            // next onUpdate compares against it.
                            chatMessageRelationDao.insertOrUpdateMessageRelation(maxIdRelation);
                            // A sender that returned fewer messages than its share is passed to
                            // updateHasMoreMessage.
                            if (cmChatList.size() < perCount) {
                                chatMessageRelationDao.updateHasMoreMessage(anotherPhrcode);
                            }
                            // Reversing turns the newest-first order into oldest-first, so
                            // messages are inserted in ascending id order.
                            Collections.reverse(cmChatList);
                            for (CMChatObject chatObj : cmChatList) {
                                chatDao.insertMessage(chatObj);
                            }
                        }
                    }
                }
            }

            // Same handling as the block above, for senders recorded with Integer.MAX_VALUE. They
            // are fetched with the false flag, and perCount is recomputed from this map's size.
            if (beginIdMapToMin.size() > 0) {
                Map<String, List<CMChatObject>> mapList = chatThriftRpc.getChatMessageList(beginIdMapToMin, false);
                if (mapList  != null && mapList.size() > 0) {
                    perCount =  RETURN_MAX_COUNT / beginIdMapToMin.size();
                    for(Map.Entry<String, List<CMChatObject>> entry : mapList.entrySet()) {
                        String anotherPhrcode = entry.getKey();
                        List<CMChatObject> cmChatList = entry.getValue();
                        if (null != cmChatList && cmChatList.size() != 0) {
                            Collections.sort(cmChatList, new CMChatObject.CMChatObjectComparator());
                            int maxMessageId = cmChatList.get(0).getServerMessageId();
                            CMChatMessageMaxIdRelation maxIdRelation = new CMChatMessageMaxIdRelation();
                            maxIdRelation.setAnotherPhrCode(anotherPhrcode);
                            maxIdRelation.setMaxMessageId(maxMessageId);
                            chatMessageRelationDao.insertOrUpdateMessageRelation(maxIdRelation);
                            if (cmChatList.size() < perCount) {
                                chatMessageRelationDao.updateHasMoreMessage(anotherPhrcode);
                            }
                            Collections.reverse(cmChatList);
                            for (CMChatObject chatObj : cmChatList) {
                                chatDao.insertMessage(chatObj);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        // Nothing is committed here; the method always returns null.
        return null;
    }

    @Override
    public List<CMLastChatQueryObject> getPatientLastChatList() {
        // Same merge as the consultant list, but over patients and through the patient branch of
        // getCMLastChatQueryObject. There are no previous-record rows and no paging.
        List<CMLastChatQueryObject> queryChatObjs = chatDao.getPatientLastChatList();
        List<CMLastChatQueryObject> lastQueryChatObjs = new ArrayList<>();
        List<XKPatientObject> patients = xkPatientDAO.getPatientObjectList();
        if (patients != null && patients.size() > 0) {
            for(XKPatientObject patient : patients) {
                String anotherPhrCode = patient.getPatientId();
                boolean flag = false;
                CMLastChatQueryObject lastChatObjet = this.getCMLastChatQueryObject(anotherPhrCode, false);
                if (lastChatObjet != null ) {
                    for(CMLastChatQueryObject obj : queryChatObjs) {
                        int maxId = obj.getMaxMessageId();
                        int localMaxId = lastChatObjet.getMaxMessageId();
                        if (maxId == localMaxId) {
                            lastQueryChatObjs.add(obj);
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        lastQueryChatObjs.add(lastChatObjet);
                    }
                }
            }
        }
        Collections.sort(lastQueryChatObjs, new CMLastChatQueryObject.OptTimeComparator());
        return lastQueryChatObjs;
    }

    @Override
    public void updateChatUnReadCount(String senderId) {
        // Delegates to chatDao; this class keeps no unread state of its own.
        chatDao.updateChatUnReadCount(senderId);
    }

    @Override
    public int getLastChatUnreadCount(int terminalType) {
        return  chatDao.getLastChatUnreadCount(terminalType);
    }

    /**
     * Builds a row from the contact's newest local message, with unread count 0 and the update
     * time taken from the send time, then adds name and figure from the consultant or patient
     * record. Returns null when there is no local message or no matching record. Only the
     * consultant branch sets the consultant type.
     */
    private CMLastChatQueryObject getCMLastChatQueryObject(String anotherPhrCode,
                                                           boolean isConsultant) {
        CMLastChatQueryObject lastChatObj = new CMLastChatQueryObject();
        CMChatObject chatObj = chatDao.getLastLocalMessage(anotherPhrCode);
        if (chatObj == null) {
            lastChatObj = null;
        } else {
            lastChatObj.setLastContent(chatObj.getMessageContent());
            lastChatObj.setMaxMessageId(chatObj.getServerMessageId());
            lastChatObj.setMessageSuccessStatus(chatObj.getMsgSuccessStatus());
            lastChatObj.setMessageType(chatObj.getMessageType());
            lastChatObj.setOptTime(chatObj.getOptTime());
            lastChatObj.setUnreadNumber(0);
            lastChatObj.setUpdateTime(chatObj.getSendTime());
            lastChatObj.setSendId(anotherPhrCode);
            if (isConsultant) {
                XKConsultantObject xkConsultantObject = xkConsultationDao.getConsultantObject(anotherPhrCode);
                if (xkConsultantObject == null) {
                    lastChatObj = null;
                } else {
                    lastChatObj.setPersonName(xkConsultantObject.getDoctorName());
                    lastChatObj.setConsultantType(xkConsultantObject.getCaregiverType());
                    lastChatObj.setFigureUrl(xkConsultantObject.getFigureUrl());
                }

            } else {
                XKPatientObject xkPatientObject = xkPatientDAO.getPatientByPhrCode(anotherPhrCode);
                if (xkPatientObject == null) {
                    lastChatObj =  null;
                } else {
                    lastChatObj.setPersonName(xkPatientObject.getPatientName());
                    lastChatObj.setFigureUrl(xkPatientObject.getFigureUrl());
                }
            }
        }
        return lastChatObj;
    }
    @Override
    public List<CMChatObject> getLocalFriendsSaveMessages(String phrcode) {
        List<CMChatObject> chatObjects = chatDao.getLocalFriendsSaveMessages(phrcode);
        return  chatObjects;
    }
}
