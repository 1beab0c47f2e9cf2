/*
 * Declares the remote calls that read a user's profile, or the profile of someone the caller may
 * view, and write a profile back; the annotation names the Thrift class that implements them.
 */
package cyvofen.service.account.rpc;

import cyvofen.service.account.XKAccountInformationObject;
import cyvofen.service.account.XKAccountReturnResult;
import cyvofen.service.account.rpc.thrift.XKAccountInformationThrift;
import cyvofen.service.common.thrift.RpcThrift;

@RpcThrift(support = XKAccountInformationThrift.class)
public interface XKAccountInformationRPC {

	XKAccountInformationObject getAccountBasicInfoById(String desUserID);

	/**
	 * 获取可查看人员的基本信息
	 */
	XKAccountInformationObject getUserInfoFriends(String uId);

	XKAccountReturnResult setAccountBasicInfo(XKAccountInformationObject infoObject);

}
