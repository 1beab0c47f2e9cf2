/*
 * Builds the user's daily health tasks and keeps them in sync with the server. onUpdate pulls task
 * changes into taskDAO. onCommit pushes pending schedule changes and then pending task operations.
 * Per-day task lists come from three sources: tasks generated from stored schedules
 * (getFeatureList and createTaskWithSchedule), postponement rewrites (postPoneTasks), and, for
 * dates not after the current one, stored tasks that override the generated ones. Lists for the
 * current DateTimeHelper.minus.fd() value are cached in static fields. The matchTaskWith* methods
 * find an open task for a new record, mark it finished and persist it through saveOrModifyTask,
 * which queues an asyncCommit.
 */
package cyvofen.service.task.support;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodglucose.BGMBloodSugarDetail;
import cyvofen.service.bloodglucose.BGMBloodSugarType;
import cyvofen.service.bloodpressure.BGPBloodPressureDetail;
import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.bloodpressure.BGPBloodPressureType;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.diet.DMDietDetail;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.medication.MMMedicationDetail;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMSubMedicationDetail;
import cyvofen.service.pi.PIRestTime;
import cyvofen.service.pi.PIRestTimeService;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.support.PIRestTimeSupport;
import cyvofen.service.pr.IVMInspectionDetail;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.PHRPrescriptionService;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.prescription.persistence.PHRPrescriptionDAO;
import cyvofen.service.prescription.support.PHRPrescriptionSupport;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.persistence.PHRScheduleDAO;
import cyvofen.service.schedule.rpc.PHRScheduleRPC;
import cyvofen.service.sport.SMSportDetail;
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.sport.SMSportPrincipleAerobics;
import cyvofen.service.sport.SMSportPrincipleFlexible;
import cyvofen.service.sport.SMSportPrincipleStrength;
import cyvofen.service.sport.SMSportSpecialtyAerobics;
import cyvofen.service.sport.SMSportSpecialtyFlexible;
import cyvofen.service.sport.SMSportSpecialtyStrength;
import cyvofen.service.sport.SMSubSportDetail;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.PHRTaskStatus;
import cyvofen.service.task.PHRTaskType;
import cyvofen.service.task.PHRWeekTask;
import cyvofen.service.task.persistence.PHRTaskDAO;
import cyvofen.service.task.rpc.PHRTaskRPC;

/**
 * Implements PHRTaskService on top of XKRelativeSupport. It overrides that base's onUpdate and
 * onCommit hooks and uses its asyncCommit, isRecommitting and commitOnceMore.
 */
public class PHRTaskSuport extends XKRelativeSupport implements  PHRTaskService{

	@DaoInject
	private PHRTaskDAO taskDAO;
	@RpcInject
	private PHRTaskRPC taskRPC;
	@RpcInject
	PHRScheduleRPC scheduleRPC;

	@DaoInject
	PHRPrescriptionDAO prescriptionDAO;

	@DaoInject
	private PHRScheduleDAO scheduleDAO;

	@DaoInject
	private PersonalInformationDao piDAO;
	
	/**
	 * Static, so every instance shares one cache. listToday holds the full task list for the date
	 * in todayDateString.
	 */
	private static List<PHRTaskObject> listToday;
	/**
	 * Reminder view of listToday: tasks that have a remind time plus four synthetic alarm entries,
	 * sorted by time. It is rebuilt only through filterListToday.
	 */
	private static List<PHRTaskObject> listTodayFilter;
	/**
	 * The fd() value at the time the cache was filled. The today getters compare it with the
	 * current fd() value to detect a date change.
	 */
	private static String todayDateString;
	
	
	@Override
	protected JsonObject onUpdate( String relativePhrCode) {
		// Sync time is kept per relativePhrCode. It is advanced as soon as the server reports
		// success, before the returned records are stored.
		String lastSyncTime = taskDAO.getLastSyncTime(relativePhrCode);
		XKUpdateResult<PHRTaskObject> updateResult =
				    taskRPC.updateTaskList(lastSyncTime, relativePhrCode);
		if (updateResult != null && updateResult.isSucceed()) {
			taskDAO.setLastSyncTime(relativePhrCode, updateResult.getUpdateTime());			
			List<PHRTaskObject> objects = updateResult.getRecordList();
			if (objects != null && !objects.isEmpty()) {
				Log.e("saveTask", "获取服务器"+objects.size()+"条新任务");
				
				taskDAO.saveTask(objects);
			}
			else{
				Log.e("saveTask", "objects is empty");
			}
		}

		// Always returns null; the pulled data goes into taskDAO, not into the returned object.
		return null;
	}


	@Override
	protected JsonObject onCommit() {
		// Pending schedules are committed before tasks. Whatever that commit's outcome, the task
		// commit below still runs.
		commitSchedule(true);
		
		List<PHRTaskObject> list = taskDAO.getSyncObjects();	
        if(list==null||list.size()==0){  	
        	Log.i("PHRTaskSuport onCommit ","没有需要上传的任务");
        	return null;
        }		
		// Every committed task id is collected. After a successful commit the server's error ids
		// are removed, so only accepted ids lose their pending operations. For example, sending
		// {a,b,c} with error set {b} deletes the operations for a and c, and b stays queued for
		// the next commit.
		Set<String> idSet = new HashSet<String>();
		for(PHRTaskObject object: list) {
			idSet.add(object.getTaskId());
		}		
		XKCommitResult result = taskRPC.commitTaskList(taskDAO.getLastSyncTime(),list);	
		if (result != null) {
			if (result.isSucceed()) {
				if(result.getErrorIdSet()==null||result.getErrorIdSet().size()==0){
					Log.e("PHRTaskSuport onCommit ","提交任务成功");
				}else{
					Log.e("PHRTaskSuport onCommit ","提交任务完成，失败条数:"+result.getErrorIdSet().size());
				}
				taskDAO.setLastSyncTime(result.getCommitTime());
				if (result.getErrorIdSet() != null) {
					idSet.removeAll(result.getErrorIdSet());
				}
				taskDAO.deleteOperations(idSet.toArray(new String[0]));
			} else {
				Log.e("PHRTaskSuport onCommit", result.getMessage() == null ? "上传失败未知原因" : result.getMessage());
				// On a rejected commit, server changes are pulled and the whole commit runs again.
				// This retry runs at most once per commit.
				XKUpdateResult<PHRTaskObject> updateResult = taskRPC.updateTaskList(taskDAO.getLastSyncTime(), "");
				// The pulled records are applied and the commit re-run only when isRecommitting()
				// is false. A second rejection during the re-run therefore just logs and stops.
				if(updateResult!=null&&updateResult.isSucceed()&&!isRecommitting()){
					taskDAO.saveTask(updateResult.getRecordList());
					taskDAO.setLastSyncTime(updateResult.getUpdateTime());
					commitOnceMore();
				}
			}
		}

		return null;
	}
	
	/**
	 * firstTime limits the refresh-and-retry path to a single recursive call. The recursive call
	 * passes false, so a second failure ends the attempt.
	 */
	private void commitSchedule(boolean firstTime){
		List<PHRScheduleObject> objects = scheduleDAO.getSyncObjects();
		if (objects == null || objects.isEmpty()) return;
		XKCommitResult commitResult = scheduleRPC.commitPreSchedule(scheduleDAO.getLastSyncTime(), objects);
		if (commitResult == null) return;
		Set<String> idSet = new HashSet<String>();
		for(PHRScheduleObject object: objects) {
			idSet.add(object.getScheduleId());
		}

		// On success, pending operations are cleared only for schedule ids that are not in the
		// error set, mirroring the task commit in onCommit.
		if (commitResult.isSucceed()) {
			scheduleDAO.setLastSyncTime(commitResult.getCommitTime());
			if (commitResult.getErrorIdSet() != null) {
				idSet.removeAll(commitResult.getErrorIdSet());
			}

			scheduleDAO.deleteOperations(idSet.toArray(new String[0]));
			// For each client-side schedule id key in the server's id map,
			// taskDAO.setUpdateForSchedule is called. The mapped values are not read here.
			if (commitResult.getModifiedIdMap() != null) {
				for (String clientId : commitResult.getModifiedIdMap().keySet()) {
					taskDAO.setUpdateForSchedule(clientId);
				}
			}
		} else {
			//如果上传失败，更新时间表
			if (firstTime && updateSchedule()) {
				//没有更新过就尝试更新
				commitSchedule(false);
			}
		}
	}
	/**
	 * 专门用于commit失败之后 修正本地客户端或者修正服务端
	 */
	private boolean updateSchedule(){
		// Returns true only when the server update succeeded. The sync time advances even if the
		// returned list is empty; the local save is skipped when the list is null or empty.
		boolean updated = false;
		XKUpdateResult<PHRScheduleObject> result = scheduleRPC.updatePreSchedule(scheduleDAO.getLastSyncTime(),"");
		if(result!=null&&result.isSucceed()){		
			scheduleDAO.setLastSyncTime(result.getUpdateTime());
			List<PHRScheduleObject> scheduleObjects = result.getRecordList();
			if(scheduleObjects!=null&&!scheduleObjects.isEmpty())scheduleDAO.saveSchedules(scheduleObjects);
			Log.e("PHRPrescriptionSupport", DateTimeHelper.minus.fdt()+" 记录操作时间 时间表更新:"+result.getUpdateTime()+" 获取服务器时间表完毕"+(scheduleObjects == null ? 0 : scheduleObjects.size())+"条");
			updated = true;
		} else if (result != null && result.getMessage() != null) {
			Log.e("updatePreSchedule", "同步时间表失败" + result.getMessage());
		} else {
			Log.e("updatePreSchedule", "同步时间表失败 未知原因");
		}
		return updated;
	}


	@Override
	public void saveTasks(List<PHRTaskObject> objects) {	
		// Each object passes through saveTask, which stores only diet tasks. One asyncCommit is
		// queued after the whole list rather than one per task.
		Log.e("saveTasks","保存任务"+objects.size());
		for(PHRTaskObject object: objects) {
			saveTask(object);
			Log.e("saveTasks","保存任务内容"+object.getIntro());
		}
		
		asyncCommit();
	}

