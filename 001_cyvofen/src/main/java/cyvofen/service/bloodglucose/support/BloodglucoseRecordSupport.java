/*
 * Keeps the user's and related users' blood-glucose records in the local database and synchronises
 * them with the server through the RPC interface. New or edited records are saved locally, matched
 * against tasks, and then pushed by asyncCommit; onCommit sends every pending record, deletes the
 * ones the server accepted, and on a rejected commit pulls server records before calling
 * commitOnceMore. onUpdate pulls records changed since the stored sync time for a phrCode and
 * labels each one through disposeBloodGlucoseObject before saving it. Labelling compares the
 * glucose value with the diabetes goal for the collection time, or with fixed diabetic or
 * non-diabetic ranges when no goal is set.
 */
package cyvofen.service.bloodglucose.support;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodglucose.BGMBloodSugarPeriod;
import cyvofen.service.bloodglucose.BGMBloodglucoseRecordService;
import cyvofen.service.bloodglucose.BGMDiabeticPatient;
import cyvofen.service.bloodglucose.BGMPaginationParams;
import cyvofen.service.bloodglucose.BGMQueryParams;
import cyvofen.service.bloodglucose.BGMQueryTimeType;
import cyvofen.service.bloodglucose.BGMSortType;
import cyvofen.service.bloodglucose.BGMYearAndWeekObject;
import cyvofen.service.bloodglucose.BMDiabetesStatus;
import cyvofen.service.bloodglucose.BMNoDiabetesStatus;
import cyvofen.service.bloodglucose.BMRrecordStatus;
import cyvofen.service.bloodglucose.dao.BloodglucoseRecordDao;
import cyvofen.service.bloodglucose.rpc.BloodglucoseRecordRPC;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.pi.BloodGlucoseState;
import cyvofen.service.pi.PIDiabetesGoalObject;
import cyvofen.service.pi.PIDiabetesGoalService;
import cyvofen.service.pi.PIDiabetesObject;
import cyvofen.service.pi.PIDiabetesService;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.persistence.PHRTaskDAO;

