/*
 * Exchanges task records with the pre-exec-record Thrift service. commitTaskList turns local
 * PHRTaskObject entries into PreExecRecordObject messages and sends them, and updateTaskList
 * fetches records for a time and PHR code and turns them back into local objects. Both calls go
 * through the inherited invoke with one service URL, a call mark and an anonymous Invoker that
 * builds a PreExecRecordService client on the protocol it is given. Enum fields cross between
 * local and Thrift types by constant name, apart from the professional sport type and the empty
 * remind period, which are mapped by hand. A BizException in either method is caught and reported
 * through the result's succeed flag and message.
 */
package cyvofen.service.task.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.CommitPreExecRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.RemindPeriod;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.TaskStatus;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.TaskType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.UpdatePreExecRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionType;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.PHRPrescriptionDetailUtil;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.PHRTaskStatus;
import cyvofen.service.task.PHRTaskType;
import cyvofen.service.task.rpc.PHRTaskRPC;

public class PHRTaskThrift extends XKHSPThriftSupport implements PHRTaskRPC {

    // 提交任务列表service URL
    private static final String TASK_SERVICE_URL = "/rpc/thrift/pre-exec-record-service.copa";

    // 调用标记
    private static final int COMMIT = 1;
    /**
     * Marks handed to invoke. The Invoker bodies below ignore the mark they receive, because each
     * one already calls a fixed remote method.
     */
    private static final int UPDATE = 2;

    /**
     * The whole outgoing list is built before any network call. A task whose enum has no
     * same-named Thrift constant therefore throws IllegalArgumentException from valueOf before
     * anything is sent. taskList must not be null, but an empty list is still sent as an empty
     * commit.
     */
    @Override
    public XKCommitResult commitTaskList(final String lastTime, List<PHRTaskObject> taskList) {
        Log.e("PHRTaskThrift commitTaskList", "开始提交任务" + lastTime);
        XKCommitResult result = new XKCommitResult();

        // 任务数据列表
        final List<PreExecRecordObject> list = new ArrayList<PreExecRecordObject>();
        // list and lastTime are final because the anonymous Invoker captures them. The local
        // server ids become the execution, schedule and PHR record ids.
        for (PHRTaskObject task : taskList) {
            PreExecRecordObject t = new PreExecRecordObject();

            t.setExecutionId(task.getEntityServerId());
            t.setScheduleId(task.getScheduleServerId());
            t.setPrescriptionId(task.getPrescriptionId());
            // SPORT_PERFESSIONAL is sent as SPORT. Every other type is matched by constant name,
            // so a local SPORT becomes PrescriptionType.SPORT.
            if (task.getType() == PHRPrescriptionType.SPORT_PERFESSIONAL) {
                t.setType(PrescriptionType.SPORT);
            } else {
                t.setType(PrescriptionType.valueOf(task.getType().toString()));
            }
            t.setPhrRecordId(task.getPhrRecordServerId());
            t.setTaskType(TaskType.valueOf(task.getTaskType().toString()));
            t.setRemindTime(task.getRemindTime());
            t.setHandleTime(task.getHandleTime());
            t.setStatus(TaskStatus.valueOf(task.getStatus().toString()));
            t.setIsReachTarget(task.isReachTarget());
            t.setIntro(task.getIntro());
            t.setCompleteValue(task.getCompleteValue());
            t.setRemark(task.getRemark());
            // A task with no period is sent as RemindPeriod.NONE. updateTaskList turns NONE back
            // into an unset period, so a null period survives the round trip.
            if (task.getTaskPeriod() != null) {
                t.setRemindPeriod(RemindPeriod.valueOf(task.getTaskPeriod().toString()));
            } else {
                t.setRemindPeriod(RemindPeriod.NONE);
            }
            // The detail is always converted with PrescriptionType.SPORT, whatever the task's own
            // type is.
            t.setDetail(PHRPrescriptionDetailUtil.convert(task.getDetail(), PrescriptionType.SPORT));
            // name() returns the declared constant name even if toString is overridden, so the
            // lookup cannot be thrown off by a custom toString.
            t.setCloudSyncOperation(CloudSyncOperation.valueOf(task.getSyncOperation().name()));
            list.add(t);
        }

        try {
            CommitPreExecRecordResult rpcResult = this.invoke(TASK_SERVICE_URL, true, COMMIT, "commitTaskList",
                    new XKBaseThriftSupport.Invoker<CommitPreExecRecordResult>() {
                        @Override
                        public CommitPreExecRecordResult run(int mark, TProtocol protocol, CommArgs commArgs) throws TTransportException,
                                AuthException, BizException, TException {
                            PreExecRecordService.Client client = new PreExecRecordService.Client(protocol);
                            return client.commitRecordList(commArgs, lastTime, list);
                        }
                    });
            // A null result, or one with a null or empty commit time, counts as failure. No
            // message is set in that case.
            if (rpcResult == null || rpcResult.getCommitTime() == null || rpcResult.getCommitTime().isEmpty()) {
                result.setSucceed(false);
                Log.e("commitTaskList", "rpcResult is null");
            } else {
                result.setCommitTime(rpcResult.getCommitTime());
                result.setSucceed(true);
                result.setErrorIdSet(rpcResult.getErrorIdSet());
                // The server's modified-id map and the original task objects go to setServerId
                // only after a successful commit. On failure, this method hands the tasks nowhere.
                setServerId(taskList, rpcResult.getModifiedIdMap());
            }
        } catch (BizException e) {
            // Any exception other than BizException, including a failed enum lookup, is not caught
            // and propagates to the caller.
            result.setSucceed(false);
            result.setMessage(e.getMessage());
        }

        return result;
    }

