/*
 * Fetches the caregiver's member list from the doctor-member Thrift service and converts each
 * member into an XKPatientObject. invoke from the base class receives the service path, call id,
 * method name and an Invoker whose run builds a DoctorMemberService client on the supplied
 * protocol. Each member's relative PHR code becomes patientId. The local id is left unset, so
 * XKPatientSQLite gives each row a random UUID when the list is saved.
 */
package cyvofen.service.patient.rpc.thrift;

import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorMemberService;
import com.cyvofen.person.rpc.thrift.doctormember.MemberObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.patient.XKPatientObject;
import cyvofen.service.patient.rpc.XKPatientRPC;

@RpcThrift(support = XKPatientThrift.class)
public class XKPatientThrift extends XKBaseThriftSupport implements
		XKPatientRPC {
	
	private final int GET_PATIENT_LIST = 1;
	private final String DOCTOR_MEMBER_URL = "/rpc/thrift/doctorMember-service.copa";

	@Override
	public List<XKPatientObject> getPatientList() {
		List<XKPatientObject> membersobjects = new ArrayList<XKPatientObject>();
		try {
			List<MemberObject> members = invoke(DOCTOR_MEMBER_URL, true, GET_PATIENT_LIST, "getPatientList", new Invoker<List<MemberObject>>() {
				@Override
				public List<MemberObject> run(int invokeId, TProtocol protocol,CommArgs commArgs) throws TTransportException,
						AuthException, BizException, TException {
					DoctorMemberService.Client client = new DoctorMemberService.Client(
							protocol);
					// The caregiver identity is expected to come from commArgs, since no caregiver
					// code is passed explicitly.
					return client.getMemberListByCaregiverCode(commArgs, -1, -1);
				}
			});
			// A null server list gives null, so callers must check for null; an empty one gives an
			// empty list.
			if(members != null){
				for(MemberObject memberObject : members){
					XKPatientObject xkPatientObject = new XKPatientObject();
					xkPatientObject.setFigureUrl(memberObject.getFigureUrl());
					xkPatientObject.setPatientId(memberObject.getRelativePhrCode());
					xkPatientObject.setPatientName(memberObject.getPersonName());
					String pinyin = memberObject.getPinyin();
					// A null or empty pinyin leaves the field null, which compareTo treats as "-"
					// so the patient sorts before lettered names.
					if (!TextUtils.isEmpty(pinyin)) {
						xkPatientObject.setPinyin(pinyin.toUpperCase(Locale.ENGLISH));
					}
					// Patients are kept in the order the server returned them.
					membersobjects.add(xkPatientObject);
				}
				return membersobjects;
			}else{
				return null;
			}
		} catch (BizException e) {
			// Business errors are logged and give null, the same as a null list.
			Log.i("getPatientList", "getPatientList.error", e);
			return null;
		}
	}
}
