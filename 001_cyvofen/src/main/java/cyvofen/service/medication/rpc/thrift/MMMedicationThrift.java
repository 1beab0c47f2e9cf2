/*
 * Connects local medication records to the remote MedicationService over Thrift and implements
 * MMMedicationRPC. Each public method converts its arguments, calls the inherited invoke with the
 * service path, an opcode and the arguments, then maps the returned Thrift object into an
 * XKUpdateResult or XKCommitResult. run holds the Thrift side: it picks the client call by opcode
 * and unpacks params in the order the public methods pass them. Private converters copy records
 * field by field and map period and sync-operation enums between local and Thrift types by
 * matching constant names.
 */
package cyvofen.service.medication.rpc.thrift;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.MedicationPeriod;
import com.cyvofen.hsplatform.rpc.thrift.medicine.medication.MedicationObject;
import com.cyvofen.hsplatform.rpc.thrift.medicine.medication.MedicationService;
import com.cyvofen.hsplatform.rpc.thrift.medicine.medication.UpdateMedicationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMMedicationPeriod;
import cyvofen.service.medication.rpc.MMMedicationRPC;

public class MMMedicationThrift extends XKHSPThriftSupport implements MMMedicationRPC {

    /**
     * Service path passed to both invoke calls in this class, so update and commit go to the same
     * endpoint.
     */
    protected static final String MEDICATION_SERVICE_URL = "/rpc/thrift/medication-service.copa";

    /**
     * Opcode shared by updateMedicationList and run; it selects the update branch, which reads
     * params as lastUpdateTime then phrId.
     */
    private final static int UPDATE_MEDICATION_RECORD = 1;

    /**
     * Opcode for the commit branch of run, which reads params as lastCommitTime then the Thrift
     * MedicationObject list built by convertToThrift.
     */
    private final static int COMMIT_MEDICATION_RECORD = 2;

    /**
     * Dispatches on opcode, building a new MedicationService.Client on the given protocol for each
     * call and passing ca as the first argument. The casts rely on params following the order used
     * in the public methods; an unknown opcode falls to default and returns null.
     */
    @Override
    protected Object run(int opcode, TProtocol tp, CommArgs ca, Object... params) throws TTransportException,
            AuthException, BizException, TException {
        Object ret = null;
        switch (opcode) {
        case UPDATE_MEDICATION_RECORD: {
            String lastUpdateTime = (String) params[0];
            String phrId = (String) params[1];
            MedicationService.Client client = new MedicationService.Client(tp);
            ret = client.updateMedicationList(ca, lastUpdateTime, phrId);
            break;
        }
        case COMMIT_MEDICATION_RECORD: {
            String lastCommitTime = (String) params[0];
            // Because of erasure the element type is not checked by this cast, so params[1] must
            // be the list produced by convertToThrift.
            List<MedicationObject> recordList = (List<MedicationObject>) params[1];
            MedicationService.Client client = new MedicationService.Client(tp);
            ret = client.commitMedicationList(ca, lastCommitTime, recordList);
            break;
        }
        default:
            break;
        }
        return ret;
    }

    /**
     * Success is flagged only when both the reply and its medication list are non-null; otherwise
     * setSucceed is never called and no records are set. A BizException is turned into a failed
     * result carrying its message instead of propagating.
     */
    @Override
    public XKUpdateResult<MMMedicationObject> updateMedicationList(String lastUpdateTime, String phrId) {
        XKUpdateResult<MMMedicationObject> updateResult = new XKUpdateResult<MMMedicationObject>();
        try {
            Object obj = invoke(MEDICATION_SERVICE_URL, true, UPDATE_MEDICATION_RECORD, "updateMedicationList",
                    lastUpdateTime, phrId);
            UpdateMedicationResult result = (UpdateMedicationResult) obj;
            if (result != null && result.getMedicationList() != null) {
                // An empty server list gives an empty recordList and still counts as success.
                List<MMMedicationObject> recordList = convertToLocal(result.getMedicationList());
                updateResult.setRecordList(recordList);
                // The stored time comes from the reply, not from the lastUpdateTime argument.
                updateResult.setUpdateTime(result.getUpdateTime());
                updateResult.setSucceed(true);
            }
        } catch (BizException be) {
            updateResult.setSucceed(false);
            updateResult.setMessage(be.getMessage());
        }
        return updateResult;
    }

