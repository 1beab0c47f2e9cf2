/*
 * Keeps the account's basic profile in a local store backed by a remote service. Reads check the
 * DAO first and fall back to the RPC, saving whatever the network returns. Writes go to the RPC
 * first and are saved locally only after the server reports success. A modified flag inherited
 * from XKRelativeSupport ties the two paths: a successful setBasicInfo clears it, and onCommit
 * resends the locally stored profile only while it is still set.
 */
package cyvofen.service.account.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import cyvofen.frame.XKBaseApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.account.XKAccountInformationObject;
import cyvofen.service.account.XKAccountInformationService;
import cyvofen.service.account.XKAccountReturnResult;
import cyvofen.service.account.persistence.XKAccountInformationDAO;
import cyvofen.service.account.rpc.XKAccountInformationRPC;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.consultation.InterfaceAsynchronousUpdateCallback;

public class XKAccountInformationSupport extends XKRelativeSupport implements
		XKAccountInformationService {

	@DaoInject
	XKAccountInformationDAO xkAccountDAO;
	@RpcInject
	XKAccountInformationRPC xkAccountRPC;
	/**
	 * Server first, then the local copy, so the DAO never receives a profile the server did not
	 * accept; on a null or failed result nothing is saved and that result is returned to the
	 * caller.
	 */
	@Override
	public XKAccountReturnResult setBasicInfo(
			XKAccountInformationObject informationObject, boolean firstUse) {
		XKAccountReturnResult result = xkAccountRPC.setAccountBasicInfo(informationObject);
		if (result!=null&&result.isSucceed()) {
			xkAccountDAO.saveAccountBasicInfo(informationObject);
			// 首次使用时在该用户的偏好文件中做标记
			if (firstUse) {
				// The current user id, read from the shared "user" preferences, names both the
				// preference file and the key of the first-use mark; commit writes it
				// synchronously.
				String userId = XKBaseApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
				SharedPreferences sp = XKBaseApplication.getInstance().getSharedPreferences(userId, Context.MODE_PRIVATE);
				sp.edit().putString(userId, "1").commit();
			}
			// Clearing the flag keeps onCommit from sending the same profile again.
			setModified(false);
		}
		return result;
	}

	/**
	 * Uses a null id for the local lookup and an empty id for the remote one; if both return null,
	 * null is returned.
	 */
	@Override
	public XKAccountInformationObject getBaseInfo() {
		XKAccountInformationObject informationObject = xkAccountDAO.getAccountBasicInfoById(null);
		if (informationObject==null) {
			//本地获取不到，通过网络获取
			informationObject= xkAccountRPC.getAccountBasicInfoById("");
			if (informationObject!=null) {
				//存到本地
				xkAccountDAO.saveAccountBasicInfo(informationObject);
			}
		}
		return informationObject;
	}
	
	/**
	 * Always goes to the network and, unlike getBaseInfo, does not store the result locally.
	 */
	@Override
	public XKAccountInformationObject getBaseInfoFromNet() {
		XKAccountInformationObject informationObject = xkAccountRPC.getAccountBasicInfoById("");
		return informationObject;
	}

	@Override
	public XKAccountInformationObject getBaseInfo(String relativePhrCode) {
		XKAccountInformationObject informationObject = xkAccountDAO.getAccountBasicInfoById(relativePhrCode);
		if (informationObject==null) {
			//本地获取不到，通过网络获取
			informationObject= xkAccountRPC.getAccountBasicInfoById(relativePhrCode);
			if (informationObject!=null) {
				//存到本地
				xkAccountDAO.saveAccountBasicInfo(relativePhrCode, informationObject);
			}
		}
		return informationObject;
	}
	
	@Override
	public XKAccountInformationObject getUserInfoFriends(String relativePhrCode) {
		XKAccountInformationObject informationObject = xkAccountRPC.getUserInfoFriends(relativePhrCode);
		return informationObject;
	}

	/**
	 * Reports twice on the caller's thread: first the cached record, which may be null, then,
	 * after update has run, a second read from the DAO, so the second callback sees whatever the
	 * refresh saved.
	 */
	@Override
	public void getBaseInfo(String relativePhrCode,InterfaceAsynchronousUpdateCallback<XKAccountInformationObject> interfaceAsynchronousUpdateCallback) {
		//从数据库获取
		XKAccountInformationObject  localInformationObject = xkAccountDAO.getAccountBasicInfoById(relativePhrCode);
		interfaceAsynchronousUpdateCallback.getDatabaseComplete(localInformationObject);
		//从网络更新
		this.update(relativePhrCode);
		//从网络获取完毕
		XKAccountInformationObject  remoteInformationObject = xkAccountDAO.getAccountBasicInfoById(relativePhrCode);
		interfaceAsynchronousUpdateCallback.updateComplete(remoteInformationObject);
	}

	@Override
	protected JsonObject onUpdate(String relativePhrCode) {
		XKAccountInformationObject obj = xkAccountRPC
				.getAccountBasicInfoById(relativePhrCode);
		// Records without a user id are dropped and a save failure is only printed, so a failed
		// refresh leaves the cached record in place; the method returns null on every path.
		if (obj != null && obj.getUserId() != null) {
			try {
				xkAccountDAO.saveAccountBasicInfo(relativePhrCode, obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Runs only with a non-empty user id; the flag stays set unless the upload succeeds, so a
	 * later commit tries again.
	 */
	@Override
	protected JsonObject onCommit() {
		if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
			if (isModified()) {
				XKAccountInformationObject obj = xkAccountDAO
						.getAccountBasicInfoById(null);
				if (obj != null) {
					XKAccountReturnResult result = xkAccountRPC
							.setAccountBasicInfo(obj);
					if (result != null && result.isSucceed()) {
						setModified(false);
					}
				}
			} else {
				Log.e(getClass().getSimpleName(), "个人信息,没有修改标记,无需提交");
			}
		}

		return null;
	}

	/**
	 * Local store only; null when no profile is cached.
	 */
	@Override
	public String getFigureUrl() {
		XKAccountInformationObject obj = xkAccountDAO.getAccountBasicInfoById(null);
		return obj == null ? null : obj.getFigureUrl();
	}

}
