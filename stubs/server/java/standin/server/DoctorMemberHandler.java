/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.account.Genderhc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.DoctorMemberService4hc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.MemberObject4hc;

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
		Store.Account caregiver = store.caller(commArgs);
		List<MemberObject4hc> members = new ArrayList<MemberObject4hc>();
		for (String id : Store.page(caregiver.patients, startIndex, count)) {
			Store.Account p = store.account(id);
			String genderCode = p.gender == null ? "" : String.valueOf(Genderhc.valueOf(p.gender).getValue());
			members.add(new MemberObject4hc(p.id, p.proofNum, p.name, p.birthday, genderCode));
		}
		return members;
	}
}
