package cyvofen.service.schedule;

import cyvofen.service.common.enums.XKWeek;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;

/**
 * 描 述 : 日程对象
 *
 */
@PersistenceTable(value = "SCHEDULE")
public class PHRScheduleObject extends XKSyncEntity {
    
    /**
     * One instance is one row of the SCHEDULE table and is synced as an XKSyncEntity keyed by
     * scheduleId. Changing this value makes instances serialized before the change incompatible
     * with the class.
     */
    private static final long serialVersionUID = -5401555968286615195L;
    /**
     * 相关变量
     */
    @PersistenceColumn(name = "SCHEDULE_ID", isId = true)
    private String scheduleId;
    /**
     * Groups schedules by prescription. A server update first deletes every local schedule of each
     * prescription it returns, then saves the new ones, so schedules are replaced whole rather
     * than merged field by field.
     */
    @PersistenceColumn(name = "PRESCRIPTION_ID")
    private String prescriptionId;
    @PersistenceColumn(name = "PRESCRIPTION_TYPE")
    private PHRPrescriptionType prescriptionType;
    /**
     * When checking for an existing task, this is compared with PHRRemindPeriod.valueOf of a blood
     * sugar period. A schedule with a null period never counts as a match.
     */
    @PersistenceColumn(name = "REMIND_PERIOD")
    private PHRRemindPeriod remindPeriod;
    @PersistenceColumn(name = "REMIND_TIME")
    private String remindTime;
    @PersistenceColumn(name = "VALID_BEGIN_TIME")
    private String validBeginTime;
    @PersistenceColumn(name = "VALID_END_TIME")
    private String validEndTime;
    /**
     * This is compared by equals in the same check, after the period matches. A null week day
     * never matches any XKWeek.
     */
    @PersistenceColumn(name = "WEEK_DAY")
    private XKWeek weekDay;
    /**
     * The whole detail object is stored as JSON text in this one column rather than spread over
     * columns of its own.
     */
    @PersistenceColumn(name = "PRESCRIPTION_DETAIL", isToJson = true)
    private PHRPrescriptionDetail prescriptionDetail;

    /**
     * @return the scheduleId
     */
    public String getScheduleId() {
        return this.scheduleId;
    }
    
    /**
     * @param scheduleId
     *            the scheduleId to set
     */
    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
    
    /**
     * @return the prescriptionId
     */
    public String getPrescriptionId() {
        return this.prescriptionId;
    }
    
    /**
     * @param prescriptionId
     *            the prescriptionId to set
     */
    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }
    
    /**
     * @return the prescriptionType
     */
    public PHRPrescriptionType getPrescriptionType() {
        return this.prescriptionType;
    }
    
    /**
     * @param prescriptionType
     *            the prescriptionType to set
     */
    public void setPrescriptionType(PHRPrescriptionType prescriptionType) {
        this.prescriptionType = prescriptionType;
    }
    
    /**
     * @return the remindPeriod
     */
    public PHRRemindPeriod getRemindPeriod() {
        return this.remindPeriod;
    }
    
    /**
     * @param remindPeriod
     *            the remindPeriod to set
     */
    public void setRemindPeriod(PHRRemindPeriod remindPeriod) {
        this.remindPeriod = remindPeriod;
    }
    
    /**
     * @return the remindTime
     */
    public String getRemindTime() {
        return this.remindTime;
    }
    
    /**
     * @param remindTime
     *            the remindTime to set
     */
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }
    
    /**
     * @return the validBeginTime
     */
    public String getValidBeginTime() {
        return this.validBeginTime;
    }
    
    /**
     * @param validBeginTime
     *            the validBeginTime to set
     */
    public void setValidBeginTime(String validBeginTime) {
        this.validBeginTime = validBeginTime;
    }
    
    /**
     * @return the validEndTime
     */
    public String getValidEndTime() {
        return this.validEndTime;
    }
    
    /**
     * @param validEndTime
     *            the validEndTime to set
     */
    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }
    
    /**
     * @return the weekDay
     */
    public XKWeek getWeekDay() {
        return this.weekDay;
    }
    
    /**
     * @param weekDay
     *            the weekDay to set
     */
    public void setWeekDay(XKWeek weekDay) {
        this.weekDay = weekDay;
    }
    
    /**
     * @return the prescriptionDetail
     */
    public PHRPrescriptionDetail getPrescriptionDetail() {
        return this.prescriptionDetail;
    }
    
    /**
     * @param prescriptionDetail
     *            the prescriptionDetail to set
     */
    public void setPrescriptionDetail(PHRPrescriptionDetail prescriptionDetail) {
        this.prescriptionDetail = prescriptionDetail;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see cyvofen.service.common.sqlite.XKSyncEntity#getEntityId()
     */
    @Override
    public String getEntityId() {
        // This must stay the same value as the SCHEDULE_ID column, because a successful commit
        // clears pending operations by scheduleId.
        return scheduleId;
    }

}
