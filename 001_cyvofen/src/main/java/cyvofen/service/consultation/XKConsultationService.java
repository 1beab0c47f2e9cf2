/*
 * Service contract, implemented by XKConsultationService's support class XKConsultationSupport,
 * for consultant doctors stored locally and refreshed from the server. getConsultantDetailInfo
 * answers twice through one callback: first getDatabaseComplete with the stored doctor, then
 * updateComplete after the server update.
 */
package cyvofen.service.consultation;

import java.util.List;

import org.json.JSONObject;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.consultation.support.XKConsultationSupport;

/**
 * 咨询医生列表：存在本地，update时从服务器更新
 */
@ServiceSupport(support = XKConsultationSupport.class)
public interface XKConsultationService extends XKSynchronizeService {

	/**
	 * Returns the locally stored doctors.
	 */
	List<XKConsultantObject> getDoctorList();

	/** 从服务器取本人的咨询医生存到本地 */
	void updateDoctor();

	/** 任一号码为空串时，从服务器取咨询电话的JSON */
	JSONObject getConsultation(String oldPhone, String phone);

	/**
	 * Looks up one doctor by the doctorId field of XKConsultantObject.
	 */
	XKConsultantObject getConsultantObject(String doctorId);

	/** 先以本地的、再以服务器更新后的本人咨询医生回调 */
	void getConsultantDetailInfo(InterfaceAsynchronousUpdateCallback<XKConsultantObject> callback);
}
