/*
 * Serves medication and measurement schedules from the local DAO and keeps them in sync with the
 * server. onCommit sends pending local changes through the RPC and, on success, stores the commit
 * time, clears the pending operations the server accepted and flags tasks whose schedules the
 * server modified. On a failed commit, updateSchedule pulls the server's schedules and replaces
 * the local rows of each affected prescription, then the commit is retried. The remaining methods
 * mostly pass straight to the DAO, plus helpers that build yyyy-MM-dd strings for the current
 * Monday-to-Sunday week and for runs of consecutive days.
 */
package cyvofen.service.schedule.support;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.bloodglucose.BGMBloodSugarPeriod;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.enums.XKWeek;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.PHRScheduleService;
import cyvofen.service.schedule.persistence.PHRScheduleDAO;
import cyvofen.service.schedule.rpc.PHRScheduleRPC;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.persistence.PHRTaskDAO;

/**
 * 描 述 : 日程服务实现
 */
public class PHRScheduleSupport extends XKRelativeSupport implements PHRScheduleService {

    /**
     * 相关变量
     */
    @RpcInject
    private PHRScheduleRPC scheduleRPC;
    /**
     * The local schedule store, which also holds the sync bookkeeping: the last sync time and the
     * pending operations.
     */
    @DaoInject
    private PHRScheduleDAO scheduleDAO;
    /**
     * Used here only to flag tasks after the server reports modified schedule ids.
     */
    @DaoInject
    private PHRTaskDAO taskDAO;
    
    /*
     * (非 Javadoc)
     * 
     * @see
     * cyvofen.service.schedule.PHRScheduleService#getScheduleByScheduleId(java
     * .lang.String)
     */
    @Override
    public PHRScheduleObject getScheduleByScheduleId(String scheduleId) {
        return scheduleDAO.getScheduleByScheduleId(scheduleId);
    }
    
    /*
     * (非 Javadoc)
     * 
     * @see
     * cyvofen.service.schedule.PHRScheduleService#getScheduleByPrescriptionId
     * (java.lang.String)
     */
    @Override
    public List<PHRScheduleObject> getScheduleByPrescriptionId(String prescriptionId) {
        return scheduleDAO.getScheduleByPrescriptionId(prescriptionId);
    }
    
    /*
     * (非 Javadoc)
     * 
     * @see
     * cyvofen.service.common.service.XKRelativeSupport#onUpdate(java.lang.String
     * )
     */
    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        // Pulls by the relative's own last sync time and code; the result is not stored here, and
        // the method returns null.
        String lastSyncTime = scheduleDAO.getLastSyncTime(relativePhrCode);
        XKUpdateResult<PHRScheduleObject> result = scheduleRPC.updatePreSchedule(lastSyncTime, relativePhrCode);
        if (result != null) {
            result.isSucceed();
        }
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see cyvofen.service.common.service.XKRelativeSupport#onCommit()
     */
    @Override
    protected JsonObject onCommit() {
        // Pending local changes; when there are none, no RPC is made.
        List<PHRScheduleObject> objects = this.scheduleDAO.getSyncObjects();
        if (objects == null || objects.isEmpty()) {
            return null;
        }
        
        // The commit uses the DAO's last sync time with no relative code, unlike onUpdate.
        XKCommitResult commitResult = this.scheduleRPC
                .commitPreSchedule(scheduleDAO.getLastSyncTime(), objects);
        
        if (commitResult != null) {
            // Starts from every submitted id; a null result skips this whole block, so every
            // pending operation stays for the next commit.
            Set<String> idSet = new HashSet<String>();
            for (PHRScheduleObject object : objects) {
                idSet.add(object.getScheduleId());
            }

            if (commitResult.isSucceed()) {
                // The server's commit time becomes the new last sync time before the pending
                // operations are cleared.
                this.scheduleDAO.setLastSyncTime(commitResult.getCommitTime());
                
                if (commitResult.getErrorIdSet() != null) {
                    // Rejected ids keep their pending operations so a later commit sends them
                    // again; submitting a, b, c with error set {b} clears only a and c.
                    idSet.removeAll(commitResult.getErrorIdSet());
                }
                this.scheduleDAO.deleteOperations(idSet.toArray(new String[] {}));
                
                // Each schedule the server reports as modified has its tasks marked for update.
                if (commitResult.getModifiedIdMap() != null) {
                    for (String scheduleId : commitResult.getModifiedIdMap().keySet()) {
                        this.taskDAO.setUpdateForSchedule(scheduleId);
                    }
                }
            }
            else {
                // 如果提交失败
                if (!isRecommitting() && updateSchedule()) {
                    // The commit is retried once, and only after a successful pull of the
                    // server's schedules.
                    commitOnceMore();
                }
            }
        }
        // Returns null on every path.
        return null;
    }
    
