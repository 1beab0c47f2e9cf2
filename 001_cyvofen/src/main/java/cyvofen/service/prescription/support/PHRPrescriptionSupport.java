/*
 * Keeps prescriptions and their weekly schedules in step between local storage and the server, and
 * builds a JSON summary of what changed. A sync pulls prescriptions changed since the stored sync
 * time, saves them and counts new, started, stopped and deleted ones under keys made of the type
 * name plus a suffix. It then pulls server schedules synchronously and hands a job to one
 * background thread, which builds local schedules for received prescriptions the server sent no
 * schedules for and broadcasts a calendar refresh. When built schedules need uploading, a handler
 * message starts a commit on the base class executor, and a rejected commit is retried once after
 * a fresh pull. Per-relative syncing, completion-rate refresh, read marks and finishing a
 * prescription follow the same DAO-then-RPC pattern.
 */
package cyvofen.service.prescription.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cyvofen.frame.XKBaseApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.InterfaceAsynchronousUpdateCallbackOfPrescription;
import cyvofen.service.bloodglucose.BGMBloodSugarDetail;
import cyvofen.service.bloodglucose.BGMBloodSugarType;
import cyvofen.service.bloodpressure.BGPBloodPressureDetail;
import cyvofen.service.bloodpressure.BGPBloodPressureType;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.enums.XKWeek;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.diet.DMDietDetail;
import cyvofen.service.medication.MMMedicationDetail;
import cyvofen.service.medication.MMMedicationRate;
import cyvofen.service.medication.MMSubMedicationDetail;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.PHRPrescriptionService;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRPrescriptionUtil;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.prescription.PrescriptionCompleteDbObject;
import cyvofen.service.prescription.PrescriptionCompleteWcObject;
import cyvofen.service.prescription.persistence.PHRPrescriptionDAO;
import cyvofen.service.prescription.rpc.HSPPrescriptionRPC;
import cyvofen.service.prescription.rpc.PHRPrescriptionRPC;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.persistence.PHRScheduleDAO;
import cyvofen.service.schedule.rpc.PHRScheduleRPC;
import cyvofen.service.sport.SMSportDetail;
import cyvofen.service.sport.SMSportWeek;
import cyvofen.service.task.persistence.PHRTaskDAO;

/**
 * 处方服务
 * 
 */
@SuppressLint("HandlerLeak")
public class PHRPrescriptionSupport extends XKRelativeSupport implements PHRPrescriptionService {

	/**
	 * Local stores and remote clients are filled by the injection annotations; every method here
	 * assumes they are set before it runs.
	 */
	@DaoInject
	private PHRPrescriptionDAO prescriptionDAO;

	@DaoInject
	private PHRScheduleDAO scheduleDAO;

	@DaoInject
	private PHRTaskDAO phrTaskDAO;

	@RpcInject
	private PHRPrescriptionRPC prescriptionRPC;

	@RpcInject
	private PHRScheduleRPC scheduleRPC;

	@RpcInject
	private HSPPrescriptionRPC hspPrescriptionRPC;


	/**
	 * Static and single-threaded, so schedule-building jobs from every instance and every sync run
	 * one at a time, in the order they were submitted.
	 */
	private static final ExecutorService executorSingle = Executors
			.newFixedThreadPool(1);
	/**
	 * Action of the refresh broadcast, sent with REFRESH_ALLWEEK in its REFRESHTYPE extra once
	 * schedules change.
	 */
	private static final String REFRESH_TASK_CALENDAR = "cyvofen.cdpm.patient.tc.taskcalendar.refresh";
	public static final int REFRESH_ALLWEEK = 100001;

	/**
	 * Message code that makes the handler start the schedule upload.
	 */
	private static final int SCHEDULE_CREATE_FINISH = 1;

	/**
	 * Returns null, not an empty map, for an empty type list; otherwise each type runs its own DAO
	 * query with the same paging window, so every type gets its own startCount/count slice.
	 */
	@Override
	public Map<PHRPrescriptionType, List<PHRPrescriptionObject>> getPrescriptionInfo(
			List<PHRPrescriptionType> prescriptionTypeList, int startCount,
			int count) {
		if (prescriptionTypeList.size() == 0)
			return null;

		Map<PHRPrescriptionType, List<PHRPrescriptionObject>> resMap = new HashMap<PHRPrescriptionType, List<PHRPrescriptionObject>>();
		for (PHRPrescriptionType prescriptionType : prescriptionTypeList) {
			List<PHRPrescriptionObject> resList = getPrescriptionInfo(
					prescriptionType, startCount, count);
			resMap.put(prescriptionType, resList);
		}
		return resMap;
	}

	@Override
	public List<PHRPrescriptionObject> getPrescriptionInfo(
			PHRPrescriptionType prescriptionType, int startCount, int count) {
		List<PHRPrescriptionObject> prescriptionObjectList = prescriptionDAO
				.getPrescriptionInfo(prescriptionType, startCount, count);
		return prescriptionObjectList;
	}

