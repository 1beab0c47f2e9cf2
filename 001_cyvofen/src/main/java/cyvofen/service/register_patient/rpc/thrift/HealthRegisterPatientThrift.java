/*
 * Registers a patient as an account over Thrift. registerPatient passes the patient with the
 * REGISTER_PATIENT mark to invoke, and run builds the account-service call from the patient's
 * fields and the logged-in user. The server address comes from the application's configured server
 * URL rather than from the mark. On success the new account's user id is returned; a BizException
 * becomes a string starting with "error:".
 */
package cyvofen.service.register_patient.rpc.thrift;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.account.AccountInfohc;
import com.cyvofen.channel.person.rpc.thrift.account.AccountServicehc;
import com.cyvofen.channel.person.rpc.thrift.account.Genderhc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.thrift.HCBaseThriftSupport;
import cyvofen.service.login_user_info.LoginUserInfoService;
import cyvofen.service.register_patient.rpc.HealthRegisterPatientRPC;

import xk.service.patient.PatientObject;

public class HealthRegisterPatientThrift extends HCBaseThriftSupport implements
		HealthRegisterPatientRPC {

	private static final int REGISTER_PATIENT = 0x00;// 注册患者
	private static final String REGISTER_PATIENT_URL = "/hcservice/rpc/thrift/account-service4hc.copa";

	private LoginUserInfoService loginUserInfoService;

	/**
	 * Every mark uses the same server, the application's configured server URL.
	 */
	@Override
	protected String getServer(int markId) {
		return XKBaseApplication.getInstance().getAppConfigServerURL();
	}

	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		AccountInfohc accountInfohc = null;
		switch (markId) {
		case REGISTER_PATIENT:
			/** 注册患者 ，返回普通用户的Id */
			PatientObject patientObject = (PatientObject) args[0];
			// Gender is compared with a single fixed string; any other value, including null, is
			// sent as FEMALE.
			String gender = patientObject.getGender();
			Genderhc g = null;
			if ("\u7537".equals(gender)) {
				g = Genderhc.MALE;
			}else{
				g = Genderhc.FEMALE;
			}
			// Reassigned on each call; the request's user id is set to the logged-in user's
			// phrcode, so a logged-in user must exist before registering.
			loginUserInfoService = XKApplication.getLoginUserInfoService();
			commArgs.setUserId(loginUserInfoService.getLoginUserInfoListWithLogined().getPhrcode());
			AccountServicehc.Client accountServicehcClient = new AccountServicehc.Client(
					protocol);		
			// The identity card number is sent twice: whole as the proof number and as its
			// characters at indexes 12 to 17; for an 18-character number that is the last six. A
			// number shorter than 18 characters makes substring throw
			// StringIndexOutOfBoundsException.
			accountInfohc = accountServicehcClient
					.registerAccountWithProofNum(commArgs,
							patientObject.getIdentityCardNumber(),
							patientObject.getName(), null,
							patientObject.getIdentityCardNumber().substring(12,18),
							g, patientObject.getBrithday());
			break;
		}
		return accountInfohc;
	}

	@Override
	public String registerPatient(PatientObject patientObject) {
		AccountInfohc e = null;
		try {
			e = (AccountInfohc) invoke(REGISTER_PATIENT_URL, false, REGISTER_PATIENT,
					"registerPatient", patientObject);
		} catch (BizException e1) {
			e1.printStackTrace();
			// Failure is reported in-band: callers must check for the "error:" prefix, since the
			// type is the same as a user id.
			return "error:" + e1.getMessage();
		}
		// A null reply from invoke yields null, distinct from both a user id and an error string.
		return e == null ? null : e.getUserId();
	}

}