	/**
	 * Only DIET tasks with an empty phrRecordId (not yet linked to a record) are stored; every
	 * other task is ignored. The handle time is stamped with fdt(). A task without an id is
	 * inserted with a sync operation, and one with an id is modified in place.
	 */
	private void saveTask(PHRTaskObject object) { //饮食需要filter
		if(object.getType()==PHRPrescriptionType.DIET){
			if(TextUtils.isEmpty(object.getPhrRecordId())){//未完成
				//保存饮食任务
				object.setHandleTime(DateTimeHelper.minus.fdt());
			    if(object.getTaskId() == null) {
				   taskDAO.saveTaskWithOperation(object);
			    }
			    else {
				   taskDAO.modifyTask(object);
			    }
			    
			}
		}
	
		
	}
	
	@Override
	public List<PHRWeekTask> getTaskByPrescriptionId(
			String prescriptionId, int yearWeek, int num) {
		// yearWeek encodes year*100 + week number. For example, week 8 of year Y is passed as Y
		// followed by 08. The result lists num weeks, starting at yearWeek and stepping backwards.
		List<PHRWeekTask> weekTaskList = null;
		String startDate = prescriptionDAO.getPrescriptionStartDate(prescriptionId);
		int startYearWeek =  getStartYearWeek(startDate);
		PHRWeekTask weekTask = null;
		// A yearWeek or num of zero or less gives null, not an empty list. A week part of 0 also
		// gives null.
		if(yearWeek >0 && num >0){
			int year = yearWeek/100;
			int month= yearWeek%100;
			if(month == 0){
				Log.e("getTask", "没有第0周");
				return null;
			}
			weekTaskList = new ArrayList<PHRWeekTask>();
			List<PHRTaskObject> phrTaskObjectList;
			for (int i = 0; i < num; i++) {
				//获得week周期内的处方
				phrTaskObjectList = taskDAO.getWeekTaskByPrescriptionId(prescriptionId, yearWeek);
				//获得上周yearweek
				year = yearWeek/100;
				month= yearWeek%100;
				weekTask = createWeekTask(yearWeek, phrTaskObjectList, startYearWeek);
				weekTaskList.add(weekTask);
				// Steps back one week, crossing into the previous year when the week part reaches
				// 1.
				yearWeek = this.preYearWeek(year, month);
			}
		}
		return weekTaskList;
	}

	@Override
	public List<PHRWeekTask> getTask(PHRPrescriptionType type, int yearWeek,int num) {
		List<PHRWeekTask> weekTaskList = null;
		// Same backward walk as the prescription-id overload, but the start week and the weekly
		// tasks are looked up by prescription type.
		String startDate = prescriptionDAO.getPrescriptionStartDate(type);
		int startYearWeek =  getStartYearWeek(startDate);
		PHRWeekTask weekTask = null;
		if(yearWeek >0 && num >0){
			int year = yearWeek/100;
			int month= yearWeek%100;
			if(month == 0){
				Log.e("getTask", "没有第0周");
				return null;
			}
			weekTaskList = new ArrayList<PHRWeekTask>();
			List<PHRTaskObject> phrTaskObjectList;
			for (int i = 0; i < num; i++) {
				//获得week周期内的处方
				phrTaskObjectList = taskDAO.getWeekTaskByType(type, yearWeek);
				//获得上周yearweek
				year = yearWeek/100;
				month= yearWeek%100;
				weekTask = createWeekTask(yearWeek, phrTaskObjectList, startYearWeek);
				weekTaskList.add(weekTask);
				yearWeek = this.preYearWeek(year, month);
			}
		}
		return weekTaskList;
	}
	
	/**
	 * Builds one week entry with Monday as its first day. beginTime is that week's Monday and
	 * endTime is six days later. Hour, minute and second stay at the clock time of the call,
	 * because the calendar is never reset to midnight.
	 */
	private PHRWeekTask createWeekTask(int yearWeek,List<PHRTaskObject> phrTaskObjectList,int startYearWeek){
		PHRWeekTask weekTask = new PHRWeekTask();
		weekTask.setTaskObjects(phrTaskObjectList);
		weekTask.setYearWeek(yearWeek);	
		int year = yearWeek/100;
		int month= yearWeek%100;
		Calendar calendar = Calendar.getInstance();//获得Calendar对象
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.set(Calendar.YEAR, year);//设置Calendar为year年
		calendar.set(Calendar.WEEK_OF_YEAR, month);//设置Calendar为第month周
		int i = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK minus MONDAY gives days since Monday. Wednesday (4) gives 2, so the date
		// moves back two days. Sunday (1) gives -1, which is mapped to 6 so Sunday steps back to
		// the Monday six days earlier.
		i = i-Calendar.MONDAY;
		if(i<0){
			i=6;
		}
		calendar.add(Calendar.DATE, -i);
		weekTask.setBeginTime(calendar.getTime());
		calendar.add(Calendar.DATE, 6);
		weekTask.setEndTime(calendar.getTime());
		
		// hasPrevious is true only when yearWeek is strictly after the start week. When the start
		// date is missing or unparseable, startYearWeek is -1, so every positive yearWeek reports
		// a previous week.
		if(yearWeek>startYearWeek)weekTask.setHasPrevious(true);
		else weekTask.setHasPrevious(false);
		return weekTask;
				
	}
	
	/**
	 * 获得处方开始周期
	 * @param startDate 处方开始日期
	 */
	private int getStartYearWeek(String startDate){
		// Encodes the start date the same way as yearWeek: the year followed by the two-digit
		// WEEK_OF_YEAR, so week 5 gives year followed by 05. The calendar's default week rules
		// apply here, without the Monday start set in createWeekTask. Returns -1 for a null or
		// unparseable date.
		if (startDate != null) {
			try {
				Date date = DateTimeHelper.minus.fd(startDate);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				DecimalFormat df = new DecimalFormat("00");
				String year = String.valueOf(calendar.get(Calendar.YEAR));
				String month = df.format(calendar.get(Calendar.WEEK_OF_YEAR));
				return Integer.valueOf(year + month);
			} catch (ParseException e) {
				Log.e("getStartYearWeek", "处方开始时间转换异常");
			}
		}
		return -1;
	}
	
