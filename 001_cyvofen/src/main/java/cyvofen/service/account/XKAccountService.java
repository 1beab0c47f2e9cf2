/*
 * Declares the account operations (password and third-party login, re-login by user type, logout,
 * registration, verification codes, avatars and the stored account list), with XKAccountSupport
 * named by @ServiceSupport as its support class.
 */
package cyvofen.service.account;

import android.graphics.Bitmap;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

import java.util.List;

import cyvofen.service.account.support.XKAccountSupport;
import cyvofen.service.common.service.ServiceSupport;

/**
 * 
 * 账户服务管理接口
 * @包名 cyvofen.service.account   
 */
@ServiceSupport(support=XKAccountSupport.class)
public interface XKAccountService {
    
    /**
     * Each login variant returns an XKAccountObject; only the password form carries the remember
     * flag.
     */
    public XKAccountObject login(String username, String password, boolean isremmber);
    public XKAccountObject loginWithThird(OpenAccountInfo accountInformation);
    public XKAccountObject reLogin(XKUserType xkUserType);
    public void logout();
    public XKAccountReturnResult register(String email, String mobile, String nick,String password);
    public XKAccountReturnResult sendVerifyCode(String email, String mobile);
    public XKAccountReturnResult checkVerifyCode(String email, String mobile, String verifyCode);
    public void setAvatar(String avatarName, byte[] avatarData);
    
    /**
     * 获取默认的头像
     * @param sex 0女 1男
     * @包名 cyvofen.service.account   
     */
    public Bitmap getDefaultAvatar(int sex);
    
    //读取登陆列表
    public List<XKAccountObject> getAccountList();
    

}
