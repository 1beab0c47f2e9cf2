/*
 * Maps the app's PIHealthInfo to and from the basic health info Thrift service. getHealthObject
 * and setHealthInfo pass invoke the service path, a mark id and one positional value; run switches
 * on the mark id, builds a BasicHealthInfoService client on the protocol and makes a single get or
 * set call. Replies are copied field by field, and the disease history and heredopathia lists
 * become Anamnesis and GeneticHistory lists by code. A BizException is logged and turns into null
 * or false.
 */
package cyvofen.service.pi.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.BasicHealthInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.BasicHealthObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.DiseaseObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.pi.Anamnesis;
import cyvofen.service.pi.GeneticHistory;
import cyvofen.service.pi.PIHealthInfo;
import cyvofen.service.pi.rpc.PIHealthInfoRPC;

public class PIHealthInfoThrift extends XKHSPThriftSupport implements PIHealthInfoRPC {

    /**
     * Mark ids that select a branch in run; only their distinctness matters.
     */
    private static final int GET_HEALTH_INFO = 11;
    private static final int SET_HEALTH_INFO = 10;
    /**
     * Path of the basic health info service; both mark ids are sent with it.
     */
    private static final String HEALTH_INFO_URL = "/rpc/thrift/basic-health-info-service.copa";

    /**
     * values[0] is the BasicHealthObject for SET_HEALTH_INFO and relativePhrCode for
     * GET_HEALTH_INFO; writes and unknown mark ids return null.
     */
    @Override
    protected Object run(int markId, TProtocol protocol, CommArgs cArgs, Object... values)
            throws TTransportException, AuthException, BizException, TException {
        BasicHealthObject basicHealthObject;
        BasicHealthInfoService.Client healthInfoClient = null;
        String relativePhrCoede = null;
        Object temp = null;
        switch (markId) {
            case SET_HEALTH_INFO:
                basicHealthObject = (BasicHealthObject) values[0];
                healthInfoClient = new BasicHealthInfoService.Client(protocol);
                healthInfoClient.setBasicHealthObject(cArgs, basicHealthObject);
                temp = null;
                break;
            case GET_HEALTH_INFO:
                // A null values[0] is not rejected: relativePhrCoede stays null and the service is
                // asked with a null code, and temp is overwritten by the reply either way.
                if (values[0] != null) {
                    relativePhrCoede = (String) values[0];
                    temp = relativePhrCoede;
                }

                healthInfoClient = new BasicHealthInfoService.Client(protocol);
                basicHealthObject = healthInfoClient.getBasicHealthObject(cArgs, relativePhrCoede);
                temp = basicHealthObject;
                break;

        }

        return temp;
    }

