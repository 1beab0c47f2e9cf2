/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorMemberService;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorObject;
import com.cyvofen.person.rpc.thrift.doctormember.MemberObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in (not the real server): "doctorMember-service" of the health
 * platform, a patient's caregivers (its consultants) and a caregiver's patients.
 */
final class DoctorMemberServiceHandler implements DoctorMemberService.Iface {

	private final Store store;

	DoctorMemberServiceHandler(Store store) {
		this.store = store;
	}

	private List<Store.Account> caregiversOf(Store.Account patient) {
		List<Store.Account> list = new ArrayList<Store.Account>();
		for (Store.Account a : store.accounts.values()) {
			if (a.isCaregiver() && a.patients.contains(patient.id)) {
				list.add(a);
			}
		}
		return list;
	}

	private static DoctorObject doctor(Store.Account a) {
		DoctorObject d = new DoctorObject();
		d.setDoctorId(a.id);
		d.setDoctorName(a.name);
		d.setCaregiverType(a.type);
		d.setHospitalName(a.unit);
		return d;
	}

	/** The calling patient's caregivers, count of them from startIndex (negative count: all). */
	@Override
	public List<DoctorObject> getDoctorList(CommArgs commArgs, int startIndex, int count) throws AuthException, BizException {
		List<DoctorObject> list = new ArrayList<DoctorObject>();
		for (Store.Account a : Store.page(caregiversOf(store.caller(commArgs)), startIndex, count)) {
			list.add(doctor(a));
		}
		return list;
	}

	/** The calling patient's first caregiver. */
	@Override
	public DoctorObject getDoctorInfo(CommArgs commArgs) throws AuthException, BizException {
		List<Store.Account> caregivers = caregiversOf(store.caller(commArgs));
		if (caregivers.isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "没有咨询医生");
		}
		return doctor(caregivers.get(0));
	}

	/** The calling caregiver's patients, count of them from startIndex (negative count: all). */
	@Override
	public List<MemberObject> getMemberListByCaregiverCode(CommArgs commArgs, int startIndex, int count)
			throws AuthException, BizException {
		List<MemberObject> list = new ArrayList<MemberObject>();
		for (String id : Store.page(store.caller(commArgs).patients, startIndex, count)) {
			MemberObject m = new MemberObject();
			m.setRelativePhrCode(id);
			m.setPersonName(store.account(id).name);
			list.add(m);
		}
		return list;
	}
}
