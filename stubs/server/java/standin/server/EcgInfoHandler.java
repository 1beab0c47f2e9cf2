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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Part of the server stand-in (not the real server): "ecg-info-service". Stores the committed ECG
 * records with a server id and a picture URL, works out from each lead what the record view shows,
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
	 * Works out what the record view shows from a lead. Samples are in units of 1/adAccuracy mV
	 * (786 when absent), at adRate per second (500 when absent); the baseline is the median sample.
	 * R peaks are the highest samples above 60% of the way from the mean to the maximum, at least
	 * 0.25 s apart. A flat lead (under 0.2 mV from lowest to highest), a noisy one (the median step
	 * between samples over 0.05 mV) or one with fewer than two peaks gets the poor-quality code 2 and
	 * nothing else. Otherwise: heart rate (per minute) and RR period (ms) from the peaks; for each beat
	 * with room around it, the P, R and T wave heights (mV), the PR and QT periods (ms) from the
	 * wave edges (where the signal comes back within 0.05 mV of the baseline) and the ST level (mV,
	 * 60 ms after the QRS end), averaged; and the codes as the app reads them.
	 */
	static void analyse(EcgInfoDetailObject lead) {
		int[] v = EcgPicture.samples(lead.getEcgLead());
		double rate = EcgPicture.number(lead.getAdRate(), 500);
		double perMv = EcgPicture.number(lead.getAdAccuracy(), 786);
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
		int[] sorted = v.clone();
		Arrays.sort(sorted);
		double base = sorted[v.length / 2];
		int[] steps = new int[v.length - 1];
		for (int i = 0; i < steps.length; i++) {
			steps[i] = Math.abs(v[i + 1] - v[i]);
		}
		Arrays.sort(steps);
		double level = 0.05 * perMv;
		if (sorted[v.length - 1] - sorted[0] < 0.2 * perMv || steps[steps.length / 2] > level || peaks.size() < 2) {
			lead.setMeasuringResult1(2);
			return;
		}
		double rr = (peaks.get(peaks.size() - 1) - peaks.get(0)) / (double) (peaks.size() - 1) / rate;
		long bpm = Math.round(60 / rr);
		lead.setHeartRateValue(bpm);
		lead.setRRperiod(String.valueOf(Math.round(rr * 1000)));
		lead.setMeasuringResult1(1);
		// Rhythm code as the app reads it: 1 normal (60-100/min), 2 slow, 4 slightly fast, 5 fast.
		lead.setMeasuringResult2(bpm < 60 ? 2 : bpm <= 100 ? 1 : bpm <= 120 ? 4 : 5);
		// Arrhythmia: 2 when a beat's RR period is more than 15% off the mean.
		boolean irregular = false;
		for (int k = 1; k < peaks.size(); k++) {
			irregular |= Math.abs((peaks.get(k) - peaks.get(k - 1)) / rate - rr) > 0.15 * rr;
		}
		lead.setMeasuringResult3(irregular ? 2 : 1);
		double p = 0, r = 0, t = 0, st = 0, pr = 0, qt = 0;
		int beats = 0;
		int before = (int) Math.round(Math.min(0.3, 0.4 * rr) * rate);
		int after = (int) Math.round(Math.min(0.45, 0.6 * rr) * rate);
		int near = (int) Math.round(0.06 * rate);
		for (int at : peaks) {
			if (at - before < 0 || at + after >= v.length) {
				continue;
			}
			int pPeak = extreme(v, base, at - before, at - (int) Math.round(0.08 * rate), 1);
			int tPeak = extreme(v, base, at + (int) Math.round(0.1 * rate), at + after, 0);
			int q = extreme(v, base, at - near, at, -1);
			int s = extreme(v, base, at, at + near, -1);
			int qrsStart = edge(v, base, v[q] - base < -level ? q : at, -1, level);
			int qrsEnd = edge(v, base, v[s] - base < -level ? s : at, 1, level);
			p += v[pPeak] - base;
			r += v[at] - base;
			t += v[tPeak] - base;
			st += v[Math.min(v.length - 1, qrsEnd + near)] - base;
			pr += qrsStart - edge(v, base, pPeak, -1, level);
			qt += edge(v, base, tPeak, 1, level) - qrsStart;
			beats++;
		}
		if (beats == 0) {
			return;
		}
		double mv = beats * perMv;
		lead.setPWaveAmplitude(Math.round(p / mv * 100) / 100.0);
		lead.setRWaveAmplitude(Math.round(r / mv * 100) / 100.0);
		lead.setTWaveAmplitude(Math.round(t / mv * 100) / 100.0);
		lead.setStLevel(Math.round(st / mv * 100) / 100.0);
		lead.setPRperiod(String.valueOf(Math.round(pr / beats / rate * 1000)));
		lead.setQTperiod(String.valueOf(Math.round(qt / beats / rate * 1000)));
		// ST code: 1 normal, 2 depressed, 3 elevated (more than 0.1 mV off the baseline).
		lead.setMeasuringResult4(st / mv < -0.1 ? 2 : st / mv > 0.1 ? 3 : 1);
	}

	/** Index in [from, to] of the highest sample (sign 1), the lowest (-1) or the farthest from base (0). */
	private static int extreme(int[] v, double base, int from, int to, int sign) {
		int best = from;
		for (int i = from; i <= to; i++) {
			double d = sign == 0 ? Math.abs(v[i] - base) - Math.abs(v[best] - base) : sign * (v[i] - v[best]);
			best = d > 0 ? i : best;
		}
		return best;
	}

	/** From index i, steps (+1 or -1) until the sample lies within level of base or the lead ends. */
	private static int edge(int[] v, double base, int i, int step, double level) {
		while (i + step >= 0 && i + step < v.length && Math.abs(v[i] - base) > level) {
			i += step;
		}
		return i;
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