    /**
     * Returns a new PIHealthInfo only for a non-null reply; a null reply and a BizException both
     * fall through to null.
     */
    public PIHealthInfo getHealthObject(String relativePhrCode) {
        BasicHealthObject basicHealthObject = null;
        PIHealthInfo xkHealthObject;
        try {
            basicHealthObject = (BasicHealthObject) invoke(HEALTH_INFO_URL, true,
                    GET_HEALTH_INFO,
                    "getHealthObject", relativePhrCode);
            if (basicHealthObject != null) {
                xkHealthObject = new PIHealthInfo();
                // The four measurements are copied directly, without validation.
                xkHealthObject.setBmiValue(basicHealthObject.getBmiValue());
                xkHealthObject.setHeightValue(basicHealthObject.getHeightValue());
                xkHealthObject.setWaistPerimeter(basicHealthObject.getWaistPerimeter());
                xkHealthObject.setWeightValue(basicHealthObject.getWeightValue());
                // A null or empty disease list leaves anamnesis null, never an empty list.
                if (basicHealthObject.getDiseaseHistoryList() == null || basicHealthObject.getDiseaseHistoryList().size() == 0) {
                    xkHealthObject.setAnamnesis(null);
                } else {
                    List<Anamnesis> anamnesis = new ArrayList<Anamnesis>();
                    // Each code adds one entry whatever getAnamnesisByCode returns, so the list
                    // size always matches the reply's.
                    for (int i = 0; i < basicHealthObject.getDiseaseHistoryList().size(); i++) {
                        DiseaseObject diseaseObject = basicHealthObject.getDiseaseHistoryList().get(i);
                        anamnesis.add(Anamnesis.getAnamnesisByCode(diseaseObject.getDiseaseCode()));
                    }
                    xkHealthObject.setAnamnesis(anamnesis);
                }
                // Heredopathia codes map to GeneticHistory by the same rules: null or empty gives
                // null, and each code gives one entry.
                if (basicHealthObject.getHeredopathiaList() == null || basicHealthObject.getHeredopathiaList().size() == 0) {
                    xkHealthObject.setGeneticHistory(null);
                } else {
                    List<GeneticHistory> geneticHistory = new ArrayList<GeneticHistory>();
                    for (int i = 0; i < basicHealthObject.getHeredopathiaList().size(); i++) {
                        DiseaseObject diseaseObject = basicHealthObject.getHeredopathiaList().get(i);
                        geneticHistory.add(GeneticHistory.getGeneticHistoryByCode(diseaseObject.getDiseaseCode()));
                    }
                    xkHealthObject.setGeneticHistory(geneticHistory);
                }
                return xkHealthObject;
            }

        } catch (BizException e) {
            Log.e("getHealthObject", "getHealthObject.error", e);
        }
        return null;
    }

    /**
     * Sends the converted object; true only when invoke completes without a BizException.
     * xkHealthInfo must not be null, as getThriftObject reads its fields at once.
     */
    @Override
    public boolean setHealthInfo(PIHealthInfo xkHealthInfo) {
        try {
            invoke(HEALTH_INFO_URL, true, SET_HEALTH_INFO, "setHealthInfo",
                    getThriftObject(xkHealthInfo));
            return true;
        } catch (BizException e) {
            Log.e("setHealthInfo", "setHealthInfo.error", e);
        }
        return false;
    }

    /**
     * Reverses getHealthObject's mapping: measurements are copied, each Anamnesis and
     * GeneticHistory becomes a DiseaseObject carrying its code, and null or empty lists are sent
     * as null. A null element in either list throws NullPointerException at getCode().
     */
    private BasicHealthObject getThriftObject(PIHealthInfo obj) {
        BasicHealthObject basicHealthObject = new BasicHealthObject();
        basicHealthObject.setHeightValue(obj.getHeightValue());
        basicHealthObject.setWeightValue(obj.getWeightValue());
        basicHealthObject.setBmiValue(obj.getBmiValue());
        basicHealthObject.setWaistPerimeter(obj.getWaistPerimeter());
        if (obj.getAnamnesis() == null || obj.getAnamnesis().size() == 0) {
            basicHealthObject.setDiseaseHistoryList(null);
        } else {
            List<DiseaseObject> anamnesisList = new ArrayList<>();
            for (int i = 0; i < obj.getAnamnesis().size(); i++) {
                DiseaseObject diseaseObject = new DiseaseObject();
                diseaseObject.setDiseaseCode(obj.getAnamnesis().get(i).getCode());
                anamnesisList.add(diseaseObject);
            }
            basicHealthObject.setDiseaseHistoryList(anamnesisList);
        }
        if (obj.getGeneticHistory() == null || obj.getGeneticHistory().size() == 0) {
            basicHealthObject.setHeredopathiaList(null);
        } else {
            List<DiseaseObject> geneticHistoryList = new ArrayList<>();
            for (int i = 0; i < obj.getGeneticHistory().size(); i++) {
                DiseaseObject diseaseObject = new DiseaseObject();
                diseaseObject.setDiseaseCode(obj.getGeneticHistory().get(i).getCode());
                geneticHistoryList.add(diseaseObject);
            }
            basicHealthObject.setHeredopathiaList(geneticHistoryList);
        }
        return basicHealthObject;
    }

}
