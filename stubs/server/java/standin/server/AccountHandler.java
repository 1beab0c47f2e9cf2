/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.account.AccountInfohc;
import com.cyvofen.channel.person.rpc.thrift.account.AccountServicehc;
import com.cyvofen.channel.person.rpc.thrift.account.Genderhc;

/**
 * Part of the server stand-in (not the real server): "account-service4hc", where a caregiver
 * registers a patient.
 */
final class AccountHandler implements AccountServicehc.Iface {

	private final Store store;

	AccountHandler(Store store) {
		this.store = store;
	}

	/**
	 * Makes a patient account that signs in with its ID card number and the given password, and
	 * adds it to the calling caregiver's patients. A patient already known by the ID card number is
	 * added with its own id; one already among the caller's patients is an error.
	 */
	@Override
	public AccountInfohc registerAccountWithProofNum(CommArgs commArgs, String proofNum, String name, String mobileNum,
			String password, Genderhc gender, String birthday) throws AuthException, BizException {
		Store.Account caregiver = store.caller(commArgs);
		if (!caregiver.isCaregiver()) {
			throw new BizException(Store.PARAMETER_ERROR, "只有医生可以注册患者");
		}
		if (proofNum == null || proofNum.isEmpty() || password == null || password.isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "身份证号和密码不能为空");
		}
		Store.Account patient = store.findByLogin(proofNum);
		if (patient == null) {
			patient = store.addPatient(proofNum, password, name);
			patient.proofNum = proofNum;
			patient.gender = gender == null ? null : gender.name();
			patient.birthday = birthday;
		} else if (caregiver.patients.contains(patient.id)) {
			throw new BizException(Store.PARAMETER_ERROR, "该患者已注册");
		}
		caregiver.patients.add(patient.id);
		return new AccountInfohc(patient.id);
	}
}
