/*
 * Stand-in for the Tencent QQ open-platform sign-in (the sign-in service is not rebuilt here): no
 * Tencent QQ account can be had, so it reports that and gives no account.
 */
package cyvofen.service.account.openplatform.support;

import android.util.Log;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

import cyvofen.service.account.openplatform.XKTencentAccountService;

public class XKTencentAccountServiceSupport implements XKTencentAccountService {

	@Override
	public OpenAccountInfo getOpenAccountInfo() {
		Log.w(XKTencentAccountServiceSupport.class.getName(), "Tencent QQ sign-in is not available");
		return null;
	}
}
