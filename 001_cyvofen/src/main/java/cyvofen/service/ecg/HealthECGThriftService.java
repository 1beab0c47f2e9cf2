/*
 * Declares the ECG service: fetching and refreshing a doctor's ECG list, reading and deleting
 * locally stored ECGs, and querying, committing and updating advice on an ECG. It also covers
 * fetching details and saving ECGs, plus methods for records saved under a commit-lose name,
 * listed by patient and state, deleted by id or updated in bulk. @ServiceSupport names
 * HealthECGThriftSupport as the implementation.
 */
package cyvofen.service.ecg;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import java.util.List;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.ecg.support.HealthECGThriftSupport;

@ServiceSupport(support = HealthECGThriftSupport.class)
public interface HealthECGThriftService extends XKRelativeService {
    public final static int DOCTOR = 0;
    public final static int PATITENT = 1;

    public void queryEcgList4Doctor(final Context context,
                                       final String doctorPhrCode);

    public UpdateEcgInfoResult updateEcgList(String doctorPhrCode);

    public List<HealthEcgObject> getECGListByDoctor(Context context);

    public void deleteAllECGFormLocalForPatient();

    /**
     * The local lookups declare DbException, the xUtils database error, so callers must handle
     * storage failures.
     */
    public List<HealthEcgObject> getHealthECGFormLocalForPatient(
            String phrCode) throws DbException;

    public List<HealthEcgObject> getHealthECGFormLocalByPatient(
            String ecgId) throws DbException;

    public void deleteECG(String ecgID);


    public AdviceObject queryEcgAdvice(String ecgId);

    public void commitEcgAdvice(String ecgId, String advice,
                                   int adviceState);

    public void updateEcgAdvice(String ecgId, String advice,
                                   String advieTime, int adviceState);

    public EcgAllDetailsObject queryEcgDetails(String ecgId);

    public EcgInfoObject saveECG(EcgInfoObject object, String patientCode);

    public EcgInfoObject commitEcg4Beida(Context context,EcgInfoObject object, String phrCode);

    public String saveEcgInfoOfCommitLose(EcgInfoObject ecgInfoObject,String patientcode,String commitTime);

    public List<SaveEcgInfoObject> getEcgInfoOfLose(String patientCode, int state);

    public void deleteEcgInfoOfCommitLose(String ecgId);

    /**
     * Takes the whole list plus one state value and returns a single string for the batch.
     */
    public String updateEcgOfLose(List<SaveEcgInfoObject> saveEcgInfoObjectList, int state);
}
