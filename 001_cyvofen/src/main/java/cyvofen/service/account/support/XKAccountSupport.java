/*
 * Handles sign-in, registration, verification codes and avatar upload for accounts. Each operation
 * goes to XKAccountRPC; only successful logins are written to XKAccountDAO, which also supplies
 * the saved account list that reLogin replays. Logout marks the current user's local status before
 * telling the server.
 */
package cyvofen.service.account.support;

import android.graphics.Bitmap;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountReturnResult;
import cyvofen.service.account.XKAccountService;
import cyvofen.service.account.XKAccountStatus;
import cyvofen.service.account.XKUserType;
import cyvofen.service.account.openplatform.XKAccountOpenIDType;
import cyvofen.service.account.openplatform.XKSinaAccountService;
import cyvofen.service.account.openplatform.XKTencentAccountService;
import cyvofen.service.account.openplatform.support.XKSinaAccountServiceSupport;
import cyvofen.service.account.openplatform.support.XKTencentAccountServiceSupport;
import cyvofen.service.account.persistence.XKAccountDAO;
import cyvofen.service.account.rpc.XKAccountRPC;
import cyvofen.service.common.service.XKBaseServiceSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

/**
 * 账号实现类
 * 
 */
public class XKAccountSupport extends XKBaseServiceSupport implements XKAccountService {
    @DaoInject
    XKAccountDAO xkAccountDAO;
    @RpcInject
    XKAccountRPC xkAccountRPC;

    /**
     * The returned object is passed back even when it is null or failed; only one whose isSucceed
     * is true is saved.
     */
    @Override
    public XKAccountObject login(String username, String password, boolean passwordSaved) {
        XKAccountObject xkAccountObj = xkAccountRPC.login(username, password, passwordSaved);
        if (xkAccountObj != null && xkAccountObj.isSucceed()) {
            xkAccountDAO.saveUserInfo(xkAccountObj);
        }
        return xkAccountObj;
    }

    /**
     * Replays the first saved account: the stored username, password and save flag for NORMAL, the
     * Sina open-platform credentials for SINA, and the Tencent service for every other type.
     * Returns null when the DAO gives a null or empty list.
     */
    @Override
    public XKAccountObject reLogin(XKUserType userType) {
        XKAccountObject object = null;
        List<XKAccountObject> xkAccountList = this.getAccountList();
        if(xkAccountList != null && !xkAccountList.isEmpty()) {
            XKAccountObject account = xkAccountList.get(0);
            if (account.getOpenIdType() == XKAccountOpenIDType.NORMAL) {
                object = this.login(account.getUsername(), account.getPassword(), account.isPasswordSaved());
            }
            else if (account.getOpenIdType() == XKAccountOpenIDType.SINA) {
                // A new service object is built on each call and its getOpenAccountInfo supplies
                // the credentials; loginWithThird then saves on success just as login does.
                XKSinaAccountService sina = new XKSinaAccountServiceSupport();
                object = this.loginWithThird(sina.getOpenAccountInfo());
            }
            else {
                XKTencentAccountService qq = new XKTencentAccountServiceSupport();
                object = this.loginWithThird(qq.getOpenAccountInfo());
            }
        }
        return object;
    }

    /**
     * The registration result is returned as-is and nothing is stored locally.
     */
    @Override
    public XKAccountReturnResult register(String username, String password, String mobileNumber,
            String email) {
        XKAccountReturnResult xkAccountReturnResult = xkAccountRPC.register(username, password,
                mobileNumber, email);
        return xkAccountReturnResult;
    }

    /**
     * Local status changes first, so if the RPC call throws, the account is still marked
     * NOT_YET_LOGIN locally.
     */
    @Override
    public void logout() {
        xkAccountDAO.modifyAccountStatus(getUserId(), XKAccountStatus.NOT_YET_LOGIN);
        xkAccountRPC.logout();
    }

    @Override
    public Bitmap getDefaultAvatar(int gender) {
        return null;
    }

    /**
     * Reads the id held statically by XKBaseThriftSupport, the same source
     * XKAccountInformationSupport checks before committing.
     */
    private String getUserId() {
        return XKBaseThriftSupport.getUserId();
    }

    @Override
    public List<XKAccountObject> getAccountList() {
        return xkAccountDAO.getAccountList();
    }

    @Override
    public XKAccountObject loginWithThird(OpenAccountInfo openAccountInfo) {
        XKAccountObject xkAccountObj = xkAccountRPC.loginWithThird(openAccountInfo);
        if (xkAccountObj != null && xkAccountObj.isSucceed()) {
            xkAccountDAO.saveUserInfo(xkAccountObj);
        }
        return xkAccountObj;
    }

    /**
     * The verification-code methods pass straight through to the RPC and keep no local state.
     */
    @Override
    public XKAccountReturnResult sendVerifyCode(String localCode, String mobileNumber) {
        return xkAccountRPC.sendVerifyCode(localCode, mobileNumber);
    }

    @Override
    public XKAccountReturnResult checkVerifyCode(String localCode, String mobileNumber,
            String verifyCode) {
        XKAccountReturnResult xkAccountReturnResult = xkAccountRPC.validateVerifyCode(localCode,
                mobileNumber, verifyCode);
        return xkAccountReturnResult;
    }

    /**
     * Uploads the raw image bytes for the given user id; nothing is cached locally.
     */
    @Override
    public void setAvatar(String userId, byte[] imageDataArray) {
        xkAccountRPC.saveUserImageToServer(userId, imageDataArray);
    }
}
