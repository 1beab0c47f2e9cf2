package xk.service.patient.persistence;

import java.util.List;

import xk.service.patient.PatientObject;

/**
 * Local store of the patients belonging to the logged-in doctor.
 */
public interface HealthPatientDao {

    /**
     * HealthPatientSQLite uses this as the database name. The table inside is named by xUtils.
     */
    String TABLE_NAME = "HealthPatientInfoTable";

    /**
     * 更新从服务器获取到的病人列表
     *
     * @param serverDate 从服务器中获取到的病人列表
     * @return boolean
     */
    boolean updatePatientInfo(List<PatientObject> serverDate);

    /**
     * 根据手机号码获取病人信息
     *
     * @param phrcode 手机号码
     * @return PatientObject 病人对象
     */
    PatientObject getPatientInfoByPhrcode(String phrcode);

    /**
     * 保存病人信息
     *
     * @param patientObject PatientObject
     * @return boolean true 保存正常 false 保存异常
     */
    boolean savePatient(PatientObject patientObject);

    /**
     * 获取所有的病人信息列表
     *
     * @return List<PatientObject> 病人信息列表
     */
    List<PatientObject> getAllPatient();

}
