/*
 * Bridges local profile objects and the remote user service over Thrift. Each public method copies
 * fields between XKAccountInformationObject and the Thrift UserInfo, then calls the inherited
 * invoke with the service path, a mark id and its arguments; run switches on the same ids to build
 * a UserService client and make the matching call. The two convert overloads translate gender in
 * each direction. A BizException never escapes: the write reports it in the returned result, and
 * the reads return null.
 */
package cyvofen.service.account.rpc.thrift;

import com.cyvofen.channel.base.rpc.thrift.user.UserGender;
import com.cyvofen.channel.base.rpc.thrift.user.UserInfo;
import com.cyvofen.channel.base.rpc.thrift.user.UserService;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.account.XKAccountInformationObject;
import cyvofen.service.account.XKAccountReturnResult;
import cyvofen.service.account.XKAccountUserGender;
import cyvofen.service.account.rpc.XKAccountInformationRPC;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

/**
 * 用户信息
 *
 */
public class XKAccountInformationThrift extends XKBaseThriftSupport implements XKAccountInformationRPC {

	private static final String ACCOUNT_INFO_SERVICE_URL = "/rpc/thrift/user-service.copa";

	/**
	 * Mark ids shared by the public methods and run; ids with no case fall to the default and
	 * yield null.
	 */
	private static final int SET_ACCOUNR_USER_BASIC_INFO = 7;
	private static final int GET_ACCOUNR_USER_BASIC_INFO_BY_ID = 8;
	private static final int GET_ACCOUNR_FAMILY_BASIC_INFO_BY_ID = 9;

	@Override
	public Object run(int markId, TProtocol protocol, CommArgs comArgs, Object... params) throws TTransportException, AuthException, BizException, TException {
		Object result = null;
		switch (markId) {
		// setAccountBasicInfo
		case SET_ACCOUNR_USER_BASIC_INFO: {
			// The call returns nothing, so result stays null, and success is judged only by invoke
			// not throwing.
			UserInfo userInfo = (UserInfo) params[0];
			UserService.Client client = new UserService.Client(protocol);
			client.setUserInfo(comArgs, userInfo);
			break;
		}
		// getAccountBasicInfoById
		case GET_ACCOUNR_USER_BASIC_INFO_BY_ID: {
			// A null id is passed on to the service as null, not rejected.
			String accountBasicId;
			if (params[0] == null) {
				accountBasicId = null;
			} else {
				accountBasicId = (String) params[0];
			}
			result = accountBasicId;
			UserService.Client client = new UserService.Client(protocol);

			UserInfo userInfo = client.getUserInfo(comArgs, accountBasicId);
			result = userInfo;
			break;
		}
		// getUserInfoFriends
		case GET_ACCOUNR_FAMILY_BASIC_INFO_BY_ID:{
			String accountBasicId;
			if (params[0] == null) {
				accountBasicId = null;
			} else {
				accountBasicId = (String) params[0];
			}
			UserService.Client client = new UserService.Client(protocol);
			UserInfo userInfo = client.getUserInfoFriends(comArgs, accountBasicId);
			result = userInfo;
			break;
		}

		default:
			break;
		}
		return result;
	}

	@Override
	public XKAccountReturnResult setAccountBasicInfo(XKAccountInformationObject obj) {
		XKAccountReturnResult xkAccountReturnResult = new XKAccountReturnResult();
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId(obj.getUserId());
		userInfo.setBirthday(obj.getBirthday());
		userInfo.setEmail(obj.getEmail());
		userInfo.setFigureUrl(obj.getFigureUrl());
		userInfo.setGender(convert(obj.getGender()));
		userInfo.setMobileNum(obj.getMobileNum());
		userInfo.setTelephone(obj.getTelephone());
		userInfo.setQq(obj.getQq());
		userInfo.setUserName(obj.getUserName());
		userInfo.setPersonName(obj.getPersonName());
		try {
			invoke(ACCOUNT_INFO_SERVICE_URL, true, SET_ACCOUNR_USER_BASIC_INFO, "setAccountBasicInfo", userInfo);
			xkAccountReturnResult.setSucceed(true);
		} catch (BizException e) {
			xkAccountReturnResult.setSucceed(false);
			xkAccountReturnResult.setErrorMsg(e.getMessage());
		}
		return xkAccountReturnResult;
	}

