/*
 * Keeps picture records of one record type in step between the local DAO and a remote RPC service,
 * and offers local reads and edits of those records and their ordered picture details. onUpdate
 * pulls records from the server in batches of up to 500 after the stored last sync id, stores new
 * records and their details, and saves the largest detail server id seen as the new last sync id.
 * onCommit uploads either the record staged through setPictureRecordObject or sendPictureRecord,
 * or else every pending record of the type, oldest createTime first. For each record, the detail
 * with sort order 0 goes up together with the record, then the other details go up one by one,
 * each confirmed through accept, with bounded retries and progress callbacks.
 * stopCommitPictureRecord sets a flag that the commit loop checks between steps so it can end
 * early and report the stop.
 */
package cyvofen.service.pr.support;

import com.google.gson.JsonObject;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.common.ParamType;
import com.cyvofen.hsplatform.rpc.thrift.common.SearchDirection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.XKCommittingSupport;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.pr.PictureDetailObject;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.pr.PictureRecordService;
import cyvofen.service.pr.PictureRecordType;
import cyvofen.service.pr.dao.PictureRecordDao;
import cyvofen.service.pr.error.NetParameterException;
import cyvofen.service.pr.error.SetPRInfoNetNetException;
import cyvofen.service.pr.rpc.PictureRecordRPC;

/**
 * Subclasses fix the record type through the constructor, and every DAO and RPC query here is
 * filtered by that type.
 */
