package cyvofen.service.family.persistence;

import java.util.List;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.family.FamilyObject;
import cyvofen.service.family.persistence.sqlite.HealthFamilySQLite;

/**
 * 健康管家关怀关系管理.
 */
@DaoSqlite(support = HealthFamilySQLite.class)
public interface HealthFamilyDao extends XKRelativeDAO {
	/**
	 * 获取用户关怀关系
	 * @return
	 */
	public List<FamilyObject> getFamilyByUserId();

	/**
	 * 保存用户关怀关系
	 */
	public void addFamily(List<FamilyObject> familyList);


}