    /**
     * Builds a new MMMedicationObject per Thrift record in list order, copying fields directly and
     * mapping prandialStatus and operation through the enum converters.
     */
    private List<MMMedicationObject> convertToLocal(List<MedicationObject> resultList) {
        List<MMMedicationObject> localList = new ArrayList<MMMedicationObject>();
        for (MedicationObject record : resultList) {
            MMMedicationObject localObject = new MMMedicationObject();
            localObject.setMedicationId(record.getMedicationId());
            localObject.setPrescriptionId(record.getPrescriptionId());
            localObject.setMedicalId(record.getMedicalId());
            localObject.setMedicalGenericName(record.getMedicalGenericName());
            localObject.setMedicalTradeName(record.getMedicalTradeName());
            localObject.setMedicalManufacturer(record.getMedicalManufacturer());
            localObject.setPlanTime(record.getPlanTime());
            localObject.setDosage(record.getDosage());
            localObject.setUnit(record.getUnit());
            localObject.setPrandialStatus(convert(record.getPrandialStatus()));
            localObject.setMedicationTime(record.getMedicationTime());
            localObject.setOperationTime(record.getOperationTime());
            // The converters switch on their argument, and switching on a null enum throws
            // NullPointerException, so operation is converted only when present; otherwise
            // setOperation is not called.
            if (record.getOperation() != null) {
                localObject.setOperation(convert(record.getOperation()));
            }
            localObject.setRemark(record.getRemark());
            localList.add(localObject);
        }
        return localList;
    }

    /**
     * Sends local records with their sync operations and, on a non-null reply, copies commit time,
     * modified ID map and error ID set into the result. A BizException becomes a failed result
     * with its message; a null reply returns the result without setSucceed being called.
     */
    @Override
    public XKCommitResult commitMedicationList(String lastCommitTime, List<MMMedicationObject> medicationRecordList) {
        XKCommitResult commitResult = new XKCommitResult();
        try {
            Object obj = invoke(MEDICATION_SERVICE_URL, true, COMMIT_MEDICATION_RECORD, "MMMedicationCommitResult",
                    lastCommitTime, convertToThrift(medicationRecordList));
            CloudCommitResult result = (CloudCommitResult) obj;
            if (result != null) {
                commitResult.setCommitTime(result.getCommitTime());
                commitResult.setModifiedIdMap(result.getModifiedIdMap());
                commitResult.setErrorIdSet(result.getErrorIdSet());
                // 将新的ServerId写入对应对象中
                super.setServerId(medicationRecordList, result.getModifiedIdMap());
                // Success is set after the server IDs are written back, so if setServerId throws,
                // the flag is never set.
                commitResult.setSucceed(true);
            }

        } catch (BizException be) {
            commitResult.setSucceed(false);
            commitResult.setMessage(be.getMessage());
        }

        return commitResult;
    }

    /**
     * Outbound mirror of convertToLocal, producing one Thrift object per local record in the same
     * order.
     */
    private List<MedicationObject> convertToThrift(List<MMMedicationObject> localList) {
        List<MedicationObject> thriftList = new ArrayList<MedicationObject>();
        for (MMMedicationObject record : localList) {
            MedicationObject thriftObject = new MedicationObject();
            // The Thrift medicationId takes the entity's server ID rather than getMedicationId;
            // commitMedicationList later writes IDs from modifiedIdMap back through setServerId.
            thriftObject.setMedicationId(record.getEntityServerId());
            thriftObject.setPrescriptionId(record.getPrescriptionId());
            thriftObject.setMedicalId(record.getMedicalId());
            thriftObject.setMedicalGenericName(record.getMedicalGenericName());
            thriftObject.setMedicalTradeName(record.getMedicalTradeName());
            thriftObject.setMedicalManufacturer(record.getMedicalManufacturer());
            thriftObject.setPlanTime(record.getPlanTime());
            thriftObject.setDosage(record.getDosage());
            thriftObject.setUnit(record.getUnit());
            thriftObject.setPrandialStatus(convert(record.getPrandialStatus()));
            thriftObject.setMedicationTime(record.getMedicationTime());
            thriftObject.setOperationTime(record.getOperationTime());
            // Each record is sent with the operation of its local sync state.
            thriftObject.setOperation(convert(record.getSyncOperation()));
            thriftObject.setRemark(record.getRemark());
            thriftList.add(thriftObject);
        }
        return thriftList;
    }

