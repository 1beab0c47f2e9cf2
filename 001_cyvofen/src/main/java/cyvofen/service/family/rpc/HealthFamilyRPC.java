/*
 * Declares the remote care-relation calls: listing, adding, deleting a cared-for person, checking
 * an account and adding a family member. @RpcThrift names HealthFamilyThrift as the class that
 * carries them out over Thrift. getFamilyByUserId takes no user argument.
 */
package cyvofen.service.family.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.family.AddFamilyResult;
import cyvofen.service.family.FamilyCareResultEntity;
import cyvofen.service.family.FamilyObject;
import cyvofen.service.family.XKAccountInfo;
import cyvofen.service.family.XKFamilyBeanInfo;
import cyvofen.service.family.rpc.thrift.HealthFamilyThrift;

/**
 * 关怀关系服务.
 */

@RpcThrift(support = HealthFamilyThrift.class)
public interface HealthFamilyRPC {

	/**
	 * 获取和关怀人列表
	 * @return
	 */
	public FamilyCareResultEntity getFamilyByUserId();

	/**
	 * 保存用户关怀关系
	 * @param familyList
	 */
	public void addFamily(List<FamilyObject> familyList);

	/**
	 * 根据ID删除关怀人
	 * @param folkId 关怀人ID
	 * @return
	 */
	public FamilyCareResultEntity cutRelationAndReminds(String folkId);

	/**
	 * 检查被关怀人账号信息
	 * @param userAccount 账号信息（手机号或邮箱）
	 * @param password 密码
	 * @return
	 */
	public XKAccountInfo validateAccount(String userAccount, String password);

	/**
	 * Sends the user ID, nickname and two call-name codes from the bean in one call, and reports
	 * the outcome as an AddFamilyResult.
	 */
	public AddFamilyResult addFamilyMember(XKFamilyBeanInfo familyBeanInfo);


}
