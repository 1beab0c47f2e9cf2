/*
 * Sends ECG requests to the remote EcgInfoService over Thrift. Each public method passes the
 * service path, a method id and its arguments to the inherited invoke. run receives a protocol,
 * the common arguments and those same ids, stamps the logged-in user's phrcode on the common
 * arguments, builds an EcgInfoService client and makes the matching call, reading arguments from
 * args by position. The save and commit cases swallow Thrift exceptions into null. The list,
 * detail and advice cases let them leave run, and their public wrappers turn a BizException into
 * null.
 */
package cyvofen.service.ecg.rpc.thrift;

import android.annotation.SuppressLint;
import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoService;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.thrift.HCBaseThriftSupport;
import cyvofen.service.ecg.rpc.HealthEcgThriftRPC;
import cyvofen.service.login_user_info.LoginUserInfoService;

/**
 *
 * ecg Thrift服务，通过RPC提供
 *
 */
public class HealthEcgThrift extends HCBaseThriftSupport implements  HealthEcgThriftRPC{

    /**
     * Method ids shared between the public wrappers and run's switch; each must stay distinct and
     * match a case, or run falls to default and returns null.
     */
    private static final int SAVE_ECG_INFO = 0;
    private static final int GET_ECG_LIST = 1;
    private static final int GET_ECG_DETAIL = 2;
    private static final int COMMIT_ECG_INFO = 3;
    private static final int QUERY_ALL_ECG_LIST_DOCTOR = 4;
    private static final int COMMIT_ECG_ADVICE = 5;
    private static final int QUERY_ECG_ADVICE = 6;
    /**
     * Service path handed to invoke by all seven wrappers; the server base comes from getServer.
     */
    private static final String ECG_THRIFT_URL = "/hcservice/rpc/thrift/ecg-info-service.copa";
    private static final String TAG = "HealthEcgThrift";
    /**
     * Non-padded pattern used only to parse the fixed lower bound in GET_ECG_LIST, so that bound
     * is midnight of that day in the device's default time zone, not epoch zero.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");

    /**
     * Ignores methodRefId: every request goes to the server URL held in the application config.
     */
    @Override
    protected String getServer(int methodRefId) {
        return XKBaseApplication.getInstance().getAppConfigServerURL();
    }

