/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.base.rpc.thrift.user.UserInfo;
import com.cyvofen.channel.base.rpc.thrift.user.UserService;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

/**
 * Part of the server stand-in (not the real server): "user-service", the users' profiles. A profile
 * that was never set is made from the account's data.
 */
final class UserHandler implements UserService.Iface {

	private final Store store;

	UserHandler(Store store) {
		this.store = store;
	}

	/** Keeps the caller's profile; a profile of another user (by its user id) is refused. */
	@Override
	public void setUserInfo(CommArgs commArgs, UserInfo userInfo) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (userInfo == null || (userInfo.getUserId() != null && !caller.id.equals(userInfo.getUserId()))) {
			throw new BizException(Store.PARAMETER_ERROR, "只能修改自己的资料");
		}
		caller.profile = new UserInfo(userInfo).setUserId(caller.id);
	}

	/** The profile of the user id, or the caller's own for an empty id; the caller's patients' too. */
	@Override
	public UserInfo getUserInfo(CommArgs commArgs, String userId) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (userId == null || userId.isEmpty()) {
			return Store.profile(caller);
		}
		Store.checkAccess(caller, userId);
		return Store.profile(store.account(userId));
	}

	/** The profile of one of the caller's family members or patients, or of one who added the caller as family. */
	@Override
	public UserInfo getUserInfoFriends(CommArgs commArgs, String userId) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		Store.Account friend = store.account(userId);
		if (!caller.family.containsKey(userId) && !friend.family.containsKey(caller.id)) {
			Store.checkAccess(caller, userId);
		}
		return Store.profile(friend);
	}
}
