/*
 * Joins the care-relation DAO, the relative-sync hooks of XKRelativeSQLiteSupport and the
 * FamilyObject record-builder hooks in one class. It inherits the table and column constants from
 * HealthFamilySQL.
 */
package cyvofen.service.family.persistence.sqlite;

import java.util.List;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.family.FamilyObject;
import cyvofen.service.family.persistence.HealthFamilyDao;

/**
 * XKRelativeSQLiteSupport实现基类
 *
 */
public class HealthFamilySQLite extends XKRelativeSQLiteSupport implements HealthFamilyDao, HealthFamilySQL , XKBaseSQLiteSupport.RecordBuilder<FamilyObject> {
	
	/**
	 * Passes DatabaseCategory.USER to the base constructor, so every instance of this DAO is fixed
	 * to that category.
	 */
	public HealthFamilySQLite() {
		super(XKBaseSQLiteSupport.DatabaseCategory.USER);
	}

	@Override
	public List<FamilyObject> getFamilyByUserId() {
		return null;
	}

	@Override
	public void addFamily(List<FamilyObject> familyList) {

	}

	@Override
	public String getLastSyncTime(String relativePhrCode) {
		return null;
	}

	@Override
	public void setLastSyncTime(String relativePhrCode, String lastTime) {

	}

	@Override
	public String getIdColumnName() {
		return null;
	}

	@Override
	public String[] getOtherColumnNames() {
		return null;
	}

	/**
	 * The id argument is passed apart from the varargs columnValues, so a builder must keep the
	 * two separate.
	 */
	@Override
	public FamilyObject newRecord(String id, String... columnValues) {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}
}
