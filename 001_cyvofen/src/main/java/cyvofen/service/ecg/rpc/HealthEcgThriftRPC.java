package cyvofen.service.ecg.rpc;

import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.ecg.rpc.thrift.HealthEcgThrift;

/**
 * HealthEcgThrift supports every method here over a single Thrift service path. Most failures come
 * back as a null result rather than as an exception.
 */
@RpcThrift(support = HealthEcgThrift.class)
public interface HealthEcgThriftRPC {

	/**
	 * 保存ecg
	 * @param ecgInfo
	 * @param creatorId
	 * @return
	 */
	public EcgInfoObject saveECG(EcgInfoObject ecgInfo, String creatorId);
	
	
	/**
	 * 在北大项目中保存ecg
	 * @param ecgInfo
	 * @param creatorId
	 * @return
	 */
	public EcgInfoObject commitEcg4Beida(EcgInfoObject ecgInfo, String creatorId);
	
	
	
	/**
	 * 更新ecg数据
	 * @param userId
	 * @return
	 */
	public UpdateEcgInfoResult updateEcgList(String userId);
	
	
	/**
	 * 查询所有的心电列表
	 * @param startTime
	 * @return
	 */
	public UpdateEcgInfoResult queryEcgList4Doctor(String startTime);
	
	/**
	 * 医生查询用户的心电详细信息
	 * @param ecgID
	 * @return
	 */
	public EcgAllDetailsObject queryEcgDetails(String ecgID);
	
	
	/**
	 * 医生提交心电建议
	 * @param ecgID
	 * @param advice
	 * @param status
	 */
	public void commitEcgAdvice(String ecgID, String advice, int status);
	
	
	/**
	 * Returns the advice stored for one ECG, or null if the service reports a business error.
	 */
	public AdviceObject queryEcgAdvice(String ecgID);
}
