package cyvofen.service.family;

import com.cyvofen.channel.familyexpress.rpc.thrift.family.UserBaseInfo;

import java.util.List;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.family.support.HealthFamilySupport;

/**
 * 管家版-关怀关系Service.
 */
@ServiceSupport(support = HealthFamilySupport.class)
public interface FamilyCareRelationService extends XKRelativeService {

	/**
	 * 获取关怀关系
	 *
	 * @return
	 */
	List<UserBaseInfo> getFamilyByUserId();

	/**
	 * 保存关怀关系
	 *
	 * @param familyList
	 */
	void addFamily(List<FamilyObject> familyList);

	/**
	 * 根据ID删除关怀人
	 * @param folkId 关怀人ID
	 * @return
	 */
	FamilyCareResultEntity cutRelationAndReminds(String folkId);

	/**
	 * 检查被关怀人账号信息
	 * @param userAccount 账号信息
	 * @param password 密码
	 * @return
	 */
	XKAccountInfo validateAccount(String userAccount, String password);

	AddFamilyResult addFamilyMember(XKFamilyBeanInfo familyBeanInfo);
}
