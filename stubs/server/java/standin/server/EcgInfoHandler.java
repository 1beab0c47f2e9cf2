/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoService;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Part of the server stand-in (not the real server): "ecg-info-service". Stores the committed ECG
 * records with a server id and a picture URL, works out heart rate and RR period from each lead,
 * lists the records of a patient or of a caregiver's patients changed within the given times, and
 * keeps the caregiver's advice.
 */
final class EcgInfoHandler implements EcgInfoService.Iface {

	private final Store store;

	EcgInfoHandler(Store store) {
		this.store = store;
	}

	/** A patient's own upload; creatorId is the patient. */
	@Override
	public EcgInfoObject commitEcgList(CommArgs commArgs, EcgInfoObject ecgInfo, String creatorId) throws AuthException, BizException {
		return commit(store.caller(commArgs), ecgInfo, creatorId);
	}

	/** A caregiver's upload for a patient (creatorId); the caregiver is kept as the record's caregiver. */
	@Override
	public EcgInfoObject commitEcg4Beida(CommArgs commArgs, EcgInfoObject ecgInfo, String creatorId) throws AuthException, BizException {
		return commit(store.caller(commArgs), ecgInfo, creatorId);
	}

	private EcgInfoObject commit(Store.Account caller, EcgInfoObject ecgInfo, String patientId) throws BizException {
		Store.checkAccess(caller, store.account(patientId).id);
		if (ecgInfo == null || ecgInfo.getEcgDetailList() == null || ecgInfo.getEcgDetailList().isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "没有心电导联数据");
		}
		Store.Ecg ecg = new Store.Ecg();
		ecg.info = new EcgInfoObject(ecgInfo);
		ecg.info.setRecordId(store.newId("E"));
		ecg.info.setUserID(patientId);
		if (caller.isCaregiver()) {
			ecg.info.setCaregiverCode(caller.id);
		}
		ecg.info.setCollectionTime(time(ecgInfo.getCollectionTime()));
		ecg.info.setDriverTime(time(ecgInfo.getDriverTime()));
		ecg.info.setOptTime(time(ecgInfo.getOptTime()));
		ecg.info.setEcgUrl(store.pictureUrl(ecg.info.getRecordId()));
		for (EcgInfoDetailObject lead : ecg.info.getEcgDetailList()) {
			analyse(lead);
		}
		ecg.updated = System.currentTimeMillis();
		store.ecgs.put(ecg.info.getRecordId(), ecg);
		return new EcgInfoObject(ecg.info);
	}

	/** The records of the patient userId changed between startTime and endTime (milliseconds). */
	@Override
	public UpdateEcgInfoResult updateEcgList(CommArgs commArgs, int startIndex, int count, int sortType, String startTime,
			String endTime, String userId) throws AuthException, BizException {
		Store.checkAccess(store.caller(commArgs), store.account(userId).id);
		return list(Collections.singletonList(userId), startIndex, count, sortType, startTime, endTime);
	}

	/** The records of the calling caregiver's patients changed between startTime and endTime. */
	@Override
	public UpdateEcgInfoResult queryEcgList4Doctor(CommArgs commArgs, int startIndex, int count, int sortType, String startTime,
			String endTime) throws AuthException, BizException {
		Store.Account caregiver = store.caller(commArgs);
		if (!caregiver.isCaregiver()) {
			throw new BizException(Store.PARAMETER_ERROR, "只有医生可以查询患者心电");
		}
		return list(caregiver.patients, startIndex, count, sortType, startTime, endTime);
	}

	/**
	 * Records of the patients whose last change lies in [startTime, endTime] (either bound may be
	 * null), without lead data; sortType 1 lists the newest change first, others the oldest.
	 * lastTime is the latest change listed, totalSize the count before paging.
	 */
	private UpdateEcgInfoResult list(List<String> patients, int startIndex, int count, int sortType, String startTime,
			String endTime) throws BizException {
		long from = millis(startTime, Long.MIN_VALUE);
		long to = millis(endTime, Long.MAX_VALUE);
		List<Store.Ecg> found = new ArrayList<Store.Ecg>();
		for (Store.Ecg ecg : store.ecgs.values()) {
			if (patients.contains(ecg.info.getUserID()) && ecg.updated >= from && ecg.updated <= to) {
				found.add(ecg);
			}
		}
		found.sort((a, b) -> Long.compare(a.updated, b.updated) * (sortType == 1 ? -1 : 1));
		UpdateEcgInfoResult result = new UpdateEcgInfoResult();
		result.setRecordList(new ArrayList<EcgInfoObject>());
		long last = from == Long.MIN_VALUE ? 0 : from;
		for (Store.Ecg ecg : Store.page(found, startIndex, count)) {
			EcgInfoObject summary = new EcgInfoObject(ecg.info);
			summary.unsetEcgDetailList();
			result.getRecordList().add(summary);
			last = Math.max(last, ecg.updated);
		}
		result.setLastTime(String.valueOf(last));
		result.setTotalSize(found.size());
		return result;
	}

	@Override
	public EcgAllDetailsObject queryEcgDetails(CommArgs commArgs, String ecgId) throws AuthException, BizException {
		Store.Ecg ecg = find(store.caller(commArgs), ecgId);
		return new EcgAllDetailsObject(ecg.info.getAdviceObject(), ecg.info.getEcgUrl(), ecg.info.getEcgDetailList());
	}

	/** Stores the calling caregiver's advice on the record; isCommit is its state as the app counts it. */
	@Override
	public AdviceObject commitEcgAdvice(CommArgs commArgs, String ecgId, String advice, int isCommit) throws AuthException, BizException {
		Store.Account caregiver = store.caller(commArgs);
		Store.Ecg ecg = find(caregiver, ecgId);
		if (!caregiver.isCaregiver()) {
			throw new BizException(Store.PARAMETER_ERROR, "只有医生可以提交建议");
		}
		AdviceObject a = new AdviceObject();
		a.setEcgID(ecgId);
		a.setAdvice(advice);
		a.setAdviveTime(format(System.currentTimeMillis()));
		a.setCaregiver(caregiver.name);
		a.setCaregiverUnitName(caregiver.unit);
		a.setIsCommit(isCommit);
		a.setMember_Code(ecg.info.getUserID());
		a.setTestTime(ecg.info.getCollectionTime());
		ecg.info.setAdviceObject(a);
		ecg.updated = System.currentTimeMillis();
		return new AdviceObject(a);
	}

	/** The record's advice; BizException when none was given yet. */
	@Override
	public AdviceObject queryEcgAdvice(CommArgs commArgs, String ecgId) throws AuthException, BizException {
		Store.Ecg ecg = find(store.caller(commArgs), ecgId);
		if (ecg.info.getAdviceObject() == null) {
			throw new BizException(Store.PARAMETER_ERROR, "暂无建议");
		}
		return new AdviceObject(ecg.info.getAdviceObject());
	}

	private Store.Ecg find(Store.Account caller, String ecgId) throws BizException {
		Store.Ecg ecg = ecgId == null ? null : store.ecgs.get(ecgId);
		if (ecg == null) {
			throw new BizException(Store.PARAMETER_ERROR, "心电记录不存在: " + ecgId);
		}
		Store.checkAccess(caller, ecg.info.getUserID());
		return ecg;
	}

	/**
	 * Heart rate (per minute) and mean RR period (ms) of a lead: R peaks are the highest samples
	 * above 60% of the way from the mean to the maximum, at least 0.25 s apart; adRate is the
	 * sampling rate (500 Hz when absent); the rhythm code follows from the rate. Left unset with fewer
	 * than two peaks.
	 */
	static void analyse(EcgInfoDetailObject lead) {
		int[] v = EcgPicture.samples(lead.getEcgLead());
		double rate = EcgPicture.number(lead.getAdRate(), 500);
		if (v.length < 3) {
			return;
		}
		double mean = 0;
		int max = Integer.MIN_VALUE;
		for (int x : v) {
			mean += x / (double) v.length;
			max = Math.max(max, x);
		}
		double threshold = mean + 0.6 * (max - mean);
		int gap = (int) Math.round(0.25 * rate);
		List<Integer> peaks = new ArrayList<Integer>();
		for (int i = 1; i < v.length - 1; i++) {
			if (v[i] > threshold && v[i] >= v[i - 1] && v[i] > v[i + 1]) {
				int last = peaks.isEmpty() ? -1 : peaks.get(peaks.size() - 1);
				if (last < 0 || i - last >= gap) {
					peaks.add(i);
				} else if (v[i] > v[last]) {
					peaks.set(peaks.size() - 1, i);
				}
			}
		}
		if (peaks.size() < 2) {
			return;
		}
		double rr = (peaks.get(peaks.size() - 1) - peaks.get(0)) / (double) (peaks.size() - 1) / rate;
		long bpm = Math.round(60 / rr);
		lead.setHeartRateValue(bpm);
		lead.setRRperiod(String.valueOf(Math.round(rr * 1000)));
		// Rhythm code as the app reads it: 1 normal (60-100/min), 2 slow, 4 slightly fast, 5 fast.
		lead.setMeasuringResult2(bpm < 60 ? 2 : bpm <= 100 ? 1 : bpm <= 120 ? 4 : 5);
	}

	private static long millis(String time, long absent) throws BizException {
		try {
			return time == null || time.isEmpty() ? absent : Long.parseLong(time.trim());
		} catch (NumberFormatException e) {
			throw new BizException(Store.PARAMETER_ERROR, "时间格式错误: " + time);
		}
	}

	/** A time the client sends in milliseconds, as the server stores it ("yyyy-MM-dd HH:mm:ss"). */
	private static String time(String clientMillis) throws BizException {
		return clientMillis == null ? null : format(millis(clientMillis, 0));
	}

	private static String format(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}
}
