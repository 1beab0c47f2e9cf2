package cyvofen.service.schedule.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.rpc.thrift.PHRPreScheduleThrift;

/**
 * 日程（处方执行计划）交易接口
 */
@RpcThrift(support = PHRPreScheduleThrift.class)
public interface PHRScheduleRPC {

	/**
	 * 获取服务器时间之后变更的日程
	 */
	XKUpdateResult<PHRScheduleObject> updatePreSchedule(String serverUpdateTime, String phrCode);

	/**
	 * 提交本地变更的日程
	 */
	XKCommitResult commitPreSchedule(String serverUpdateTime, List<PHRScheduleObject> schedules);
}