	/**
	 * Mutable holder so the flag can be set both in onUpdate and inside the background runnable,
	 * which can only capture effectively final locals.
	 */
	static class ScheduleNeedCommit {
		boolean isScheduleNeedCommit;
	}

	/**
	 * Synchronized so two full syncs cannot interleave their reads and writes of the sync time;
	 * the schedule job it submits runs on another thread and does not hold this lock.
	 */
	@Override
	protected synchronized JsonObject onUpdate() {
		final ScheduleNeedCommit needCommit = new ScheduleNeedCommit();
		// The stored time limits the pull to changes after it; the value compared below marks a
		// store that has never synced.
		String lastSyncTime = prescriptionDAO.getLastSyncTime();
		Log.e("PHRPrescriptionSupport", DateTimeHelper.minus.fdt()
				+ " 记录操作时间 同步开始:" + lastSyncTime);
		XKUpdateResult<PHRPrescriptionObject> result = prescriptionRPC
				.updateRecordList(lastSyncTime, null);
		JsonObject rs = null;
		if (result != null && result.isSucceed()) {
			// The server's update time is stored before the records are processed, so the next
			// sync asks only for changes after it.
			prescriptionDAO.setLastSyncTime(result.getUpdateTime());
			List<PHRPrescriptionObject> list = result.getRecordList();
			Log.e("PHRPrescriptionSupport",
					DateTimeHelper.minus.fdt() + " 记录操作时间 处方:"
							+ result.getUpdateTime() + " 获取服务器数据完毕"
							+ list.size() + "条");
			final List<PHRPrescriptionObject> createList = new ArrayList<PHRPrescriptionObject>();
			rs = new JsonObject();

			// On a first sync the whole list is saved in one call and every record is queued for
			// schedule building; only records that are new and not deleted count in the summary.
			boolean firstTime = "1970-01-01 00:00:00".equals(lastSyncTime);
			int in = 0;
			if (firstTime) {
				prescriptionDAO.savePrescriptionInfo(list);
				Log.e("PHRPrescriptionSupport",
						DateTimeHelper.minus.fdt() + " 记录操作时间 处方保存完毕");
				for (PHRPrescriptionObject object : list) {
					createList.add(object);
					if (object.isNewComing() && !object.isDelete())
						addNewPrescription(rs, object);
				}
			} else {
				// A positive return from savePrescriptionInfo sends the record down the
				// known-record path (delete, stop, start); any other return sends it down the
				// new-record path.
				for (PHRPrescriptionObject object : list) {
					in = prescriptionDAO.savePrescriptionInfo(object);
					// Both flags compare today's date from fd() with the record's dates as plain
					// strings, so they match only when the formats are identical.
					boolean startToday = DateTimeHelper.minus.fd().equals(
							object.getStartDate());
					boolean endToday = DateTimeHelper.minus.fd().equals(
							object.getEndDate());
					// 数据服务器已 保存
					if (in > 0) {
						List<PHRScheduleObject> modifyList = scheduleDAO
								.getScheduleByPrescriptionId(object
										.getPrescriptionId());
						// Delete wins over stop and stop over start: a record whose start and end
						// are both today is counted only as stopped.
						if (object.isDelete()) {
							// 删除表中该处方所有的数据 （必须对每一个处方都执行删除）
							for (PHRScheduleObject deleteObject : modifyList)
								scheduleDAO.deleteSchedule(deleteObject
										.getScheduleId());
							addDeletePrescription(rs, object);
						} else if (endToday) {
							addPrescriptionStop(rs, object);
						} else if (startToday) {
							addPrescriptionStart(rs, object);
						}
						// Set even when none of the three cases applied, so any update to a known
						// prescription later triggers the broadcast and posts the upload message.
						needCommit.isScheduleNeedCommit = true;
					} else {
						// Only newcomers get schedules built; a record with a non-empty source id
						// is still summarised when it is not new, while other non-new records are
						// skipped entirely.
						if (object.isNewComing())
							createList.add(object);
						// 过滤Schedule
						boolean filter = object.getSourceId() != null
								&& !object.getSourceId().isEmpty();
						if (!filter && !object.isNewComing())
							continue;
						addNewPrescription(rs, object);
					}
				}
			}
			Log.e("PHRPrescriptionSupport",
					DateTimeHelper.minus.fdt() + " 记录操作时间 时间表生成线程开始");
			// Filled by updateSchedule with the prescription ids the server sent schedules for;
			// the background job skips local building for those ids.
			final Set<String> prescriptionIds = new HashSet<String>();
			updateSchedule(prescriptionIds);
			// The job runs after this method has stored the prescriptions and pulled server
			// schedules, so createList and prescriptionIds are complete before it reads them.
			executorSingle.execute(new Runnable() {
				@Override
				public void run() {
					boolean newSchedule = false;
					for (PHRPrescriptionObject object : createList) {
						if (prescriptionIds.contains(object
								.getPrescriptionId())) {
							Log.e("createSchedule", "已保存"
									+ object.getPrescriptionName()+ "，无需创建时间表"
									+ " 处方id:"
									+ object.getPrescriptionId());
							continue;
						} else {
							// Blood pressure, blood sugar and inspection schedules are only saved
							// locally; other types go through saveScheduleWithSyncOperation and
							// flag that an upload is needed.
							if (object.getType() == PHRPrescriptionType.BLOODPRESSURE
									|| object.getType() == PHRPrescriptionType.BLOODSUGAR
									|| object.getType() == PHRPrescriptionType.INSPECTION) {
								List<PHRScheduleObject> loaclScheduleList = createSchedule(object);
								if (loaclScheduleList != null
										&& !loaclScheduleList.isEmpty())
									scheduleDAO.saveSchedules(loaclScheduleList);
							} else {
								List<PHRScheduleObject> syncScheduleList = createSchedule(object);
								if (syncScheduleList != null
										&& !syncScheduleList.isEmpty())
									scheduleDAO
											.saveScheduleWithSyncOperation(
													object.getPrescriptionId(),
													syncScheduleList, false);
								needCommit.isScheduleNeedCommit = true;
							}
							// Set even when createSchedule returned null or an empty list, so any
							// handled newcomer still triggers the broadcast.
							newSchedule = true;
						}
					}
					// Example: a sync that only pulled server schedules leaves both flags false
					// but prescriptionIds non-empty, so the calendar still refreshes.
					if (newSchedule || needCommit.isScheduleNeedCommit || prescriptionIds.size()!=0) {
						// 发送广播
						Intent intent = new Intent(REFRESH_TASK_CALENDAR);
						intent.putExtra("REFRESHTYPE", REFRESH_ALLWEEK);
						XKBaseApplication.getInstance().sendBroadcast(intent);
					}
					if (!needCommit.isScheduleNeedCommit)
						Log.e("PHRPrescription onUpdate", "没有需要上传时间表");
					else {
						// The commit is started through the handler, which submits it to the base
						// class executor instead of this single thread.
						handler.obtainMessage(SCHEDULE_CREATE_FINISH)
								.sendToTarget();
						Log.e("PHRPrescriptionSupport",
								DateTimeHelper.minus.fdt()
										+ " 记录操作时间 时间表生成完毕");
					}
				}
			});
		}
		return rs;
	}

