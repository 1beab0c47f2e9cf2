package cyvofen.service.diet.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.diet.rpc.thrift.DietManagementRecordThrift;

/**
 * 饮食记录远程数据同步。
 */
@RpcThrift(support = DietManagementRecordThrift.class)
public interface DietManagementRecordRPC {
	/**
	 * 更新 饮食记录 数据 。
	 * 
	 * @param lastUpdateTime
	 *            上次同步数据时间
	 * @param relativePhrCode
	 *            亲属操作时传入
	 * @return XKUpdateResult 数据同步结果（成功或失败，错误信息，上次同步时间）
	 */
	public XKUpdateResult<DMDietRecordObject> updateDietRecordList(
			String lastUpdateTime, String relativePhrCode);

	/**
	 * 上传 饮食记录 数据 。
	 * 
	 * @param lastUpdateTime
	 *            上次同步数据时间
	 * @param dietRecordList
	 *            待上传数据
	 * @return XKCommitResult 数据上传结果（成功标志更新的ID和errorId）
	 */
	public XKCommitResult commitDietRecordList(String lastUpdateTime,
			List<DMDietRecordObject> dietRecordList);
}
