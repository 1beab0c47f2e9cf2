package cyvofen.service.patient;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.patient.support.XKPatientSupport;

/**
 * 看护人（医生）的患者服务
 */
@ServiceSupport(support = XKPatientSupport.class)
public interface XKPatientService extends XKSynchronizeService {

	/**
	 * 获取患者列表，先回调本地数据，再回调同步后的数据
	 */
	public void getPatientList(InterfaceRetrun interfaceRetrun);

	/**
	 * 根据phrcode获取患者
	 */
	public XKPatientObject getPatientByPhrCode(String phrCode);
}
