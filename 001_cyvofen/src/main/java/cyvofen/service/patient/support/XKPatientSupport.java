/*
 * Hands the caller the patient list twice. First the stored patients, sorted with
 * ComparatorMember, go to getObjectsCompule. Then onUpdate refreshes storage from the remote call
 * on the same thread, and the list is read and sorted again for updateCompule. Lookup by phrCode
 * reads only local storage.
 */
package cyvofen.service.patient.support;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.ConnectionDetector;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.patient.InterfaceRetrun;
import cyvofen.service.patient.XKPatientObject;
import cyvofen.service.patient.XKPatientService;
import cyvofen.service.patient.persistence.XKPatientDAO;
import cyvofen.service.patient.rpc.XKPatientRPC;

public class XKPatientSupport extends XKSynchronizeSupport implements XKPatientService {
	
	@DaoInject
	private XKPatientDAO xkPatientDAO;
	
	@RpcInject
	private XKPatientRPC xkPatientRPC;
	
	@Override
	public void getPatientList(InterfaceRetrun interfaceRetrun) {
		// 优先使用本地数据
		ComparatorMember comparator = new ComparatorMember();
		List<XKPatientObject> patients= xkPatientDAO.getPatientObjectList();
		Collections.sort(patients, comparator);
		interfaceRetrun.getObjectsCompule(patients);
		onUpdate();
		
		// Storage is read again because onUpdate may have saved or deleted patients since the
		// first read.
		List<XKPatientObject> patient = xkPatientDAO.getPatientObjectList();
		Collections.sort(patient, comparator);
		interfaceRetrun.updateCompule(patient);
	}
	
	@Override
	public XKPatientObject getPatientByPhrCode(String phrCode) {
		return xkPatientDAO.getPatientByPhrCode(phrCode);
	}

	@Override
	protected JsonObject onCommit() {
		// Commit does no work and returns null.
		return null;
	}

	@Override
	protected JsonObject onUpdate() {
		// With no connection, nothing is fetched and stored patients stay as they are.
		if (ConnectionDetector.isConnectingToInternet(XKApplication.getInstance())) {
			List<XKPatientObject> xkPatients = xkPatientRPC.getPatientList();
			boolean isConnecting = ConnectionDetector.isConnectingForApplication();
			if(xkPatients != null && xkPatients.size()>0){
				xkPatientDAO.saveXKPatientList(xkPatients);
			}else if(xkPatients!=null && xkPatients.size() == 0 && isConnecting){
				xkPatientDAO.deleteAllPatients();
			}
		}
		return null;
	}
}
