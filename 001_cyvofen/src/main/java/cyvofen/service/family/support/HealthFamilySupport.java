/*
 * Forwards family-care queries and changes to the RPC client injected into the healthFamilyRPC
 * field. Most methods return the RPC result unchanged. The family list is the exception: it is
 * unwrapped from the FamilyCareResultEntity the RPC returns.
 */
package cyvofen.service.family.support;

import com.google.gson.JsonObject;
import com.cyvofen.channel.familyexpress.rpc.thrift.family.UserBaseInfo;

import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.family.AddFamilyResult;
import cyvofen.service.family.FamilyCareRelationService;
import cyvofen.service.family.FamilyCareResultEntity;
import cyvofen.service.family.FamilyObject;
import cyvofen.service.family.XKAccountInfo;
import cyvofen.service.family.XKFamilyBeanInfo;
import cyvofen.service.family.persistence.HealthFamilyDao;
import cyvofen.service.family.rpc.HealthFamilyRPC;

public class HealthFamilySupport extends XKRelativeSupport implements
		FamilyCareRelationService {

	@DaoInject
	private HealthFamilyDao healthFamilyDao;
	/**
	 * Marked for injection. Every method that returns data dereferences it, so it must be set
	 * before any of them runs, or the call throws NullPointerException.
	 */
	@RpcInject
	private HealthFamilyRPC healthFamilyRPC;
	@Override
	protected JsonObject onUpdate(String relativePhrCode) {

		return null;
	}

	@Override
	protected JsonObject onCommit() {
		return null;
	}

	//用户的所有亲友
	@Override
	public List<UserBaseInfo> getFamilyByUserId() {
		FamilyCareResultEntity result = healthFamilyRPC.getFamilyByUserId();
		// Stays null when the RPC returns no result entity, so callers get null rather than an
		// empty list. Otherwise they get whatever list the entity holds, which may itself be null.
		List<UserBaseInfo> userBaseInfoList = null;
		if (result != null) {
			userBaseInfoList = result.getResultList();
		}
		return userBaseInfoList;
	}

	@Override
	public void addFamily(List<FamilyObject> familyList) {

	}

	@Override
	public FamilyCareResultEntity cutRelationAndReminds(String folkId) {
		// The folk id passes through untouched, and the RPC's result entity comes back as is.
		return healthFamilyRPC.cutRelationAndReminds(folkId);
	}

	@Override
	public XKAccountInfo validateAccount(String userAccount, String password) {
		// The account and password go to the RPC exactly as given, and its account info is
		// returned unchanged.
		return healthFamilyRPC.validateAccount(userAccount, password);
	}

	@Override
	public AddFamilyResult addFamilyMember(XKFamilyBeanInfo familyBeanInfo) {
		return healthFamilyRPC.addFamilyMember(familyBeanInfo);
	}
}