public class BloodglucoseRecordSupport extends XKRelativeSupport implements
		BGMBloodglucoseRecordService {

	/**
	 * Remote endpoint for both the commit and the pull in onCommit and onUpdate.
	 */
	@RpcInject
	private BloodglucoseRecordRPC bloodglucoseRecordRPC;

	/**
	 * Local store for records, pending uploads and the last sync times.
	 */
	@DaoInject
	private BloodglucoseRecordDao bloodglucoseRecordDAO;

	/**
	 * Used only in onCommit to mark task records whose blood-glucose id the server reported as
	 * modified.
	 */
	@DaoInject
	private PHRTaskDAO taskDAO;

	@DaoInject
	private PersonalInformationDao piDao;
	
	/**
	 * Shared, mutable query state: onUpdate overwrites its start time before each pull, and
	 * onCommit's fallback pull reuses whatever onUpdate left in it, or the defaults if onUpdate
	 * has not run yet.
	 */
	private final BGMQueryParams queryParams = new BGMQueryParams();
	
	/**
	 * Never changed here, so every pull sends the same pagination values.
	 */
	private final BGMPaginationParams pagaParams = new BGMPaginationParams();

	@Override
	public BGMBloodGlucoseObject getBPMRecordsByByLastTime(String userId) {
		// Reads from the local database only; no server pull happens here.
		return this.bloodglucoseRecordDAO.getBPMRecordsByByLastTime(userId);
	}

	@Override
	public List<BGMBloodGlucoseObject> getBGMRecordsByWeek(int year, int week) {
		return bloodglucoseRecordDAO.getBGMRecordsByWeek(year, week);
	}

	@Override
	public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(
			int getDataForStartIndex, int getDataForEveryCount) {
		// Reads the local database only; the overloads that take a phrCode call onUpdate first.
		return bloodglucoseRecordDAO.getBloodglucoseRecordInfo(
				getDataForStartIndex, getDataForEveryCount);
	}

	public BloodglucoseRecordSupport() {
		// Hands this instance to the application's service setup with XKSynchronizeSupport as the
		// class argument. The annotated fields are used later without null checks, so every method
		// relies on them being set by then.
		XKBaseApplication.initService(this, XKSynchronizeSupport.class, null);
	}

	@Override
	public void addBloodglucoseRecordInfo(
			List<BGMBloodGlucoseObject> bloodglucoseList,
			OnFinishSavingListener listener) {
		
		// A null phrCode and true are passed here; the server-pulled saves in onUpdate and
		// onCommit pass false instead, which keeps user-entered records apart from pulled ones.
		bloodglucoseRecordDAO
				.addBloodGlucoseInfo(null, bloodglucoseList, true);
		// Each saved record is offered to the task service so a matching task can be linked to it.
		// A null list fails here after the DAO call.
		for (BGMBloodGlucoseObject bloodGlucose : bloodglucoseList) {
			taskService.matchTaskWithBloodGlucoseRecord(bloodGlucose);
		}
		
		// The listener is told about the local save before the upload begins, so it never waits on
		// the network.
		if (listener != null) {
			listener.onFinishSaving();
		}

		// Queues the upload of every pending record, including the ones just saved.
		asyncCommit();
	}

	@Override
	public void updateBloodglucoseRecordInfo(
			BGMBloodGlucoseObject bloodglucoseRecord) {

		// The edited record is saved locally and then pushed like a new one.
		bloodglucoseRecordDAO.updateBloodGlucoseRecordInfo(bloodglucoseRecord);

		asyncCommit();
	}

	private String getLastSyncTime() {
		// This overload takes no phrCode, unlike the one onUpdate uses for a related user.
		return bloodglucoseRecordDAO.getLastSyncTime();
	}
	
	@ServiceInject
	PIDiabetesGoalService mPIDiabetesGoalService;
	
	@ServiceInject
	private PIDiabetesService mPIDiabetesService;

	@ServiceInject
	private PHRTaskService taskService;
	
	/**
	 * Both diabetes services are refreshed before the pull because disposeBloodGlucoseObject reads
	 * their diabetes and goal objects to label each pulled record. Always returns null.
	 */
	@Override
	protected JsonObject onUpdate(String relativePhrCode) {
		
		mPIDiabetesGoalService.update(relativePhrCode);
		mPIDiabetesService.update(relativePhrCode);
		
		// Only records changed since this user's last sync are asked for; the value is stored per
		// phrCode.
		queryParams.setStartTime(bloodglucoseRecordDAO.getLastSyncTime(relativePhrCode));

		queryParams.setQueryTimeType(BGMQueryTimeType.OPT_TIME);
		queryParams.setSortType(BGMSortType.DESC);
		
		XKUpdateResult<BGMBloodGlucoseObject> updateResult = bloodglucoseRecordRPC.updateBloodglucoseRecordList(queryParams, pagaParams, relativePhrCode);
		if(updateResult != null && updateResult.isSucceed()){
			// The new sync time is stored before the records are saved, so if saving fails, the
			// next pull still starts after this point.
			bloodglucoseRecordDAO.setLastSyncTime(relativePhrCode,updateResult.getUpdateTime());
			List<BGMBloodGlucoseObject> list = updateResult.getRecordList();
			// Every pulled record gets its value range, state name, state code, record status and
			// target id set here, before anything is written.
			for(BGMBloodGlucoseObject bgObj : list){
				disposeBloodGlucoseObject(relativePhrCode,bgObj);
			}
			
			bloodglucoseRecordDAO.addBloodGlucoseInfo(relativePhrCode, updateResult.getRecordList(), false);
		}
		return null;
	}

	@Override
	protected JsonObject onCommit() {
		// Pending records are read once; the same list drives the commit and the deletions after
		// it.
		List<BGMBloodGlucoseObject> list = bloodglucoseRecordDAO
				.getSyncBloodGlucoseRecord();

		XKCommitResult commitResult = bloodglucoseRecordRPC
				.commitBloodglucoseRecordList(getLastSyncTime(), list);

		if (commitResult != null) {
			if (commitResult.isSucceed()) {
				// A null commit time leaves the stored sync time as it was.
				if (commitResult.getCommitTime() != null) {
					bloodglucoseRecordDAO.setLastSyncTime(commitResult
							.getCommitTime());
				}

				// Every committed record is removed from the pending set unless its entity id is
				// in the server's error set. For example, if records a, b and c are sent and the
				// error set holds b, then a and c are deleted and b is sent again next time.
				for (BGMBloodGlucoseObject bgo : list) {
					String id = bgo.getEntityId();
					if (commitResult.getErrorIdSet() != null
							&& commitResult.getErrorIdSet().contains(id)) {
						// keep records the server rejected for the next commit
						continue;
					}
					bloodglucoseRecordDAO.deleteSynchorizedBGRecord(id);

				}
				if (commitResult.getModifiedIdMap() != null) {
					for (String bloodGlucoseId : commitResult
							.getModifiedIdMap().keySet()) {
						// mark related service records for update
						taskDAO.setUpdateForPHRRecord(bloodGlucoseId);
					}
				}
			} else {
				// A failed commit falls back to a pull of the current user's records, with an
				// empty phrCode, using the shared query parameters as onUpdate last left them.
				XKUpdateResult<BGMBloodGlucoseObject> updateResult = bloodglucoseRecordRPC
						.updateBloodglucoseRecordList(queryParams,pagaParams,"");

				if (updateResult != null) {
					if (updateResult.isSucceed()) {
						// This overload stores the time without a phrCode, which is the same value
						// getLastSyncTime reads for the next commit.
						bloodglucoseRecordDAO.setLastSyncTime(updateResult
								.getUpdateTime());

						for (BGMBloodGlucoseObject bgObj : updateResult.getRecordList()) {
							disposeBloodGlucoseObject(null, bgObj);
						}
						bloodglucoseRecordDAO.addBloodGlucoseInfo(null,
								updateResult.getRecordList(), false);

						// The commit is retried once; a further rejection waits for the next sync.
						commitOnceMore();
					}
				}
			}
		}

		return null;
	}

	/**
	 * 获取控制目标评估结果
	 * 
	 * @param switchCode
	 *            0: 糖尿病 1：非糖尿病
	 * @param value
	 *            血糖检测值
	 * @param period
	 *            测试时间点 参照BloodsugarPeriod
	 * @param goal
	 *            PIDiabetesGoalObject
	 */
	public String evaluate(String phrCode, int switchCode, Double value,
			BGMBloodSugarPeriod period, PIDiabetesGoalObject goal) {

		String valueRange = BGMBloodSugarPeriod.BEFORE_BREAKFAST.equals(period) ? (goal != null
				&& goal.getLimosisMin() != 0 && goal.getLimosisMax() != 0 ? getEvaluateValue(
				value, goal.getLimosisMax(), goal.getLimosisMin())
				: getEvaluateValue(value, switchCode))
				: // 早餐前
				BGMBloodSugarPeriod.AFTER_BREAKFAST.equals(period) ? (goal != null
						&& goal.getAfterBreakfastMax() != 0
						&& goal.getAfterBreakfastMin() != 0 ? getEvaluateValue(
						value, goal.getAfterBreakfastMax(),
						goal.getAfterBreakfastMin())
						: getEvaluateValueAfterMeal(value, switchCode))
						: // 早餐后
						BGMBloodSugarPeriod.BEFORE_LUNCH.equals(period) ? (goal != null
								&& goal.getBeforeLunchMax() != 0
								&& goal.getBeforeLunchMin() != 0 ? getEvaluateValue(
								value, goal.getBeforeLunchMax(),
								goal.getBeforeLunchMin())
								: getEvaluateValue(value, switchCode))
								: // 午餐前
								BGMBloodSugarPeriod.AFTER_LUNCH.equals(period) ? (goal != null
										&& goal.getAfterLunchMax() != 0
										&& goal.getAfterLunchMin() != 0 ? getEvaluateValue(
										value, goal.getAfterLunchMax(),
										goal.getAfterLunchMin())
										: getEvaluateValueAfterMeal(value,
												switchCode))
										: // 午餐后
										BGMBloodSugarPeriod.BEFORE_DINNER
												.equals(period) ? (goal != null
												&& goal.getBeforeDinnerMax() != 0
												&& goal.getBeforeDinnerMin() != 0 ? getEvaluateValue(
												value, goal.getBeforeDinnerMax(),
												goal.getBeforeDinnerMin())
												: getEvaluateValue(value,
														switchCode))
												: // 晚餐前
												BGMBloodSugarPeriod.AFTER_DINNER
														.equals(period) ? (goal != null
														&& goal.getAfterDinnerMax() != 0
														&& goal.getAfterDinnerMin() != 0 ? getEvaluateValue(
														value,
														goal.getAfterDinnerMax(),
														goal.getAfterDinnerMin())
														: getEvaluateValueAfterMeal(
																value,
																switchCode))
														: // 晚餐后
														BGMBloodSugarPeriod.BEFORE_SLEEP
																.equals(period) ? (goal != null
																&& goal.getBeforeBedtimeMax() != 0
																&& goal.getBeforeBedtimeMin() != 0 ? getEvaluateValue(
																value,
																goal.getBeforeBedtimeMax(),
																goal.getBeforeBedtimeMin())
																: getEvaluateValueAfterMeal(
																		value,
																		switchCode))
																: // 睡觉前
																BGMBloodSugarPeriod.NIGHT
																		.equals(period) ? (goal != null
																		&& goal.getNightTimeMax() != 0
																		&& goal.getNightTimeMin() != 0 ? getEvaluateValue(
																		value,
																		goal.getNightTimeMax(),
																		goal.getNightTimeMin())
																		: getEvaluateValue(
																				value,
																				switchCode))
																		: // 夜间
																		BGMBloodSugarPeriod.RANDOM
																				.equals(period) ? (goal != null
																				&& goal.getRandomMax() != 0
																				&& goal.getRandomMin() != 0 ? getEvaluateValue(
																				value,
																				goal.getRandomMax(),
																				goal.getRandomMin())
																				: getEvaluateValueAfterMeal(
																						value,
																						switchCode))
																				: // 随机
																				null;

		return valueRange;
	}

	/**
	 * switchCode 0 uses the diabetic ranges and 1 the non-diabetic ones. A value of 0 or below, or
	 * any other switchCode, returns null. Example: 6.5 gives "良好" with code 0 but "高" with code 1.
	 */
	private String getEvaluateValue(double value, int switchCode) {
		String valueRange = null;

		if (switchCode == 0) {
			if (value > 0 && value < 4.4) {
				valueRange = "低血糖";
			} else if (value >= 4.4 && value <= 6.1) {
				valueRange = "理想";
			} else if (value > 6.1 && value <= 7.0) {
				valueRange = "良好";
			} else if (value > 7.0) {
				valueRange = "差";
			}

		} else if (switchCode == 1) {
			if (value > 0 && value < 3.9) {
				valueRange = "低血糖";
			} else if (value >= 3.9 && value <= 5.6) {
				valueRange = "正常";
			} else if (value > 5.6 && value <= 6.1) {
				valueRange = "警告";
			} else if (value > 6.1) {
				valueRange = "高";
			}
		}

		return valueRange;
	}

	/**
	 * Same pattern as the fasting table, with wider upper bounds. Example: 9.0 gives "良好" with
	 * switchCode 0 and "警告" with switchCode 1; values of 0 or below give null.
	 */
	private String getEvaluateValueAfterMeal(double value, int switchCode) {
		String valueRange = null;

		if (switchCode == 0) {
			if (value > 0 && value < 4.4) {
				valueRange = "低血糖";
			} else if (value >= 4.4 && value <= 8.0) {
				valueRange = "理想";
			} else if (value > 8.0 && value <= 10.0) {
				valueRange = "良好";
			} else if (value > 10.0) {
				valueRange = "差";
			}

		} else if (switchCode == 1) {
			if (value > 0 && value < 3.9) {
				valueRange = "低血糖";
			} else if (value >= 3.9 && value <= 7.8) {
				valueRange = "正常";
			} else if (value > 7.8 && value <= 11.1) {
				valueRange = "警告";
			} else if (value > 11.1) {
				valueRange = "高";
			}
		}

		return valueRange;
	}

	/**
	 * The hypoglycaemia check comes first, so a goal minimum below 3.9 never gives "低于控制目标" for
	 * values up to 3.9. Both bounds are inclusive: a value equal to goalMin or goalMax counts as
	 * "达标".
	 */
	private String getEvaluateValue(double value, double goalMax, double goalMin) {
		String valueRange;
		if (value <= 3.9) {
			valueRange = "低血糖";
		} else {
			valueRange = value < goalMin ? "低于控制目标" : value > goalMax ? "高于控制目标"
					: "达标";
		}
		return valueRange;
	}

	@Override
	public int getBGMRecordCount() {
		return bloodglucoseRecordDAO.getBGMRecordCount();
	}

	@Override
	public BGMBloodGlucoseObject getRecordById(String recordId) {
		return bloodglucoseRecordDAO.getRecordById(recordId);
	}

	@Override
	public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(
			String phrCode, int getDataForStartIndex,
			int getDataForEveryCount) {
		// Runs a full server pull for this phrCode on the calling thread before reading locally,
		// so the caller blocks on the network.
		onUpdate(phrCode);
		return bloodglucoseRecordDAO.getBloodglucoseRecordInfo(phrCode,
				getDataForStartIndex, getDataForEveryCount);
	}

	@Override
	public void disposeBloodGlucoseObject(String phrCode,
			BGMBloodGlucoseObject bloodGlucoseObject) {

		// The collection time becomes epoch milliseconds as a string, so the goal lookup picks the
		// goal that applies at that moment; an unparseable time falls back to the current time.
		String time = String.valueOf(getEnteringTime(bloodGlucoseObject
				.getCollectionTime()));

		PIDiabetesObject diabete;
		PIDiabetesGoalObject goal;
		// A null phrCode selects the current user's diabetes record and goal; otherwise those of
		// the given related user.
		if (phrCode != null) {
			diabete = mPIDiabetesService.getDiabetesObject(phrCode);
			goal = mPIDiabetesGoalService.getPIDiabetesGoalObject(phrCode,
					time);
		} else {
			diabete = mPIDiabetesService.getDiabetesObject();
			goal = mPIDiabetesGoalService.getPIDiabetesGoalObject(time);
		}

		int switchCode;
		// 是否为糖尿病患者
		if (diabete == null
				|| BloodGlucoseState.LEVEL_NO.equals(diabete
						.getBloodGlucoseState())) {
			bloodGlucoseObject
					.setDiabeticPatient(BGMDiabeticPatient.HEALTH);
			switchCode = 1;
		} else {
			bloodGlucoseObject
					.setDiabeticPatient(BGMDiabeticPatient.SICK);
			switchCode = 0;
		}

		BGMBloodSugarPeriod bgmBloodSugarPeriod = bloodGlucoseObject
				.getBloodsugarPeriod();


		// The value range takes a configured goal into account, while the state name below always
		// comes from the fixed tables.
		String raString = evaluate(phrCode, switchCode,
				Double.valueOf(bloodGlucoseObject.getGlucoseValues()),
				bgmBloodSugarPeriod, goal);

		bloodGlucoseObject.setValueRange(raString);

		String bloodGlucoseState;

		// These five periods use the after-meal table, the same split that evaluate applies when
		// no goal is set.
		if (BGMBloodSugarPeriod.AFTER_BREAKFAST.equals(bgmBloodSugarPeriod)
				|| BGMBloodSugarPeriod.AFTER_DINNER.equals(bgmBloodSugarPeriod)
				|| BGMBloodSugarPeriod.AFTER_LUNCH.equals(bgmBloodSugarPeriod)
				|| BGMBloodSugarPeriod.BEFORE_SLEEP
						.equals(bgmBloodSugarPeriod)
				|| BGMBloodSugarPeriod.RANDOM.equals(bgmBloodSugarPeriod)) {

			bloodGlucoseState = getEvaluateValueAfterMeal(
					bloodGlucoseObject.getGlucoseValues(), switchCode);
		} else {
			bloodGlucoseState = getEvaluateValue(
					bloodGlucoseObject.getGlucoseValues(), switchCode);
		}

		bloodGlucoseObject
				.setBloodGlucoseStateName(bloodGlucoseState);
		
		// The state name from the fixed table is mapped back to a code with the enum that matches
		// the switchCode that produced it.
		if(switchCode == 1){
			bloodGlucoseObject
			.setBloodGlucoseStateCode
						(BMNoDiabetesStatus
						.getBMNoDiabetesStatusByName(bloodGlucoseState).getCode());
		}else{
			bloodGlucoseObject
			.setBloodGlucoseStateCode
						(BMDiabetesStatus
						.getBMDiabetesStatusByName(bloodGlucoseState).getCode());
		}

		// Unlike the string evaluate, this gives TARGET_NOT_SET when no usable goal exists and has
		// no fallback table.
		BMRrecordStatus bmRrecordStatus = evaluate(
				Double.valueOf(bloodGlucoseObject.getGlucoseValues()),
				bgmBloodSugarPeriod, goal);
		bloodGlucoseObject.setRecordStatus(bmRrecordStatus);
		// Without a goal the record keeps whatever target id it already had.
		if (goal != null) {
			bloodGlucoseObject.setTargetId(goal.getTargetId());
		}
		System.out.println("血糖记录赋值完成");
	}

	/**
	 * Same period dispatch and goal checks as the string evaluate, but returns a BMRrecordStatus.
	 * An unmatched or null period returns null.
	 */
	public BMRrecordStatus evaluate(Double value,
			BGMBloodSugarPeriod period, PIDiabetesGoalObject goal) {

		BMRrecordStatus valueRange = BGMBloodSugarPeriod.BEFORE_BREAKFAST.equals(period) ? (goal != null
				&& goal.getLimosisMin() != 0 && goal.getLimosisMax() != 0 ? getRrecordStatus(
				value, goal.getLimosisMax(), goal.getLimosisMin())
				: BMRrecordStatus.TARGET_NOT_SET)
				: // 早餐前
				BGMBloodSugarPeriod.AFTER_BREAKFAST.equals(period) ? (goal != null
						&& goal.getAfterBreakfastMax() != 0
						&& goal.getAfterBreakfastMin() != 0 ? getRrecordStatus(
						value, goal.getAfterBreakfastMax(),
						goal.getAfterBreakfastMin())
						: BMRrecordStatus.TARGET_NOT_SET)
						: // 早餐后
						BGMBloodSugarPeriod.BEFORE_LUNCH.equals(period) ? (goal != null
								&& goal.getBeforeLunchMax() != 0
								&& goal.getBeforeLunchMin() != 0 ? getRrecordStatus(
								value, goal.getBeforeLunchMax(),
								goal.getBeforeLunchMin())
								: BMRrecordStatus.TARGET_NOT_SET)
								: // 午餐前
								BGMBloodSugarPeriod.AFTER_LUNCH.equals(period) ? (goal != null
										&& goal.getAfterLunchMax() != 0
										&& goal.getAfterLunchMin() != 0 ? getRrecordStatus(
										value, goal.getAfterLunchMax(),
										goal.getAfterLunchMin())
										: BMRrecordStatus.TARGET_NOT_SET)
										: // 午餐后
										BGMBloodSugarPeriod.BEFORE_DINNER
												.equals(period) ? (goal != null
												&& goal.getBeforeDinnerMax() != 0
												&& goal.getBeforeDinnerMin() != 0 ? getRrecordStatus(
												value, goal.getBeforeDinnerMax(),
												goal.getBeforeDinnerMin())
												: BMRrecordStatus.TARGET_NOT_SET)
												: // 晚餐前
												BGMBloodSugarPeriod.AFTER_DINNER
														.equals(period) ? (goal != null
														&& goal.getAfterDinnerMax() != 0
														&& goal.getAfterDinnerMin() != 0 ? getRrecordStatus(
														value,
														goal.getAfterDinnerMax(),
														goal.getAfterDinnerMin())
														: BMRrecordStatus.TARGET_NOT_SET)
														: // 晚餐后
														BGMBloodSugarPeriod.BEFORE_SLEEP
																.equals(period) ? (goal != null
																&& goal.getBeforeBedtimeMax() != 0
																&& goal.getBeforeBedtimeMin() != 0 ? getRrecordStatus(
																value,
																goal.getBeforeBedtimeMax(),
																goal.getBeforeBedtimeMin())
																: BMRrecordStatus.TARGET_NOT_SET)
																: // 睡觉前
																BGMBloodSugarPeriod.NIGHT
																		.equals(period) ? (goal != null
																		&& goal.getNightTimeMax() != 0
																		&& goal.getNightTimeMin() != 0 ? getRrecordStatus(
																		value,
																		goal.getNightTimeMax(),
																		goal.getNightTimeMin())
																		: BMRrecordStatus.TARGET_NOT_SET)
																		: // 夜间
																		BGMBloodSugarPeriod.RANDOM
																				.equals(period) ? (goal != null
																				&& goal.getRandomMax() != 0
																				&& goal.getRandomMin() != 0 ? getRrecordStatus(
																				value,
																				goal.getRandomMax(),
																				goal.getRandomMin())
																				: BMRrecordStatus.TARGET_NOT_SET)
																				: // 随机
																				null;

		return valueRange;
	}

	/**
	 * Same thresholds and inclusive bounds as the goal-based getEvaluateValue. Example: with a
	 * goal of 4.4 to 7.0, the value 4.0 gives TARGET_DOWN and 3.9 gives HYPOGLYCEMIA.
	 */
	private BMRrecordStatus getRrecordStatus(double value, double goalMax,
			double goalMin) {
		BMRrecordStatus valueRange;
		if (value <= 3.9) {
			valueRange = BMRrecordStatus.HYPOGLYCEMIA;
		} else {
			valueRange = value < goalMin ? BMRrecordStatus.TARGET_DOWN
					: value > goalMax ? BMRrecordStatus.TARGET_UP
							: BMRrecordStatus.TARGET_NORMAL;
		}
		return valueRange;
	}

	@SuppressLint("SimpleDateFormat")
	private long getEnteringTime(String time) {

		// A new formatter is made on each call, so no SimpleDateFormat state is shared between
		// calls. Parsing uses the device's default time zone and ignores seconds.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date date = null;

		try {
			// A null time or one that does not fit the pattern falls back to the current time
			// instead of failing the labelling.
			date = format1.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}

		return date.getTime();

	}

	@Override
	public boolean hasSyncRecord() {
		List<BGMBloodGlucoseObject> list = bloodglucoseRecordDAO
				.getSyncBloodGlucoseRecord();

		// A null result from the DAO counts as nothing to upload.
		if (list != null && !list.isEmpty()) {
			return true;
		}

		return false;
	}

	@Override
	public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(
			String recordDataRelativePhrCode, SearchArgs searchArgs) {
		// Like the paged overload, pulls from the server for this phrCode before reading, then
		// filters locally with searchArgs.
		onUpdate(recordDataRelativePhrCode);
		return bloodglucoseRecordDAO.getBloodglucoseRecordInfo(
				recordDataRelativePhrCode, searchArgs);
	}

}
