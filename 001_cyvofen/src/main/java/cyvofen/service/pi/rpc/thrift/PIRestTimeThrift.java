/*
 * Reads and writes a user's daily schedule times (breakfast, lunch, dinner and sleep) through a
 * remote Thrift rest-time service. getRestTime and setRestTime pass REST_TIME_URL and a mark id to
 * the inherited invoke, and run switches on that id to call the service's get or set. formatTime
 * keeps the two sides in different formats. App values are hours:minutes, while values sent to the
 * service gain a seconds part that is stripped again when read back.
 */
package cyvofen.service.pi.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.personhealthmgr.resttime.RestTimeObject;
import com.cyvofen.hsplatform.rpc.thrift.personhealthmgr.resttime.RestTimeService;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.pi.PIRestTime;
import cyvofen.service.pi.rpc.PIRestTimeRPC;

/**
 * 用户信息》时间段
 *
 */
public class PIRestTimeThrift extends XKHSPThriftSupport implements PIRestTimeRPC {

    private static final String REST_TIME_URL = "/rpc/thrift/rest-time-service.copa";

    /**
     * Mark ids matched by the switch in run; SET passes a RestTimeObject as args[0], and GET a
     * phrCode.
     */
    private static final int SET_REST_TIME = 12;
    private static final int GET_REST_TIME = 13;


    @Override
    protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
                         Object... args) throws TTransportException, AuthException, BizException, TException {

        Object result = null;
        RestTimeService.Client mRestTimeServiceClient = new RestTimeService.Client(protocol);
        switch (markId) {
            case SET_REST_TIME:
                RestTimeObject restTimeObject = (RestTimeObject) args[0];
                mRestTimeServiceClient.setRestTime(commArgs, restTimeObject);
                break;
            case GET_REST_TIME:
                // GET requires the phrCode at args[0].
                String mPhrCode = (String) args[0];
                result = mRestTimeServiceClient.getRestTime(commArgs, mPhrCode);

                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public PIRestTime getRestTime(String phrCode) {

        RestTimeObject mRestTimeObject = null;
        try {
            //通过RPC得到RestTimeObject对象
            mRestTimeObject = (RestTimeObject) invoke(REST_TIME_URL, true, GET_REST_TIME, "getRestTime", phrCode);
        } catch (BizException e) {
            Log.e("getRestTime", "getRestTime.error", e);
        }

        //把mRestTimeObject信息设置到mPIRestTime对象中
        PIRestTime mPIRestTime = null;
        // A null reply or a caught BizException both give null; otherwise each of the four times
        // is trimmed to hours:minutes.
        if (mRestTimeObject != null) {
            mPIRestTime = new PIRestTime();
            mPIRestTime.setBreakfastTime(formatTime(mRestTimeObject
                    .getBreakfastTime(), 1));
            mPIRestTime.setDinnerTime(formatTime(
                    mRestTimeObject.getDinnerTime(), 1));
            mPIRestTime.setLunchTime(formatTime(
                    mRestTimeObject.getLunchTime(), 1));
            mPIRestTime.setSleepTime(formatTime(
                    mRestTimeObject.getSleepTime(), 1));
        }
        return mPIRestTime;
    }

    @Override
    public boolean setRestTime(PIRestTime mPIRestTime) {

        //把mPIRestTime对象信息设置到mRestTimeObject中
        RestTimeObject mRestTimeObject = new RestTimeObject();
        // All four times are converted before the remote call, and a null time stays null.
        mRestTimeObject.setBreakfastTime(formatTime(mPIRestTime
                .getBreakfastTime(), 0));
        mRestTimeObject.setDinnerTime(formatTime(mPIRestTime.getDinnerTime(),
                0));
        mRestTimeObject.setLunchTime(formatTime(mPIRestTime.getLunchTime(), 0));
        mRestTimeObject.setSleepTime(formatTime(mPIRestTime.getSleepTime(), 0));

        //通过RPC设置到远程数据库
        boolean reVal = false;
        try {
            invoke(REST_TIME_URL, true, SET_REST_TIME, "setRestTime", mRestTimeObject);
            // True only when invoke returned without a BizException.
            reVal = true;
        } catch (BizException e) {
            Log.e("setRestTime", "setRestTime.error", e);
        }
        return reVal;
    }

    /**
     * 闲置时间的格式转换,参数code为0：xx:xx转为xx:xx:00方便存储； 参数code为1：xx:xx:00 转为xx:xx方便显示.
     */
    private String formatTime(String time, int code) {
        Log.i("time", "time is " + time);
        String restTime = null;
        // A null time returns null for either code.
        if (time == null) {
            return restTime;
        }
        switch (code) {
            // Code 0 appends seconds, so "22:15" becomes "22:15:00".
            case 0:
                restTime = time + ":00";
                break;
            case 1:
                // Code 1 keeps the first two colon-separated parts: "22:15:00" splits into 22, 15
                // and 00 and becomes "22:15". Any other code returns null.
                String[] timeArray = time.split("[:]");
                restTime = timeArray[0] + ":" + timeArray[1];
                break;
            default:
                break;
        }
        return restTime;

    }
}
