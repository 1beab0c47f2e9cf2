package cyvofen.service.login_user_info;

/**
 * @Description: 登陆用户信息存储接口
 * 
 */
public interface LoginUserInfoService {
	/**
	 * The SQLite implementation uses this as the database name, not as a table name.
	 */
	public final String TABLE_NAME = "LoginUserInfoTable";
	/**
	 * @Description: 保存 或者更新数据 根据username确定是否需要更新数据  数据库中如果有相同的username就更新  没有就保存
	 * 
	 * @param loginUserInfo
	 */
	public void setOrUpdateLoginUserInfoToDB(LoginUserInfo loginUserInfo);
	
	/**
	 * @Description: 获取刚刚登陆的帐号和密码结果为正确的用户信息数据
	 * 
	 * @return  null代表没有登陆的帐号 返回有登陆帐号数据
	 */
	public LoginUserInfo getLoginUserInfoListWithLogined();
	
	/**
	 * @Description: 注销帐号
	 * 
	 */
	public void  loginOut();
}
