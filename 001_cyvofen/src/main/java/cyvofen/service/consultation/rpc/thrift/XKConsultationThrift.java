/*
 * Fetches doctors from the remote doctor-member service over Thrift and converts the returned
 * DoctorObject values into XKConsultantObject. Each public method calls the inherited invoke with
 * the service path, a flag, one of two action ids and a method name. run switches on that same
 * action id to make the matching DoctorMemberService.Client call on the supplied protocol. In both
 * public methods a BizException is logged and turned into a null result.
 */
package cyvofen.service.consultation.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorMemberService;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.rpc.XKConsultationRPC;

public class XKConsultationThrift extends XKBaseThriftSupport implements
								  XKConsultationRPC{

	/**
	 * Action ids shared between the invoke calls and the switch in run; a new action needs a
	 * constant, a case and an invoke call.
	 */
	private static final int GET_DOCTOR_MEMBER = 1;
	private static final int GET_DOCTOR_DETAIL = 2;

	private static final String DOCTOR_MEMBER_URL = "/rpc/thrift/doctorMember-service.copa";

	@Override
	protected Object run(int actionId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		// An unmatched actionId falls to default and returns null.
		Object result = null;
		DoctorMemberService.Client client;
		switch (actionId) {
		case GET_DOCTOR_MEMBER:
			// A fresh client is built for each call around the protocol passed in.
			client = new DoctorMemberService.Client(protocol);
			result = client.getDoctorList(commArgs,-1,-1);
			break;
			
		case GET_DOCTOR_DETAIL:
			client = new DoctorMemberService.Client(protocol);
			result = client.getDoctorInfo(commArgs);
			break;

		default:
			break;
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<XKConsultantObject> getDoctorList() {
		// Null is kept distinct from empty: null means no result list or a BizException, while an
		// empty list means the service returned no doctors.
		List<XKConsultantObject> doctorList = new ArrayList<XKConsultantObject>();
		try {
			// The unchecked cast relies on the GET_DOCTOR_MEMBER branch of run returning the
			// client's list; elements of another type would only fail inside the loop below.
			List<DoctorObject> results = (List<DoctorObject>) invoke(
					DOCTOR_MEMBER_URL, true, GET_DOCTOR_MEMBER, "getDoctorList");

			if (results == null) {
				doctorList = null;
			} else {

				// Copies thirteen fields one by one; sex is not set in this mapping, while
				// getDoctorDetailInfo fills it from genderCode.
				for (DoctorObject doctorObject : results) {
					XKConsultantObject consultantObject = new XKConsultantObject();
					consultantObject.setCaregiverType(doctorObject.getCaregiverType());
					consultantObject.setDepartmentId(doctorObject.getDepartmentId());
					consultantObject.setDepartmentName(doctorObject.getDepartmentName());
					consultantObject.setDoctorId(doctorObject.getDoctorId());
					consultantObject.setDoctorName(doctorObject.getDoctorName());
					consultantObject.setExpertiseArea(doctorObject.getExpertiseArea());
					consultantObject.setFigureUrl(doctorObject.getFigureUrl());
					consultantObject.setHospitalId(doctorObject.getHospitalId());
					consultantObject.setHospitalName(doctorObject.getHospitalName());
					consultantObject.setIntroduction(doctorObject.getIntroduction());
					consultantObject.setMobileNum(doctorObject.getMobileNum());
					consultantObject.setPhoneNum(doctorObject.getPhoneNum());
					consultantObject.setJobTitle(doctorObject.getJobTitle());
					doctorList.add(consultantObject);
				}
			}
		} catch (BizException e) {
			Log.e("getDoctorList", "getDoctorList.error", e);
			doctorList=null;
		}

		return doctorList;
	}

	@Override
	public XKConsultantObject getDoctorDetailInfo() {
		// Null on a BizException or when no doctor comes back, so that the callers keep the stored
		// doctors instead of saving an empty one in their place.
		XKConsultantObject consultantObject = new XKConsultantObject();
		try {
			// The cast relies on the GET_DOCTOR_DETAIL branch of run returning a DoctorObject.
			DoctorObject doctorObject = (DoctorObject) invoke(DOCTOR_MEMBER_URL, true, GET_DOCTOR_DETAIL, "getDoctorDetailInfo");

			if(doctorObject != null){
				consultantObject.setCaregiverType(doctorObject.getCaregiverType());
				consultantObject.setDepartmentId(doctorObject.getDepartmentId());
				consultantObject.setDepartmentName(doctorObject.getDepartmentName());
				consultantObject.setDoctorId(doctorObject.getDoctorId());
				consultantObject.setDoctorName(doctorObject.getDoctorName());
				consultantObject.setExpertiseArea(doctorObject.getExpertiseArea());
				consultantObject.setFigureUrl(doctorObject.getFigureUrl());
				consultantObject.setHospitalId(doctorObject.getHospitalId());
				consultantObject.setHospitalName(doctorObject.getHospitalName());
				consultantObject.setIntroduction(doctorObject.getIntroduction());
				consultantObject.setMobileNum(doctorObject.getMobileNum());
				consultantObject.setPhoneNum(doctorObject.getPhoneNum());
				consultantObject.setJobTitle(doctorObject.getJobTitle());
				// The service's gender code is stored as sex, the column that ALTER_CONSULTANT_SQL
				// adds.
				consultantObject.setSex(doctorObject.getGenderCode());
			} else {
				return null;
			}
		} catch (BizException e) {
			Log.e("getDoctorDetailInfo", "getDoctorDetailInfo.error", e);
			return null;
		}
		return consultantObject;
	}

}
