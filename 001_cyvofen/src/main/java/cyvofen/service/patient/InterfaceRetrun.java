package cyvofen.service.patient;

import java.util.List;

/**
 * 患者列表的两段回调：先给本地列表，同步后再给更新后的列表
 */
public interface InterfaceRetrun {

	/**
	 * 本地患者列表
	 */
	public void getObjectsCompule(List<XKPatientObject> patients);

	/**
	 * 同步后的患者列表
	 */
	public void updateCompule(List<XKPatientObject> patients);
}
