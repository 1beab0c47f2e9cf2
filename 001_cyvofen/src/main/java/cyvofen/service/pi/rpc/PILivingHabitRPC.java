/*
 * Declares get and set of the living habit object for a relativePhrCode, with PILivingHabitThrift
 * named as the annotation's support class.
 */
package cyvofen.service.pi.rpc;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.pi.PILivingHabitObject;
import cyvofen.service.pi.rpc.thrift.PILivingHabitThrift;

/**
 * 生活方式信息表（LivingHabitInfo）操作。
 *
 */
@RpcThrift(support = PILivingHabitThrift.class)
public interface PILivingHabitRPC {
    public  PILivingHabitObject getLivingHabitObject(String relativePhrCode);

    public  boolean setLivingHabitObject(PILivingHabitObject object);
}
