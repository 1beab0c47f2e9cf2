/*
 * Reports whether the device has a connected active network, either for a given context or for the
 * application instance.
 */
package cyvofen.service.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cyvofen.frame.XKBaseApplication;

/**
 * 网络连接检测
 */
public class ConnectionDetector {

	/**
	 * 是否有可用的网络连接
	 */
	public static boolean isConnectingToInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts as offline.
		if (connectivity == null) {
			return false;
		}
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A missing active network, or one that is still connecting, gives false.
		return info != null && info.isConnected();
	}

	/**
	 * 以应用上下文检测网络连接
	 */
	public static boolean isConnectingForApplication() {
		return isConnectingToInternet(XKBaseApplication.getInstance());
	}
}
