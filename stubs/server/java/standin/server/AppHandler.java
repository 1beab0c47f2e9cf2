/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.base.rpc.thrift.app.AppService;
import com.cyvofen.channel.base.rpc.thrift.app.VersionInfo;
import com.cyvofen.channel.base.rpc.thrift.app.VersionStatus;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

/**
 * Part of the server stand-in (not the real server): "app-service", the version check and the
 * clients' error logs, kept in Store.received by the sender's id ("" without sign-in).
 */
final class AppHandler implements AppService.Iface {

	private final Store store;

	AppHandler(Store store) {
		this.store = store;
	}

	/** The client sends no version of its own and no newer one is published here, so it is the recommended one. */
	@Override
	public VersionInfo validateVersion(CommArgs commArgs) {
		return new VersionInfo(VersionStatus.RECOMMENDED);
	}

	/** Keeps the log as "time title: details", time in seconds since the epoch. */
	@Override
	public void log(CommArgs commArgs, String details, String title, long time) {
		store.receive(commArgs, time + " " + title + ": " + details);
	}
}
