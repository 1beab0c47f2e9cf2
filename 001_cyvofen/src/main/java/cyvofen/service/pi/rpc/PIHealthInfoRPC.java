/*
 * Declares reading and writing the basic health info for a relativePhrCode, with
 * PIHealthInfoThrift named as support class.
 */
package cyvofen.service.pi.rpc;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.pi.PIHealthInfo;
import cyvofen.service.pi.rpc.thrift.PIHealthInfoThrift;

@RpcThrift(support = PIHealthInfoThrift.class)
public interface PIHealthInfoRPC {
    public  PIHealthInfo getHealthObject(String relativePhrCode);

    public boolean setHealthInfo(PIHealthInfo xkHealthInfo);
}
