/*
 * Stand-in for the Sina Weibo open-platform sign-in (the sign-in service is not rebuilt here): no
 * Sina Weibo account can be had, so it reports that and gives no account.
 */
package cyvofen.service.account.openplatform.support;

import android.util.Log;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

import cyvofen.service.account.openplatform.XKSinaAccountService;

public class XKSinaAccountServiceSupport implements XKSinaAccountService {

	@Override
	public OpenAccountInfo getOpenAccountInfo() {
		Log.w(XKSinaAccountServiceSupport.class.getName(), "Sina Weibo sign-in is not available");
		return null;
	}
}
