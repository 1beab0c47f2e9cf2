/*
 * Carries the care-relation and account calls to the remote Thrift services. Each public method
 * passes invoke a service path, a mark ID and its arguments. getServer uses that same mark ID to
 * pick the host, and run switches on it to create a FamilyService or AccountService client over
 * the given protocol. run returns a FamilyCareResultEntity for listing and deletion, an
 * AccountInfo for validation, and null for adding a member. The public methods turn failures into
 * result flags or null rather than rethrowing them.
 */
package cyvofen.service.family.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.base.rpc.thrift.account.AccountInfo;
import com.cyvofen.channel.base.rpc.thrift.account.AccountService;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.familyexpress.rpc.thrift.family.FamilyService;
import com.cyvofen.channel.familyexpress.rpc.thrift.family.UserBaseInfo;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.HCBaseThriftSupport;
import cyvofen.service.family.AddFamilyResult;
import cyvofen.service.family.FamilyCareResultEntity;
import cyvofen.service.family.FamilyObject;
import cyvofen.service.family.XKAccountInfo;
import cyvofen.service.family.XKFamilyBeanInfo;
import cyvofen.service.family.rpc.HealthFamilyRPC;

/**
 * 健康管家的webService接口与Java接口的中间类
 */

public class HealthFamilyThrift extends HCBaseThriftSupport implements HealthFamilyRPC {

	private static final String TAG = "HealthFamilyThrift  ";
	private static final String FAMILY_INFO_URI = "/familyexpress/rpc/thrift/family-service.copa";
	/**
	 * Mark IDs 0 to 3 are the keys shared by the invoke calls, getServer and the switch in run. A
	 * new call needs its own unused value here and matching handling in both methods.
	 */
	private static final int getFamily_SERVICE = 0;
	private static final int CUT_RELATION_REMINDS_SERVICE = 1;
	private static final int VALIDATEACCOUNT = 2;
	private static final int ADDFAMILYMEMBER = 3;
	/**
	 * Account validation uses this account-service path, while the other three calls share
	 * FAMILY_INFO_URI.
	 */
	private static final String ACCOUNT_SERVICE_URL = "/base/rpc/thrift/account-service.copa";

	/**
	 * VALIDATEACCOUNT gets the HTTPS host. ADDFAMILYMEMBER and every other mark ID, including 0
	 * and 1, get the same HTTP host.
	 */
	@Override
	protected String getServer(int markId) {
		Log.e(TAG, "markId is " + markId);
		if (markId == VALIDATEACCOUNT){
			return "https://ti2.health.example";
		} if (markId == ADDFAMILYMEMBER){
			return "http://i.health.example";
		}else {
			return "http://i.health.example";
		}
	}

