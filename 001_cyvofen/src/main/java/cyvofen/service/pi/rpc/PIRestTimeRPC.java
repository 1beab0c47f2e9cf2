/*
 * Declares reading and writing the rest time for a relativePhrCode, with PIRestTimeThrift named as
 * support class.
 */
package cyvofen.service.pi.rpc;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.pi.PIRestTime;
import cyvofen.service.pi.rpc.thrift.PIRestTimeThrift;

@RpcThrift(support = PIRestTimeThrift.class)
public interface PIRestTimeRPC {
    
    public PIRestTime getRestTime(String relativePhrCode);
    
    public boolean setRestTime(PIRestTime restTimeTarget);

}
