package cyvofen.service.update;

import com.cyvofen.channel.base.rpc.thrift.app.VersionInfo;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.update.support.XKUpdateSupport;

/**
 * 版本检查与错误日志上传服务
 */
@ServiceSupport(support = XKUpdateSupport.class)
public interface XKUpdateService {

	/**
	 * 服务器端版本信息，失败时为null
	 */
	VersionInfo getVersionInfo();

	/**
	 * 上传客户端错误日志
	 * @param time 发生时间（毫秒）
	 */
	void log(String detail, String report, long time);
}