    /**
     * 更新日程表
     * 
     * @return 更新状态
     */
    private boolean updateSchedule() {
        // Returns true only when the pull succeeded; onCommit then retries the commit.
        boolean updated = false;
        XKUpdateResult<PHRScheduleObject> result = this.scheduleRPC.updatePreSchedule(
                scheduleDAO.getLastSyncTime(), "");
        if (result != null && result.isSucceed()) {
            updated = true;
            // Distinct prescription ids of the returned records, so that each prescription is
            // deleted once.
            final Set<String> prescriptionIds = new HashSet<String>();
            if (result.getRecordList() != null) {
                for (PHRScheduleObject object : result.getRecordList()) {
                    prescriptionIds.add(object.getPrescriptionId());
                }
            }
            if (prescriptionIds.size() > 0) {
                for (String prescriptionId : prescriptionIds) {
                    // Every local schedule of a returned prescription is dropped before the
                    // returned ones are saved, so the server's set replaces the local set rather
                    // than merging with it. Three returned schedules for one prescription leave
                    // exactly those three locally.
                    scheduleDAO.deleteScheduleWithPrescriptionId(prescriptionId);
                }
            }
            
            // The sync time advances even when the record list is null or empty.
            scheduleDAO.setLastSyncTime(result.getUpdateTime());
            List<PHRScheduleObject> scheduleObjects = result.getRecordList();
            if (scheduleObjects != null && !scheduleObjects.isEmpty()) {
                scheduleDAO.saveSchedules(scheduleObjects);
            }
            Log.e("PHRPrescriptionSupport",
                    DateTimeHelper.minus.fdt() + " 记录操作时间 时间表更新:" + result.getUpdateTime() + " 获取服务器时间表完毕"
                            + (scheduleObjects == null ? 0 : scheduleObjects.size()) + "条");
        }
        else {
            // Any failure, including a null result, leaves local data and the sync time unchanged
            // and returns false.
            if (result != null && result.getMessage() != null) {
                Log.e("updatePreSchedule", "同步时间表失败" + result.getMessage());
            }
            else {
                Log.e("updatePreSchedule", "同步时间表失败 未知原因");
            }
        }
        return updated;
    }

    @Override
    public void setSchedule(PHRScheduleObject object) {
        scheduleDAO.setSchedule(object);
    }

    @Override
    public int getByDateBetweenPrescriptionIdNum(String startTime,
            String endTime, String prescriptionId) {
       return scheduleDAO.getByDateBetweenPrescriptionIdNum(startTime,endTime,prescriptionId);
    }
    
    // 已有任务是否包含该任务
    public boolean isHaveTask(PHRTaskObject phrTaskObject,BGMBloodSugarPeriod period, XKWeek xkWeek) {
        // True when any schedule of the task's prescription has both the remind period mapped from
        // the given blood sugar period and the given weekday. Schedules with a null period or
        // weekday never match, and the loop stops at the first match.
        boolean havePeriod = false;
        // 获取到该方案下 全部计划
        List<PHRScheduleObject> phrScheduleObjects = getScheduleByPrescriptionId(phrTaskObject.getPrescriptionId());
        for (int i = 0; i < phrScheduleObjects.size(); i++) {
            PHRRemindPeriod phrRemindPeriod = phrScheduleObjects.get(i).getRemindPeriod();
            if (phrRemindPeriod != null) {
                // 包含相同测量时段
                if (phrRemindPeriod.equals(PHRRemindPeriod.valueOf(period))) {
                    XKWeek exitWeekDay = phrScheduleObjects.get(i).getWeekDay();
                    if (exitWeekDay != null) {
                        if (exitWeekDay.equals(xkWeek)) {
                            havePeriod = true;
                            break;
                        }
                    }
                }
            }
        }
        return havePeriod;
    }

