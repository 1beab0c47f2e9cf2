/*
 * Moves diet records between the local DMDietRecordObject form and the remote DietRecordObject
 * form over Thrift. Each public method converts its input and calls invoke with the service path,
 * a mark constant, a label and positional arguments, then wraps the reply in an XKUpdateResult or
 * XKCommitResult. run switches on the same mark, builds a DietRecordService client on the given
 * protocol and makes the matching remote call. The positions that run reads from args must match
 * the order in which the public methods pass them to invoke.
 */
package cyvofen.service.diet.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.OptionType;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.diet.DMOptionType;
import cyvofen.service.diet.rpc.DietManagementRecordRPC;

/**
 * 饮食记录远程数据同步实现。
 */
public class DietManagementRecordThrift extends XKHSPThriftSupport implements
		DietManagementRecordRPC {

	/**
	 * Mark values that are passed to invoke and matched in run's switch. Each must stay distinct
	 * so that the right remote call is picked.
	 */
	private static final int UPDATE_DIET_RECORD = 1;
	private static final int COMMIT_DIET_RECORD = 2;

	/**
	 * Service path that both public methods pass to invoke.
	 */
	protected static final String DIET_RECORD_SERVICE_URL = "/rpc/thrift/diet-record-service.copa";

	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object returnValue = null;
		switch (markId) {
		case COMMIT_DIET_RECORD:
			// args[0] is the sync time and args[1] is the list that convertToThrift has already
			// converted, in the order commitDietRecordList passes them.
			String lastUpdateTime = (String) args[0];
			List<DietRecordObject> remoteResultList = (List<DietRecordObject>) args[1];
			// Every outgoing record gets the user id from commArgs. This overwrites the phr code
			// that convertToThrift copied from the local record.
			for (DietRecordObject obj : remoteResultList) {
				obj.setPersonPhrCode(commArgs.userId);
			}

			DietRecordService.Client testClient = new DietRecordService.Client(
					protocol);
			returnValue = testClient.commitDietRecordList(commArgs,
					lastUpdateTime, remoteResultList);
			break;
		case UPDATE_DIET_RECORD:
			// args[1] is the relative phr code that updateDietRecordList passes in. It is sent on
			// as the third argument of the remote call.
			String lastTime = (String) args[0];
			DietRecordService.Client client = new DietRecordService.Client(
					protocol);
			returnValue = client.updateDietRecordList(
					commArgs, lastTime, (String) args[1]);
			break;
		// An unknown mark makes run return null.
		default:
			break;
		}
		return returnValue;
	}

	@Override
	public XKUpdateResult<DMDietRecordObject> updateDietRecordList(
			String lastUpdateTime, String relativePhrCode) {
		Log.e("DietManagementRecordThrift", "开始同步饮食记录"+lastUpdateTime);
		XKUpdateResult<DMDietRecordObject> updateResult = new XKUpdateResult<DMDietRecordObject>();
		try {
			DietRecordResult result = (DietRecordResult) invoke(DIET_RECORD_SERVICE_URL, true, UPDATE_DIET_RECORD,
					"updateDietRecordList", lastUpdateTime, relativePhrCode);
			// The result is marked successful only when the reply carries a record list. A null
			// reply or a null list never sets success and adds no records, so callers must check
			// isSucceed.
			if (result != null && result.getDietRecordObjectList() != null) {
				updateResult.setRecordList(convertToLocal(result
						.getDietRecordObjectList()));
				updateResult.setUpdateTime(result.getOptTime());
				updateResult.setSucceed(true);
			}
		} catch (BizException e) {
			e.printStackTrace();
			updateResult.setSucceed(false);
			updateResult.setMessage(e.getMessage());
		}

		return updateResult;
	}

	@Override
	public XKCommitResult commitDietRecordList(String lastUpdateTime,
			List<DMDietRecordObject> dietRecordList) {
		Log.e("DietManagementRecordThrift", "开始上传饮食记录"+lastUpdateTime);
		XKCommitResult commitResult = new XKCommitResult();
		try {
			CloudCommitResult result = (CloudCommitResult) invoke(
					DIET_RECORD_SERVICE_URL, true, COMMIT_DIET_RECORD,
					"DMDietCommitResult", lastUpdateTime,
					convertToThrift(dietRecordList));

			// A null reply makes this method return null instead of a failed result. onCommit in
			// the support class then skips all of its bookkeeping.
			if (result == null) {
				commitResult = null;
			} else {
				commitResult.setCommitTime(result.getCommitTime());
				commitResult.setModifiedIdMap(result.getModifiedIdMap());
				commitResult.setErrorIdSet(result.getErrorIdSet());
				// setServerId gets the original local list together with the modified id map,
				// which has already been copied into the result.
				setServerId(dietRecordList, result.getModifiedIdMap());
				commitResult.setSucceed(true);
			}
		} catch (BizException e) {
			commitResult.setSucceed(false);
			commitResult.setMessage(e.getMessage());
		}
		return commitResult;
	}

	/**
	 * Copies each remote record into a new local object field by field, with remote optTime going
	 * to operationTime. Value and result are set only when they are non-null, so a missing one
	 * leaves the new object's initial value.
	 */
	private List<DMDietRecordObject> convertToLocal(
			List<DietRecordObject> remoteList) {
		List<DMDietRecordObject> local = new ArrayList<DMDietRecordObject>();
		for (DietRecordObject remoteObj : remoteList) {
			DMDietRecordObject localObj = new DMDietRecordObject();
			localObj.setId(remoteObj.getId());
			localObj.setPersonPhrCode(remoteObj.getPersonPhrCode());
			localObj.setCode(remoteObj.getCode());
			localObj.setName(remoteObj.getName());
			localObj.setOptionType(convert(remoteObj.getOptionType()));

			if (remoteObj.getValue() != null) {
				localObj.setValue(remoteObj.getValue());
			}

			if (remoteObj.getResult() != null) {
				localObj.setResult(remoteObj.getResult());
			}

			localObj.setTestTime(remoteObj.getTestTime());
			localObj.setRemark(remoteObj.getRemark());
			localObj.setOperationTime(remoteObj.getOptTime());
			local.add(localObj);
		}
		return local;
	}

	/**
	 * Reverse of convertToLocal. The remote id comes from getEntityServerId, not from the local
	 * entity id, and operationTime goes to optTime.
	 */
	private List<DietRecordObject> convertToThrift(
			List<DMDietRecordObject> localList) {
		List<DietRecordObject> remote = new ArrayList<DietRecordObject>();
		for (DMDietRecordObject local : localList) {
			DietRecordObject remoteObj = new DietRecordObject();
			remoteObj.setId(local.getEntityServerId());
			remoteObj.setPersonPhrCode(local.getPersonPhrCode());
			remoteObj.setCode(local.getCode());
			remoteObj.setName(local.getName());
			remoteObj.setOptionType(convert(local.getOptionType()));

			if (local.getValue() != null) {
				remoteObj.setValue(local.getValue());
			}

			if (local.getResult() != null) {
				remoteObj.setResult(local.getResult());
			}

			remoteObj.setTestTime(local.getTestTime());
			remoteObj.setRemark(local.getRemark());
			remoteObj.setOptTime(local.getOperationTime());
			remote.add(remoteObj);
		}
		return remote;
	}

	/**
	 * Maps the three option kinds one to one by name. A constant outside these three cases gives
	 * null.
	 */
	private OptionType convert(DMOptionType local) {
		OptionType type = null;
		switch (local) {
		case RADIO:
			type = OptionType.RADIO;
			break;
		case MULTIPLE:
			type = OptionType.MULTIPLE;
			break;
		case OPTION_VALUE:
			type = OptionType.OPTION_VALUE;
			break;
		}
		return type;
	}

	/**
	 * Same one-to-one mapping in the remote-to-local direction.
	 */
	private DMOptionType convert(OptionType local) {
		DMOptionType type = null;
		switch (local) {
		case RADIO:
			type = DMOptionType.RADIO;
			break;
		case MULTIPLE:
			type = DMOptionType.MULTIPLE;
			break;
		case OPTION_VALUE:
			type = DMOptionType.OPTION_VALUE;
			break;
		}
		return type;
	}
}
