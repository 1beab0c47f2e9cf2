/*
 * Remote call that fetches a doctor's patient list; the annotation links it to HealthPatientThrift
 * as the implementation.
 */
package xk.service.patient.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;

import xk.service.patient.PatientObject;
import xk.service.patient.rpc.thrift.HealthPatientThrift;

@RpcThrift(support = HealthPatientThrift.class)
public interface HealthPatientRPC {

    /**
     * 从服务器获取病人数据
     *
     * @param doctorPhrcode 医生手机号码
     * @return List<PatientObject> 病人信息列表
     */
    List<PatientObject> updatePatientInfo(String doctorPhrcode);
}