    // 本周周一至周日之间该方案的记录数
    @Override
    public int getByWeekBetweenPrescriptionIdNum(String prescriptionId) {
        // Steps back to this week's Monday; on a Wednesday getMondayPlus returns 3, so the date
        // moves back 2 days.
        GregorianCalendar currentDate = new GregorianCalendar();  
        currentDate.add(GregorianCalendar.DATE, -(getMondayPlus() - 1));  
        Date monday = currentDate.getTime();  
        String mondaystr = DateTimeHelper.minus.fd(monday);  
        
        // Sunday of the same week, so the count covers Monday through Sunday.
        String newString = getCurrentWeekday();
        
        int processedNum = getByDateBetweenPrescriptionIdNum(mondaystr, newString, prescriptionId);
        return processedNum;
    }
    
    // 本周周日的日期
    public String getCurrentWeekday(){  
        // Steps forward to Sunday; on a Wednesday that is 7 - 3 = 4 days, and on a Sunday 0 days.
        int mondayPlus = getMondayPlus();  
        GregorianCalendar currentDate = new GregorianCalendar();  
        currentDate.add(GregorianCalendar.DATE, 7-mondayPlus);  
        Date monday = currentDate.getTime();  
        String ftStr = DateTimeHelper.minus.fd(monday);  
        return ftStr;  
    }  
      
    // 今天是本周第几天（周一为1，周日为7）
    public int getMondayPlus() {  
        Calendar cd = Calendar.getInstance();  
        // Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday; subtracting 1 gives Monday
        // 1, and Sunday's 0 is changed to 7.
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;  
        if (dayOfWeek == 0)  
          dayOfWeek = 7;  
        return dayOfWeek;  
    } 
    
    @SuppressLint("SimpleDateFormat") 
    //获取连续几天
    public List<String> getContinuousDate(String startDate, int num) {
        // Gives num strings, startDate itself first; num of zero or less gives an empty list.
        List<String> nowDays = new ArrayList<String>();
        for (int i = 0; i < num; i++) {
            // startDate is parsed again on each pass and i days are added to it, so steps do not
            // accumulate; Calendar carries past month and year ends, so a run from a month's last
            // day continues on the first of the next month.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
			try {
				date = df.parse(startDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            /**
             * 日期加上i天
             */
            calendar.add(Calendar.DATE,i);
            date = calendar.getTime();
            String dateString = df.format(date);
            nowDays.add(dateString);
        }
        return nowDays;
    }
    
    @Override
    public void deleteSchedule(List<PHRScheduleObject> phrScheduleObjects) {
        // Schedules without an id are skipped, since no row can be found for them.
        for (PHRScheduleObject phrScheduleObject : phrScheduleObjects) {
            if (phrScheduleObject.getScheduleId() != null) {
                scheduleDAO.deleteSchedule(phrScheduleObject.getScheduleId());
            }
        }
    }

    @Override
    public List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] week) {
        // Overloads share one name; this one filters only by the given week strings.
        return scheduleDAO.getPHRScheduleObjectForWeek(week);
    }

    @Override
    public List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] week,PHRPrescriptionType type) {
        // Adds a prescription type filter to the week query.
        return scheduleDAO.getPHRScheduleObjectForWeek(week, type);
    }

    @Override
    public int getBeginToNowWeekNum(String beginTime) {
        return scheduleDAO.getBeginToNowWeekNum(beginTime);
    }

    @Override
    public int getBeginToNowWeekNumForType(String beginTime,
            PHRPrescriptionType phrPrescriptionType) {
        return scheduleDAO.getBeginToNowWeekNumForType(beginTime, phrPrescriptionType);
    }
    
    @Override
    public List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] week,
            String prescriptionId) {
        // Goes to the DAO's prescription-id variant, not to the overload that takes a type.
        return scheduleDAO.getPHRScheduleObjectForWeekByPrescriptionId(week, prescriptionId);
    }

    /* (non-Javadoc)
     * @see cyvofen.service.schedule.PHRScheduleService#getSchedulesByNearly7DaysOfAllType(java.util.Date)
     */
    @Override
    public List<PHRScheduleObject> getSchedulesByNearly7DaysOfAllType(
            Date prevDate) {
        return scheduleDAO.getSchedulesByNearly7DaysOfAllType(prevDate);
    }

    @Override
    public void deleteScheduleByPrescriptionId(String prescriptionId) {
        // The same bulk delete updateSchedule runs before saving the server's schedules for a
        // prescription.
        this.scheduleDAO.deleteScheduleWithPrescriptionId(prescriptionId);
    }
}