    /**
     * On a null result or an empty update time, this method only writes a log line. It never calls
     * setSucceed, so the caller gets whatever a new XKUpdateResult holds.
     */
    @Override
    public XKUpdateResult<PHRTaskObject> updateTaskList(final String lastTime, final String relativePhrCode) {
        Log.e("PHRTaskThrift updateTaskList", "开始同步任务" + lastTime);
        XKUpdateResult<PHRTaskObject> result = new XKUpdateResult<PHRTaskObject>();
        try {
            UpdatePreExecRecordResult updatePreExecRecordResult = this.invoke(TASK_SERVICE_URL, true, UPDATE,
                    "commitTaskList", new XKBaseThriftSupport.Invoker<UpdatePreExecRecordResult>() {
                        @Override
                        public UpdatePreExecRecordResult run(int mark, TProtocol protocol, CommArgs commArgs) throws TTransportException,
                                AuthException, BizException, TException {
                            PreExecRecordService.Client client = new PreExecRecordService.Client(protocol);
                            return client.updateRecordList(commArgs, lastTime, relativePhrCode);
                        }
                    });
            if (updatePreExecRecordResult == null) {
                Log.e("updateTaskList", "同步任务失败 no Result");
            } else {
                String updateTime = updatePreExecRecordResult.getUpdateTime();
                if (updateTime == null || updateTime.isEmpty()) {
                    Log.e("updateTaskList", "同步任务失败 no updateTime");
                } else {
                    // Success depends on the update time alone. A null or empty record list still
                    // gives a succeeding result, just with no record list set.
                    result.setUpdateTime(updateTime);
                    result.setSucceed(true);

                    // 设置结果数据列表
                    List<PreExecRecordObject> thriftObjects = updatePreExecRecordResult.getPreExecRecordList();
                    if (thriftObjects != null && !thriftObjects.isEmpty()) {
                        List<PHRTaskObject> taskObjects = new ArrayList<PHRTaskObject>();

                        for (PreExecRecordObject thriftObject : updatePreExecRecordResult.getPreExecRecordList()) {
                            PHRTaskObject taskObject = new PHRTaskObject();

                            taskObject.setTaskId(thriftObject.getExecutionId());
                            taskObject.setScheduleId(thriftObject.getScheduleId());
                            taskObject.setPrescriptionId(thriftObject.getPrescriptionId());
                            // The prescription type comes back purely by constant name, with no
                            // special case like the one in commitTaskList.
                            taskObject.setType(PHRPrescriptionType.valueOf(thriftObject.getType().toString()));
                            taskObject.setPhrRecordId(thriftObject.getPhrRecordId());
                            // NONE leaves the task period unset (null), which mirrors how
                            // commitTaskList sends a null period.
                            if (thriftObject.getRemindPeriod() != RemindPeriod.NONE) {
                                taskObject.setTaskPeriod(PHRRemindPeriod.valueOf(thriftObject.getRemindPeriod().toString()));
                            }
                            taskObject.setTaskType(PHRTaskType.valueOf(thriftObject.getTaskType().toString()));
                            taskObject.setRemindTime(thriftObject.getRemindTime());
                            taskObject.setHandleTime(thriftObject.getHandleTime());
                            taskObject.setStatus(PHRTaskStatus.valueOf(thriftObject.getStatus().toString()));
                            taskObject.setReachTarget(thriftObject.isIsReachTarget());
                            taskObject.setIntro(thriftObject.getIntro());
                            taskObject.setCompleteValue(thriftObject.getCompleteValue());
                            taskObject.setRemark(thriftObject.getRemark());
                            // The converter is given both sport types here, whereas commitTaskList
                            // passes only SPORT.
                            taskObject.setDetail(PHRPrescriptionDetailUtil.convert(thriftObject.getDetail(),
                                    PHRPrescriptionType.SPORT, PHRPrescriptionType.SPORT_PERFESSIONAL));
                            // The replace flag is set only when the converted detail holds a sport
                            // detail. Otherwise it is left untouched.
                            if (taskObject.getDetail() != null && taskObject.getDetail().getSportDetail() != null) {
                                taskObject.setReplaceTask(true);
                            }
                            taskObjects.add(taskObject);
                        }

                        result.setRecordList(taskObjects);
                    }
                }
            }
        } catch (BizException e) {
            result.setSucceed(false);
            result.setMessage(e.getMessage());
        }

        return result;
    }
}
