/*
 * Declares the hypertension operations keyed by relativePhrCode: get or set the info object, get
 * one goal, or get a goal list narrowed by a DynamicSearch, with PIHypertensionThrift named by the
 * annotation as support class.
 */
package cyvofen.service.pi.rpc;

import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.pi.PIHypertensionGoalObject;
import cyvofen.service.pi.PIHypertensionInfoObject;
import cyvofen.service.pi.rpc.thrift.PIHypertensionThrift;

@RpcThrift(support = PIHypertensionThrift.class)
public interface PIHypertensionRPC {
    public PIHypertensionInfoObject getHypertensionInfoObject(String relativePhrCode);
    
    public List<PIHypertensionGoalObject> getPIHypertensionGoalList(String relativePhrCode, DynamicSearch search);
    
    public boolean setHypertensionInfoObject(PIHypertensionInfoObject obj);
    
    public  PIHypertensionGoalObject getPIHypertensionGoalObject(String relativePhrCode) ;
}
