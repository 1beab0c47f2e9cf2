package cyvofen.service.task.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.rpc.thrift.PHRTaskThrift;

/**
 * PHR系统任务交易接口
 */
@RpcThrift(support = PHRTaskThrift.class)
public interface PHRTaskRPC {

    /**
     * 提交任务数据列表交易
     */
    XKCommitResult commitTaskList(String lastTime, List<PHRTaskObject> taskList);


    /**
     * 更新任务数据列表交易
     */
    XKUpdateResult<PHRTaskObject> updateTaskList(String lastTime, String relativePhrCode);
}
