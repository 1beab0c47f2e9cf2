/*
 * Serves cached patient records for health files from a local store and refreshes that store from
 * a remote call. Reads and single saves go straight to the store. updatePatientInfo fetches a list
 * over RPC and writes it locally.
 */
package xk.service.patient.support;

import com.baidu.android.common.logging.Log;
import com.google.gson.JsonObject;

import java.util.List;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;

import xk.service.patient.HealthPatientService;
import xk.service.patient.PatientObject;
import xk.service.patient.persistence.HealthPatientDao;
import xk.service.patient.persistence.sqlite.HealthPatientSQLite;
import xk.service.patient.rpc.HealthPatientRPC;

/**
 * 健康档案缓存病人信息
 */
public class HealthPatientSupport extends XKRelativeSupport implements
        HealthPatientService {
    /**
     * Set by injection, so updatePatientInfo depends on it being filled before use.
     */
    @RpcInject
    private HealthPatientRPC healthPatientRPC;

    /**
     * Static, so all instances share one DAO, built once at class load from the application
     * instance.
     */
    private static HealthPatientDao patientDao;

    static {
        patientDao = new HealthPatientSQLite(XKApplication.getXKApplication());
        Log.i(HealthPatientSupport.class.getName(),
                "HealthPatientSupport Created!");
    }

    @Override
    public List<PatientObject> getAllPatientFromLocal() {
        return patientDao.getAllPatient();
    }

    @Override
    public void updatePatientInfo(String doctorPhrcode) {
        List<PatientObject> patientList = healthPatientRPC
                .updatePatientInfo(doctorPhrcode);
        // A null result from the RPC skips the local write entirely, while an empty list is still
        // handed to the DAO.
        if (patientList != null) {
            if (patientDao.updatePatientInfo(patientList)) {
                Log.i("update patient info", "Success");
            } else {
                Log.i("update patient info", "Error");
            }
            Log.i("Health patient database ", "over");
        }
    }

    @Override
    public boolean savePatient(PatientObject patientObject) {
        return patientDao.savePatient(patientObject);
    }

    @Override
    public PatientObject getPatientInfoByPhrcode(String patientPhrcode) {
        return patientDao.getPatientInfoByPhrcode(patientPhrcode);
    }

    /**
     * This class supplies no data to the relative update and commit hooks; both return null.
     */
    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        return null;
    }

}