	/**
	 * Per-relative sync: refreshes completion rates first, then pulls that relative's
	 * prescriptions under its own sync time. It builds no schedules; a first batch is saved
	 * without touching the summary, and later batches only report delete, stop and start of
	 * records on the positive-return path, so new records are saved but not counted.
	 */
	@Override
	protected synchronized JsonObject onUpdate(final String relativePhrCode) {
		updatePrescriptionOnDay(relativePhrCode);
		String lastSyncTime = prescriptionDAO.getLastSyncTime(relativePhrCode);
		Log.e("PHRPrescriptionSupport", DateTimeHelper.minus.fdt()
				+ " 记录操作时间 同步开始:" + lastSyncTime);
		XKUpdateResult<PHRPrescriptionObject> result = prescriptionRPC
				.updateRecordList(lastSyncTime, relativePhrCode);
		JsonObject rs = null;
		if (result != null && result.isSucceed()) {
			prescriptionDAO.setLastSyncTime(relativePhrCode,
					result.getUpdateTime());
			List<PHRPrescriptionObject> list = result.getRecordList();
			Log.e("PHRPrescriptionSupport",
					DateTimeHelper.minus.fdt() + " 记录操作时间 处方:"
							+ result.getUpdateTime() + " 获取服务器数据完毕"
							+ list.size() + "条");
			rs = new JsonObject();
			boolean firstTime = "1970-01-01 00:00:00".equals(lastSyncTime);
			if (firstTime) {
				prescriptionDAO.savePrescriptionInfo(relativePhrCode, list);
				Log.e("PHRPrescriptionSupport",
						DateTimeHelper.minus.fdt() + " 记录操作时间 处方保存完毕");
			} else {
				int in = 0;
				for (PHRPrescriptionObject object : list) {
					in = prescriptionDAO
							.savePrescriptionInfo(relativePhrCode, object);
					boolean startToday = DateTimeHelper.minus.fd().equals(
							object.getStartDate());
					boolean endToday = DateTimeHelper.minus.fd().equals(
							object.getEndDate());
					// 数据服务器已 保存
					if (in > 0) {
						if (object.isDelete()) {
							addDeletePrescription(rs, object);
						} else if (endToday) {
							addPrescriptionStop(rs, object);
						} else if (startToday) {
							addPrescriptionStart(rs, object);
						}
					}
				}
			}
		}
		return rs;
	}

	/**
	 * Built with the no-argument constructor, so messages run on the looper of the thread that
	 * creates this object.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case SCHEDULE_CREATE_FINISH:
				asyncScheduleCommit();
				break;

			default:
				break;
			}
		};
	};

	protected void asyncScheduleUpdate() {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * Uploads queued schedule operations on the base executor; a successful commit clears the
	 * operations for the sent ids the server accepted and flags tasks of the prescriptions it
	 * modified.
	 */
	protected void asyncScheduleCommit() {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				commit();
			}

			// One flag per runnable, so each asyncScheduleCommit call allows at most one retry;
			// the recursive commit() finds it already set.
			private boolean retried;

