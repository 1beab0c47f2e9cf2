/*
 * Declares local storage for ECG data: saving and reading HealthEcgObject lists by patient id in
 * separate patient and doctor variants, deleting one or all records, and keeping EcgInfoObject
 * entries with their detail rows, reads with a page size and advice updates keyed by ecg id.
 */
package cyvofen.service.ecg.persistence;

import com.lidroid.xutils.exception.DbException;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;

import java.util.List;

import cyvofen.service.ecg.HealthEcgObject;
import cyvofen.service.ecg.SaveEcgInfoDetailObject;
import cyvofen.service.ecg.SaveEcgInfoObject;

public interface HealthECGDao {

    boolean saveHealthECGToLocalForPatient(List<HealthEcgObject> healthECGList);
    /**
     * Reads declare xUtils' DbException for callers to handle, while the save methods report their
     * outcome through a boolean.
     */
    List<HealthEcgObject> getHealthECGFormLocalForPatient(String patientId) throws DbException;
    void deleteECG(String ecgId);
    void deleteAllECGFormLocalForPatient();
    List<HealthEcgObject> getHealthECGFormLocalByPatient(String patientId) throws DbException;

    boolean saveHealthECGToLocalByDoctor(List<HealthEcgObject> healthECGList);
    List<HealthEcgObject> getHealthECGFromLocalByDoctor(String patientId) throws DbException;

    String saveEcgInfoOfCommitLose(EcgInfoObject ecgInfoObject, String creatorId, String patientId);
   List<SaveEcgInfoObject> getEcgInfoOfLose(String patientId, int pageSize);
    List<SaveEcgInfoDetailObject> getEcgDetailInfoOfLoseByEcgId(String ecgId);
    void deleteEcgInfoOfCommitLose(String ecgId);
    void updateEcgAdvice(String ecgId,String content,String adviser,int status);

}