    /**
     * Arguments arrive in args in the order the wrapper passed them to invoke, so the casts below
     * depend on that order and a mismatch throws ClassCastException.
     */
    @Override
    protected Object run(int methodRefId, TProtocol tp, CommArgs ca,
                         Object... args) throws TTransportException, AuthException, BizException,
            TException {
        Object obj = null;
        LoginUserInfoService loginUserInfoService = XKApplication
                .getLoginUserInfoService();

        // Set before the switch so every request, whatever its id, carries the logged-in user's
        // phrcode in the common arguments.
        ca.setUserId(loginUserInfoService.getLoginUserInfoListWithLogined()
                .getPhrcode());

        switch (methodRefId) {
            case SAVE_ECG_INFO:
                // Starts as null, so a caught exception below returns null. A null record returns
                // null without any remote call.
                obj = null;
                try {
                    EcgInfoObject rpcECGInfo = (EcgInfoObject) args[0];
                    String creatorId = (String) args[1];

                    if (rpcECGInfo == null) {
                        obj = null;
                    } else {
                        EcgInfoService.Client saveECGServiceClient = new EcgInfoService.Client(
                                tp);
                        // commitEcgList's return becomes obj, which saveECG casts back to
                        // EcgInfoObject.
                        obj = saveECGServiceClient.commitEcgList(ca, rpcECGInfo,
                                creatorId);
                    }
                } catch (BizException e) {
                    e.printStackTrace();
                    Log.e(TAG, "BizException");
                } catch (AuthException e) {
                    e.printStackTrace();
                    Log.e(TAG, "AuthException");
                } catch (TException te) {
                    te.printStackTrace();
                    Log.e(TAG, "TException：" + te.getMessage());
                }
                break;
            // Fetches a user's list from the fixed start up to the end of today; unlike the save
            // cases, remote exceptions here are not caught and leave run.
            case GET_ECG_LIST:
                String userId = (String) args[0];
                Date date = new Date();
                // The deprecated Date fields rebuild today at 23:59:59 local time, and getYear
                // already counts from 1900, so passing it back is consistent. For example, a call
                // at 10:15 yields the epoch milliseconds of 23:59:59 that same day, which is sent
                // below as a decimal string.
                long edDate = new Date(date.getYear(),date.getMonth(), date.getDate(),23, 59 ,59).getTime();

                EcgInfoService.Client getECGServiceClient = new EcgInfoService.Client(
                        tp);
                UpdateEcgInfoResult updateEcgInfoResult = null;
                try {
                    // Both bounds go as millisecond strings; a ParseException here is only printed
                    // and leaves the result null.
                    updateEcgInfoResult = getECGServiceClient
                            .updateEcgList(ca, 0, 500, 1, String.valueOf(dateFormat.parse("1970-1-1").getTime()),String.valueOf(edDate), userId);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                obj = updateEcgInfoResult;

                break;
            // Detail lookup by ecg id with no catch, so remote exceptions leave run and only a
            // BizException becomes null in queryEcgDetails.
            case GET_ECG_DETAIL:
                String ecgID = (String) args[0];
                EcgInfoService.Client getECGDetailECGServiceClient = new EcgInfoService.Client(
                        tp);
                getECGDetailECGServiceClient.queryEcgDetails(ca, ecgID);
                EcgAllDetailsObject detailsObject = getECGDetailECGServiceClient.queryEcgDetails(ca, ecgID);
                obj = detailsObject;

                break;

            case COMMIT_ECG_INFO:
                // Like SAVE_ECG_INFO, this starts as null, so a caught exception or a null input
                // both return null.
                EcgInfoObject commitECGObject = null;
                EcgInfoObject ecgInfoObject = (EcgInfoObject) args[0];
                String creatorId1 = (String) args[1];

                if (ecgInfoObject == null) {
                    obj = null;
                } else {
                    try {
                        EcgInfoService.Client commitECGServiceClient = new EcgInfoService.Client(tp);
                        // Same client pattern as SAVE_ECG_INFO, but calls commitEcg4Beida with the
                        // creator id passed through unchanged.
                        commitECGObject = commitECGServiceClient.commitEcg4Beida(ca, ecgInfoObject, creatorId1);
                    } catch (BizException e) {
                        e.printStackTrace();
                        Log.e(TAG, "BizException");
                    } catch (AuthException e) {
                        e.printStackTrace();
                        Log.e(TAG, "AuthException");
                    } catch (TException te) {
                        te.printStackTrace();
                        Log.e(TAG, "TException：" + te.getMessage());
                    }

                    obj = commitECGObject;
                }
                break;
            // startTime is passed through as given, while the end bound is computed as in
            // GET_ECG_LIST: today at 23:59:59 local time in epoch milliseconds.
            case QUERY_ALL_ECG_LIST_DOCTOR:
                String startTime = (String) args[0];
                Date date1 = new Date();
                long endDate = new Date(date1.getYear(),date1.getMonth(), date1.getDate(),23, 59 ,59).getTime();
                EcgInfoService.Client queryAllECGServiceClient = new EcgInfoService.Client(tp);
                UpdateEcgInfoResult ecgInfoResult = queryAllECGServiceClient.queryEcgList4Doctor(ca, 0, 500, 1, startTime, String.valueOf(endDate));
                obj = ecgInfoResult;

                break;
            case COMMIT_ECG_ADVICE:
                String ecg_ID = (String) args[0];
                String advice = (String) args[1];
                // commitEcgAdvice boxes its int parameter into args, so this cast back to Integer
                // recovers it unchanged.
                int commit = (Integer) args[2];

                EcgInfoService.Client commitEcgAdviceECGServiceClient = new EcgInfoService.Client(tp);
                // The remote result is stored in obj, but commitEcgAdvice ignores the value invoke
                // returns.
                obj = commitEcgAdviceECGServiceClient.commitEcgAdvice(ca,ecg_ID,advice,commit);

                break;
            case QUERY_ECG_ADVICE:
                String queryAdviceECGID = (String) args[0];

                EcgInfoService.Client queryAdviceECGServiceClient = new EcgInfoService.Client(tp);
                // Returns the AdviceObject for one ecg id; exceptions propagate as in the other
                // query cases.
                obj = queryAdviceECGServiceClient.queryEcgAdvice(ca,queryAdviceECGID);

                break;
            // Unknown ids fall through with obj still null.
            default:
                break;
        }
        return obj;
    }

    /**
     * Catches every exception from invoke, so transport or auth failures reach the caller as null.
     * run itself also returns null when SAVE_ECG_INFO catches an exception.
     */
    @Override
    public EcgInfoObject saveECG(final EcgInfoObject ecgInfoObject,
                                 final String creatorId) {
        EcgInfoObject recorderId = null;
        try {
            recorderId = (EcgInfoObject) invoke(ECG_THRIFT_URL, true, SAVE_ECG_INFO,
                    "saveECG", ecgInfoObject, creatorId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return recorderId;
    }

    /**
     * Same shape as saveECG but uses COMMIT_ECG_INFO; any exception from invoke is caught and
     * printed, and the method returns null.
     */
    @Override
    public EcgInfoObject commitEcg4Beida(final EcgInfoObject ecgInfoObject,
                                         final String creatorId) {
        EcgInfoObject infoObject = null;
        try {
            infoObject = (EcgInfoObject) invoke(ECG_THRIFT_URL, true, COMMIT_ECG_INFO,
                    "commitEcg4Beida", ecgInfoObject, creatorId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return infoObject;
    }


    /**
     * Only BizException is caught; the result is null when one occurs or when run's ParseException
     * path left it null.
     */
    @Override
    public UpdateEcgInfoResult updateEcgList(String userId) {
        UpdateEcgInfoResult udateEcgInfoResult = null;
        try {
            udateEcgInfoResult = (UpdateEcgInfoResult) invoke(ECG_THRIFT_URL, true, GET_ECG_LIST,
                    "updateEcgList", userId);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return udateEcgInfoResult;
    }

    /**
     * startTime goes straight into args[0] for run's QUERY_ALL_ECG_LIST_DOCTOR case; a
     * BizException returns null.
     */
    @Override
    public UpdateEcgInfoResult queryEcgList4Doctor(String startTime) {
        UpdateEcgInfoResult updateEcgInfoResult = null;
        try {
            updateEcgInfoResult = (UpdateEcgInfoResult) invoke(ECG_THRIFT_URL, true, QUERY_ALL_ECG_LIST_DOCTOR,
                    "queryEcgList4Doctor", startTime);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return updateEcgInfoResult;
    }


    @Override
    public EcgAllDetailsObject queryEcgDetails(String ecgID) {
        EcgAllDetailsObject ecgDetail = null;
        try {
            ecgDetail = (EcgAllDetailsObject)invoke(ECG_THRIFT_URL,true,GET_ECG_DETAIL,"queryEcgDetails",ecgID);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return ecgDetail;
    }

    /**
     * The third argument reaches run as args[2]; whatever run returns is discarded, and a
     * BizException is only printed.
     */
    @Override
    public void commitEcgAdvice(String ecgID, String advice, int commit) {
        try {
            invoke(ECG_THRIFT_URL,true,COMMIT_ECG_ADVICE,"commitEcgAdvice",ecgID,advice,commit);
        } catch (BizException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AdviceObject queryEcgAdvice(String ecgID) {
        AdviceObject adviceObject = null;
        try {
            adviceObject = (AdviceObject)invoke(ECG_THRIFT_URL, true, QUERY_ECG_ADVICE,"queryEcgAdvice",ecgID);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return adviceObject;
    }
}
