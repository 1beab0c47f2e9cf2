/*
 * Holds one scheduled health task as an entity stored in TASK_TABLE and exchanged over Thrift,
 * with each member's column and field annotations deciding where its value goes. Setting
 * remindTime through its setter also derives weekIndex, a year-and-week integer built in
 * setWeekIndex, so the two stay consistent only when that setter is used. getType can turn a
 * stored SPORT type into SPORT_PERFESSIONAL based on the nested sport detail, and compareTo uses
 * that type when ordering tasks: inspections first, then by task type, then by period or remind
 * time. getRemindOriginalTime shifts remindTime by a number of minutes that depends on the type.
 */
package cyvofen.service.task;

import android.util.Log;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;
import cyvofen.service.common.thrift.annotation.ThriftSyncEntity;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.sport.SMSportDetail;
import cyvofen.service.sport.SMSubSportDetail;

/**
 * Binds the class to TASK_TABLE and to the Thrift type PreExecRecordObject; the sync annotation
 * names optTime and cloudSyncOperation as its operation-time and sync-operation fields, neither of
 * which is declared in this class.
 */
@PersistenceTable(value = "TASK_TABLE")
@ThriftObject(PreExecRecordObject.class)
@ThriftSyncEntity(operationTime="optTime" ,syncOperation="cloudSyncOperation")
public class PHRTaskObject extends XKSyncEntity implements Comparable<PHRTaskObject> {
    
	private static final long serialVersionUID = -2241095187808747857L;
	/**
	 * Primary key column EXECUTION_ID, sent over Thrift as executionId; getEntityId returns this
	 * value as the entity's identity.
	 */
	@PersistenceColumn(name = "EXECUTION_ID", isId = true)
    @ThriftField(value = "executionId")
    private String taskId;
    // 处方ID 关联处方组
    @PersistenceColumn(name = "PRESCRIPTION_ID")
    @ThriftField
    private String prescriptionId;
    // PHR的id 关联PHR表
    @PersistenceColumn(name = "PHRRECORD_ID")
    @ThriftField
    private String phrRecordId;
    // 处方明细json
    @PersistenceColumn(name = "DETAIL", isToJson = true)
    private PHRPrescriptionDetail detail;
    // 任务类型
    @PersistenceColumn(name = "TASK_TYPE")
    @ThriftField
    private PHRTaskType taskType;
    // 提醒频率（周期任务时需要）
    @PersistenceColumn(name = "TASK_PERIOD")
    @ThriftField(value = "remindPeriod")
    private PHRRemindPeriod taskPeriod;
    /**
     * Date-time string in the form DateTimeHelper.minus parses; setRemindTime recomputes weekIndex
     * from it, and getRemindOriginalTime and compareTo parse it again on every call.
     */
    @PersistenceColumn(name = "REMIND_TIME")
    @ThriftField
    private String remindTime;
    @PersistenceColumn(name = "HANDLE_TIME")
    @ThriftField
    private String handleTime;
    @PersistenceColumn(name = "INTRO")
    @ThriftField
    private String intro;
    // 任务状态
    @PersistenceColumn(name = "STATUS")
    @ThriftField
    private PHRTaskStatus status;
    @PersistenceColumn(name = "REMARK")
    @ThriftField
    private String remark;
    @PersistenceColumn(name = "SCHEDULE_ID")
    @ThriftField
    private String scheduleId;
    @PersistenceColumn(name="PRESCRIPTION_TYPE")
    @ThriftField
    private PHRPrescriptionType type;
    //完成多少
    @PersistenceColumn(name= "COMPLETE_VALUE")
    private int completeValue;
    //周1 这天所在的周号
    @PersistenceColumn(name= "WEEK_INDEX")
    private int weekIndex;
    //标识replacetask的字段, 默认不实替换
    @PersistenceColumn(name= "REPLACE_TASK")
    private boolean replaceTask;
    /**
     * Stored as IS_REACHTARGET but named isReachTarget on the Thrift side.
     */
    @PersistenceColumn(name= "IS_REACHTARGET")
    @ThriftField("isReachTarget")
    private boolean reachTarget;
    /**
     * 闹钟提醒类型，默认 0
     */
    private int alarmType = 0;
    private String date;
	