    /**
     * Maps a Thrift MedicationPeriod to the local constant of the same name, for example
     * BEFORE_LUNCH becomes MMMedicationPeriod.BEFORE_LUNCH; a constant without a case leaves
     * result null.
     */
    private MMMedicationPeriod convert(MedicationPeriod period) {
        MMMedicationPeriod result = null;
        switch (period) {
        case AFTER_BREAKFAST:
            result = MMMedicationPeriod.AFTER_BREAKFAST;
            break;
        case BREAKFAST:
            result = MMMedicationPeriod.BREAKFAST;
            break;
        case BEFORE_BREAKFAST:
            result = MMMedicationPeriod.BEFORE_BREAKFAST;
            break;
        case AFTER_LUNCH:
            result = MMMedicationPeriod.AFTER_LUNCH;
            break;
        case LUNCH:
            result = MMMedicationPeriod.LUNCH;
            break;
        case BEFORE_LUNCH:
            result = MMMedicationPeriod.BEFORE_LUNCH;
            break;
        case AFTER_DINNER:
            result = MMMedicationPeriod.AFTER_DINNER;
            break;
        case DINNER:
            result = MMMedicationPeriod.DINNER;
            break;
        case BEFORE_DINNER:
            result = MMMedicationPeriod.BEFORE_DINNER;
            break;
        case BEFORE_SLEEP:
            result = MMMedicationPeriod.BEFORE_SLEEP;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Reverse of the period mapping above, used by convertToThrift; an unmatched constant gives
     * null.
     */
    private MedicationPeriod convert(MMMedicationPeriod period) {
        MedicationPeriod result = null;
        switch (period) {
        case BREAKFAST:
            result = MedicationPeriod.BREAKFAST;
            break;
        case BEFORE_BREAKFAST:
            result = MedicationPeriod.BEFORE_BREAKFAST;
            break;
        case AFTER_BREAKFAST:
            result = MedicationPeriod.AFTER_BREAKFAST;
            break;
        case LUNCH:
            result = MedicationPeriod.LUNCH;
            break;
        case BEFORE_LUNCH:
            result = MedicationPeriod.BEFORE_LUNCH;
            break;
        case AFTER_LUNCH:
            result = MedicationPeriod.AFTER_LUNCH;
            break;
        case DINNER:
            result = MedicationPeriod.DINNER;
            break;
        case BEFORE_DINNER:
            result = MedicationPeriod.BEFORE_DINNER;
            break;
        case AFTER_DINNER:
            result = MedicationPeriod.AFTER_DINNER;
            break;
        case BEFORE_SLEEP:
            result = MedicationPeriod.BEFORE_SLEEP;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Maps a local sync operation to CloudSyncOperation by name, for example DELETE to
     * CloudSyncOperation.DELETE, once for each outbound record.
     */
    private CloudSyncOperation convert(XKSyncOperation operation) {
        CloudSyncOperation result = null;
        switch (operation) {
        case NONE:
            result = CloudSyncOperation.NONE;
            break;
        case INSERT:
            result = CloudSyncOperation.INSERT;
            break;
        case UPDATE:
            result = CloudSyncOperation.UPDATE;
            break;
        case DELETE:
            result = CloudSyncOperation.DELETE;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Inbound counterpart used by convertToLocal, whose null check keeps a null operation from
     * reaching this switch.
     */
    private XKSyncOperation convert(CloudSyncOperation operation) {
        XKSyncOperation result = null;
        switch (operation) {
        case NONE:
            result = XKSyncOperation.NONE;
            break;
        case INSERT:
            result = XKSyncOperation.INSERT;
            break;
        case UPDATE:
            result = XKSyncOperation.UPDATE;
            break;
        case DELETE:
            result = XKSyncOperation.DELETE;
            break;
        default:
            break;
        }
        return result;
    }

}