			private void commit() {
				List<PHRScheduleObject> objects = scheduleDAO.getSyncObjects();
				// Nothing queued means no RPC call at all.
				if (objects == null || objects.isEmpty())
					return;
				XKCommitResult result = scheduleRPC.commitPreSchedule(
						scheduleDAO.getLastSyncTime(), objects);
				if (result != null) {
					Set<String> idSet = new HashSet<String>();
					for (PHRScheduleObject object : objects) {
						idSet.add(object.getScheduleId());
					}
					if (result.isSucceed()) {
						Log.e("asyncScheduleCommit", "保存提交时间表返回服务器时间"
								+ result.getCommitTime());
						// The commit time becomes the schedule sync time, so the next
						// updatePreSchedule asks only for changes after this commit.
						scheduleDAO.setLastSyncTime(result.getCommitTime());
						if (result.getErrorIdSet() != null) {
							// Example: sent {a, b, c} with error set {b} leaves {a, c}, whose
							// operations are deleted; b stays queued for a later commit.
							idSet.removeAll(result.getErrorIdSet());
						}
						scheduleDAO.deleteOperations(idSet
								.toArray(new String[0]));
						if (null != result.getModifiedIdMap()) {
							for (String prescriptionId : result
									.getModifiedIdMap().keySet()) {
								// Keys of the modified-id map are used as prescription ids for the
								// task update; the mapped values are not read.
								phrTaskDAO.setUpdateForSchedule(prescriptionId);
							}
						}
					} else {
						// On a failed commit the server schedules are pulled again. The commit is
						// retried once, and only if that pull got a successful response. A null
						// result leaves everything queued.
						boolean updateSceduleRet = updateSchedule(new HashSet<String>());
						if (updateSceduleRet && !retried) {
							retried = true;
							commit();
						}
					}
				}
			}
		});
	}

	/**
	 * Pulls server schedules changed since the schedule sync time and replaces local rows
	 * prescription by prescription. Returns true whenever the call succeeded, even with no
	 * records, and adds each received prescription id to the given set for the caller.
	 */
	private boolean updateSchedule(Set<String> prescriptionIds) {
		boolean modify = false;
		XKUpdateResult<PHRScheduleObject> result = scheduleRPC
				.updatePreSchedule(scheduleDAO.getLastSyncTime(), "");
		if (result != null && result.isSucceed()) {
			modify = true;
			scheduleDAO.setLastSyncTime(result.getUpdateTime());
			List<PHRScheduleObject> scheduleObjects = result.getRecordList();
			if (scheduleObjects != null && !scheduleObjects.isEmpty()) {
				// 删除旧时间表后保存
				for (PHRScheduleObject object : scheduleObjects) {
					// All local schedules of each received prescription are deleted before the
					// batch is saved, so the server's rows replace rather than merge;
					// prescriptions absent from the batch keep their rows.
					prescriptionIds.add(object.getPrescriptionId());
				}
				if (prescriptionIds.size() > 0) {
					for (String prescriptionId : prescriptionIds) {
						scheduleDAO
								.deleteScheduleWithPrescriptionId(prescriptionId);
					}
				}
				scheduleDAO.saveSchedules(scheduleObjects);
			}
			Log.e("PHRPrescriptionSupport",
					DateTimeHelper.minus.fdt() + " 记录操作时间 时间表更新:"
							+ result.getUpdateTime() + " 获取服务器时间表完毕"
							+ (scheduleObjects == null ? 0 : scheduleObjects.size()) + "条");
		} else {
			if (result != null && result.getMessage() != null) {
				Log.e("updatePreSchedule", "同步时间表失败"+result.getMessage());
			} else {
				Log.e("updatePreSchedule", "同步时间表失败 未知原因");
			}
		}
		return modify;
	}

	private void addPrescriptionStop(JsonObject jsonObject,
			PHRPrescriptionObject object) {
		addPrescriptionOpt(jsonObject, object, "_STOP");
	}

	private void addPrescriptionStart(JsonObject jsonObject,
			PHRPrescriptionObject object) {
		addPrescriptionOpt(jsonObject, object, "_START");
	}

	/**
	 * Prescriptions for which PHRPrescriptionUtil.oneWeekAgo returns true are only logged; others
	 * are counted under the bare type name with no suffix.
	 */
	private void addNewPrescription(JsonObject jsonObject,
			PHRPrescriptionObject object) {
		boolean isOneWeekAgo = PHRPrescriptionUtil.oneWeekAgo(object);
		if (isOneWeekAgo) {
			Log.e("PHRPrescriptionSupport", "addPrescriptionStop"
					+ object.getType().getName() + " 一周后的处方不提醒");
		} else {
			addPrescriptionOpt(jsonObject, object,
					"");
		}
	}

	private void addDeletePrescription(JsonObject jsonObject,
			PHRPrescriptionObject object) {
		addPrescriptionOpt(jsonObject, object,
				"_DELETE");
	}

	/**
	 * Keeps two entries per type name and suffix: a running count and an array of {id} objects.
	 * Example: two stopped prescriptions a and b of a type named N give N_STOP = 2 and
	 * N_STOP_PRESCRIPTION_IDS = [{id:a},{id:b}].
	 */
	private void addPrescriptionOpt(JsonObject jsonObject,
			PHRPrescriptionObject object, String typeOpt) {
		JsonElement stopCount = jsonObject.get(object.getType().getName()
				+ typeOpt);
		int count;
		if (stopCount != null)
			count = stopCount.getAsInt() + 1;
		else
			count = 1;
		jsonObject.addProperty(object.getType().getName() + typeOpt,
				Integer.valueOf(count));
		JsonArray idArray = null;

		JsonElement idObj = jsonObject.get(object.getType().getName() + typeOpt
				+ "_PRESCRIPTION_IDS");

		if (idObj != null)
			idArray = idObj.getAsJsonArray();
		if (idArray == null) {
			idArray = new JsonArray();
		}
		JsonObject obj = new JsonObject();
		obj.addProperty("id", object.getPrescriptionId());
		idArray.add(obj);
		// Re-adding the array under its key stores the newly created array the first time and
		// replaces the existing one with itself afterwards.
		jsonObject.add(object.getType().getName() + typeOpt
				+ "_PRESCRIPTION_IDS", idArray);
	}

	/**
	 * Sends the ids from prescriptionsHasRead in one call; the RPC result is not read, so nothing
	 * local changes here.
	 */
	@Override
	protected JsonObject onCommit() {
		prescriptionRPC.commitHasReadPrescriptions(prescriptionDAO
				.prescriptionsHasRead());
		return null;
	}

	/**
	 * Returns null for deleted or future prescriptions (compareToday above zero), for a missing
	 * type or detail, and for types the switch does not list; otherwise one per-type builder makes
	 * the rows.
	 */
	private List<PHRScheduleObject> createSchedule(PHRPrescriptionObject po) {
		// 停用的处方 或者 未来处方 不生成时间表
		if (po.isDelete())
			return null;
		int compareResult = po.compareToday();
		if (compareResult > 0)
			return null;
		PHRPrescriptionType prescriptionType = po.getType();
		if (prescriptionType == null)
			return null;
		Log.e("createSchedule", "创建保存时间表" + po.getIntro());
		PHRPrescriptionDetail pd = po.getPrescriptionDetail();
		if (pd == null)
			return null;
		List<PHRScheduleObject> scheduleList = null;
		switch (prescriptionType) {
		case BLOODSUGAR:
			scheduleList = createBloodGlucoseSchedule(po, pd);
			break;
		case BLOODPRESSURE:
			scheduleList = createBloodPressureSchedule(po, pd);
			break;
		case DIET:
			scheduleList = createDietSchedule(po, pd);
			break;
		case MEDICATION:
			scheduleList = createMedicationSchedule(po, pd);
			break;
		case SPORT:
		case SPORT_PERFESSIONAL:
			scheduleList = createSportSchedule(po, pd);
			break;
		case INSPECTION:
			scheduleList = createInspectionSchedule(po, pd);
			break;
		}
		return scheduleList;
	}

	/**
	 * The five listed measurement types get one row per XKWeek value with no reminder period or
	 * time; any other blood sugar type returns null.
	 */
	private List<PHRScheduleObject> createBloodGlucoseSchedule(
			PHRPrescriptionObject po, PHRPrescriptionDetail pd) {
		BGMBloodSugarDetail bd = pd.getBloodSugarDetail();
		if (bd == null)
			return null;
		List<PHRScheduleObject> scheduleList = null;
		switch (bd.getType()) {
		case TIME:
		case DAY:
		case DAY_CONTINUOUS:
		case DAY_PAIRING:
		case USER_DEFINED:
			scheduleList = new ArrayList<PHRScheduleObject>();
			for (XKWeek week : XKWeek.values()) {
				PHRScheduleObject so = new PHRScheduleObject();
				so.setPrescriptionId(po.getPrescriptionId());
				so.setPrescriptionType(po.getType());
				// 血糖测量没有remindPeriod
				so.setRemindPeriod(null);
				so.setRemindTime(null);
				so.setValidBeginTime(po.getStartDate());
				so.setValidEndTime(po.getEndDate());
				so.setWeekDay(week);
				so.setPrescriptionDetail(pd);
				scheduleList.add(so);
			}
			break;
		}
		return scheduleList;
	}

	/**
	 * Only DAY and DAY_CONTINUOUS blood pressure details get rows, one per weekday; other types
	 * return null.
	 */
	private List<PHRScheduleObject> createBloodPressureSchedule(
			PHRPrescriptionObject po, PHRPrescriptionDetail pd) {
		BGPBloodPressureDetail bp = pd.getBloodPressureDetail();
		if (bp == null)
			return null;
		List<PHRScheduleObject> scheduleList = null;
		switch (bp.getType()) {
		case DAY:
		case DAY_CONTINUOUS:
			scheduleList = new ArrayList<PHRScheduleObject>();
			for (XKWeek week : XKWeek.values()) {
				PHRScheduleObject so = new PHRScheduleObject();
				so.setPrescriptionId(po.getPrescriptionId());
				so.setPrescriptionType(po.getType());
				// 血压测量没有remindPeriod
				so.setRemindPeriod(null);
				so.setRemindTime(null);
				so.setValidBeginTime(po.getStartDate());
				so.setValidEndTime(po.getEndDate());
				so.setWeekDay(week);
				so.setPrescriptionDetail(pd);
				scheduleList.add(so);
			}
			break;
		}
		return scheduleList;
	}

	/**
	 * Reads no detail field, so it always returns one row per weekday while createSchedule lets it
	 * run.
	 */
	private List<PHRScheduleObject> createInspectionSchedule(
			PHRPrescriptionObject po, PHRPrescriptionDetail pd) {

		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();
		for (XKWeek week : XKWeek.values()) {
			PHRScheduleObject so = new PHRScheduleObject();
			so.setPrescriptionId(po.getPrescriptionId());
			so.setPrescriptionType(po.getType());
			so.setRemindTime(null);
			so.setValidBeginTime(po.getStartDate());
			so.setValidEndTime(po.getEndDate());
			so.setWeekDay(week);
			so.setPrescriptionDetail(pd);
			// 检查提醒固定在睡前
			so.setRemindPeriod(PHRRemindPeriod.BEFORE_BEDTIME);
			scheduleList.add(so);
		}
		return scheduleList;
	}

	/**
	 * The diet period must equal a PHRRemindPeriod constant name, since Enum.valueOf throws
	 * IllegalArgumentException for an unknown name and NullPointerException for null.
	 */
	private List<PHRScheduleObject> createDietSchedule(
			PHRPrescriptionObject po, PHRPrescriptionDetail pd) {
		DMDietDetail dd = pd.getDietDetail();
		if (dd == null)
			return null;
		List<PHRScheduleObject> scheduleList = null;
		scheduleList = new ArrayList<PHRScheduleObject>();
		for (XKWeek week : XKWeek.values()) {
			PHRScheduleObject so = new PHRScheduleObject();
			so.setPrescriptionId(po.getPrescriptionId());
			so.setPrescriptionType(po.getType());
			so.setRemindPeriod(PHRRemindPeriod.valueOf(dd.getPeriod()));
			// 饮食只需设置remindPeriod 不需设定remindTime
			so.setRemindTime(null);
			so.setValidBeginTime(po.getStartDate());
			so.setValidEndTime(po.getEndDate());
			so.setWeekDay(week);
			so.setPrescriptionDetail(pd);
			scheduleList.add(so);
		}
		return scheduleList;
	}

	/**
	 * WEEK uses the listed days and returns null when none are listed, DAY uses all weekdays, any
	 * other rate returns null. Each day and sub-detail pair gets its own row and its own
	 * medication detail holding just that day and sub-detail. Example: WEEK on two days with three
	 * sub-details gives six rows.
	 */
	private List<PHRScheduleObject> createMedicationSchedule(
			PHRPrescriptionObject po, PHRPrescriptionDetail pd) {
		MMMedicationDetail md = pd.getMedicationDetail();
		if (md == null || md.getRate() == null) {
			return null;
		}
		List<XKWeek> weekList;
		switch (md.getRate()) {
		case WEEK:
			weekList = md.getDay();
			if (weekList == null || weekList.isEmpty())
				return null;
			break;
		case DAY:
			weekList = new ArrayList<XKWeek>(Arrays.asList(XKWeek.values()));
			break;
		default:
			return null;
		}
		List<PHRScheduleObject> list = new ArrayList<PHRScheduleObject>();
		List<MMSubMedicationDetail> sdList = md.getDetail();
		for (XKWeek week : weekList) {
			for (MMSubMedicationDetail sd : sdList) {
				MMMedicationDetail mmmd = new MMMedicationDetail();
				mmmd.setPrescriptionId(md.getPrescriptionId());
				mmmd.setName(md.getName());
				mmmd.setCode(md.getCode());
				mmmd.setRate(md.getRate());
				mmmd.setDayRate(md.getDayRate());
				mmmd.setDetail(new ArrayList<MMSubMedicationDetail>());
				mmmd.getDetail().add(sd);
				mmmd.setDay(new ArrayList<XKWeek>());
				mmmd.getDay().add(week);
				PHRPrescriptionDetail phrpd = new PHRPrescriptionDetail();
				phrpd.setMedicationDetail(mmmd);
				PHRScheduleObject so = new PHRScheduleObject();
				so.setPrescriptionId(po.getPrescriptionId());
				so.setPrescriptionType(po.getType());
				// The period of each sub-detail must equal a PHRRemindPeriod constant name for
				// valueOf to succeed.
				so.setRemindPeriod(PHRRemindPeriod.valueOf(sd.getPeriod()));
				// 药方没有remindTime
				so.setRemindTime(null);
				so.setValidBeginTime(po.getStartDate());
				so.setValidEndTime(po.getEndDate());
				so.setWeekDay(week);
				so.setPrescriptionDetail(phrpd);
				list.add(so);
			}
		}
		return list;
	}

	/**
	 * For each listed day, a schedule string with commas gives one row per comma-separated time; a
	 * string without commas gives one row with that time, or AFTER_DINNER when it is null or
	 * empty. Example: two times on three days gives six rows.
	 */
	private List<PHRScheduleObject> createSportSchedule(
			PHRPrescriptionObject po, PHRPrescriptionDetail pd) {
		SMSportDetail smSportDetail = pd.getSportDetail();
		if (smSportDetail == null) {
			return null;
		}
		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();
		List<SMSportWeek> weekList = smSportDetail.getDay();
		for (SMSportWeek week : weekList) {// 确定时间
			String schedule = smSportDetail.getSchedule();
			Log.e("createSportSchedule", "schedule is " + schedule);
			if (schedule != null && schedule.contains(",")) {
				String[] remindTimeArray = smSportDetail.getSchedule().split(
						",");
				for (String remindTime : remindTimeArray) {// 确定提醒时间
					PHRScheduleObject so = new PHRScheduleObject();
					so.setPrescriptionId(po.getPrescriptionId());
					so.setPrescriptionType(po.getType());
					so.setRemindPeriod(null);
					if (remindTime != null) {
						so.setRemindTime(remindTime);
					} else {
						so.setRemindTime(null);
						so.setRemindPeriod(PHRRemindPeriod.AFTER_DINNER);
					}
					so.setValidBeginTime(po.getStartDate());
					so.setValidEndTime(po.getEndDate());
					// The day is mapped by constant name, so each SMSportWeek value must have an
					// XKWeek constant of the same name.
					so.setWeekDay(XKWeek.valueOf(week.toString()));
					so.setPrescriptionDetail(pd);
					scheduleList.add(so);
				}
			} else {
				PHRScheduleObject so = new PHRScheduleObject();
				so.setPrescriptionId(po.getPrescriptionId());
				so.setPrescriptionType(po.getType());
				if (schedule != null && !schedule.isEmpty()) {
					so.setRemindTime(schedule);
					so.setRemindPeriod(null);
				} else {
					so.setRemindTime(null);
					so.setRemindPeriod(PHRRemindPeriod.AFTER_DINNER);
				}
				so.setValidBeginTime(po.getStartDate());
				so.setValidEndTime(po.getEndDate());
				so.setWeekDay(XKWeek.valueOf(week.toString()));
				so.setPrescriptionDetail(pd);
				scheduleList.add(so);
			}
		}

		return scheduleList;
	}

	/**
	 * Writes the passed object locally first, then reports only its id to the server as read.
	 */
	@Override
	public void prescriptionRead(PHRPrescriptionObject prescriptionObject) {
		prescriptionDAO.modifyPrescription(prescriptionObject);
		List<String> list = new ArrayList<String>();
		list.add(prescriptionObject.getPrescriptionId());
		prescriptionRPC.commitHasReadPrescriptions(list);
	}

	@Override
	public int countNewPHRPrescriptionObjects(PHRPrescriptionType type) {
		return prescriptionDAO.countNewPHRPrescriptionObjects(type);
	}

	@Override
	public PHRPrescriptionObject getPrescription(String prescriptionId) {
		return prescriptionDAO.getPrescription(prescriptionId);
	}

	/**
	 * Calls back once per listed type with local data, then runs a blocking sync for phrUserId and
	 * calls back again with the reloaded data; the network work and both rounds of callbacks
	 * happen on the calling thread.
	 */
	@Override
	public void getPrescriptionInfoOfAll(String phrUserId, String CurrDateTime,
			InterfaceAsynchronousUpdateCallbackOfPrescription func) {

		PHRPrescriptionType[] arrayRPrescriptionTypes = {
				PHRPrescriptionType.BLOODSUGAR, // 血糖
				PHRPrescriptionType.BLOODPRESSURE, // 血压
				PHRPrescriptionType.SPORT, // 运动
				PHRPrescriptionType.DIET, // 饮食
				PHRPrescriptionType.MEDICATION, // 服药
				PHRPrescriptionType.INSPECTION // 检查
		};
		List<PHRPrescriptionObject> listLocalPrescriptions = prescriptionDAO
				.getPrescriptionInfoOfAll(phrUserId, CurrDateTime);

		// 1 先显示数据库的数据
		for (int i = 0; i < arrayRPrescriptionTypes.length; i++) {
			PHRPrescriptionType prescriptionType = arrayRPrescriptionTypes[i];
			// 这里可以单独 更新 某个处方的数据
			func.getDatabaseComplete(listLocalPrescriptionByType(prescriptionType,
					listLocalPrescriptions));
		}

		// 2 从云端 同步处方数据
		onUpdate(phrUserId);

		List<PHRPrescriptionObject> listRpcPrescriptions = prescriptionDAO
				.getPrescriptionInfoOfAll(phrUserId, CurrDateTime);
		if (listRpcPrescriptions == null
				|| listRpcPrescriptions.size() == 0) {
			Log.e("同步后获取处方", "没有处方");
		} else {
			Log.e("同步后获取处方",
					"有" +listRpcPrescriptions.size() + "个");
		}
		// 3 更新UI 数据
		for (int i = 0; i < arrayRPrescriptionTypes.length; i++) {
			PHRPrescriptionType prescriptionType = arrayRPrescriptionTypes[i];
			// 这里可以单独 更新 某个处方的数据
			func.updateComplete(listLocalPrescriptionByType(prescriptionType,
					listRpcPrescriptions));
		}
	}

	@Override
	public List<PHRPrescriptionObject> getPrescriptionInfoForType(
			String relativePhrCode, PHRPrescriptionType type) {
		return prescriptionDAO.getPrescriptionInfoOfAllByType(relativePhrCode,
				type);
	}

	/**
	 * Returns an empty list for null input and skips null entries; asking for SPORT also collects
	 * SPORT_PERFESSIONAL, so the six-type loop above covers both sport types.
	 */
	private List<PHRPrescriptionObject> listLocalPrescriptionByType(
			PHRPrescriptionType prescriptionType,
			List<PHRPrescriptionObject> listLocalPrescriptions) {
		List<PHRPrescriptionObject> listObjectsByType = new ArrayList<PHRPrescriptionObject>();
		if (listLocalPrescriptions == null)
			return listObjectsByType;
		for (PHRPrescriptionObject object : listLocalPrescriptions) {
			if (PHRPrescriptionType.SPORT == prescriptionType) {
				if (object != null
						&& (object.getType() == PHRPrescriptionType.SPORT || object
								.getType() == PHRPrescriptionType.SPORT_PERFESSIONAL))
					listObjectsByType.add(object);
			} else {
				if (object != null && object.getType() == prescriptionType)
					listObjectsByType.add(object);
			}
		}
		return listObjectsByType;
	}

	/**
	 * Saves one completion row per prescription id from the p_id map and one per type name from
	 * the p_type map. Only when the RPC returns a map is the current date-time written under the
	 * code in the oneDay preferences.
	 */
	@Override
	public void updatePrescriptionOnDay(String phrCode) {
		SharedPreferences sp = XKBaseApplication.getInstance()
				.getSharedPreferences("oneDay", Context.MODE_PRIVATE);
		String currentDate = DateTimeHelper.minus.fdt();
		{
			Map<String, Map<String, Double>> map = hspPrescriptionRPC
					.getPrescriptionExecSituation(phrCode);
			if (map != null) {
				Map<String, Double> wcMap = map.get("p_id");
				if (wcMap != null) {
					Set<String> key = wcMap.keySet();
					for (Iterator it = key.iterator(); it.hasNext();) {
						String prescriptionId = (String) it.next();
						// The conditional mixes Double and int, so both sides widen to double: a
						// rate of 0.5 is stored as "0.5" and a missing rate as "0.0".
						String rate = String.valueOf(wcMap.get(prescriptionId) != null ? wcMap
								.get(prescriptionId) : 0);
						PrescriptionCompleteWcObject wcObj = new PrescriptionCompleteWcObject();
						wcObj.setUserId(phrCode);
						wcObj.setPrescriptionId(prescriptionId);
						wcObj.setCompleteRate(rate);
						prescriptionDAO.savePrescriptionWCSituationTable(wcObj);
					}
				}
				Map<String, Double> dbMap = map.get("p_type");
				if (dbMap != null) {
					Set<String> key = dbMap.keySet();
					for (Iterator it = key.iterator(); it.hasNext();) {
						String prescriptionType = (String) it.next();
						String rate = String.valueOf(dbMap.get(prescriptionType) != null ? dbMap
								.get(prescriptionType) : 0);
						PrescriptionCompleteDbObject dbObj = new PrescriptionCompleteDbObject();
						dbObj.setUserId(phrCode);
						dbObj.setPrescriptionType(prescriptionType);
						dbObj.setCompleteRate(rate);
						prescriptionDAO.savePrescriptionDBSituationTable(dbObj);
					}
				}
				// commit() writes the preference synchronously before this method returns.
				sp.edit().putString(phrCode, currentDate).commit();
			}
		}

	}

	@Override
	public PrescriptionCompleteDbObject getPrescriptionCompleteDbObject(
			String phrCode, PHRPrescriptionType type) {
		return this.prescriptionDAO.getPrescriptionCompleteDbObject(phrCode,
				type);
	}

	@Override
	public PrescriptionCompleteWcObject getPrescriptionCompleteWcObject(
			String prescriptionId) {
		return this.prescriptionDAO
				.getPrescriptionCompleteWcObject(prescriptionId);
	}

	/**
	 * Marks the prescription finished locally with today's date before calling the server, then
	 * overwrites it with the server's finish time when one comes back; that time, possibly null or
	 * empty, is returned.
	 */
	@Override
	public String finishPrescription(String prescriptionId) {
		prescriptionDAO.finishPrescription(prescriptionId,
				DateTimeHelper.minus.fd());
		String finishTIme = prescriptionRPC.finishPrescription(prescriptionId);
		if (finishTIme != null && !finishTIme.isEmpty())
			prescriptionDAO.finishPrescription(prescriptionId, finishTIme);
		return finishTIme;
	}
}
