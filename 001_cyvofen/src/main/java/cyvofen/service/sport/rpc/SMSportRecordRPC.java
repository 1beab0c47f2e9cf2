/*
 * Declares remote calls for a user's sport records, one updating by record ID and one committing a
 * batch; the RpcThrift annotation names SMSportRecordThrift as its support class.
 */
package cyvofen.service.sport.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.sport.rpc.thrift.SMSportRecordThrift;

@RpcThrift(support = SMSportRecordThrift.class)
public interface SMSportRecordRPC {

    /**
     * Takes a single record ID as a String, not a list, even though the method name says list.
     */
    XKUpdateResult<SMSportObject> updateSportRecordList(String userId, String sportRecordId);

    /**
     * 批量提交运动记录。
     *
     * @param userId                  用户ID。
     * @param medicalTestRecordList   运动记录集合。
     * @return 提交结果
     */
    XKCommitResult commitSportRecordList(String userId, List<SMSportObject> medicalTestRecordList);
}