	/**
	 * Each case builds a client of the needed Thrift service on the supplied protocol and stores
	 * its result in value. The ADDFAMILYMEMBER and default cases leave value null.
	 */
	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
						 Object... args) throws TTransportException, AuthException,
			BizException, TException {

		Object value = null;
		switch (markId) {
			// BizException and AuthException messages are copied into the entity. A TException
			// only clears the success flag and leaves the message unset. All three are caught, so
			// this case passes no Thrift exception up.
			case getFamily_SERVICE:
				// 获取关怀人列表
				FamilyCareResultEntity entity = new FamilyCareResultEntity();
				value = entity;
				try {
					FamilyService.Client getFamilyInfoClient = new FamilyService.Client(protocol);
					List<UserBaseInfo> memberInfoList = getFamilyInfoClient.getFamilyMemberDetailList(commArgs);
					entity.setResultList(memberInfoList);
					entity.setIsSuccess(true);
				} catch (BizException be) {
					be.printStackTrace();
					entity.setIsSuccess(false);
					entity.setMessage(be.getMessage());
					Log.e(TAG, "BizException");
				} catch (AuthException ae) {
					ae.printStackTrace();
					entity.setIsSuccess(false);
					entity.setMessage(ae.getMessage());
					Log.e(TAG, "AuthException");
				} catch (TException te) {
					te.printStackTrace();
					entity.setIsSuccess(false);
					Log.e(TAG, "TException：" + te.getMessage());
				}
				break;
			// Only BizException and AuthException are caught here. Any other TException from
			// deleteFamilyMember leaves run before relationResult is returned. args[0] must be the
			// folk ID as a String.
			case CUT_RELATION_REMINDS_SERVICE:
				FamilyCareResultEntity relationResult = new FamilyCareResultEntity();

				FamilyService.Client relationClient = new FamilyService.Client(protocol);
				try {
					relationClient.deleteFamilyMember(commArgs, (String) args[0]);
					relationResult.setIsSuccess(true);
				} catch (BizException be) {
					be.printStackTrace();
					relationResult.setIsSuccess(false);
					relationResult.setMessage(be.getMessage());
				} catch (AuthException ae) {
					ae.printStackTrace();
					relationResult.setIsSuccess(false);
					relationResult.setMessage(ae.getMessage());
				}
				value = relationResult;
				break;
			// Returns the raw AccountInfo; args[0] is the account and args[1] the password, both
			// cast to String.
			case VALIDATEACCOUNT:// 检查用户账户信息
				AccountService.Client client = new AccountService.Client(protocol);
				value = client.validateAccount(commArgs, (String) args[0], (String) args[1]);
				break;
			// Expects four String args in the order user ID, nickname, call-name code and relation
			// call-name code. The fourth server argument is sent as null, and the call's return
			// value is dropped.
			case ADDFAMILYMEMBER:
				String userId = (String) args[0];
				String nickName = (String) args[1];
				String CallNameCode = (String) args[2];
				String relationCallNameCode = (String) args[3];
				FamilyService.Client addclient = new FamilyService.Client(protocol);
				addclient.addFamilyMember(commArgs, userId, nickName, null, CallNameCode, relationCallNameCode);
				break;
			default:
				break;
		}
		return value;
	}

	/**
	 * Any exception from invoke, including a failed cast, is reported on the pre-built result
	 * instead of being thrown. On success, the entity built in run replaces that result.
	 */
	@Override
	public FamilyCareResultEntity getFamilyByUserId() {
		// 定义返回结果集对象
		FamilyCareResultEntity result = new FamilyCareResultEntity();
		try {
			result = (FamilyCareResultEntity) invoke(FAMILY_INFO_URI, true, getFamily_SERVICE, "getFamilyByUserId");
		} catch (Exception e) {
			e.printStackTrace();
			result.setIsSuccess(false);
			result.setMessage(e.getMessage());
		}
		return result;
	}

	@Override
	public void addFamily(List<FamilyObject> familyList) {

	}

	/**
	 * Exceptions thrown through invoke end up here as isSuccess false with the exception's
	 * message. That includes a TException that the delete case in run does not catch.
	 */
	@Override
	public FamilyCareResultEntity cutRelationAndReminds(String folkId) {
		// 返回结果结果对象
		FamilyCareResultEntity result = new FamilyCareResultEntity();
		try {
			result = (FamilyCareResultEntity) invoke(FAMILY_INFO_URI, true,
					CUT_RELATION_REMINDS_SERVICE, "cutRelationAndReminds",
					new Object[] { folkId });
		} catch (Exception e) {
			result.setIsSuccess(false);
			result.setMessage(e.getMessage());
		}
		return result;
	}

	/**
	 * A non-null AccountInfo with a non-empty user ID is copied into XKAccountInfo. A null result,
	 * a null or empty user ID, or a BizException all return null, so callers must check for null.
	 * Other exceptions are not caught here.
	 */
	@Override
	public XKAccountInfo validateAccount(String userAccount, String password) {
		XKAccountInfo accountInfo = new XKAccountInfo();
		try {
			AccountInfo accountInfoResult = (AccountInfo) invoke(ACCOUNT_SERVICE_URL,
					true, VALIDATEACCOUNT, "validateAccount", new Object[] {
							userAccount, password });
			if(accountInfoResult == null){
				accountInfo = null;
				Log.e("validateAccount", "accountInfoResult is null");
			}else if(accountInfoResult.getUserId() ==null || "".equals(accountInfoResult.getUserId())){
				accountInfo = null;
				Log.e("validateAccount", "userId is null");
			}else{
				accountInfo.setUserId(accountInfoResult.getUserId());
				accountInfo.setEmail(accountInfoResult.getEmail());
				accountInfo.setMobileNum(accountInfoResult.getMobileNum());
				accountInfo.setFigureUrl(accountInfoResult.getFigureUrl());
				accountInfo.setUserName(accountInfoResult.getUserName());
			}
		} catch (BizException e) {
			e.printStackTrace();
			accountInfo = null;
		}

		return accountInfo;
	}

	/**
	 * Success only means invoke returned without a BizException; the value from run is ignored. On
	 * a BizException, its code and message are copied into the result. A null familyBeanInfo
	 * throws before invoke is reached.
	 */
	@Override
	public AddFamilyResult addFamilyMember(XKFamilyBeanInfo familyBeanInfo) {
		AddFamilyResult res = new AddFamilyResult();
		try {
			invoke(FAMILY_INFO_URI, true,
					ADDFAMILYMEMBER, "addFamilyMember",
					new Object[]{familyBeanInfo.getUserId(), familyBeanInfo.getNikeName(),
							familyBeanInfo.getCallNameCode(), familyBeanInfo.getRelationCallNameCode()});
			res.setSucceed(true);
		} catch (BizException e) {
			e.printStackTrace();
			res.setSucceed(false);
			res.setCode(e.getCode());
			res.setMessage(e.getMessage());
		}
		return res;
	}
}
