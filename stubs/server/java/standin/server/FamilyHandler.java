/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.familyexpress.rpc.thrift.family.FamilyService;
import com.cyvofen.channel.familyexpress.rpc.thrift.family.UserBaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (not the real server): "family-service", the family members each
 * user adds (Store.Account.family), with the nick names given to them.
 */
final class FamilyHandler implements FamilyService.Iface {

	private final Store store;

	FamilyHandler(Store store) {
		this.store = store;
	}

	/** The caller's family members in the order they were added. */
	@Override
	public List<UserBaseInfo> getFamilyMemberDetailList(CommArgs commArgs) throws AuthException {
		List<UserBaseInfo> members = new ArrayList<UserBaseInfo>();
		for (Map.Entry<String, String> member : store.caller(commArgs).family.entrySet()) {
			members.add(new UserBaseInfo(member.getKey(), member.getValue()));
		}
		return members;
	}

	/** Cuts the relation to one of the caller's family members. */
	@Override
	public void deleteFamilyMember(CommArgs commArgs, String folkId) throws AuthException, BizException {
		if (store.caller(commArgs).family.remove(folkId) == null) {
			throw new BizException(Store.PARAMETER_ERROR, "不是您的家人: " + folkId);
		}
	}

	/** Adds a known account other than the caller, once, under the given nick name (its name when none is given). */
	@Override
	public void addFamilyMember(CommArgs commArgs, String userId, String nickName, String remark, String callNameCode,
			String relationCallNameCode) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		Store.Account member = store.account(userId);
		if (member == caller || caller.family.containsKey(userId)) {
			throw new BizException(Store.PARAMETER_ERROR, "不能添加该家人: " + userId);
		}
		caller.family.put(userId, nickName == null || nickName.isEmpty() ? member.name : nickName);
	}
}