public abstract class PictureRecordSupport extends XKCommittingSupport implements
        PictureRecordService {

    @DaoInject
    private PictureRecordDao mPictureRecordDao;
    @RpcInject
    private PictureRecordRPC mPictureRecordRPC;
    /**
     * Set once in the constructor; passed to the sync id lookups, pending-record queries, paging
     * queries and the download RPC.
     */
    private PictureRecordType mPictureRecordType;
    /**
     * Cap on attempts per upload; the retry loops also set tryTimes to this value to leave the
     * loop at once, on success or on an error that is not retried.
     */
    private static final int REUPLOAD_TIMES = 3;
    /**
     * When non-null, onCommit uploads only this record instead of the pending ones from the DAO;
     * onCommit sets it back to null at its end.
     */
    private PictureRecordObject pictureRecordObject;
    /**
     * Written by stopCommitPictureRecord and read by the commit loop between steps; cleared at the
     * start of onCommit and whenever a stop is handled.
     */
    private boolean goStop = false;

    protected PictureRecordSupport(PictureRecordType recordType) {
        this.mPictureRecordType = recordType;
    }

    @Override
    public void setPictureRecordObject(PictureRecordObject pictureRecordObject) {
        // Stages the record for the next commit; see the field it fills.
        this.pictureRecordObject = pictureRecordObject;
    }

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        // Null means this phr code and type have never been synced.
        Integer lastSyncId = mPictureRecordDao.getLastSyncId(relativePhrCode, mPictureRecordType);

        DynamicSearch search = new DynamicSearch();
        search.setQueryCount(500);
        // First sync reads downward from Integer.MAX_VALUE by ID, so the newest 500 come back;
        // later syncs ask only for IDs above the stored one, e.g. lastSyncId 120 fetches IDs 121
        // and up.
        if (lastSyncId == null) {
            search.setDirection(SearchDirection.LESS_THAN);
            search.setStartPoint(Integer.MAX_VALUE);
            search.setParamType(ParamType.ID);
        } else {
            search.setDirection(SearchDirection.GREATER_THAN);
            search.setStartPoint(lastSyncId);
            search.setParamType(ParamType.ID);
        }
        //获取图片signal列表
        List<PictureRecordObject> pictureRecordList = null;
        // On BizException the list stays null, so nothing is stored and the last sync id is left
        // unchanged.
        try {
            pictureRecordList = mPictureRecordRPC.getPicRecordByPhrCode(mPictureRecordType, relativePhrCode, search);
        } catch (BizException e1) {
            e1.printStackTrace();
        }

        Integer newLastSyncId = null;
        if (pictureRecordList != null) {
            for (PictureRecordObject pictureRecordObject : pictureRecordList) {
                // A record already held locally for this phr code is not added again; only its
                // details are passed to the DAO.
                if (mPictureRecordDao.judgedThere(pictureRecordObject.getEntityServerId(), relativePhrCode)) {
                    //已存在，只更新明细
                    for (PictureDetailObject mPictureDetailObject : pictureRecordObject.getPictureDetailObjects()) {
                        mPictureRecordDao.addPictureDetail(mPictureDetailObject, relativePhrCode, false);
                        mPictureDetailObject.setServerId(mPictureDetailObject.getPicId());
                        //遍历取出最大serverid
                        if (newLastSyncId == null) {
                            // Entity server ids are parsed as int, so a non-numeric id throws
                            // NumberFormatException out of onUpdate; details with ids 45, 52 and
                            // 49 leave 52.
                            newLastSyncId = Integer.parseInt(mPictureDetailObject.getEntityServerId());
                        }
                        newLastSyncId = Math.max(newLastSyncId,
                                Integer.parseInt(mPictureDetailObject.getEntityServerId()));
                    }
                } else {
                    // A new record takes its picRecordId as server id before it is stored, then
                    // its details are stored the same way as above.
                    pictureRecordObject.setServerId(pictureRecordObject.getPicRecordId());
                    mPictureRecordDao.addPictureRecord(pictureRecordObject, relativePhrCode, false);
                    for (PictureDetailObject mPictureDetailObject : pictureRecordObject.getPictureDetailObjects()) {
                        mPictureRecordDao.addPictureDetail(mPictureDetailObject, relativePhrCode, false);
                        mPictureDetailObject.setServerId(mPictureDetailObject.getPicId());
                        //遍历取出最大serverid
                        if (newLastSyncId == null) {
                            newLastSyncId = Integer.parseInt(mPictureDetailObject.getEntityServerId());
                        }
                        newLastSyncId = Math.max(newLastSyncId,
                                Integer.parseInt(mPictureDetailObject.getEntityServerId()));
                    }
                }
            }
        }
        // If no details arrived, the stored last sync id keeps its old value.
        if (newLastSyncId != null) {
            mPictureRecordDao.setLastSyncIdByType(relativePhrCode, mPictureRecordType, newLastSyncId);
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        // Clears a stop request left from an earlier run so it cannot end this one.
        goStop = false;
        List<PictureRecordObject> pictureRecordObjects;
        //从缓存取得未上传数据
        if (pictureRecordObject != null) {
            pictureRecordObjects = new ArrayList<PictureRecordObject>();
            for (PictureDetailObject mPictureDetailObject : pictureRecordObject.getPictureDetailObjects()) {
                mPictureDetailObject.setSyncOperation(XKSyncOperation.INSERT);
            }
            pictureRecordObjects.add(pictureRecordObject);
        } else {
            pictureRecordObjects = mPictureRecordDao.getSyncPictureRecord(mPictureRecordType);
            //根据时间排序
            Collections.sort(pictureRecordObjects, new Comparator<PictureRecordObject>() {
                @Override
                public int compare(PictureRecordObject arg0, PictureRecordObject arg1) {
                    return arg0.getCreateTime().compareTo(arg1.getCreateTime());
                }
            });
        }

        Integer newLastSyncId = null;
        int numofUploadData = pictureRecordObjects.size();
        int numofLoop = numofUploadData;
        // Once true, the stop has been reported, and triggerOnCommitComplete is not called at the
        // end.
        boolean goStopingFlag = false;
        // Label lets the inner retry loops drop the current record and move on to the next one.
        record_loop:
        for (int i = 0; i < numofLoop; i++) {
            // Stop check before each record; the flag guards against reporting a stop a second
            // time.
            if (goStop) {
                goStop = false;
                if (!goStopingFlag) {
                    goStopingFlag = true;
                    triggerOnStopComplete();
                }
                break;
            }
            // deleteRecord turns true only when the record and its first detail were accepted in
            // this run; queryDetail decides whether the per-detail upload loop runs.
            boolean deleteRecord = false;
            boolean queryDetail = false;
            //发送进度
            triggerOnCommittingInfo(i, numofUploadData);
            //首先上传signal数据
            PictureRecordObject mPictureRecordObject = pictureRecordObjects.get(i);
            int numofDetail = mPictureRecordObject.getPictureDetailObjects().size();
            // Detail progress restarts at 0 for each record.
            triggerOnCommittingDetail(0, numofDetail);
            Boolean isFirstSynced = true;
            //SortOrder顺序排列
            Collections.sort(mPictureRecordObject.getPictureDetailObjects(),
                    new Comparator<PictureDetailObject>() {

                        @Override
                        public int compare(PictureDetailObject object1,
                                PictureDetailObject object2) {
                            return object1.getSortOrder() - object2.getSortOrder();
                        }

                    });
            // Each record must carry at least one detail, since get(0) is read unconditionally; if
            // the lowest order is not 0, the record is not sent again and detail upload starts at
            // index 0.
            if (!(mPictureRecordObject.getPictureDetailObjects().get(0).getSortOrder() == 0)) {
                isFirstSynced = false;
            }
            if (isFirstSynced) {
                int tryTimes = 0; //成功，失败上报，重传三次也不行
                do {
                    try {
                        PictureDetailObject mPictureDetailObject = mPictureRecordObject.getPictureDetailObjects().get(0);
                        // Sends the record together with its first detail and works on the
                        // returned server copy from here on.
                        PictureRecordObject ppictureRecordObject = mPictureRecordRPC.setPicRecordInfo(mPictureRecordObject, mPictureDetailObject);
                        mPictureDetailObject = ppictureRecordObject.getPictureDetailObjects().get(0);
                        // A null first detail moves to the next record with no local changes.
                        if (mPictureDetailObject == null) {
                            continue record_loop;
                        }
                        // A missing URL raises error 1001, which the handler below turns into a
                        // jump to the next record.
                        if (mPictureDetailObject.getPicUrl() == null) {
                            throw new SetPRInfoNetNetException(1001);
                        }
                        queryDetail = true;
                        try {
                            //确认记录已上传
                            mPictureRecordRPC.accept(Integer.parseInt(ppictureRecordObject.getEntityServerId()), 0);
                            tryTimes = REUPLOAD_TIMES;
                            deleteRecord = true;
                            //上传成功，保存到数据库
                            mPictureRecordDao.updatePictureRecord(ppictureRecordObject);
                            mPictureRecordDao.updatePictureDetail(mPictureDetailObject);
                            //删除明细的同步标志
                            mPictureRecordDao.delectSyncPictureDetail(mPictureDetailObject.getPicId());
                        } catch (NumberFormatException e) {
                            tryTimes++;
                        }
                        // Keeps the largest detail server id of this commit and saves it without a
                        // phr code after each pass that reaches this point.
                        int detailServerId = Integer.parseInt(mPictureDetailObject.getEntityServerId());
                        //遍历取出最大serverid
                        if (newLastSyncId == null) {
                            newLastSyncId = detailServerId;
                        }
                        newLastSyncId = Math.max(newLastSyncId, detailServerId);
                        if (newLastSyncId != null) {
                            mPictureRecordDao.setLastSyncIdByType(null, mPictureRecordType, newLastSyncId);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        tryTimes = REUPLOAD_TIMES;
                    } catch (BizException e) {
                        e.printStackTrace();
                        // BizException codes 1 and 2 are retried; any other code ends the
                        // attempts, e.g. code 2 three times gives tryTimes 3 and ends.
                        if (e.getCode() == 2
                                || e.getCode() == 1) {
                            tryTimes++;
                        } else {
                            tryTimes = REUPLOAD_TIMES;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        tryTimes = REUPLOAD_TIMES;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        tryTimes = REUPLOAD_TIMES;
                    } catch (SetPRInfoNetNetException e) {
                        e.printStackTrace();
                        if (e.getErrorType() == 1001) {
                            continue record_loop;
                        }
                        tryTimes = REUPLOAD_TIMES;
                    } catch (NetParameterException e) {
                        e.printStackTrace();
                        tryTimes = REUPLOAD_TIMES;
                    }

                    // Retry only while attempts remain and no stop was requested.
                    if (tryTimes < REUPLOAD_TIMES && !goStop) {
                        continue;
                    } else {
                        break;
                    }
                } while (true);
            } else {
                // With no detail of order 0, the record is not sent and every detail goes through
                // the loop below.
                queryDetail = true;
            }
            // Reports 1 uploaded detail when the first one went up with the record, otherwise 0.
            triggerOnCommittingDetail(isFirstSynced ? 1 : 0, numofDetail);
            if (goStop) {
                goStopingFlag = true;
                goStop = false;
                triggerOnStopComplete();
                break;
            }
            // Starts at index 1 when index 0 was already sent together with the record.
            if (queryDetail) {
                int numofDetailsLoop = numofDetail;
                int firstSeek = isFirstSynced ? 1 : 0;
                for (int ii = firstSeek; ii < numofDetailsLoop; ii++) {
                    int tryTimes = 0; //成功，失败重传三次必须重传成功
                    do {
                        try {
                            PictureDetailObject mPictureDetailObject = mPictureRecordObject
                                    .getPictureDetailObjects().get(ii);
                            //判断是否需要上传到服务器
                            if (mPictureDetailObject.needSyncToServer()) {
                                mPictureDetailObject = mPictureRecordRPC.setPicRecordInfo(mPictureDetailObject);
                                //如果保存成功则继续
                                if (mPictureDetailObject == null) {
                                    break;
                                }
                                // A URL on the result counts as uploaded; it is confirmed with the
                                // record server id and this detail's sort order.
                                if (mPictureDetailObject.getPicUrl() != null) {
                                    try {
                                        mPictureRecordRPC.accept(Integer.parseInt(mPictureRecordObject.getEntityServerId()), mPictureDetailObject.getSortOrder());
                                        tryTimes = REUPLOAD_TIMES;
                                    } catch (NumberFormatException e) {
                                        // A non-numeric record server id abandons the rest of this
                                        // record, including the deleteRecord step below.
                                        continue record_loop;
                                    }
                                    //更新细节表的id
                                    mPictureRecordDao.updatePictureDetail(mPictureDetailObject);
                                    //删除明细的同步标志
                                    mPictureRecordDao.delectSyncPictureDetail(mPictureDetailObject.getPicId());
                                    int detailServerId = Integer.parseInt(mPictureDetailObject.getEntityServerId());
                                    //遍历取出最大serverid
                                    if (newLastSyncId == null) {
                                        newLastSyncId = detailServerId;
                                    }
                                    newLastSyncId = Math.max(newLastSyncId, detailServerId);
                                    if (newLastSyncId != null) {
                                        mPictureRecordDao.setLastSyncIdByType(null, mPictureRecordType, newLastSyncId);
                                    }
                                } else {
                                    // No URL counts as one failed attempt.
                                    tryTimes++;
                                }
                            } else {
                                tryTimes = REUPLOAD_TIMES;
                            }
                        } catch (BizException e) {
                            e.printStackTrace();
                            if (e.getCode() == 2
                                    || e.getCode() == 1) {
                                tryTimes++;
                            } else {
                                tryTimes = REUPLOAD_TIMES;
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            tryTimes = REUPLOAD_TIMES;
                        } catch (IOException e) {
                            e.printStackTrace();
                            tryTimes = REUPLOAD_TIMES;
                        } catch (NetParameterException e) {
                            e.printStackTrace();
                            tryTimes = REUPLOAD_TIMES;
                        } catch (SetPRInfoNetNetException e) {
                            e.printStackTrace();
                            tryTimes = REUPLOAD_TIMES;
                        }

                        if (tryTimes < REUPLOAD_TIMES && !goStop) {
                            continue;
                        } else {
                            break;
                        }

                    } while (true);

                    // On stop the stop is reported; after the last detail only this loop ends, so
                    // deleteRecord can still run, and the check at the loop head then breaks
                    // without reporting again; otherwise the whole commit ends here.
                    if (goStop) {
                        goStopingFlag = true;
                        triggerOnStopComplete();
                        if (ii == numofDetailsLoop - 1) {
                            break;
                        }
                        break record_loop;
                    } else {
                        triggerOnCommittingDetail(ii + 1, numofDetail);
                    }
                }
                // Clears the record's sync flag only when its first detail was accepted in this
                // run.
                if (deleteRecord) {
                    mPictureRecordDao.delectSyncPictureRecord(mPictureRecordObject.getPicRecordId());
                }
            }
        }
        // Reports full progress even when the loop ended early.
        triggerOnCommittingInfo(numofUploadData, numofUploadData);
        if (!goStopingFlag) {
            triggerOnCommitComplete();
        }
        // Drops the staged record so the next commit reads pending records from the DAO.
        pictureRecordObject = null;
        return null;
    }

    @Override
    public List<PictureDetailObject> getPictureListByRecordId(
            String picRecordId) {
        return mPictureRecordDao.getPictureListByRecordId(picRecordId);
    }

    @Override
    public void addPictureAndRecordId(PictureDetailObject pictureDetailObject) {

        mPictureRecordDao.addPictureDetail(pictureDetailObject);
    }

    @Override
    public boolean updatePictureInfo(PictureDetailObject pictureDetailObject) {
        boolean flag = false;
        int result = mPictureRecordDao.updatePictureDetail(pictureDetailObject);
        // True when the DAO reports at least one updated row.
        if (result > 0) {
            flag = true;
        }

        return flag;
    }

    @Override
    public boolean updatePictureInfos(List<PictureDetailObject> pictureDetailObjects) {
        // True when the DAO reports at least one updated row across the list.
        int result = mPictureRecordDao.updatePictureDetails(pictureDetailObjects);
        if (result > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean judgePictureExist(String pictureId) {
        boolean ispictureExist = false;
        // True only when the detail has a local path and a file exists at that path.
        PictureDetailObject pictureDetailObjects = mPictureRecordDao.getPictureListByDetailId(pictureId);
        String path = pictureDetailObjects.getPicLocal();
        if (null != path) {
            File file = new File(path);
            if (file.exists()) {
                ispictureExist = true;
            }
        }
        return ispictureExist;
    }

    @Override
    public List<PictureRecordObject> getPictureRecordInfo(int pageNum,
                                                          int pageSize) throws ParseException {
        // Sorted after paging, so only the records within this page are ordered newest recordTime
        // first.
        List<PictureRecordObject> dataRecords = mPictureRecordDao.getPictureRecords(
                pageNum, pageSize, mPictureRecordType);
        Collections.sort(dataRecords, new Comparator<PictureRecordObject>() {
            @Override
            public int compare(PictureRecordObject preResultObject, PictureRecordObject nextResultObject) {
                return nextResultObject.getRecordTime().compareTo(preResultObject.getRecordTime());
            }
        });
        return dataRecords;
    }

    @Override
    public List<PictureRecordObject> getPictureRecordInfo(int pageNum,
                                                          int pageSize, String phrCode) throws ParseException {
        // Returned in the DAO's order, with no sorting here.
        return mPictureRecordDao.getPictureRecords(pageNum, pageSize, phrCode, mPictureRecordType);
    }

    @Override
    public boolean addPictureRecordInfo(PictureRecordObject pictureRecordObject) {
        try {
            // Stamps the opt time, stores the record, then stores its details linked to its
            // picRecordId with sort orders 0, 1, 2 and so on in list order; order 0 is what
            // onCommit sends with the record. Any exception returns false.
            pictureRecordObject.setOptTime(System.currentTimeMillis());
            mPictureRecordDao.addPictureRecord(pictureRecordObject, null, true);
            List<PictureDetailObject> pictureDetailObjects = pictureRecordObject.getPictureDetailObjects();
            int index = 0;
            for (PictureDetailObject pictureDetailObject : pictureDetailObjects) {
                pictureDetailObject.setPicRecordId(pictureRecordObject.getPicRecordId());
                pictureDetailObject.setSortOrder(index++);
            }
            mPictureRecordDao.addPictureDetails(pictureDetailObjects, null, true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean stopCommitPictureRecord() {
        // Interrupts the RPC transport, then sets the flag the commit loop checks; always returns
        // true.
        mPictureRecordRPC.stopTransport();
        goStop = true;
        return goStop;
    }

    @Override
    public void updatePictureRecord(PictureRecordObject pictureRecordObject) {

    }

    @Override
    public void sendPictureRecord(PictureRecordObject pictureRecordObject) {
        // Puts the record in the field that onCommit reads, then calls commit.
        this.pictureRecordObject = pictureRecordObject;
        this.commit();
    }

    @Override
    public PictureRecordObject getPictureRecordById(String picRecordId)
            throws ParseException {
        PictureRecordObject pictureRecordObject = mPictureRecordDao.getRecordById(picRecordId);
        return pictureRecordObject;
    }

    @Override
    public void delectPictureDetails(PictureDetailObject pictureDetailObject) {
        // After deleting the detail, a record left with no details is deleted as well, through a
        // placeholder object that carries only its id.
        mPictureRecordDao.delectPictureDetail(pictureDetailObject);

        //如果图片明细都为空 则 删除主表对象
        if (mPictureRecordDao.getPictureListByRecordId(pictureDetailObject.getPicRecordId()).size() == 0) {
            //创建空的主表对象
            PictureRecordObject recordObject = new PictureRecordObject();
            recordObject.setPicRecordId(pictureDetailObject.getPicRecordId());

            delectPictureRecord(recordObject);
        }
    }

    @Override
    public void delectPictureRecord(PictureRecordObject pictureRecordObject) {

        mPictureRecordDao.delectPictureRecord(pictureRecordObject);
    }

    @Override
    public boolean hasSyncRecord() {
        // True when any record of this service's type is waiting to be uploaded.
        List<PictureRecordObject> pictureRecordObjects = mPictureRecordDao.getSyncPictureRecord(mPictureRecordType);
        if (!pictureRecordObjects.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<PictureRecordObject> getSyncPicRecords(
            PictureRecordType pictureRecordType) {
        // Uses the given type rather than the service's own type.
        return mPictureRecordDao.getSyncPictureRecord(pictureRecordType);
    }

    @Override
    public boolean updatePictureInfo(PictureDetailObject pictureDetailObject,
                                     String relativePhreCode) {
        boolean flag = false;
        // Same as the single-detail update above, scoped to the given phr code.
        int result = mPictureRecordDao.updatePictureDetail(pictureDetailObject, relativePhreCode);
        if (result > 0) {
            flag = true;
        }

        return flag;
    }

    @Override
    public boolean updatePictureInfos(
            List<PictureDetailObject> pictureDetailObjects,
            String relativePhreCode) {
        boolean flag = false;
        // True when at least one row was updated for the given phr code.
        int result = mPictureRecordDao.updatePictureDetails(pictureDetailObjects, relativePhreCode);
        if (result > 0) {
            flag = true;
        }
        return flag;
    }

    @Override
    public PictureRecordObject getPicRecordByPicId(String picId) {
        return mPictureRecordDao.getPicRecordByPicId(picId);
    }

    @Override
    public List<PictureRecordObject> getPictureRecordInfo(String relativePhreCode, SearchArgs searchArgs) {
        return mPictureRecordDao.getPictureRecords(relativePhreCode, mPictureRecordType, searchArgs);
    }

}
