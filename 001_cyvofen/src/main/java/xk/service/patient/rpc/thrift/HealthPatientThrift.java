/*
 * Fetches the logged-in doctor's patient members over Thrift and converts them into PatientObject
 * records. updatePatientInfo passes the service path and UPDATE_PATIENT_INFO to the inherited
 * invoke. The overridden run switches on that mark id to make the member-list request, and
 * getServer returns the configured server URL for every mark id.
 */
package xk.service.patient.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.account.Genderhc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.DoctorMemberService4hc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.MemberObject4hc;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.thrift.HCBaseThriftSupport;
import cyvofen.service.login_user_info.LoginUserInfoService;

import xk.service.patient.PatientObject;
import xk.service.patient.rpc.HealthPatientRPC;

public class HealthPatientThrift extends HCBaseThriftSupport implements HealthPatientRPC {

    private static final String PATIENT_INFO_URL = "/hcservice/rpc/thrift/doctor-member-service4hc.copa";

    /**
     * This is the mark id that updatePatientInfo passes to invoke and that run switches on; other
     * values make run return null.
     */
    private static final int UPDATE_PATIENT_INFO = 0;


    @Override
    protected String getServer(int markId) {
        return XKBaseApplication.getInstance().getAppConfigServerURL();
    }

    @Override
    protected Object run(int markId, TProtocol protocol, CommArgs commArgs, Object... args)
            throws TTransportException, AuthException, BizException, TException {

        LoginUserInfoService loginUserInfoService = XKApplication.getLoginUserInfoService();
        // The request is identified by the logged-in user's phone number. The doctorPhrcode
        // argument of updatePatientInfo is never sent to the server.
        commArgs.setUserId(loginUserInfoService.getLoginUserInfoListWithLogined().getPhrcode());
        switch (markId) {
            case UPDATE_PATIENT_INFO:
                DoctorMemberService4hc.Client doctorMemberService = new DoctorMemberService4hc.Client(protocol);
                // Builds a client on the supplied protocol and asks for members by caregiver code,
                // passing -1 for both of the two trailing arguments.
                return doctorMemberService.getMemberListByCaregiverCode(commArgs, -1, -1);
            default:
                return null;
        }
    }

    @Override
    public List<PatientObject> updatePatientInfo(String doctorPhrcode) {
        List<MemberObject4hc> memberObjectList;
        List<PatientObject> patientObjectList = null;
        try {
            // The cast is unchecked, so a result of another type would fail only when its elements
            // are read.
            memberObjectList = (List<MemberObject4hc>) invoke(PATIENT_INFO_URL, false, UPDATE_PATIENT_INFO, "updatePatientInfo");
            Log.i("healthPatient thrift ：" + "memberObjectList is " + (memberObjectList == null ? 0 : memberObjectList.size()), "end");
            if (memberObjectList != null && memberObjectList.size() != 0) {

                patientObjectList = new ArrayList<PatientObject>();
                for (MemberObject4hc memberObject : memberObjectList) {
                    try {
                        PatientObject patientObject = new PatientObject();
                        patientObject.setPhrcode(memberObject.getRelativePhrCode());
                        patientObject.setBePartOfDoctorCode(doctorPhrcode);
                        patientObject.setIdentityCardNumber(memberObject.getProofNum());
                        patientObject.setName(memberObject.getPersonName());
                        patientObject.setBrithday(memberObject.getBirthday());
                        // An empty gender code means unknown, a code equal to Genderhc.MALE means
                        // male, and any other number means female. A null or non-numeric code
                        // makes Integer.valueOf throw, and the inner catch then skips that member.
                        if ("".equals(memberObject.getGenderCode())) {
                            patientObject.setGender("未知");
                        } else if (Genderhc.MALE.getValue() == Integer.valueOf(memberObject.getGenderCode())) {
                            patientObject.setGender("男");
                        } else {
                            patientObject.setGender("女");
                        }
                        patientObjectList.add(patientObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // An empty or null server list gives null, not an empty list, so callers cannot
                // tell this apart from a failed call.
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("patient thrift","over");
        // This is null if invoke threw. Otherwise it is the converted list, which may hold fewer
        // entries than the server returned.
        return patientObjectList;
    }
}
