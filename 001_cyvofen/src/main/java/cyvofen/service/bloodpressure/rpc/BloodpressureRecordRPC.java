package cyvofen.service.bloodpressure.rpc;

import java.util.List;

import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.bloodpressure.BGPPaginationParams;
import cyvofen.service.bloodpressure.BGPQueryParams;
import cyvofen.service.bloodpressure.rpc.thrift.BloodPressureRecordThrift;
import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;

/**
 * RPC接口：血压记录
 */
@RpcThrift(support = BloodPressureRecordThrift.class)
public interface BloodpressureRecordRPC {

    /**
     * 提交血压记录
     *
     * @param lastSyncTime         上次同步时间
     * @param bloodpressureRecords 血压记录
     */
    XKCommitResult commitBloodpressureRecordList(String lastSyncTime, List<BGPBloodPressureObject> bloodpressureRecords);

    /**
     * 更新血压记录
     *
     * @param queryParams
     * @param paginationParams
     * @param userId
     */
    XKUpdateResult<BGPBloodPressureObject> updateBloodpressureRecordList(BGPQueryParams queryParams, BGPPaginationParams paginationParams, String userId);
}
