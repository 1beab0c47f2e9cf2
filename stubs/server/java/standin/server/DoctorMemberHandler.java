/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.account.Genderhc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.DoctorMemberService4hc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.MemberObject4hc;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorMemberService;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorObject;
import com.cyvofen.person.rpc.thrift.doctormember.MemberObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in (not the real server): "doctor-member-service4hc", a caregiver's
 * patients.
 */
final class DoctorMemberHandler implements DoctorMemberService4hc.Iface {

	private final Store store;

	DoctorMemberHandler(Store store) {
		this.store = store;
	}

	/**
	 * The calling caregiver's patients, count of them from startIndex; a negative count gives all
	 * from startIndex (a negative index counts as 0). The gender code is the Genderhc value, "" when
	 * unknown.
	 */
	@Override
	public List<MemberObject4hc> getMemberListByCaregiverCode(CommArgs commArgs, int startIndex, int count)
			throws AuthException, BizException {
		List<MemberObject4hc> members = new ArrayList<MemberObject4hc>();
		for (Store.Account p : patients(store, commArgs, startIndex, count)) {
			String genderCode = p.gender == null ? "" : String.valueOf(Genderhc.valueOf(p.gender).getValue());
			members.add(new MemberObject4hc(p.id, p.proofNum, p.name, p.birthday, genderCode));
		}
		return members;
	}

	/** The calling caregiver's patients, count of them from startIndex (all from there for a negative count). */
	static List<Store.Account> patients(Store store, CommArgs commArgs, int startIndex, int count)
			throws AuthException, BizException {
		List<Store.Account> patients = new ArrayList<Store.Account>();
		for (String id : Store.page(store.caller(commArgs).patients, startIndex, count)) {
			patients.add(store.account(id));
		}
		return patients;
	}

	/**
	 * "doctorMember-service" of the person platform (DoctorMemberService), beside the health-care
	 * channel's service above: the same patients, with their pinyin and figure, and a patient's
	 * caregivers as its consultants.
	 */
	static final class Platform implements DoctorMemberService.Iface {

		private final Store store;

		Platform(Store store) {
			this.store = store;
		}

		/** The calling caregiver's patients, paged as in the health-care channel's list. */
		@Override
		public List<MemberObject> getMemberListByCaregiverCode(CommArgs commArgs, int startIndex, int count)
				throws AuthException, BizException {
			List<MemberObject> members = new ArrayList<MemberObject>();
			for (Store.Account p : patients(store, commArgs, startIndex, count)) {
				members.add(new MemberObject(p.id, p.name, p.pinyin, Store.profile(p).getFigureUrl()));
			}
			return members;
		}

		/** The calling patient's caregivers (its consultants), count of them from startIndex (all for a negative count). */
		@Override
		public List<DoctorObject> getDoctorList(CommArgs commArgs, int startIndex, int count) throws AuthException, BizException {
			List<DoctorObject> doctors = new ArrayList<DoctorObject>();
			for (Store.Account a : Store.page(caregiversOf(store.caller(commArgs)), startIndex, count)) {
				doctors.add(doctor(a));
			}
			return doctors;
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

		private List<Store.Account> caregiversOf(Store.Account patient) {
			List<Store.Account> caregivers = new ArrayList<Store.Account>();
			for (Store.Account a : store.accounts.values()) {
				if (a.isCaregiver() && a.patients.contains(patient.id)) {
					caregivers.add(a);
				}
			}
			return caregivers;
		}

		private static DoctorObject doctor(Store.Account a) {
			DoctorObject d = new DoctorObject();
			d.setDoctorId(a.id);
			d.setDoctorName(a.name);
			d.setCaregiverType(a.type);
			d.setHospitalName(a.unit);
			return d;
		}
	}
}
