package cyvofen.service.bloodglucose.rpc;

import java.util.List;

import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodglucose.BGMPaginationParams;
import cyvofen.service.bloodglucose.BGMQueryParams;
import cyvofen.service.bloodglucose.rpc.thrift.BloodglucoseRecordThrift;
import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;

/**
 * 血糖记录rpc
 */
@RpcThrift(support = BloodglucoseRecordThrift.class)
public interface BloodglucoseRecordRPC {

	/**
	 * 上传血糖记录到服务器
	 * 
	 * @param lastSyncTime
	 *            上次同步时间
	 * @param bloodglucoseRecordList
	 *            需要同步的血糖记录列表
	 */
	public XKCommitResult commitBloodglucoseRecordList(String lastSyncTime,
			List<BGMBloodGlucoseObject> bloodglucoseRecordList);

	/**
	 * 从服务器同步血糖记录
	 * 
	 * @param queryParams
	 *            查询条件
	 * @param pagaParams
	 *            分页参数
	 * @param phrCode
	 *            关联用户的phrCode
	 */
	public XKUpdateResult<BGMBloodGlucoseObject> updateBloodglucoseRecordList(
			BGMQueryParams queryParams, BGMPaginationParams pagaParams,
			String phrCode);
}
