/*
 * Implements the update service by passing each call straight to an injected update RPC: fetching
 * the current version information and sending a log entry with its detail, report and time.
 */
package cyvofen.service.update.support;

import com.cyvofen.channel.base.rpc.thrift.app.VersionInfo;

import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKBaseServiceSupport;
import cyvofen.service.update.XKUpdateService;
import cyvofen.service.update.rpc.XKUpdateRPC;

public class XKUpdateSupport extends XKBaseServiceSupport implements XKUpdateService {

	@RpcInject
	private XKUpdateRPC updateRPC;

	@Override
	public VersionInfo getVersionInfo() {
		return updateRPC.getVersionInfo();
	}

	@Override
	public void log(String detail, String report, long time) {
		updateRPC.log(detail, report, time);
	}

}
