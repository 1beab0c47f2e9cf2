/*
 * Keeps one consultant detail record cached in the local database. getConsultantDetailInfo reads
 * the DAO first and calls the RPC only when the local copy is null. onUpdate, the synchronize hook
 * inherited from XKSynchronizeSupport, fetches from the RPC on every call. Both paths save a
 * non-null result by wrapping it in a one-element synchronized list, because saveConsultation
 * takes a list. onCommit has nothing to push and returns null.
 */
package cyvofen.service.consultation.support;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.consultation.XKConsultantInformationService;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.persistence.XKConsultationDao;
import cyvofen.service.consultation.rpc.XKConsultationRPC;

/** 咨询
 */
public class XKConsultantInformationSupport extends XKSynchronizeSupport  implements XKConsultantInformationService{

	@DaoInject
	private XKConsultationDao consultationDao;

	@RpcInject
	private XKConsultationRPC consultationRPC;

	/**
	 * ##重写父类的onUpdate##
	 */
	@Override
	protected JsonObject onUpdate() {
		//医生信息
		XKConsultantObject consultantObject = consultationRPC.getDoctorDetailInfo();
		if (consultantObject != null) {
			List<XKConsultantObject> list = new ArrayList<XKConsultantObject>();
			list.add(consultantObject);
			consultationDao.saveConsultation(Collections.synchronizedList(list));
		}
		// The returned JsonObject is null both when a record was saved and when the RPC gave
		// nothing, so a caller cannot tell these cases apart from the return value.
		return null;
	}

	@Override
	protected JsonObject onCommit() {
		return null;
	}

	@Override
	public XKConsultantObject getConsultantDetailInfo() {		
		// 获取本地数据库中的详细信息
		XKConsultantObject xkConsultantObject = consultationDao.getConsultantDetailInfo();
		
		// Only a null local result triggers the remote fetch, so a stale but non-null local record
		// is returned as is until onUpdate overwrites it.
		if (xkConsultantObject == null) { // 如果本地数据库中数据为空，就去后台获取
			xkConsultantObject = consultationRPC.getDoctorDetailInfo();
			if (xkConsultantObject != null) {
				List<XKConsultantObject> consultantList = new ArrayList<XKConsultantObject>();
				consultantList.add(xkConsultantObject);
				consultationDao.saveConsultation(Collections.synchronizedList(consultantList));
			}
		}
		// This is null only when both the local read and the RPC returned null; a remote result is
		// returned after it has been saved.
		return xkConsultantObject;
	}

}
