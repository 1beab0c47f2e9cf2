/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.common.SearchDirection;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTarget;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTargetService;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTarget;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTargetService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.BasicHealthInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.BasicHealthObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.DiabetesHistoryInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.DiabetesHistoryObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.LifeStyleInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.LifeStyleObject;
import com.cyvofen.hsplatform.rpc.thrift.personhealthmgr.resttime.RestTimeObject;
import com.cyvofen.hsplatform.rpc.thrift.personhealthmgr.resttime.RestTimeService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

/**
 * Part of the server stand-in (not the real server): the personal information services
 * "basic-health-info", "diabetes-history-info", "hypertension-info", "life-style-info" and
 * "rest-time", which keep per patient what the patient last set, and the control targets
 * "blood-sugar-target" and "blood-pressure-target", which a consultant gives a patient (through
 * {@link #addTarget}). A getter for a patient the caller may not see throws BizException; one with
 * no phrCode reads the caller's own data. What was never set is answered with no result.
 */
final class PersonalInfoHandler implements BasicHealthInfoService.Iface, DiabetesHistoryInfoService.Iface,
		HypertensionInfoService.Iface, LifeStyleInfoService.Iface, RestTimeService.Iface,
		BloodSugarTargetService.Iface, BloodPressureTargetService.Iface {

	private final Store store;
	/** The object last set, by patient id and struct class. */
	private final Map<String, Object> committed = new HashMap<String, Object>();
	private final Map<String, List<BloodSugarTarget>> sugarTargets = new HashMap<String, List<BloodSugarTarget>>();
	private final Map<String, List<BloodPressureTarget>> pressureTargets = new HashMap<String, List<BloodPressureTarget>>();
	private long lastTargetId;

	PersonalInfoHandler(Store store) {
		this.store = store;
	}

	/**
	 * The items of the list whose id is greater (GREATER_THAN, ascending) or less (LESS_THAN,
	 * descending) than the search's start point, at most queryCount of them.
	 */
	static <T> List<T> search(List<T> list, DynamicSearch search, ToLongFunction<T> id) {
		boolean less = search.getDirection() == SearchDirection.LESS_THAN;
		List<T> found = new ArrayList<T>();
		for (T item : list) {
			if (less ? id.applyAsLong(item) < search.getStartPoint() : id.applyAsLong(item) > search.getStartPoint()) {
				found.add(item);
			}
		}
		Comparator<T> byId = Comparator.comparingLong(id);
		found.sort(less ? byId.reversed() : byId);
		return Store.page(found, 0, search.getQueryCount());
	}

	/** The id of the patient whose data is asked for: phrCode, or the caller when it is null. */
	String patient(CommArgs commArgs, String phrCode) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		String id = phrCode == null ? caller.id : phrCode;
		Store.checkAccess(caller, store.account(id).id);
		return id;
	}

	private void set(CommArgs commArgs, Object value) throws AuthException {
		committed.put(store.caller(commArgs).id + "/" + value.getClass().getName(), value);
	}

	private <T> T get(CommArgs commArgs, String phrCode, Class<T> type) throws AuthException, BizException {
		return type.cast(committed.get(patient(commArgs, phrCode) + "/" + type.getName()));
	}

	/**
	 * A consultant gives the patient a target (a BloodSugarTarget or a BloodPressureTarget); it
	 * gets the next target id, and its creation and operation times are now when they are unset.
	 */
	void addTarget(String patientId, Object target) {
		long now = System.currentTimeMillis();
		if (target instanceof BloodSugarTarget) {
			BloodSugarTarget t = (BloodSugarTarget) target;
			t.setTargetId(++lastTargetId);
			t.setCreateTime(t.isSetCreateTime() ? t.getCreateTime() : now);
			t.setOptTime(t.isSetOptTime() ? t.getOptTime() : now);
			sugarTargets.computeIfAbsent(patientId, k -> new ArrayList<BloodSugarTarget>()).add(t);
		} else {
			BloodPressureTarget t = (BloodPressureTarget) target;
			t.setTargetId(++lastTargetId);
			t.setCreateTime(t.isSetCreateTime() ? t.getCreateTime() : now);
			t.setOptTime(t.isSetOptTime() ? t.getOptTime() : now);
			pressureTargets.computeIfAbsent(patientId, k -> new ArrayList<BloodPressureTarget>()).add(t);
		}
	}

	/** The target in force now: of those effective by now, the one that became effective last. */
	private static <T> T inForce(List<T> targets, ToLongFunction<T> effectiveTime) {
		T found = null;
		long now = System.currentTimeMillis();
		for (T t : targets == null ? new ArrayList<T>() : targets) {
			long time = effectiveTime.applyAsLong(t);
			if (time <= now && (found == null || time >= effectiveTime.applyAsLong(found))) {
				found = t;
			}
		}
		return found;
	}

	private static <T> List<T> orEmpty(List<T> list) {
		return list == null ? new ArrayList<T>() : list;
	}

	@Override
	public void setBasicHealthObject(CommArgs commArgs, BasicHealthObject basicHealthObject) throws AuthException {
		set(commArgs, basicHealthObject);
	}

	@Override
	public BasicHealthObject getBasicHealthObject(CommArgs commArgs, String phrCode) throws AuthException, BizException {
		return get(commArgs, phrCode, BasicHealthObject.class);
	}

	@Override
	public void setDiabetesHistoryObject(CommArgs commArgs, DiabetesHistoryObject diabetesHistoryObject)
			throws AuthException {
		set(commArgs, diabetesHistoryObject);
	}

	@Override
	public DiabetesHistoryObject getDiabetesHistoryObject(CommArgs commArgs, String phrCode)
			throws AuthException, BizException {
		return get(commArgs, phrCode, DiabetesHistoryObject.class);
	}

	@Override
	public void setHypertensionInfo(CommArgs commArgs, HypertensionObject hypertensionObject) throws AuthException {
		set(commArgs, hypertensionObject);
	}

	@Override
	public HypertensionObject getHypertensionInfo(CommArgs commArgs, String phrCode) throws AuthException, BizException {
		return get(commArgs, phrCode, HypertensionObject.class);
	}

	@Override
	public LifeStyleObject getLifeStyleObject(CommArgs commArgs, String phrCode) throws AuthException, BizException {
		return get(commArgs, phrCode, LifeStyleObject.class);
	}

	@Override
	public void setLifeStyleInfo(CommArgs commArgs, LifeStyleObject lifeStyleObject) throws AuthException {
		set(commArgs, lifeStyleObject);
	}

	@Override
	public void setRestTime(CommArgs commArgs, RestTimeObject restTimeObject) throws AuthException {
		set(commArgs, restTimeObject);
	}

	@Override
	public RestTimeObject getRestTime(CommArgs commArgs, String phrCode) throws AuthException, BizException {
		return get(commArgs, phrCode, RestTimeObject.class);
	}

	@Override
	public BloodSugarTarget getbloodSugarTarget(CommArgs commArgs, String phrCode) throws AuthException, BizException {
		return inForce(sugarTargets.get(patient(commArgs, phrCode)), BloodSugarTarget::getEffectiveTime);
	}

	@Override
	public List<BloodSugarTarget> getbloodSugarTargets(CommArgs commArgs, DynamicSearch search, String phrCode)
			throws AuthException, BizException {
		return search(orEmpty(sugarTargets.get(patient(commArgs, phrCode))), search, BloodSugarTarget::getTargetId);
	}

	@Override
	public BloodPressureTarget getBloodPressureTarget(CommArgs commArgs, String phrCode)
			throws AuthException, BizException {
		return inForce(pressureTargets.get(patient(commArgs, phrCode)), BloodPressureTarget::getEffectiveTime);
	}

	@Override
	public List<BloodPressureTarget> getBloodPressureTargets(CommArgs commArgs, DynamicSearch search, String phrCode)
			throws AuthException, BizException {
		return search(orEmpty(pressureTargets.get(patient(commArgs, phrCode))), search, BloodPressureTarget::getTargetId);
	}
}
