package cyvofen.service.update.rpc;

import com.cyvofen.channel.base.rpc.thrift.app.VersionInfo;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.update.XKUpdateVersionStatus;
import cyvofen.service.update.rpc.thrift.XKUpdateThrift;

/**
 * 版本升级相关交易
 */
@RpcThrift(support = XKUpdateThrift.class)
public interface XKUpdateRPC {

    /**
     * 验证版本是否更新
     */
    XKUpdateVersionStatus validateVersion();

    /**
     * 获取服务器端版本信息
     */
    VersionInfo getVersionInfo();

    /**
     * 客户端发送错误日志
     */
    void log(String details, String title, long time);

}