	/**
	 * 获得上周yearweek
	 * ，大于或等于本周前1周，如本周为201408，那么则是201407,201406,201405,201404~~
	 */
	private int preYearWeek(int year,int month){
		// For a week above 1 the result is just the previous week: week 8 gives week 07 of the
		// same year. For week 1 the last week number of the previous year is found instead.
		int i = month-1;
		if (i ==0) {
			Calendar calendar = Calendar.getInstance();
			// With seven minimal days, a week that starts in the old year belongs to that year's
			// numbering.
			calendar.setMinimalDaysInFirstWeek(7);//不足7天算到前一年
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, 0);
			calendar.set(Calendar.DATE, 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			// Starts from the last day of the previous year and walks back until a Sunday is
			// found, at most eight steps. Any seven consecutive days contain a Sunday, so i is
			// always replaced. That Sunday's WEEK_OF_YEAR becomes the week number, and the year is
			// decremented.
			calendar.add(Calendar.DATE, -1);
			for (int j = 0; j < 8; j++) {
				if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){	
					i =  calendar.get(Calendar.WEEK_OF_YEAR);
					break;
				}
				calendar.add(Calendar.DATE, -1);
			}
			year--;
		}
		// The two-digit pad keeps the encoding fixed-width: year Y with week 7 becomes Y07, not
		// Y7.
		DecimalFormat df = new DecimalFormat("00");
		String lastyearWeek = String.valueOf(year)+df.format(i);
		i = Integer.valueOf(lastyearWeek);
		return i;
	}

	@Override
	public List<PHRTaskObject> getTaskByDate(String date) {
		// Any caller asking for the date that equals the current fd() value also refreshes both
		// static caches. This includes the match methods when a record is from that day.
		List<PHRTaskObject> mTaskByDatelist = getTaskByDate_(date);

		if (date.equals(DateTimeHelper.minus.fd())) {
			listToday = mTaskByDatelist;
			listTodayFilter = filterListToday(listToday);
			todayDateString = DateTimeHelper.minus.fd();
		}
		return mTaskByDatelist;
	}

	@Override
	public List<PHRTaskObject> getTaskToday(PHRTaskService.PHRTaskFilter phrTaskFilter) {

		// The cache is rebuilt when it was never filled or when the day has changed since it was
		// filled.
		if (listToday == null || !todayDateString.equals(DateTimeHelper.minus.fd())) {
			refreshTaskList();
		}

		return findRemindTasks(listToday, phrTaskFilter);
	}

	@Override
	public List<PHRTaskObject> getTaskTodayFilter(PHRTaskService.PHRTaskFilter phrTaskFilter) {

		if (listTodayFilter == null || !todayDateString.equals(DateTimeHelper.minus.fd())) {
			refreshTaskList();
		}

		return findRemindTasks(listTodayFilter, phrTaskFilter);
	}



	@Override
	public List<PHRTaskObject> getWeekTaskToday(PHRTaskService.PHRTaskFilter phrTaskFilter) {

		// The filter is applied here and again inside findRemindTasks. With a filter that gives
		// the same answer each time, the result is the same as a single pass.
		List<PHRTaskObject> list = getTaskByDate(DateTimeHelper.minus.fd());
		List<PHRTaskObject> todayWeekTaskList = new ArrayList<PHRTaskObject>();

		for (PHRTaskObject object : list) {
			if (phrTaskFilter != null) {
				if (!phrTaskFilter.filter(object)) {
					continue;
				}
			}
			todayWeekTaskList.add(object);
		}
		return findRemindTasks(todayWeekTaskList, phrTaskFilter);
	}

	@Override
	public List<PHRTaskObject> getAllDayTaskToday(PHRTaskService.PHRTaskFilter phrTaskFilter) {
		List<PHRTaskObject> list = getTaskByDate(DateTimeHelper.minus.fd());
		List<PHRTaskObject> todayWeekTaskList = new ArrayList<PHRTaskObject>();
		for (PHRTaskObject object : list) {			
			// Keeps only DAY and ONCE tasks for the current date, then applies the optional
			// filter.
			if (object.getTaskType() == PHRTaskType.DAY
					|| object.getTaskType() == PHRTaskType.ONCE) {
				todayWeekTaskList.add(object);
			}
		}
		return findRemindTasks(todayWeekTaskList, phrTaskFilter);
	}

    /**
     * Copies the passing tasks into a new list, so callers can change the result without touching
     * the static cache. A null filter keeps every task.
     */
    private List<PHRTaskObject> findRemindTasks(List<PHRTaskObject> taskList,PHRTaskService.PHRTaskFilter phrTaskFilter){
		List<PHRTaskObject> remindTasks = new ArrayList<>();
		for (PHRTaskObject task : taskList) {
			if (phrTaskFilter != null) {
				if (!phrTaskFilter.filter(task)) {
					continue;
				}
			}

			remindTasks.add(task);
		}
		return remindTasks;
	}

	/**
	 * Assigns the static listTodayFilter directly, besides returning it. Tasks with a non-empty
	 * remind time are kept, and four synthetic entries with alarm types 1 to 4 are appended for
	 * the current date.
	 */
	private synchronized List<PHRTaskObject> filterListToday(List<PHRTaskObject> listToday1) {

		listTodayFilter =  new ArrayList<PHRTaskObject>();
		for (PHRTaskObject mPHRTaskObject : listToday1) {
			if(mPHRTaskObject.getRemindTime()!=null&& !mPHRTaskObject.getRemindTime().equals("")){
				listTodayFilter.add(mPHRTaskObject);
			}
		}

		// Rest-schedule times come from a freshly constructed PIRestTimeSupport, not from piDAO.
		PIRestTimeService mPiRestTimeService = new PIRestTimeSupport();
	    PHRTaskObject mPHRTaskObject1 = new PHRTaskObject();
		// Alarm type 1 has a fixed 08:00:00 time. Type 2 uses the BEFORE_BREAKFAST time from the
		// rest schedule. Types 3 and 4 both take the BEFORE_BEDTIME time.
		mPHRTaskObject1.setRemindTime(DateTimeHelper.minus.fd()+" 08:00:00");
		mPHRTaskObject1.setAlarmType(1);
		PHRTaskObject mPHRTaskObject2 = new PHRTaskObject();
		mPHRTaskObject2.setRemindTime(DateTimeHelper.minus.fd()+" "+PHRRemindPeriod.BEFORE_BREAKFAST.fromValue(mPiRestTimeService.getRestSchedule()));
		mPHRTaskObject2.setAlarmType(2);
		PHRTaskObject mPHRTaskObject3 = new PHRTaskObject();
		mPHRTaskObject3.setRemindTime(DateTimeHelper.minus.fd()+" "+PHRRemindPeriod.BEFORE_BEDTIME.fromValue(mPiRestTimeService.getRestSchedule()));
		mPHRTaskObject3.setAlarmType(3);
		PHRTaskObject mPHRTaskObject4 = new PHRTaskObject();
		mPHRTaskObject4.setRemindTime(DateTimeHelper.minus.fd()+" "+PHRRemindPeriod.BEFORE_BEDTIME.fromValue(mPiRestTimeService.getRestSchedule()));
		mPHRTaskObject4.setAlarmType(4);

		listTodayFilter.add(mPHRTaskObject1);
		listTodayFilter.add(mPHRTaskObject2);
		listTodayFilter.add(mPHRTaskObject3);
		listTodayFilter.add(mPHRTaskObject4);

		// Sorts ascending by parsed remind time, so an 08:00:00 entry comes before a task at
		// 09:30:00 on the same day. A null remind time sorts first. A pair whose time fails to
		// parse compares as equal and keeps its relative order.
		Collections.sort(listTodayFilter, new Comparator<PHRTaskObject>() {
			@Override
			public int compare(PHRTaskObject lhs, PHRTaskObject rhs) {
				int result=0;
				if (lhs.getRemindTime() != null || rhs.getRemindTime() != null) {
					if (lhs.getRemindTime() == null) {
						result=-1;
					} else if (rhs.getRemindTime() == null) {
						result=1;
					} else {
						try {
							DateTimeHelper.minus.fdt(rhs.getRemindTime()).getTime();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						try {
							long time1=DateTimeHelper.minus.fdt(lhs.getRemindTime()).getTime();
							long time2=DateTimeHelper.minus.fdt(rhs.getRemindTime()).getTime();
							if(time1>time2){
								result=1;
							}else if(time1<time2){
								result=-1;
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
				return result;
			}
		});

		return listTodayFilter;
	}


	@Override
	public synchronized void refreshTaskList() {

		// getTaskByDate already fills listToday and listTodayFilter for the current date. These
		// assignments set the same values again and refresh todayDateString.
		listToday = getTaskByDate(DateTimeHelper.minus.fd());
		listTodayFilter = filterListToday(listToday);
		todayDateString = DateTimeHelper.minus.fd();
	}
	
	/**
	 * Merges generated and stored tasks for one date. For dates not after the current one,
	 * postponements are applied, and stored tasks for postponed schedules are dropped. The rest
	 * are then merged by scheduleServerId, with the stored task winning. For later dates only the
	 * generated tasks and postponements are used.
	 */
	private List<PHRTaskObject> getTaskByDate_(String date) {
		
		//获得特征任务
		List<PHRTaskObject> featureList = getFeatureList(date);
		if (!DateTimeHelper.minus.isAfterTodayWithFd(date)) { // 过去或者今天
			//获得历史任务
			//执行修改任务
			List<String> postponeOriginalList = postPoneTasks(date,featureList);

			List<PHRTaskObject> historyList = getHistoryList(date);
			List<PHRTaskObject> temp = new ArrayList<PHRTaskObject>();
			// A stored task whose scheduleId was moved to another day is removed, so the postponed
			// task does not show on both days.
			if(postponeOriginalList.size()>0){
				for (String id : postponeOriginalList) {
					for (PHRTaskObject obj : historyList) {
						if(obj.getScheduleId().equals(id)){					
							temp.add(obj);
						}
					}
				}
				historyList.removeAll(temp);
			}
			//当日过去的任务
			Map<String, PHRTaskObject> taskMap = new HashMap<String, PHRTaskObject>();
			for (PHRTaskObject task : featureList) {
				taskMap.put(task.getScheduleServerId(), task);
			}
			// 同一key的历史任务代替未来任务
			for (PHRTaskObject task : historyList) {
				PHRTaskObject taskWithDetail = taskMap.put(task.getScheduleServerId(), task);
				// A stored task without a detail takes the detail of the generated task it
				// replaced.
				if (taskWithDetail != null && task.getDetail() == null) {
					task.setDetail(taskWithDetail.getDetail());
				}
			}
			//本地缺少任务的分别为：饮食 与 自定义血糖
			featureList = new ArrayList<PHRTaskObject>(taskMap.values());
		} else {
			//当日未来的生成任务(相当于修改)			
			postPoneTasks(date,featureList);			
		}

		// Order comes from HashMap iteration on the past branch and from list order on the future
		// branch; nothing sorts the result here.
		return featureList;
	}
	
	/**
	 * 生成已经修改任务
	 * @param date
	 * @param featureList
	 */
	private List<String> postPoneTasks(String date,List<PHRTaskObject> featureList){
		//执行要删除的任务,从特征中删除
		List<String> postponeOriginalList = getPostponeTaskByOriginal(date);
		List<PHRTaskObject> temp = new ArrayList<PHRTaskObject>();
		if(postponeOriginalList.size()>0){
			for (String id : postponeOriginalList) {
				for (PHRTaskObject obj : featureList) {
					
					if(obj.getScheduleId().equals(id)){
						temp.add(obj);
					}
				}
			}
			featureList.removeAll(temp);
		}
		
		//产生由于修改产生的任务，并从特征中替换
		Map<String, String> postponeDelayMap = getPostponeTaskByDelay(date);
		for (Map.Entry<String, String> entry : postponeDelayMap.entrySet()) {
			String scheduleId = entry.getKey();
			PHRTaskObject task = null;
			// The map value holds the original date and time; only the date part before the space
			// is used to load that day's stored tasks.
			String original = entry.getValue().split(" ")[0];
			List<PHRTaskObject> originalList = taskDAO.getTask(original);
			for (PHRTaskObject originalObject : originalList) {
				// When several stored tasks share the scheduleId, the last one in list order is
				// used.
				if(scheduleId.equals(originalObject.getScheduleId()))task = originalObject;
			}
			if(task==null)continue;
			String remindTime = task.getRemindTime();
			// Only the date part is replaced and the time part is kept. A task at day A 07:30:00
			// moved to day B reads day B 07:30:00. The change is made on the loaded object only;
			// nothing is written back here.
			if(remindTime!=null)task.setRemindTime(date+" "+remindTime.split(" ")[1]);
			if(task.getDetail() == null){
				// A missing detail is taken from the schedule record with the same id.
				PHRScheduleObject scheduleObj = scheduleDAO.getScheduleByScheduleId(scheduleId);
				task.setDetail(scheduleObj.getPrescriptionDetail());
			}
			featureList.add(task);
		}
		
		return postponeOriginalList;
	}

	@Override
	public void postponeTask(PHRTaskObject taskObj, Date date) {
		taskDAO.postponeTask(taskObj, date);

	}

	// 返回原日期
	private List<String> getPostponeTaskByOriginal(String date) {
		return taskDAO.getPostponeTaskByOriginalDate(date);

	}

	// 返回修改后的日期以及对应的任务id
	private Map<String, String> getPostponeTaskByDelay(String date) {
		return taskDAO.getPostponeTaskByDelayedDate(date);
	}

	@Override
	public boolean matchTaskWithBloodGlucoseRecord(BGMBloodGlucoseObject bloodGlucoseObject) {
		PIRestTime restTime = getRestTime();
		if (restTime != null) {
			String doneTime = bloodGlucoseObject.getCollectionTime();
			String newTime = doneTime.split(" ")[0];
			List<PHRTaskObject> objects = getTaskByDate(newTime);
			PHRTaskObject matchObject = null;
			int matchMinuteAbs = 0;
			for (PHRTaskObject object : objects) {//同血压几乎一样的匹配过程
				// Candidates are open BLOODSUGAR tasks of type PERIOD, with no linked record and a
				// non-empty remind time.
				if (object.getStatus() != PHRTaskStatus.FINISH
						&& object.getType() == PHRPrescriptionType.BLOODSUGAR
						&& object.getTaskType() == PHRTaskType.PERIOD
						&& object.getPhrRecordId() == null
						&& (object.getRemindTime() != null && !object
								.getRemindTime().equals(""))) {

					String bloodGlucoseTime = doneTime.split(" ")[1];
					PHRRemindPeriod period = object.getTaskPeriod();
					String bloodstatus = bloodGlucoseObject.getBloodsugarPeriod()
							.getName();
					String periodstatus = period.getLabel();
					// The task's period label must equal the record's period name. Among those
					// tasks, the smallest minute distance within 120 wins, and on a tie the first
					// one found stays.
					if(bloodstatus.equals(periodstatus)){
						String periodTime = period.fromValue(restTime,bloodGlucoseObject.getBloodsugarPeriod());
						// For example, an expected time of 07:00 (420) and a record at 07:45 (465)
						// give 45, which matches. Another candidate 105 minutes away loses to it.
						int minuteAbs = Math.abs(DateTimeHelper.minuteOf(periodTime) - DateTimeHelper.minuteOf(bloodGlucoseTime));
						if (minuteAbs <= 120) {// 偏差在两个小时以内
							if (matchObject == null) {
								matchObject = object;
								matchMinuteAbs = minuteAbs;
							} else {// 已有匹配对象
								if (minuteAbs < matchMinuteAbs) {
									matchObject = object;
									matchMinuteAbs = minuteAbs;
								}
							}
						}
					}
										
				}
			}
			if (matchObject == null) {
				return false;
			} else {
				matchObject.setPhrRecordId(bloodGlucoseObject.getBloodglucoserecordId());
				matchObject.setStatus(PHRTaskStatus.FINISH);
				String range = bloodGlucoseObject.getValueRange();
				// reachTarget is true only when the record's value range equals the fixed label
				// "达标".
				matchObject.setReachTarget("达标".equals(range));
				
				// The match may be a generated task without an id. saveOrModifyTask then inserts
				// it with a sync operation before modifying it.
				saveOrModifyTask(matchObject);
				return true;
			}
		} else {
			Log.e("matchTaskWithBloodGlucoseRecord", "restTime is null");
			return false;
		}
	}
	
	/**
	 * Parses the date, moves back one calendar day (month and year rollover is handled by
	 * Calendar), and formats it with the same helper.
	 */
	public String getBeforeDate(String startDate){//获得参数startDate的前一天
		Date date = null;
		try {
			date = DateTimeHelper.minus.fd(startDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar   calendar   =   new   GregorianCalendar(); 
		calendar.setTime(date); 
		calendar.add(calendar.DATE,-1);//把日期往前推一天
		date=calendar.getTime();  //这个时间就是日期往前推一天的结果 
		String dateString = DateTimeHelper.minus.fd(date);
		return dateString;
	}

	@Override
	public boolean matchTaskWithBloodPressureRecord(BGPBloodPressureObject bloodPressureObject) {
		String doneTime = bloodPressureObject.getCollectionTime();
		String newTime = doneTime.split(" ")[0];
		List<PHRTaskObject> objects = getTaskByDate(newTime);

		// Sorts with PHRTaskObject's natural ordering before scanning, which decides which task is
		// found first among equal candidates.
		Collections.sort(objects);
		PHRTaskObject matchObject = null;
		int matchMinuteAbs = 0;
		int matchIndex = 0;
		for (int index=0;objects!=null&&index<objects.size();index++) {

			PHRTaskObject object = objects.get(index);
			
			// Candidates are open BLOODPRESSURE tasks of type TIME with no linked record and a
			// remind time.
			if (object.getStatus() != PHRTaskStatus.FINISH&&
					object.getType() == PHRPrescriptionType.BLOODPRESSURE&&
					object.getTaskType() == PHRTaskType.TIME&&
					object.getPhrRecordId() == null&&
					object.getRemindTime() != null
					) {
				
				String bloodGlucoseTime = doneTime.split(" ")[1];
				
				String time = object.getRemindTime().split(" ")[1];
				
				// getTaskRemindTime stores blood-pressure reminders 10 minutes before the
				// scheduled time, and the +10 restores the scheduled time. For example, a schedule
				// at 08:00 becomes a remind time of 07:50, which maps back to 480. A record at
				// 08:30 (510) then has a distance of 30, within the 60-minute window.
				int minuteAbs = Math.abs(DateTimeHelper.minuteOf(time)+10 - DateTimeHelper.minuteOf(bloodGlucoseTime));
				if (minuteAbs <=60) {//偏差在一个小时以内
					if (matchObject == null) {
						matchObject = object;
						matchIndex = index;
						matchMinuteAbs = minuteAbs;
					} else {//已有匹配对象
						if (minuteAbs < matchMinuteAbs) {
							matchObject = object;
							matchIndex = index;
							matchMinuteAbs = minuteAbs;
						} else if(minuteAbs == matchMinuteAbs && 
								DateTimeHelper.minuteOf(objects.get(index).getRemindTime())<
								DateTimeHelper.minuteOf(objects.get(matchIndex).getRemindTime())){
							matchObject = object;
							matchIndex = index;
						}
					}
				}							
			}
		}
		if (matchObject == null) {
			return false;
		} else {
			matchObject.setPhrRecordId(bloodPressureObject
					.getBloodpressurerecordId());
			matchObject.setStatus(PHRTaskStatus.FINISH);
			String range = bloodPressureObject.getValueRange();
			matchObject.setReachTarget("达标".equals(range));
			
			saveOrModifyTask(matchObject);
			return true;
		}
	}

	@Override
	public boolean matchTaskWithDietRecord(DMDietRecordObject dietRecordObject) {
		// Always reports a match and leaves every task unchanged.
		return true;
	}

	@Override
	public boolean matchTaskWithMedicationRecord(MMMedicationObject medicationObject) {
		PIRestTime restTime = getRestTime();		
		// Needs a stored breakfast time, not just a rest-time record.
		if (restTime != null && restTime.getBreakfastTime()!=null) {
			String newTime = medicationObject.getMedicationTime().split(" ")[0];
			List<PHRTaskObject> objects = getTaskByDate(newTime);
			List<PHRTaskObject> tempObjs = new ArrayList<PHRTaskObject>();
			for(PHRTaskObject tObj : objects){
				// Only MEDICATION tasks whose period equals PHRRemindPeriod.valueOf of the
				// record's prandial status are considered.
				if(tObj.getType() == PHRPrescriptionType.MEDICATION&&tObj.getTaskPeriod()==PHRRemindPeriod.valueOf(medicationObject.getPrandialStatus())){
					tempObjs.add(tObj);
				}
			}
			
			// 记录与任务匹配策略：
			// 找到任务类型为medication的匹配
			PHRTaskObject matchObject = null;
			// There is no break, so when several tasks satisfy every check the last one in the
			// list becomes the match.
			for (PHRTaskObject object : tempObjs) {
				if (object.getPhrRecordId() == null) {
					MMMedicationDetail medicationDetail = object.getDetail().getMedicationDetail();
					String genericName = medicationObject.getMedicalGenericName();
					String name = medicationDetail.getName();
					if (genericName.equals(name)) {
						
						List<MMSubMedicationDetail> subMedicationDetails = medicationDetail.getDetail();
						if (subMedicationDetails != null&&subMedicationDetails.get(0)!=null) {
							MMSubMedicationDetail subMedicationDetail = subMedicationDetails.get(0);
							String amount = String.valueOf(subMedicationDetail.getAmount());
							String dosage = medicationObject.getDosage();
							// Equal dosages that differ only in how they are printed still match.
							// An amount printed as 2.0 has fractional part 0, is cut to 2, and
							// then equals a dosage of 2. An amount of 2.5 keeps its decimals and
							// must match exactly.
							if (!dosage.equals(amount)) {
								
								if (Integer.parseInt(amount.split("[.]")[1]) == 0) {
									amount = amount.split("[.]")[0];
								}
								if (!dosage.equals(amount)) {
									continue;
								}
								
							}

							// Unit and period must also agree. The task period label is compared
							// with the first sub-detail's period name.
							if (medicationObject.getUnit().equals(subMedicationDetail.getUnit()) 
									&& object.getTaskPeriod().getLabel().equals(subMedicationDetail.getPeriod().getName())) {
								matchObject = object;
							}
						}

					}
				}
			}
			if (matchObject == null) {
				return false;
			} else {
				matchObject.setPhrRecordId(medicationObject.getMedicationId());
				matchObject.setStatus(PHRTaskStatus.FINISH);
				saveOrModifyTask(matchObject);
				return true;
			}
		} else {
			Log.e("matchTaskWithMedicationRecord", "restTime is null");
			return false;
		}

	}
	@Override
	public boolean matchTaskWithSportRecord(SMSportObject sportObject) {
		 boolean matchflag = false;
		String testTime =  sportObject.getTestTime();
		if(testTime!=null&&!testTime.isEmpty()){
			String newTime = testTime.split(" ")[0];
			List<PHRTaskObject> tObj = getTaskByDate(newTime);
			PHRTaskObject tempObj = null;
			if(tObj==null||tObj.size()==0)return false;
			int minusTime = 0;
			for(int i=0;i<tObj.size();i++){
				// Candidates are SPORT_PERFESSIONAL tasks whose status is not UNDO and that have
				// no linked record. Their category and both level names must equal the record's.
				if(tObj.get(i).getType()==PHRPrescriptionType.SPORT_PERFESSIONAL&&tObj.get(i).getStatus()!=PHRTaskStatus.UNDO&&tObj.get(i).getPhrRecordId()==null){//如果为运动处方				
					
					SMSportDetail taskDetail = tObj.get(i).getDetail().getSportDetail();				
					if(taskDetail.getCategory()==sportObject.getType()&&taskDetail.getName_level_1().equals(sportObject.getItemName1())&&taskDetail.getName_level_2().equals(sportObject.getItemName2())){
						   String remindTime = tObj.get(i).getRemindTime();
							// Distance is taken between the HH:mm parts, the text between the
							// first space and the last colon of each timestamp. For example, 18:00
							// against 18:40 gives 40.
							int deltaTime = Math.abs(DateTimeHelper.minuteOf(remindTime.substring(remindTime.indexOf(" ")+1,remindTime.lastIndexOf(":")))-DateTimeHelper.minuteOf(testTime.substring(testTime.indexOf(" ")+1,testTime.lastIndexOf(":"))));
							if(minusTime ==0){//选择最小的一个  当运动完成后 保存在离得最近的一个运动任务完成
								minusTime = deltaTime;				
							}
							if(i==0){
								minusTime = deltaTime;
								tempObj = tObj.get(i);
							}else{
								// The closest candidate wins. With >=, a tie goes to the later
								// task in the list.
								if(minusTime>=deltaTime){
									minusTime = deltaTime;
									tempObj = tObj.get(i);
								}
							}
					}
					
				}
			}
			if(tempObj==null)return matchflag;
			
				
			SMSubSportDetail sportDetail = sportObject.getDetail();
			// The completion value depends on the sport type and the detail variant. Principle
			// variants only record a length. Specialty variants also compare against the task's
			// own target to set reachTarget.
			switch (sportObject.getType()) {
			case AEROBICS:
				SMSportPrincipleAerobics principleaerobics = sportDetail.getPrincipleaerobics();
				if(principleaerobics!=null){
					
					tempObj.setCompleteValue(principleaerobics.getLength());
				}else{
																										
					SMSportSpecialtyAerobics specialtyaerobics = sportDetail.getSpecialtyaerobics();
					if(specialtyaerobics!=null){
						tempObj.setCompleteValue(specialtyaerobics.getLength());
						// If reading the task target throws, the exception is printed and
						// reachTarget keeps its earlier value: false for a generated task, or the
						// stored flag for a stored one.
						try{
						     int length = tempObj.getDetail().getSportDetail().getDetail().getSpecialtyaerobics().getLength();
						     int myLength = sportDetail.getSpecialtyaerobics().getLength();
						     if(length<=myLength){
						    	 tempObj.setReachTarget(true);
						     }else{
						    	 tempObj.setReachTarget(false);
						     }
						 } catch (Exception e) {
						 	 e.printStackTrace();  
						 }  
					}
				}
				break;
			case STRENGTH:
				SMSportPrincipleStrength principlestrength = sportDetail.getPrinciplestrength();
				if(principlestrength!=null){
					
					tempObj.setCompleteValue(principlestrength.getLength());
				}else{
					
					SMSportSpecialtyStrength specialtystrength = sportDetail.getSpecialtystrength();
					if(specialtystrength!=null){
						// Strength completion is groups times repetitions. For example, a target
						// of 3×10 = 30 against a record of 4×8 = 32 meets the target, because only
						// the products are compared.
						tempObj.setCompleteValue(specialtystrength.getGourp()*specialtystrength.getTime());
					    try{
						     int gourp = tempObj.getDetail().getSportDetail().getDetail().getSpecialtystrength().getGourp();
						     int count = tempObj.getDetail().getSportDetail().getDetail().getSpecialtystrength().getTime();
						     int myGourp = sportDetail.getSpecialtystrength().getGourp();
						     int myCount = sportDetail.getSpecialtystrength().getTime();
						     if(gourp*count<= myGourp*myCount){
						    	 tempObj.setReachTarget(true);
						     }else{
						    	 tempObj.setReachTarget(false);
						     }
						 } catch (Exception e) {
						 	 e.printStackTrace();  
						 }   
					}
				}
				break;
			case FLEXIBLE:
					SMSportPrincipleFlexible principleflexible = sportDetail.getPrincipleflexible();
					if(principleflexible!=null){
						
						tempObj.setCompleteValue(principleflexible.getLength());
					}else{
						
						SMSportSpecialtyFlexible specialtyflexible =sportDetail.getSpecialtyflexible();
						if(specialtyflexible!=null){
							// The completion value is time times length, but the target check
							// compares length alone.
							tempObj.setCompleteValue(specialtyflexible.getTime()*specialtyflexible.getLength());
							
							try{
							     int length = tempObj.getDetail().getSportDetail().getDetail().getSpecialtyflexible().getLength();
							     int myLength = sportDetail.getSpecialtyflexible().getLength();
							     if(length<=myLength){
							    	 tempObj.setReachTarget(true);
							     }else{
							    	 tempObj.setReachTarget(false);
							     }
							 } catch (Exception e) {
							 	 e.printStackTrace();  
							 }   
						}
					}
					break;

			default:
				break;
			}
			// After the record id is linked, the task is finished and persisted, whatever happened
			// in the type switch.
			tempObj.setPhrRecordId(sportObject.getId());
			
			tempObj.setStatus(PHRTaskStatus.FINISH);
			
			saveOrModifyTask(tempObj);
			return true;
		}	
		return matchflag;		
	}

	@Override
	public boolean matchTaskWithInspectionRecord(PictureRecordObject pictureRecordObject) {
	   String doneTime = pictureRecordObject.getRecordTime();
		List<PHRTaskObject> objects = getTaskByDate(doneTime.split(" ")[0]);
		PHRTaskObject matchObject = null;
		// The first open INSPECTION task without a record in sorted order wins. The record's time
		// of day plays no part.
		Collections.sort(objects);
		for (int index=0;objects!=null&&index<objects.size();index++) {
			PHRTaskObject object = objects.get(index);
			
			if (object.getStatus() != PHRTaskStatus.FINISH&&
					object.getType() == PHRPrescriptionType.INSPECTION&&
					object.getPhrRecordId() == null
					) {
				
				matchObject = object;
				break;
			}
		}
		if (matchObject == null) {
			return false;
		} else {
			matchObject.setPhrRecordId(pictureRecordObject.getPicRecordId());
			matchObject.setStatus(PHRTaskStatus.FINISH);
			saveOrModifyTask(matchObject);
			// After the match, all schedules of that prescription are removed from scheduleDAO,
			// which is the source getFeatureList reads from.
			scheduleDAO.deleteScheduleWithPrescriptionId(matchObject.getPrescriptionId());
			return true;
		}
	}

	/**
	 * Turns the schedules for one date into generated tasks. Schedules rejected by
	 * createTaskWithSchedule (no detail, or a user-defined blood sugar plan) are dropped.
	 */
	private List<PHRTaskObject> getFeatureList(String date) {
		//从communes中筛出目前个人的周
		List<PHRScheduleObject> schedulelist = scheduleDAO.getFeatureSchedule(date);
		//获取休息时间用于转换时间		
		PIRestTime restTime = getRestTime();
				
		List<PHRTaskObject> taskList = new ArrayList<PHRTaskObject>();
		if(schedulelist == null || schedulelist.isEmpty()) return taskList;
		for (PHRScheduleObject schedule : schedulelist) {
			String remindTime = getTaskRemindTime(restTime, schedule);		
		    PHRTaskObject task = createTaskWithSchedule(date, schedule, remindTime);
		    if(task != null) {
		    	taskList.add(task);
		    }
		}
		return taskList;
	}
	
	/**
	 * Returns null when the schedule has neither a period nor a time. A period is resolved against
	 * rest times and gets ":00" seconds appended. An explicit time is used as it is, except that
	 * blood pressure moves 10 minutes earlier.
	 */
	private String getTaskRemindTime(PIRestTime restTime, PHRScheduleObject schedule) {
		String remindTime = null;
		if (schedule.getRemindPeriod() == null && schedule.getRemindTime() == null) {
			remindTime = null;
		} else if (schedule.getRemindPeriod() != null) {
			remindTime = schedule.getRemindPeriod().fromValue(restTime, schedule.getPrescriptionType()) + ":00";
		} else {
			remindTime = schedule.getRemindTime();
			if (schedule.getPrescriptionType() == PHRPrescriptionType.BLOODPRESSURE) {
				// The double modulo wraps across midnight. 00:05 gives 5 - 10 = -5, and (-5 % 1440
				// + 1440) % 1440 = 1435, which is 23:55.
				int minutes = ((DateTimeHelper.minuteOf(remindTime) - 10) % 1440 + 1440) % 1440;
				remindTime = DateTimeHelper.minus.fromMinuteToStr(minutes) + ":00";
			}
		}
		return remindTime;
	}
	
	/**
	 * Returns null for non-inspection schedules that have no detail or have a user-defined blood
	 * sugar detail. Otherwise it builds a task marked INGORE with reachTarget false, for the given
	 * date.
	 */
	private PHRTaskObject createTaskWithSchedule(String date, PHRScheduleObject schedule, String remindTime) {
		//创建特征周并且保存
		PHRTaskObject task = new PHRTaskObject();					
	    task.setScheduleId(schedule.getScheduleId()); // 这边注意一下	
	    task.setPrescriptionId(schedule.getPrescriptionId());
	    task.setType(schedule.getPrescriptionType());
	     
	    PHRPrescriptionDetail detail = schedule.getPrescriptionDetail();	   
	    if(schedule.getPrescriptionType()!=PHRPrescriptionType.INSPECTION){
	    	if(detail == null) return null;
	    	BGMBloodSugarDetail sugarDetail = detail.getBloodSugarDetail();
	    	if (sugarDetail != null && sugarDetail.getType() == BGMBloodSugarType.USER_DEFINED) return null; // 屏蔽掉自定义任务
	    }

	    task.setDetail(detail);  
	    task.setTaskType(phrTaskTypeOf(schedule));	       
	    task.setTaskPeriod(schedule.getRemindPeriod());
	    if (remindTime != null) {
	    	// A value containing both '-' and ':' is treated as a full date-time and kept.
	    	// Otherwise it is a time of day and gets the date prefixed; an empty string becomes
	    	// "date 00:00:00".
	    	if (remindTime.contains("-") && remindTime.contains(":")) {
	    		task.setRemindTime(remindTime);
	    	} else {
	    		task.setRemindTime(date + " " + (remindTime == null || remindTime.isEmpty() ? "00:00:00" : remindTime));
	    	}	    	
	    }	    
	    // The intro is built before the detail below is cleared, so phrTaskIntroOf can still read
	    // the blood pressure or blood sugar part.
	    task.setIntro(phrTaskIntroOf(schedule));
		task.setStatus(PHRTaskStatus.INGORE);
		task.setReachTarget(false);

		if (schedule.getPrescriptionType() == PHRPrescriptionType.BLOODPRESSURE&&schedule.getRemindTime()!=null ) {
			// temp is the same object as schedule, not a copy. The detail returned by
			// getPrescriptionDetail has its blood pressure part set to null and is then attached
			// to the task.
			PHRScheduleObject temp = schedule;
			temp.getPrescriptionDetail().setBloodPressureDetail(null);		
			task.setDetail(temp.getPrescriptionDetail());
		}else if(schedule.getPrescriptionType() == PHRPrescriptionType.BLOODSUGAR&&schedule.getRemindPeriod()!=null){
			PHRScheduleObject temp = schedule;
			temp.getPrescriptionDetail().setBloodSugarDetail(null);		
			task.setDetail(temp.getPrescriptionDetail());			
		}
	    task.setDate(date);
	    return task;
	}
	
	
	/**
	 * Maps the prescription type to a task type. Blood sugar without a period and blood pressure
	 * without a time become WEEK. Sport becomes DAY when a period exists, otherwise TIME. A null
	 * schedule, null type or unlisted type gives null.
	 */
	private PHRTaskType phrTaskTypeOf(PHRScheduleObject so) {
		PHRTaskType type = null;
		if(so!=null&&so.getPrescriptionType()!=null){
			switch (so.getPrescriptionType()) {
			case BLOODSUGAR:	
				type = (so.getRemindPeriod() == null ? PHRTaskType.WEEK : PHRTaskType.PERIOD) ;
				break;			
			case BLOODPRESSURE:
				type = (so.getRemindTime() == null ? PHRTaskType.WEEK : PHRTaskType.TIME);
				break;
			case SPORT:
			case SPORT_PERFESSIONAL:
				type = (so.getRemindPeriod() != null ? PHRTaskType.DAY : PHRTaskType.TIME);
				break;
			case DIET:
				type = PHRTaskType.DAY;
				break;
			case MEDICATION:
				type = PHRTaskType.PERIOD;
				break;
			case INSPECTION:
				type = PHRTaskType.ONCE;
				break;
			}

		}
		
		return type;
	}
	
	/**
	 * Builds the display text for a schedule from its prescription detail. It returns null when
	 * the detail is missing or a branch's conditions are not met.
	 */
	private String phrTaskIntroOf(PHRScheduleObject so) {
		String s = null;
		so.getWeekDay();
		if(so!=null&&so.getPrescriptionType()!=null){
			PHRPrescriptionDetail pd = so.getPrescriptionDetail();
			if(pd!=null){
				switch (so.getPrescriptionType()) {
				case BLOODSUGAR:
					
					
					BGMBloodSugarDetail bgmDetail = pd.getBloodSugarDetail();
					BGMBloodSugarType bgType = bgmDetail == null ? null : bgmDetail.getType();
					if(bgmDetail!=null&&bgmDetail.getPeriod()!=null&&bgmDetail!=null&&!bgmDetail.getPeriod().isEmpty()){
						// Without a remind period, the text depends on the detail type: continuous
						// days, a count of times, or plain days, each using the detail's amount.
						// With a period, the text uses the period label, with the before-breakfast
						// label shown as the fasting label.
						s = so.getRemindPeriod() == null ?((bgType == BGMBloodSugarType.DAY_CONTINUOUS ? "连续测量" + bgmDetail.getAmount() + "天血糖" : (bgType==BGMBloodSugarType.TIME?"测量"+bgmDetail.getAmount()+"次血糖":"测量" + bgmDetail.getAmount() + "天血糖"))) : "测量" + so.getRemindPeriod().getLabel().replace("早餐前", "空腹") + "血糖";
					}
					break;				
				case BLOODPRESSURE:
					BGPBloodPressureDetail bpDetail = pd.getBloodPressureDetail();
					BGPBloodPressureType bpType = bpDetail.getType();
					// Blood pressure text needs a non-empty timing list. A schedule with an
					// explicit time gets one fixed text; otherwise the text uses the amount, and
					// DAY type uses the non-continuous form.
					if(bpDetail!=null && !bpDetail.getTiming().isEmpty()){
						s=so.getRemindTime() ==null? (bpType==BGPBloodPressureType.DAY ? "测量"+bpDetail.getAmount() + "天血压": "连续测量"+bpDetail.getAmount() + "天血压"):"测量血压";		
					}
					break;					

				case SPORT:
				case SPORT_PERFESSIONAL:					
					SMSportDetail smSportDetails = pd.getSportDetail();					
					s = getSportIntro(smSportDetails);	
					
					break;
				case DIET:
					DMDietDetail dd = pd.getDietDetail();
					if(dd!=null)s=dd.getQuestion();
					break;
				case MEDICATION:
					MMMedicationDetail md = pd.getMedicationDetail();
					if(md!=null&&!md.getDetail().isEmpty()){
						MMSubMedicationDetail sd = md.getDetail().get(0);
						// Uses only the first sub-detail: the name, a comma, then that amount and
						// unit.
						s = md.getName()+","+sd.getAmount()+sd.getUnit();
					}
					break;	
				case INSPECTION:
					IVMInspectionDetail iv =  pd.getInspectionDetail();
					// Falls back to the bare suffix when no inspection detail exists; otherwise
					// the level-1 name is put in front.
					s = iv == null ? "检查/检验" :iv.getLevel1Name()+"检查/检验";
					break;
		 
				}
			}
		}			
		return s;
	}
	
	/**
	 * Static, so it can be called without an instance. Principle variants are checked before
	 * specialty variants and the first non-null one wins. With no variant set, only the level-1
	 * name is returned. A null detail gives null.
	 */
	public static String getSportIntro(SMSportDetail smSportDetail){
		String s = null;
		if (smSportDetail == null) {
			return s;
		}
		if (smSportDetail.getDetail().getPrincipleaerobics() != null) {
			SMSportPrincipleAerobics principleAerobics = smSportDetail
					.getDetail().getPrincipleaerobics();
			String heartRate = principleAerobics.getHeartRate();
			if (heartRate != null && !heartRate.isEmpty()) {
				heartRate = "心率范围" + heartRate + ",";
			} else {
				heartRate = "";
			}

			s = smSportDetail.getName_level_1()
					+ smSportDetail.getName_level_2() + ","
					+ heartRate
					+ principleAerobics.getLength() + "分钟";

		} else if (smSportDetail.getDetail().getPrincipleflexible() != null) {
			s = smSportDetail.getName_level_1()
					+ smSportDetail.getName_level_2() + ","
					+ smSportDetail.getDetail().getPrincipleflexible().getLength()
					+ "分钟";

		} else if (smSportDetail.getDetail().getPrinciplestrength() != null) {
			s = smSportDetail.getName_level_1()
					+ smSportDetail.getName_level_2() + ","
					+ smSportDetail.getDetail().getPrinciplestrength().getLength()
					+ "分钟";

		} else if (smSportDetail.getDetail().getSpecialtyaerobics() != null) {
			s = smSportDetail.getName_level_1()
					+ smSportDetail.getName_level_2() + ","
					+ smSportDetail.getDetail().getSpecialtyaerobics().getLength()
					+ "分钟";

		} else if (smSportDetail.getDetail().getSpecialtyflexible() != null) {
			
			// This branch starts with the level-2 name alone and omits level 1, unlike the others.
			s = smSportDetail.getName_level_2()  
					+ smSportDetail.getDetail().getSpecialtyflexible().getTime()
					+ "次,每次" + smSportDetail.getDetail().getSpecialtyflexible().getLength()
					+ "分钟";

		} else if (smSportDetail.getDetail().getSpecialtystrength() != null) {
			// For example, groups 3 and count 10 give both names followed by "3组,每组10个".
			s = smSportDetail.getName_level_1()
					+ smSportDetail.getName_level_2()
					+ smSportDetail.getDetail().getSpecialtystrength().getGourp() + "组,每组"
					+ smSportDetail.getDetail().getSpecialtystrength().getTime() + "个";

		}else{
			s = smSportDetail.getName_level_1();
		}
		return s;
	}
	
	private List<PHRTaskObject> getHistoryList(String date) {
		//获取该天的历史任务
		return taskDAO.getTask(date);
	}

	@Override
	public void changeTaskStatus(String phrrecordId, PHRTaskStatus status,boolean reachTaget) {
		// Updates by linked record id, not task id, then queues an upload.
		taskDAO.changeTaskStatus(phrrecordId, status,reachTaget);
		asyncCommit();
	}

	@Override
	public Map<String, Map<PHRRemindPeriod, List<PHRPrescriptionDetail>>> getTaskByWeek(
			PHRPrescriptionType type, String startDate, String endDate) {
		Map<String, Map<PHRRemindPeriod, List<PHRPrescriptionDetail>>> map = 
				new HashMap<String, Map<PHRRemindPeriod,List<PHRPrescriptionDetail>>>();
		Calendar startCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		try {
			startCalendar.setTime(DateTimeHelper.minus.fd(startDate));
			endCalendar.setTime(DateTimeHelper.minus.fd(endDate));
		} catch (ParseException e) {
			// On a parse failure the calendars keep the current time, and the loop below works
			// from those values.
			Log.e("getTaskByWeek", e.getMessage());
		}
		Calendar calendarCursor = startCalendar;
		// The range must span more than one day: equal start and end dates give an empty map.
		if(startCalendar.after(endCalendar)||startCalendar.equals(endCalendar)){
			return map;
		}else{
			List<PHRScheduleObject> scheduleObjects;
			while(!calendarCursor.after(endCalendar)) {
				String dateStrCursor = DateTimeHelper.minus.fd(calendarCursor.getTime());
				// The cursor is the startCalendar object itself, advanced a day after its label is
				// taken, so startCalendar is consumed by the loop.
				calendarCursor.add(Calendar.DATE, 1);
				//查询到每天的任务日期
				scheduleObjects = scheduleDAO
						.getScheduleByType(dateStrCursor, type);
				Map<PHRRemindPeriod, List<PHRPrescriptionDetail>> taskMap = new HashMap<PHRRemindPeriod, List<PHRPrescriptionDetail>>();
				if (scheduleObjects != null && scheduleObjects.size() != 0) {
					//归类scheduleObjects
					boolean oneGroup = type==PHRPrescriptionType.SPORT||type==PHRPrescriptionType.SPORT_PERFESSIONAL||type==PHRPrescriptionType.BLOODPRESSURE;
					for (PHRScheduleObject object : scheduleObjects) {
						// Sport and blood pressure details all share the AFTER_BREAKFAST key. For
						// other types, a schedule with a null period never gets its list stored,
						// so it is left out.
						List<PHRPrescriptionDetail> list = taskMap.get(oneGroup ? PHRRemindPeriod.AFTER_BREAKFAST : object.getRemindPeriod());
						if (list == null) {
							list = new ArrayList<PHRPrescriptionDetail>();
							list.add(object.getPrescriptionDetail());
							if(oneGroup){
								taskMap.put(PHRRemindPeriod.AFTER_BREAKFAST, list);
							}else{
								if(object.getRemindPeriod()!=null){
									taskMap.put(object.getRemindPeriod(), list);
								}else{
									//remindTime为null的记录 如体检检查/检验										
								}
							}
						} else {
							list.add(object.getPrescriptionDetail());
						}
					}
					map.put(dateStrCursor, taskMap);
				}
				else{
					map.put(dateStrCursor, taskMap);
				}
			}
			return map;
		}
	}

	@Override
	public Map<String, PHRTaskStatus> getDietHisTaskCurrentMonth(String prescriptionId,String dietRecordId) {

		if (prescriptionId == null || prescriptionId.isEmpty()) {
			if (dietRecordId == null || dietRecordId.isEmpty()) {
				return null;
			}
			prescriptionId = taskDAO.getDietPrescriptionId(dietRecordId);	
		}
		if (prescriptionId != null) {
			PHRPrescriptionObject prescriptionObject = prescriptionDAO.getPrescription(prescriptionId);	
			Date startDT = prescriptionObject.getStart();
			Date endDT = prescriptionObject.getEnd();
			
			// Keys are ordered by turning yyyy-MM-dd into an eight-digit integer, which sorts
			// chronologically.
			Map map = new TreeMap<String,PHRTaskStatus>(new java.util.Comparator<String>(){
				  public int compare(String o1,String o2){
					  String s = o1.replaceAll("-", "");
					  String s1 = o2.replaceAll("-", "");

					  int date1 = Integer.valueOf(s);
					  int date2 = Integer.valueOf(s1);
					 
					 return date1-date2;
				  }
			}); 
		    Calendar calendarFistOfMonth = Calendar.getInstance();
		    calendarFistOfMonth.set(Calendar.DAY_OF_MONTH, 1);//本月第一天情况
		    calendarFistOfMonth.set(Calendar.HOUR_OF_DAY, 0);
		    calendarFistOfMonth.set(Calendar.MINUTE, 0);
		    calendarFistOfMonth.set(Calendar.SECOND, 0);
		    calendarFistOfMonth.set(Calendar.MILLISECOND, 0);
		    Calendar calendarToday = Calendar.getInstance();
		    calendarToday.set(Calendar.HOUR_OF_DAY, 0);
		    calendarToday.set(Calendar.MINUTE, 0);
		    calendarToday.set(Calendar.SECOND, 0);
		    calendarToday.set(Calendar.MILLISECOND, 0);
		    Calendar calendarCursor = calendarFistOfMonth;
		    String firstDay = DateTimeHelper.minus.fdt(calendarFistOfMonth.getTime());
		    String today = DateTimeHelper.minus.fdt(calendarToday.getTime());
		    while(!calendarCursor.after(calendarToday)){//做成map均为缺省任务
		    	String date = DateTimeHelper.minus.fd(calendarCursor.getTime());
		    	// Days before the prescription start, or on or after its end, map to null; every
		    	// other day starts as INGORE.
		    	if(calendarCursor.getTime().before(startDT) || (endDT != null && !calendarCursor.getTime().before(endDT))){//处方时间之外 的不算
		    		map.put(date, null);//如果任务在处方时间之外 不算记录点
		    	}else{
		    		map.put(date, PHRTaskStatus.INGORE);
		    	}
		    	
		    	calendarCursor.add(Calendar.DATE, 1);
		    }
		    List<PHRTaskObject> list = taskDAO.getTask(prescriptionId,firstDay,today);
		    // Stored tasks override the defaults. Any status other than INGORE becomes FINISH only
		    // when it is finished and reached its target; otherwise it becomes UNDO. When two
		    // tasks share a date, the later one in the list sets the value.
		    for (PHRTaskObject object : list) {
		    	String date = object.getRemindTime().split(" ")[0];
		    	if(object.getStatus()!=PHRTaskStatus.INGORE){
		    		if(object.getStatus()==PHRTaskStatus.FINISH&&object.isReachTarget()){
		    			map.put(date, PHRTaskStatus.FINISH);
		    		}else{				
		    		    map.put(date, PHRTaskStatus.UNDO);
		    		}
		    	}
		    }
		    return map;
		}
		return null;
		
	}

	@Override
	public void repairTask(String beginTime,String endTime){	
		PIRestTime restTime = getRestTime();
		try {
			Date begin = DateTimeHelper.minus.sdt(beginTime);
			Date end = DateTimeHelper.minus.sdt(endTime);
			// Returns at once when the end is before the begin or either value fails to parse with
			// sdt.
			if(end.before(begin)){//结束时间早于开始时间则返回
				Log.e("PHRTaskSuport.repairTask","end < begin");
				return ;
			}			
		} catch (ParseException e) {
			Log.e("PHRTaskSuport.repairTask", e.getMessage());
			return ;
		}
		
		// Both inputs must contain a space separating date and time; the parts are used separately
		// below.
		String beginfd = beginTime.split(" ")[0];
		String beginft = beginTime.split(" ")[1];		
		String endfd = endTime.split(" ")[0];
		String endft = endTime.split(" ")[1];		
		Calendar beginCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		Calendar calendarCursor;
		try {
			  beginCalendar.setTime(DateTimeHelper.minus.fd(beginfd));
			  endCalendar.setTime(DateTimeHelper.minus.fd(endfd));
			  calendarCursor = beginCalendar;
		 }catch (ParseException e) {
			  Log.e("getTaskByWeek", e.getMessage());
			  return ;
		 }
	   
	    
	    while(!calendarCursor.after(endCalendar)){
			String dateStrCursor = DateTimeHelper.minus.fd(calendarCursor.getTime());
			List<PHRScheduleObject> list = scheduleDAO.getFeatureSchedule(dateStrCursor);					    
			// Iterates over a copy so that list.remove below does not disturb the loop.
			for (PHRScheduleObject schedule : new ArrayList<PHRScheduleObject>(list)) {
				if (schedule.getRemindPeriod() == null && schedule.getRemindTime() == null) {
					continue;
				}else{
					String remindTime;
					int minutes;
					if(schedule.getRemindPeriod()!=null){
						// Unlike getTaskRemindTime, the period time here gets no ":00" suffix and
						// blood pressure times get no 10-minute shift.
						remindTime = schedule.getRemindPeriod().fromValue(restTime);
						minutes = schedule.getRemindPeriod().toMinute(restTime);
					}else{
						remindTime = schedule.getRemindTime();
						minutes = DateTimeHelper.minuteOf(remindTime);				
					}
					if(dateStrCursor.equals(beginfd)){
						  int beginMinutes = DateTimeHelper.minuteOf(beginft);
						  if(minutes < beginMinutes)list.remove(schedule);
					}else if(dateStrCursor.equals(endfd)){
						  int endMinutes = DateTimeHelper.minuteOf(endft);
						  if(minutes > endMinutes)list.remove(schedule);
					} else{
						
						 PHRTaskObject object = createTaskWithSchedule(dateStrCursor, schedule, remindTime);
						 // saveTask stores only diet tasks with no linked record, so other
						 // generated tasks are not written.
						 if (object != null) saveTask(object);
					}
					
					

				}
				
			}
									        
	    	calendarCursor.add(Calendar.DATE, 1);
	    }
	
	}

	@Override
	public void deleteTask(String taskId) {
		taskDAO.deleteTask(taskId);
	}

	@Override
	public List<PHRTaskObject> getTaskByPrescriptionId(
			String prescriptionId) {
		
		return taskDAO.getTaskByPrescriptionId(prescriptionId);
	}

	@Override
	@SuppressLint("UseSparseArrays")
	public Map<String, Map<Integer, List<PHRPrescriptionDetail>>> getBloodpressureTaskByWeek(
			String startDate, String endDate) {
		PHRPrescriptionType type = PHRPrescriptionType.BLOODPRESSURE;
		Map<String, Map<Integer, List<PHRPrescriptionDetail>>> map = 
				new HashMap<String, Map<Integer,List<PHRPrescriptionDetail>>>();
		Calendar startCalendar = Calendar.getInstance();
		startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		try {
			startCalendar.setTime(DateTimeHelper.minus.fd(startDate));
			endCalendar.setTime(DateTimeHelper.minus.fd(endDate));
		} catch (ParseException e) {
			Log.e("getTaskByWeek", e.getMessage());
			return map;
		}
		Calendar calendarCursor = startCalendar;
		if(startCalendar.after(endCalendar)||startCalendar.equals(endCalendar)){
			return map;
		}else{
			List<PHRScheduleObject> scheduleObjects ;
			while(!calendarCursor.after(endCalendar)) {
				String dateStrCursor = DateTimeHelper.minus.fd(calendarCursor.getTime());
				//查询到每天的任务日期
				scheduleObjects = scheduleDAO
						.getScheduleByType(dateStrCursor, type);
				if (scheduleObjects != null && scheduleObjects.size() != 0) {
					//归类scheduleObjects
					for (PHRScheduleObject object : scheduleObjects) {
						String time = object.getRemindTime();
						if (time == null) continue;
						// Drops the seconds by cutting at the last colon, so 07:30:00 becomes
						// 07:30.
						time = time.substring(0, time.lastIndexOf(":"));
						Integer integer = calendarCursor.get(Calendar.DAY_OF_WEEK);
						// Converts Calendar's Sunday = 1 numbering to ISO: Sunday becomes 7, and
						// Monday (2) becomes 1. setFirstDayOfWeek does not change DAY_OF_WEEK
						// values.
						if (integer == Calendar.SUNDAY) {
							integer = 7;
						}else{
							integer -= 1;
						}
						Map<Integer, List<PHRPrescriptionDetail>> mapInteger = map.get(time);
						if (mapInteger == null) {
							mapInteger = new HashMap<Integer, List<PHRPrescriptionDetail>>();
							map.put(time, mapInteger);
						}
						List<PHRPrescriptionDetail> list = mapInteger.get(integer);
						if (list == null) {
							list = new ArrayList<PHRPrescriptionDetail>();
							mapInteger.put(integer, list);
						}
						list.add(object.getPrescriptionDetail());
					}
				}
				calendarCursor.add(Calendar.DATE, 1);
			}
			return map;
		}
	}



	@Override
	public void saveOrModifyTask(PHRTaskObject object) {		
		if (object.getTaskId() == null) {
			Log.e("saveOrModifyTask", "任务无id 插入并插入同步标记");

			taskDAO.saveTaskWithOperation(object);
			
		} else {
			Log.e("saveOrModifyTask", "任务有id 修改原任务");
		}
		taskDAO.modifyTask(object);
		asyncCommit();
	}


	@Override
	public boolean isPostponeAble(PHRTaskObject object) {
		boolean result = true;
		switch(object.getType()){
		case SPORT:
		case SPORT_PERFESSIONAL:
			 result = isSportPostponeAble(object);
		default:
			break;
		}
		return result;
	}


	@SuppressLint("SimpleDateFormat")
	private boolean isSportPostponeAble(PHRTaskObject object) {
		List<PHRTaskObject> taskObjList = new ArrayList<PHRTaskObject>();
		SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd");
		String currenttimeString =sdfdate.format(new Date());
		PHRPrescriptionService phrPrescriptionService = new PHRPrescriptionSupport();
		String enddateString = phrPrescriptionService.getPrescription(object.getPrescriptionId()).getEndDate();
		if(enddateString==null||"".equals(enddateString)||!enddateString.equals(currenttimeString)){
			taskDAO.getRemindTime();

			String objTimeString = object.getRemindTime();
			String[] timeArray = objTimeString.split("[ ]")[1].split("[:]");
			String objTime = timeArray[0] + ":" + timeArray[1] + ":"
					+ timeArray[2];
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date objDate = null;
			try {
				objDate = sdf.parse(objTimeString);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(objDate);
			// One calendar day is added to the task's own remind date, not to the current date.
			calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推

			objDate = calendar.getTime(); // 这个时间就是日期往后推一天的结果
			String endTime = sdf.format(objDate);

			String endDateTime = endTime.split("[ ]")[0];
			// Next-day tasks come from getTaskByDate, which updates the static cache only when
			// that date equals the current fd() value.
			taskObjList = getTaskByDate(endDateTime);
			List<PHRTaskObject> objCount = new ArrayList<PHRTaskObject>();
			for (PHRTaskObject taskObj : taskObjList) {

				if (taskObj.getType() == PHRPrescriptionType.SPORT_PERFESSIONAL) {
					if (taskObj.getDetail().getSportDetail() != null) {
						objCount.add(taskObj);
					}
				}
			}
			if (objCount.size() > 0) {
				for (PHRTaskObject taskObj : objCount) {
					if (taskObj.getDetail().getSportDetail() != null) {
						String tasktime;
						String[] tasktimeArray = taskObj.getRemindTime()
								.split("[ ]")[1].split("[:]");
						tasktime = tasktimeArray[0] + ":" + tasktimeArray[1]
								+ ":" + tasktimeArray[2];
						if (objTime.equals(tasktime)) {
							String taskName1 = taskObj.getDetail()
									.getSportDetail().getName_level_1();
							String taskName2 = taskObj.getDetail()
									.getSportDetail().getName_level_2();

							String objName1 = object.getDetail()
									.getSportDetail().getName_level_1();
							String objName2 = object.getDetail()
									.getSportDetail().getName_level_2();
							if (taskName1.equals(objName1)
									&& taskName2.equals(objName2)) {

								return false;
							}
						}
					}
				}
			} else {
				return true;
			}
			return true;
		}else{
			return false;
		}
	}



	@Override
	public boolean hasTask(PHRTaskObject phrTaskObject) {
		// Generated tasks without an id are reported as absent without a DAO lookup.
		if(phrTaskObject.getTaskId() != null) {
			return taskDAO.getTaskByTaskId(phrTaskObject.getTaskId()) != null ? true : false;
		}
		return false;
	}
	
	private PIRestTime getRestTime() {
		// Reads rest times from piDAO on every call; nothing is cached.
		return piDAO.getRestTime();		
	}


	@Override
	public List<PHRTaskObject> getTasksByNearly7DaysOfAllType(Date dateYesterday) {
		return taskDAO.getTasksByNearly7DaysOfAllType(dateYesterday);
	}


	@Override
	public List<PHRTaskObject> getTaskByDate(String prescriptionId,
			Date startDate, Date stopDate) {
		// Both bounds are formatted as full timestamps for the three-argument getTask, the same
		// overload getDietHisTaskCurrentMonth uses.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String startDateStr = simpleDateFormat.format(startDate);
		String stopDateStr = simpleDateFormat.format(stopDate);
		return taskDAO.getTask(prescriptionId, startDateStr, stopDateStr);
	}

	/**
	 * Per-date version of getFeatureList for one prescription. A date with no schedule entry is
	 * missing from the result, while a date whose schedules are all rejected maps to an empty
	 * list.
	 */
	private Map<String, List<PHRTaskObject>> getFeatureList(String prescriptionId,String[] dates) {
		Map<String, List<PHRScheduleObject>> scheduleMap = scheduleDAO.getPHRScheduleObjectForDateByPrescriptionId(dates,prescriptionId);
			
		PIRestTime restTime = getRestTime();
				
		Map<String, List<PHRTaskObject>> taskMap = new HashMap<String, List<PHRTaskObject>>();

		for (String dateStr : scheduleMap.keySet()) {
			List<PHRTaskObject> taskList = new ArrayList<PHRTaskObject>();
			for (PHRScheduleObject schedule : scheduleMap.get(dateStr)) {
				String remindTime = getTaskRemindTime(restTime, schedule);
				PHRTaskObject task = createTaskWithSchedule(dateStr, schedule, remindTime);
				if (task != null) {
					taskList.add(task);
				}
			}
			taskMap.put(dateStr, taskList);
		}

		
		return taskMap;
	}
	
	private List<PHRTaskObject> getHistoryList(String prescriptionId,String date) {
		//获取该天该处方的历史任务
		return taskDAO.getTask(prescriptionId,date);
	}
	
	/**
	 * Same as the two-argument postPoneTasks, except that tasks moved onto this date are appended
	 * only when they belong to prescriptionId. The returned moved-away ids cover every
	 * prescription and are only used to match schedule ids.
	 */
	private List<String> postPoneTasks(String date,List<PHRTaskObject> featureList,String prescriptionId){
		//执行要删除的任务,从特征中删除
		List<String> postponeOriginalList = getPostponeTaskByOriginal(date);
		List<PHRTaskObject> temp = new ArrayList<PHRTaskObject>();
		if(postponeOriginalList.size()>0){
			for (String id : postponeOriginalList) {
				for (PHRTaskObject obj : featureList) {
					
					if(obj.getScheduleId().equals(id)){
						temp.add(obj);
					}
				}
			}
			featureList.removeAll(temp);
		}
		
		//产生由于修改产生的任务，并从特征中替换
		Map<String, String> postponeDelayMap = getPostponeTaskByDelay(date);
		for (Map.Entry<String, String> entry : postponeDelayMap.entrySet()) {
			String scheduleId = entry.getKey();
			PHRTaskObject task = null;
			String original = entry.getValue().split(" ")[0];
			List<PHRTaskObject> originalList = taskDAO.getTask(original);
			for (PHRTaskObject originalObject : originalList) {
				if(scheduleId.equals(originalObject.getScheduleId()))task = originalObject;
			}
			if(task==null)continue;
			String remindTime = task.getRemindTime();
			if(remindTime!=null)task.setRemindTime(date+" "+remindTime.split(" ")[1]);
			if(task.getDetail() == null){
				PHRScheduleObject scheduleObj = scheduleDAO.getScheduleByScheduleId(scheduleId);
				task.setDetail(scheduleObj.getPrescriptionDetail());
			}
			if(prescriptionId.equals(task.getPrescriptionId())){
				featureList.add(task);
			}
		}
		
		return postponeOriginalList;
	}

	@Override
	public Map<String, List<PHRTaskObject>> getTaskByPrescriptionId(
			String prescriptionId,String[] dates) {
		Map<String, List<PHRTaskObject>> featureMap = getFeatureList(prescriptionId,dates);
		for (String dateStr : featureMap.keySet()) {
			List<PHRTaskObject> featureList = featureMap.get(dateStr);
			if (!DateTimeHelper.minus.isAfterTodayWithFd(dateStr)) { // 过去或者今天
				//获得历史任务
				//执行修改任务
				List<String> postponeOriginalList = postPoneTasks(dateStr,featureList,prescriptionId);

				List<PHRTaskObject> historyList = getHistoryList(prescriptionId,dateStr);
				List<PHRTaskObject> temp = new ArrayList<PHRTaskObject>();
				if(postponeOriginalList.size()>0){
					for (String id : postponeOriginalList) {
						for (PHRTaskObject obj : historyList) {
							if(obj.getScheduleId().equals(id)){					
								temp.add(obj);
							}
						}
					}
					historyList.removeAll(temp);
				}
				//当日过去的任务
				Map<String, PHRTaskObject> taskMap = new HashMap<String, PHRTaskObject>();
				for (PHRTaskObject task : featureList) {
					taskMap.put(task.getScheduleServerId(), task);
				}
				// 同一key的历史任务代替未来任务
				for (PHRTaskObject task : historyList) {
					PHRTaskObject taskWithDetail = taskMap.put(task.getScheduleServerId(), task);
					if (taskWithDetail != null && task.getDetail() == null) {
						task.setDetail(taskWithDetail.getDetail());
					}
				}
				//本地缺少任务的分别为：饮食 与 自定义血糖
				featureMap.put(dateStr, new ArrayList<PHRTaskObject>(taskMap.values()));
			} else {
				//当日未来的生成任务(相当于修改)			
				postPoneTasks(dateStr,featureList,prescriptionId);	
				featureMap.put(dateStr, featureList);
			}
		}
		return featureMap;
	}


}
