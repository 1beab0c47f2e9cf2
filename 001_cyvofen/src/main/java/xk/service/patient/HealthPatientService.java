package xk.service.patient;

import java.util.List;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;

import xk.service.patient.support.HealthPatientSupport;

/**
 * 病人信息Service
 */
@ServiceSupport(support = HealthPatientSupport.class)
public interface HealthPatientService extends XKRelativeService {

    /**
     * 从服务器端获取所有的病人列表
     * @param doctorPhrcode 医生手机号码
     */
    void updatePatientInfo(String doctorPhrcode);

    /**
     * 保存病人信息
     * @param patientObject PatientObject 病人对象
     * @return boolean true保存成功 false保存失败
     */
    boolean savePatient(PatientObject patientObject);

    /**
     * 从本地数据库中根据手机号码获取病人信息
     * @param phrcode 手机号码
     * @return PatientObject 病人对象
     */
    PatientObject getPatientInfoByPhrcode(String phrcode);

    /**
     * 从本地数据库中获取所有的病人列表
     * @return List<PatientObject> 病人对象列表
     */
    List<PatientObject> getAllPatientFromLocal();

}