	@Override
	public XKAccountInformationObject getAccountBasicInfoById(String relativePhrCode) {
		XKAccountInformationObject xkAccountInformationObject = new XKAccountInformationObject();
		try {
			UserInfo userInfo = (UserInfo) invoke(ACCOUNT_INFO_SERVICE_URL, true, GET_ACCOUNR_USER_BASIC_INFO_BY_ID, "getAccountBasicInfoById", new Object[] { relativePhrCode });
			if (userInfo != null) {
				xkAccountInformationObject.setUserId(userInfo.getUserId());
				xkAccountInformationObject.setBirthday(userInfo.getBirthday());
				xkAccountInformationObject.setEmail(userInfo.getEmail());
				xkAccountInformationObject.setFigureUrl(userInfo.getFigureUrl());
				xkAccountInformationObject.setGender(convert(userInfo.getGender()));
				xkAccountInformationObject.setMobileNum(userInfo.getMobileNum());
				xkAccountInformationObject.setTelephone(userInfo.getTelephone());
				xkAccountInformationObject.setQq(userInfo.getQq());
				xkAccountInformationObject.setUserName(userInfo.getUserName());
				xkAccountInformationObject.setPersonName(userInfo.getPersonName());
				xkAccountInformationObject.setMemberCard(userInfo.getMemberCardNo());
			} else {
				return null;
			}
		} catch (BizException e) {
			return null;
		}
		return xkAccountInformationObject;
	}

	@Override
	public XKAccountInformationObject getUserInfoFriends(String relativePhrCode) {
		XKAccountInformationObject xkAccountInformationObject = new XKAccountInformationObject();
		try {
			UserInfo userInfo = (UserInfo) invoke(ACCOUNT_INFO_SERVICE_URL, true, GET_ACCOUNR_FAMILY_BASIC_INFO_BY_ID, "getUserInfoFriends", new Object[] { relativePhrCode });
			if (userInfo != null) {
				xkAccountInformationObject.setUserId(userInfo.getUserId());
				xkAccountInformationObject.setBirthday(userInfo.getBirthday());
				xkAccountInformationObject.setEmail(userInfo.getEmail());
				String figureUrl = userInfo.getFigureUrl();
				// Uses & when the URL already has a query and ? otherwise: a.png becomes
				// a.png?gender=MALE, a.png?s=1 becomes a.png?s=1&gender=MALE, and a null gender
				// gives gender=null. A null URL stays null.
				if (figureUrl != null) {
					figureUrl = figureUrl + (figureUrl.indexOf('?') >= 0 ? "&" : "?") + "gender=" + userInfo.getGender();
				}
				xkAccountInformationObject.setFigureUrl(figureUrl);
				xkAccountInformationObject.setGender(convert(userInfo.getGender()));
				xkAccountInformationObject.setMobileNum(userInfo.getMobileNum());
				xkAccountInformationObject.setTelephone(userInfo.getTelephone());
				xkAccountInformationObject.setQq(userInfo.getQq());
				xkAccountInformationObject.setUserName(userInfo.getUserName());
				xkAccountInformationObject.setPersonName(userInfo.getPersonName());
				xkAccountInformationObject.setMemberCard(userInfo.getMemberCardNo());
			} else {
				xkAccountInformationObject = null;
			}
		} catch (BizException e) {
			e.printStackTrace();
			xkAccountInformationObject = null;
		}
		return xkAccountInformationObject;
	}

	/**
	 * 转换性别。
	 */
	private XKAccountUserGender convert(UserGender remoteGender) {
		// Only MALE maps to MALE; every other value, null included, becomes FEMALE.
		return remoteGender == UserGender.MALE ? XKAccountUserGender.MALE : XKAccountUserGender.FEMALE;
	}

	/**
	 * 转换性别。
	 */
	private UserGender convert(XKAccountUserGender localGender) {
		// The same rule in reverse: anything but MALE, null included, is sent as FEMALE.
		return localGender == XKAccountUserGender.MALE ? UserGender.MALE : UserGender.FEMALE;
	}
}
