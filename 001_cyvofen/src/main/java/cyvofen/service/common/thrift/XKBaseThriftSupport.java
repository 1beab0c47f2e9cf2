/*
 * The login user, token, app id and server index are static, so every subclass shares them across
 * all calls. Each invoke overload ends in the timeout version, which builds the URL, opens the
 * transport, fills CommArgs and runs an Invoker. Subclasses pick the server and path through
 * getServer and getApplicationPath. They either override run, or pass their own Invoker.
 */
package cyvofen.service.common.thrift;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.AppConfig;

/**
 * Thrift调用的基类<br>
 * 每次调用在 getServer(markId) + getApplicationPath(markId) + urlPath 上打开一个HTTP传输（二进制协议），
 * 填好CommArgs后执行run或Invoker，失败一律以BizException交给调用方，最后关闭传输。<br>
 * 应用目录下config.properties中设置了server.url时，以它替换每次调用地址的协议、主机和端口。
 */
public abstract class XKBaseThriftSupport {

	/**
	 * Does the actual call on the opened protocol. Any exception it throws is turned into a
	 * BizException by invoke.
	 */
	public static interface Invoker<T> {
		T run(int markId, TProtocol protocol, CommArgs commArgs) throws TTransportException, AuthException,
				BizException, TException;
	}

	/** 网络（传输）异常的错误码，调用方据此重试 */
	public static final int ERROR_NETWORK = 2;

	/** 其他调用异常的错误码 */
	public static final int ERROR_OTHER = -1;

	/**
	 * getServer here ignores this value. XKHSPThriftSupport uses it to choose its server.
	 */
	private static int serverAddressIndex;

	/**
	 * Sent with every call, with or without auth. It is null until initBaseArgs runs.
	 */
	private static String appId;

	/** 当前登录用户的PHR编码 */
	private static String userId;

	/** 登录会话的令牌 */
	private static String token;

	/**
	 * The context argument is not used.
	 */
	public static void initBaseArgs(Context context, String appId) {
		XKBaseThriftSupport.appId = appId;
	}

	public static void setServerAddressIndex(int index) {
		serverAddressIndex = index;
	}

	public static int getServerAddressIndex() {
		return serverAddressIndex;
	}

	public static String getUserId() {
		return userId;
	}

	/**
	 * 记住登录用户及其会话令牌，均为null时即退出登录
	 */
	protected static void setLoginUser(String userId, String token) {
		XKBaseThriftSupport.userId = userId;
		XKBaseThriftSupport.token = token;
	}

	/**
	 * 按config.properties中的server选择的服务器
	 */
	protected String getServer(int markId) {
		// Ignores markId, so every call here goes to the application's configured server URL.
		return XKBaseApplication.getInstance().getAppConfigServerURL();
	}

	protected String getApplicationPath(int markId) {
		// Empty by default, so the URL is the server followed by urlPath.
		return "";
	}

	/**
	 * 按markId执行调用，子类覆盖
	 */
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs, Object... args)
			throws TTransportException, AuthException, BizException, TException {
		// The default returns null, so the run-based invoke returns null after it opens and closes
		// the transport.
		return null;
	}

	protected Object invoke(String urlPath, boolean needAuth, int markId, String tag, final Object... args)
			throws BizException {
		// Wraps run as an Invoker, passes args through, and uses no timeout.
		return invoke(urlPath, needAuth, markId, 0, tag, new Invoker<Object>() {
			@Override
			public Object run(int markId, TProtocol protocol, CommArgs commArgs) throws TTransportException,
					AuthException, BizException, TException {
				return XKBaseThriftSupport.this.run(markId, protocol, commArgs, args);
			}
		});
	}

	protected <T> T invoke(String urlPath, boolean needAuth, int markId, String tag, Invoker<T> invoker)
			throws BizException {
		return invoke(urlPath, needAuth, markId, 0, tag, invoker);
	}

	/**
	 * @param needAuth 需要登录会话的调用，CommArgs带上当前用户和令牌
	 * @param timeoutMs 连接和读取超时（毫秒），0为不限
	 */
	protected <T> T invoke(String urlPath, boolean needAuth, int markId, int timeoutMs, String tag,
			Invoker<T> invoker) throws BizException {
		// replaceServerUrl runs on every call, so config.properties is re-read each time and an
		// edit takes effect on the next call.
		String url = replaceServerUrl(getServer(markId) + getApplicationPath(markId) + urlPath);
		THttpClient transport = null;
		try {
			transport = new THttpClient(url);
			// Zero or a negative value keeps the THttpClient defaults.
			if (timeoutMs > 0) {
				transport.setConnectTimeout(timeoutMs);
				transport.setReadTimeout(timeoutMs);
			}
			transport.open();
			CommArgs commArgs = new CommArgs();
			commArgs.setAppId(appId);
			// User and token are read from the shared static fields when the call is made.
			if (needAuth) {
				commArgs.setUserId(userId);
				commArgs.setToken(token);
			}
			return invoker.run(markId, new TBinaryProtocol(transport), commArgs);
		} catch (BizException e) {
			Log.e(tag, url + " BizException " + e.getCode() + " " + e.getMessage());
			throw e;
		} catch (TTransportException e) {
			Log.e(tag, url, e);
			// Transport failures become ERROR_NETWORK. String.valueOf turns a null message into
			// the text "null".
			throw new BizException(ERROR_NETWORK, String.valueOf(e.getMessage()));
		} catch (AuthException e) {
			Log.e(tag, url, e);
			// The AuthException code is kept when it is set, and ERROR_OTHER is used otherwise.
			throw new BizException(e.isSetCode() ? e.getCode() : ERROR_OTHER, e.getMessage());
		} catch (Exception e) {
			Log.e(tag, url, e);
			// Any other exception, including runtime ones, becomes ERROR_OTHER.
			throw new BizException(ERROR_OTHER, String.valueOf(e.getMessage()));
		} finally {
			// The transport is closed on every path, including success.
			if (transport != null) {
				transport.close();
			}
		}
	}

	/**
	 * 应用目录下config.properties中的server.url（如 http://127.0.0.1:9090）替换地址的协议、主机和端口
	 */
	public static String replaceServerUrl(String url) {
		String folder = AppConfig.getAppFolder();
		// Without an app folder there is no override.
		if (folder == null) {
			return url;
		}
		Properties prop = new Properties();
		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(folder, "config.properties"));
			prop.load(in);
		} catch (IOException e) {
			// A missing or unreadable file leaves the URL unchanged.
			return url;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				Log.e("XKBaseThriftSupport", "close config.properties", e);
			}
		}
		String serverUrl = prop.getProperty("server.url");
		if (TextUtils.isEmpty(serverUrl)) {
			return url;
		}
		try {
			URL server = new URL(serverUrl.trim());
			return new URL(server.getProtocol(), server.getHost(), server.getPort(), new URL(url).getFile())
					.toString();
		} catch (MalformedURLException e) {
			Log.e("XKBaseThriftSupport", "server.url " + serverUrl, e);
			return url;
		}
	}
}
