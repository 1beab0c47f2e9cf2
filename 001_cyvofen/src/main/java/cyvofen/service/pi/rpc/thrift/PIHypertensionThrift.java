/*
 * Bridges the app's hypertension profile and blood-pressure target objects to two remote Thrift
 * services, one for hypertension info and one for blood-pressure targets, each at its own service
 * path. Each public method hands the inherited invoke a service path, a mark id and its arguments,
 * and run switches on that same id. Run builds a client for the matching service on the given
 * protocol and returns the service's result, or null for a write. Results are mapped back to app
 * types: the hypertension state by its numeric value, and targets through valueOfThrift. A
 * BizException is logged and becomes null or false instead of propagating.
 */
package cyvofen.service.pi.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTarget;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTargetService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionState;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.pi.BloodPressureState;
import cyvofen.service.pi.PIHypertensionGoalObject;
import cyvofen.service.pi.PIHypertensionInfoObject;
import cyvofen.service.pi.rpc.PIHypertensionRPC;

/**
 * 用户信息》高血压
 *
 */
public class PIHypertensionThrift extends XKHSPThriftSupport implements PIHypertensionRPC {

	protected static final String URL = "/rpc/thrift/hypertension-info-service.copa";
	protected static final String GOALURL = "/rpc/thrift/blood-pressure-target-service.copa";

	/**
	 * Mark ids that tie each public method to its branch in run; the info ids go with URL and both
	 * goal ids with GOALURL, so each id must stay distinct within this class.
	 */
	private static final int SETINFO=1;
	private static final int GETINFO=2;
	private static final int GETGOAL=3;
	private static final int GETGOALLIST=4;

    /**
     * A new client is built for each call on the supplied protocol, and an id with no case leaves
     * result null. Arguments are read by position: args[0] is the HypertensionObject for SETINFO
     * and the phrCode for the getters, and GETGOALLIST also needs the DynamicSearch at args[1].
     */
    @Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object result = null;
		switch (markId) {
			case SETINFO:
				HypertensionInfoService.Client mHypertensionInfoServiceClient = new HypertensionInfoService.Client(protocol);
				HypertensionObject hypertensionObject=(HypertensionObject)args[0];
				// The set call returns nothing, so result stays null for SETINFO.
				mHypertensionInfoServiceClient.setHypertensionInfo(commArgs, hypertensionObject);
				break;
			case GETINFO:
				HypertensionInfoService.Client mHypertensionInfoServiceClient2 = new HypertensionInfoService.Client(protocol);
				// With no arguments the lookup is sent with a null phrCode.
				String phrCode = args.length > 0 ? (String) args[0] : null;

				result=mHypertensionInfoServiceClient2.getHypertensionInfo(commArgs, phrCode);

				break;
			case GETGOAL:
				String phrCode2 =null;
				phrCode2 	= args.length > 0 ? (String) args[0] : null;
				BloodPressureTargetService.Client  hypertensionTargtClient=new BloodPressureTargetService.Client(protocol);
				result	= hypertensionTargtClient.getBloodPressureTarget(commArgs, phrCode2);
				break;
			case GETGOALLIST:
				BloodPressureTargetService.Client  hypertensionTargtClient2=new BloodPressureTargetService.Client(protocol);
				String phrCode3 = args.length > 0 ? (String) args[0] : null;
				DynamicSearch dynamicSearch=(DynamicSearch)args[1];
				// The service takes the search before the phrCode, which is the reverse of the
				// order the caller packs them into args.
				result = hypertensionTargtClient2.getBloodPressureTargets(commArgs, dynamicSearch, phrCode3);
				break;
		}

		return result;
	}

	@Override
	public PIHypertensionInfoObject getHypertensionInfoObject(String phrCode) {
		PIHypertensionInfoObject info = null;
        try {
			HypertensionObject thriftPIHypertensionInfoObject =(HypertensionObject)invoke(URL, true, GETINFO,"getHypertensionObject",
                    phrCode);
            // A missing record yields null before any mapping. A BizException also leaves info
            // null, because info is only created after invoke returns.
            if(thriftPIHypertensionInfoObject==null){
            	return null;
            }
            info = new PIHypertensionInfoObject();
            // Only the hypertension state is copied, matched across the two enums by number; for
            // example, a thrift state whose getValue() is 2 becomes the BloodPressureState found
            // for 2.
            info.setBloodPressureState(BloodPressureState.findByValue((thriftPIHypertensionInfoObject.getHypertensionState().getValue())));
        } catch (BizException e) {
            Log.e("PIHypertensionThrift", "getHypertensionObject.err", e);
        }
        return info;
    }

	@Override
	public boolean setHypertensionInfoObject(PIHypertensionInfoObject info) {
		 boolean reVal = false;
	        try {
	            invoke(URL, true, SETINFO,"setHypertensionObject",getThriftObject(info));
	            // True only when invoke returned without a BizException; the service's reply is
	            // not inspected.
	            reVal = true;
	        } catch (BizException e) {
	            Log.e("PIHypertensionThrift", "setHypertensionObject", e);
	        }
	        return reVal;
    }


	/**
     * 转化为thrift对象
     */
    private HypertensionObject getThriftObject(PIHypertensionInfoObject  info)
    {
        HypertensionObject  mHypertensionObject = new HypertensionObject();
        // This reverses the read mapping: the app state's code picks the HypertensionState with
        // the same value.
        mHypertensionObject.setHypertensionState(HypertensionState.findByValue(info.getBloodPressureState().getCode()));


        return mHypertensionObject;
    }

    @Override
	public PIHypertensionGoalObject getPIHypertensionGoalObject(String phrCode) {
    	PIHypertensionGoalObject hypertensionGoalObject = null;

        try {
        	BloodPressureTarget hypertensionTargt=null;
        	hypertensionTargt=(BloodPressureTarget)invoke(GOALURL, true, GETGOAL,"getPIHypertensionGoalObject",phrCode);

            if (hypertensionTargt == null) {
            	hypertensionGoalObject = null;
            } else {
            	hypertensionGoalObject    = valueOfThrift(PIHypertensionGoalObject .class, hypertensionTargt);
            }

        } catch (BizException e) {
            Log.e("PIHypertensionThrift", "getPIHypertensionGoalObject", e);
        }
        return hypertensionGoalObject;
    }


    @Override
	public List<PIHypertensionGoalObject> getPIHypertensionGoalList(String phrCode,DynamicSearch dynamicSearch) {
    	List<BloodPressureTarget> tempListThrift = null;
    	List<PIHypertensionGoalObject  > iTraceInfos = null;
        try {
        	tempListThrift = (List<BloodPressureTarget>) invoke(GOALURL, true,
        			GETGOALLIST, "getPIHypertensionGoalObject",phrCode,dynamicSearch);

            // Null and empty replies both give null, not an empty list, so callers must check for
            // null.
            if (tempListThrift == null || tempListThrift.size() == 0) {
                iTraceInfos = null;
            } else {
            	iTraceInfos = new ArrayList<PIHypertensionGoalObject>();
                // Each target is converted in turn, so the result keeps the server's ordering.
                for (int i = 0; i < tempListThrift.size(); i++) {
                    PIHypertensionGoalObject iTraceInfo = valueOfThrift(PIHypertensionGoalObject.class, tempListThrift.get(i));
                    iTraceInfos.add(iTraceInfo);
                }
            }
        } catch (BizException e) {
            Log.e("PIHypertensionThrift", "getPIHypertensionGoalObject", e);
        }
        return iTraceInfos;
    }


	}
