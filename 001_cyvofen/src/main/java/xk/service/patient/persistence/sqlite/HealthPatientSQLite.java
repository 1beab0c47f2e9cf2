/*
 * Local patient store built on an xUtils DbUtils database named after the Dao's TABLE_NAME. Both
 * getAllPatient and savePatient read the logged-in doctor's phone number through the login service
 * on each call, so a user must be logged in. Each method catches DbException and reports failure
 * as false or null instead of throwing.
 */
package xk.service.patient.persistence.sqlite;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.service.login_user_info.LoginUserInfo;
import cyvofen.service.login_user_info.LoginUserInfoService;

import xk.service.patient.PatientObject;
import xk.service.patient.persistence.HealthPatientDao;

public class HealthPatientSQLite implements HealthPatientDao {

    private DbUtils patientDbUtils;
    private LoginUserInfoService loginUserInfoService;

    public HealthPatientSQLite(Context contenxt) {

        DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(contenxt);
        daoConfig.setDbName(TABLE_NAME);
        patientDbUtils = DbUtils.create(daoConfig);
        loginUserInfoService = XKApplication.getLoginUserInfoService();
    }

    /**
     * 获取当前登录的医生手机号码
     *
     * @return String 医生手机号码
     */
    private String getDoctorPhrcode() {
        LoginUserInfo info = loginUserInfoService.getLoginUserInfoListWithLogined();
        return info.getPhrcode();
    }

    @Override
    public List<PatientObject> getAllPatient() {
        // Stays null when the query throws, so callers must handle a null list as well as an empty
        // one.
        List<PatientObject> patientObjectList = null;
        try {
            patientObjectList = patientDbUtils.findAll(Selector.from(PatientObject.class).where("bePartOfDoctorCode", "=", getDoctorPhrcode()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return patientObjectList;
    }

    @Override
    public boolean savePatient(PatientObject patientObject) {
        try {
            // Mutates the caller's object: any doctor code it carried is replaced before the row
            // is saved.
            patientObject.setBePartOfDoctorCode(getDoctorPhrcode());
            patientDbUtils.save(patientObject);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public PatientObject getPatientInfoByPhrcode(String patientPhrcode) {
        List<PatientObject> patientObjectList = null;
        try {
            patientObjectList = patientDbUtils.findAll(Selector.from(PatientObject.class).where("phrcode", "=", patientPhrcode));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Returns null both when nothing matches and when the query fails; if several rows share
        // the number, the first is returned.
        return patientObjectList == null || patientObjectList.isEmpty() ? null : patientObjectList.get(0);
    }

    @Override
    public boolean updatePatientInfo(List<PatientObject> patientObjectList) {
        try {
            // Deletes every patient row, including rows belonging to other doctors, before saving
            // the new list. If the save then fails, the table is left empty and false is returned.
            patientDbUtils.deleteAll(PatientObject.class);
            patientDbUtils.saveOrUpdateAll(patientObjectList);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        Log.i("patient sqlite","over");
        return true;
    }
}