    public int getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String executionId) {
        this.taskId = executionId;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getPrescriptionId() {
        return this.prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }
    
    

    public boolean isReplaceTask() {
		return replaceTask;
	}

	public void setReplaceTask(boolean replaceTask) {
		this.replaceTask = replaceTask;
	}

	/**
	 * Returns SPORT_PERFESSIONAL only when the stored type is SPORT, the detail, sport detail and
	 * sub-detail are all present, and the aerobic, flexibility and strength principles are all
	 * null. A missing level returns the stored type and logs when the sport detail or sub-detail
	 * is absent. Example: a SPORT task whose sub-detail has three null principles reports
	 * SPORT_PERFESSIONAL while the field still holds SPORT.
	 */
	public PHRPrescriptionType getType() {
        if (this.type != PHRPrescriptionType.SPORT) return this.type;
        if(this.detail==null)return this.type;
        SMSportDetail sportDetail = this.detail.getSportDetail();
        if(sportDetail==null)
        {
        	Log.i("getType", "运动任务无详情");
        	return this.type;
        }
        SMSubSportDetail subSportDetail = sportDetail.getDetail();
        if(subSportDetail==null)
        {
        	Log.i("getType", "运动任务无子详情");
        	return this.type;
        }
        if (subSportDetail.getPrincipleaerobics() != null) return this.type;
        if (subSportDetail.getPrincipleflexible() != null) return this.type;
        if (subSportDetail.getPrinciplestrength() != null) return this.type;
        return PHRPrescriptionType.SPORT_PERFESSIONAL;
    }

    /**
     * Stores the raw type; getType may still report SPORT_PERFESSIONAL for a stored SPORT.
     */
    public void setType(PHRPrescriptionType type) {
        this.type = type;
    }

    public String getPhrRecordId() {
        return this.phrRecordId;
    }

    public void setPhrRecordId(String phrRecordId) {
        this.phrRecordId = phrRecordId;
    }

    public PHRPrescriptionDetail getDetail() {
        return this.detail;
    }

    public void setDetail(PHRPrescriptionDetail detail) {
        this.detail = detail;
    }

    public PHRTaskType getTaskType() {
        return this.taskType;
    }

    public void setTaskType(PHRTaskType taskType) {
        this.taskType = taskType;
    }

    public PHRRemindPeriod getTaskPeriod() {
        return this.taskPeriod;
    }

    public void setTaskPeriod(PHRRemindPeriod taskPeriod) {
        this.taskPeriod = taskPeriod;
    }

    public String getRemindTime() {
        return this.remindTime;
    }

    /**
     * Synchronized, so two threads setting the remind time on the same task cannot interleave the
     * field write and the weekIndex update. Calendar.getInstance starts at the current moment, so
     * if the string fails to parse, the week index is taken from now, using default week rules,
     * rather than from remindTime.
     */
    public synchronized void setRemindTime(String remindTime) {
    	this.remindTime = remindTime;
            Calendar calendar = Calendar.getInstance();
            try {
				// Weeks start on Monday, and week 1 is the first week lying wholly inside the
				// year, so January days before that week count as week 52 or 53 of the previous
				// year; setWeekIndex corrects the year for them.
				calendar.setTime(DateTimeHelper.minus.fdt(remindTime));
				
				// 周的计算
	            calendar.setMinimalDaysInFirstWeek(7);
	            calendar.setFirstDayOfWeek(Calendar.MONDAY);
	            // Clears the time to midnight; setWeekIndex reads only year, month and week, none
	            // of which depend on the time of day.
	            calendar.set(Calendar.HOUR_OF_DAY, 0);
	            calendar.set(Calendar.MINUTE, 0);
	            calendar.set(Calendar.SECOND, 0);
	            calendar.set(Calendar.MILLISECOND, 0);
	            
			} catch (ParseException e) {
				Log.e("setRemindTime", e.getMessage());
			}
            // Runs after both the success and the catch path, so a parse failure still overwrites
            // weekIndex.
            setWeekIndex(calendar);
        
    }

    public String getHandleTime() {
        return this.handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public PHRTaskStatus getStatus() {
        return this.status;
    }

    public void setStatus(PHRTaskStatus status) {
        this.status = status;
    }

    public boolean isReachTarget() {
        return reachTarget;
    }

    public void setReachTarget(boolean reachTarget) {
        this.reachTarget = reachTarget;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCompleteValue() {
        return completeValue;
    }

    public void setCompleteValue(int completeValue) {
        this.completeValue = completeValue;
    }
    
    /**
     * 获得那这天所在的周号
     * 201401 就是2014年第一周
     */
    public int getWeekIndex() {
    	return weekIndex;
    }
    
    /**
     * 根据日期计算周号
     */
    private void setWeekIndex(Calendar calendar) {
    	// Builds the index as the year digits followed by the week padded to two digits, which
    	// equals year * 100 + week: year 2014 with week 3 gives "2014" + "03" = 201403. A null
    	// calendar leaves weekIndex unchanged.
    	if (calendar != null) {
    		DecimalFormat df = new DecimalFormat("00");
    		int year = calendar.get(Calendar.YEAR);
    		int week = calendar.get(Calendar.WEEK_OF_YEAR);
    		int month= calendar.get(Calendar.MONTH);
    		// 一月里的跨年周算作上一年
    		if(month == 0&&week>50){
    			// A week number above 50 in January means the day belongs to the previous year's
    			// last week, so year 2015, month 0, week 53 yields 201453 instead of 201553.
    			year --;
    		}
    		String valYear = String.valueOf(year);
    		String valWeek = df.format(week);
    		weekIndex = Integer.valueOf(valYear + valWeek);

    	}
    }
    
    /**
     * Parses remindTime, shifts it by task type and formats it back with DateTimeHelper.minus.st,
     * throwing ParseException when the string does not parse. The switch uses the stored type
     * field, not getType, and switching on a null enum throws NullPointerException, so type must
     * be set; MEDICATION also needs a non-null taskPeriod. Example: a BLOODSUGAR task reminded at
     * 08:00 returns 08:10, and a MEDICATION task with an offset of 30 returns 07:30.
     */
    public String getRemindOriginalTime() throws ParseException {
    	Calendar mCalendar = Calendar.getInstance();
    	mCalendar.setTime(DateTimeHelper.minus.fdt(remindTime));
    	switch (type) {
			case MEDICATION:
				//服药的任务时间减去提醒频率的偏移分钟
				mCalendar.add(Calendar.MINUTE, -taskPeriod.getOffsetMinute());
				break;
			case BLOODSUGAR:
			case BLOODPRESSURE:
				//血糖、血压检测的任务时间+10分钟
				mCalendar.add(Calendar.MINUTE, 10);
				break;
			default:
				break;
		}
    	return DateTimeHelper.minus.st(mCalendar.getTime());
    }

	@Override
	public String getEntityId() {
		return taskId;
	}
	
	/**
	 * Both server-id getters pass the local id to the inherited getServerId.
	 */
	public String getScheduleServerId() {
		return getServerId(scheduleId);
	}

	public String getPhrRecordServerId() {
		return getServerId(phrRecordId);
	}
	
	/**
	 * Sorts ascending. Inspection tasks, judged by getType, come before all others; two
	 * inspections compare stop-time strings; two non-inspections put a null taskType first, then
	 * order by taskType ordinal, so reordering the PHRTaskType constants changes the list order.
	 */
	@Override
	public int compareTo(PHRTaskObject another) {
		int comparer = 0;
		
        if(another.getType() == PHRPrescriptionType.INSPECTION && this.getType() == PHRPrescriptionType.INSPECTION)
        {
        	String time1 = null;
        	String time2 = null;
        	
        	if(another.detail != null && another.detail.getInspectionDetail() != null)
        		time2 = another.detail.getInspectionDetail().getStopTime();
        	
        	if(this.detail != null && this.detail.getInspectionDetail() != null)
              time1 = detail.getInspectionDetail().getStopTime();
        	
        	// time1 belongs to this task and time2 to the other; a missing stop time sorts before
        	// a present one, and two missing ones are equal. The strings compare character by
        	// character, which follows time order only when both share the same fixed-width
        	// format.
        	if(time2 == null)
        	{
        		if(time1 == null)
        			comparer = 0;
        		else
        			comparer = 1;
        	}else if(time1 == null)
        		comparer = -1;
        	else
        		comparer = time1.compareTo(time2);
        }
        else if(another.getType() == PHRPrescriptionType.INSPECTION && this.getType() != PHRPrescriptionType.INSPECTION)
        {
        	// The other task is an inspection and this one is not, so this one sorts after it.
        	comparer = 1;
        }
        else if(another.getType() != PHRPrescriptionType.INSPECTION && this.getType() == PHRPrescriptionType.INSPECTION)
        {
        	comparer = -1;
        }
        else
        {  
	        // The returns below end the comparison early whenever either task type is null.
	        if(this.taskType == null && another.taskType == null){
	        	return comparer;
	        }
	        if(this.taskType == null){
	        	comparer = -1;
	        	return comparer;
	        }
	        if(another.taskType == null){
	        	comparer = 1;
	        	return comparer;
	        }
        	
        	if(another.taskType.ordinal() < this.taskType.ordinal()){
        		comparer = 1;
        		return comparer;
        	}else if(another.taskType.ordinal() > this.taskType.ordinal()){
        		comparer = -1;
        		return comparer;
        	}
        	// Same task type: PERIOD returns the difference of the taskPeriod ordinals (both must
        	// be non-null; ordinals 2 and 0 give 2), TIME compares parsed remind times with null
        	// first, and any other type leaves 0.
        	switch(taskType){ 
	        	case PERIOD:
	        		comparer= this.taskPeriod.ordinal()-another.taskPeriod.ordinal();
					break;
	        	case TIME:
					try {
						if(another.remindTime == null && this.remindTime == null){
							return comparer;
						}
						if(this.remindTime == null){
							comparer = -1;
							return comparer;
						}
						if(another.remindTime == null){
							comparer = 1;
							return comparer;
						}
						long time1 = 0;

						try {
							DateTimeHelper.minus.fdt(remindTime).getTime();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// If either remind time fails to parse, the ParseException is caught below
						// and the result stays 0, so the two tasks count as equal.
						time1 = DateTimeHelper.minus.fdt(remindTime).getTime();
						long time2 = DateTimeHelper.minus.fdt(another.remindTime).getTime();
						if(time1 > time2){
							comparer = 1;
						}else if(time1 < time2){
							comparer = -1;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
	        		break;
        	}
        }
        return comparer;
	}
}
