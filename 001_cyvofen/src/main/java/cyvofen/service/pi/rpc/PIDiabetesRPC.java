/*
 * Declares the diabetes operations keyed by relativePhrCode: read or write the history object, and
 * read one goal or a goal list filtered by a DynamicSearch, with PIDiabetesThrift named by the
 * annotation as support class.
 */
package cyvofen.service.pi.rpc;

import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.pi.PIDiabetesGoalObject;
import cyvofen.service.pi.PIDiabetesObject;
import cyvofen.service.pi.rpc.thrift.PIDiabetesThrift;

@RpcThrift(support = PIDiabetesThrift.class)
public interface PIDiabetesRPC {
    public PIDiabetesObject getDiabetesObject(String relativePhrCode) ;
    
    public List<PIDiabetesGoalObject> getPIDiabetesGoalList(String relativePhrCode, DynamicSearch search);
    
    public boolean setDiabetesObject(PIDiabetesObject xkDiabetesObject) ;
    
    public PIDiabetesGoalObject getPIDiabetesGoalObject(String relativePhrCode) ;
}
