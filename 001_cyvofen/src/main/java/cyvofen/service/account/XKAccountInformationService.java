package cyvofen.service.account;

import cyvofen.service.account.support.XKAccountInformationSupport;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.consultation.InterfaceAsynchronousUpdateCallback;

/**
 * 个人账户信息服务
 * @包名 cyvofen.service.account   
 */
@ServiceSupport(support=XKAccountInformationSupport.class)
public interface XKAccountInformationService extends XKSynchronizeService {

    /**
     * 获取个人账号信息
     * @return XKAccountInformationObject 账号基本信息
     * @包名 cyvofen.service.account   
     */
    public XKAccountInformationObject getBaseInfo();

    /**
     * 设置账号基本信息
     * @param obj 账号基本信息
     * @param fromLogin 标示是否来自登录时设置
     * @return XKAccountReturnResult 配置返回结果
     * @包名 cyvofen.service.account   
     */
    public XKAccountReturnResult setBasicInfo(XKAccountInformationObject obj,boolean fromLogin);
    
    /**
     * 获取头像地址
     * @return 头像地址
     * @包名 cyvofen.service.account   
     */
    public String getFigureUrl();

    /**
     * 读取个人基本信息
     * @param yhbm 用户编码
     * @包名 cyvofen.service.account   
     */
	public XKAccountInformationObject getBaseInfo(String yhbm);

	public XKAccountInformationObject getUserInfoFriends(String yhbm);

    /** 
     * 获取个人基本信息(从网络获取)
     * @return XKAccountInformationObject
     * @包名 cyvofen.service.account   
     */
    public XKAccountInformationObject getBaseInfoFromNet();
    
    /**
     * 从服务器获取个人基本信息
     * @param userId  用户id
     * @param callback 获取回调操作处理
     * @包名 cyvofen.service.account   
     */
    public void getBaseInfo(String userId,
            InterfaceAsynchronousUpdateCallback<XKAccountInformationObject> callback);

}
