package cyvofen.service.account.persistence;

import cyvofen.service.account.XKAccountInformationObject;
import cyvofen.service.account.persistence.sqlite.XKAccountInformationSQLite;
import cyvofen.service.common.sqlite.DaoSqlite;

@DaoSqlite(support = XKAccountInformationSQLite.class)
public interface XKAccountInformationDAO {

	/**
	 * 保存个人基本信息
	 * @param xkAccountInformationObj 
	 * @包名 cyvofen.service.account.persistence   
	 */
	public void saveAccountBasicInfo(XKAccountInformationObject xkAccountInformationObj);
	
	
	/**
	 * 保存个人基本信息
	 * @param xkAccountInformationObj 
	 * @包名 cyvofen.service.account.persistence   
	 */
	public void saveAccountBasicInfo(String yhbm,XKAccountInformationObject xkAccountInformationObj);
	
	
	/**
	 * 获取个人基本信息
	 * @return XKAccountInformationObject
	 * @包名 cyvofen.service.account.persistence   
	 */
	public XKAccountInformationObject getAccountBasicInfoById();


	/** 获取个人基本信息
	 * @param userId
	 * @return XKAccountInformationObject
	 * @包名 cyvofen.service.account.persistence   
	 */
	public XKAccountInformationObject getAccountBasicInfoById(String userId);

	
}
