/*
 * Declares the medication sync contract, one call that fetches records for a phrId given a
 * lastUpdateTime and one that commits local records given a lastCommitTime; the annotation names
 * MMMedicationThrift as its supporting class.
 */
package cyvofen.service.medication.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.rpc.thrift.MMMedicationThrift;

@RpcThrift(support = MMMedicationThrift.class)
public interface MMMedicationRPC {

    public XKUpdateResult<MMMedicationObject> updateMedicationList(String lastUpdateTime, String phrId);

    public XKCommitResult commitMedicationList(String lastCommitTime, List<MMMedicationObject> recodList);
}
