/*
 * A blood pressure reading that is serializable and synchronized through XKSyncEntity. Fields
 * annotated with PersistenceColumn map to columns of bloodpressureRecordTable under the names
 * given. The other fields (average, detect scenes, value state code, source org, measure time,
 * caregiver code, sync flag and week) carry no column annotation. getEntityId gives the base class
 * the record id. getWeekOfYear computes the week from collectionTime on each call, so it reflects
 * the latest setCollectionTime.
 */
package cyvofen.service.bloodpressure;

import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * 血压诊所对象
 *
 */
@PersistenceTable("bloodpressureRecordTable")
public class BGPBloodPressureObject extends XKSyncEntity implements Serializable {

    /**
     * Keeps the serialized form stable; changing this value makes instances serialized before the
     * change fail to deserialize.
     */
    private static final long serialVersionUID = -3037290345922002098L;
    /**
     * Marked as the id column, and the same value is returned by getEntityId.
     */
    @PersistenceColumn(name = "id",isId = true)
    private String bloodpressurerecordId;
    /**
     * Systolic value goes to the highPressure column and the diastolic value below goes to
     * lowPressure.
     */
    @PersistenceColumn(name = "highPressure")
    private double SBPValue;
    @PersistenceColumn(name = "lowPressure")
    private double DBPValue;
    /**
     * No column annotation, so the value exists only on this instance.
     */
    private double averageValue;
    @PersistenceColumn(name = "pulseRate")
    private double pulseRateValue;
    private BGPDetectScenes detectScenes;
    /**
     * Stored in the date column, and it is the only input getWeekOfYear parses, in whatever format
     * DateTimeHelper.minus.fdt accepts.
     */
    @PersistenceColumn(name = "date")
    private String collectionTime;
    /**
     * The evaluation text is kept in the pressureEvaluation column.
     */
    @PersistenceColumn(name = "pressureEvaluation")
    private String valueRange;
    private BGPValueStateCode valueStateCode;
    @PersistenceColumn(name = "sourceType")
    private BGPSourceType sourceType;
    @PersistenceColumn(name = "optTime")
    private String optTime;
    @PersistenceColumn(name = "equCode")
    private String equCode;
    private String sourceOrg;
    private String measureTime;
    /**
     * Annotated with no name, unlike most columns here; the table does declare a hyperPatient
     * column matching the field name.
     */
    @PersistenceColumn
    private BGPHypertensivePatient hyperPatient;
    @PersistenceColumn(name = "remark")
    private String remark;
    private String caregiverCode;
    /**
     * A long here, while the table declares targetId as varchar.
     */
    @PersistenceColumn
    private long targetId;
    @PersistenceColumn
    private boolean isException;
    /**
     * Defaults to true, so a new record counts as synchronized until setSynchronized(false) is
     * called.
     */
    private boolean isSynchronized = true;
    /**
     * Written only by getWeekOfYear; it stays 0 until a collectionTime has been parsed.
     */
    private int weekOfYear;//当前记录的周次

    /**
     * 获得当前绑定的时间的周次
     */
    public int getWeekOfYear() {
        // With a null collectionTime, the previously computed week is returned, or 0 if none was
        // ever computed.
        if(collectionTime != null){
            try {
                Date mDate = DateTimeHelper.minus.fdt(collectionTime);
                Calendar mCalendar = Calendar.getInstance();//获取当前日期  
                // Weeks run Monday to Sunday, so a Sunday reading falls in the same week as the
                // Monday before it. How week 1 is chosen still follows the default locale of
                // Calendar.getInstance().
                mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                mCalendar.setTime(mDate);  
                // The result is also stored in the field, so a later call with an unparseable or
                // null time returns this value.
                weekOfYear = mCalendar.get(Calendar.WEEK_OF_YEAR);  
            }
            catch (ParseException e)
            {
                // A parse failure is only logged; the method then returns the last good week, or
                // 0.
                Log.e("setTestTime", "setTestTime.parseDate.error", e);
            } 
        }
        return weekOfYear;
    }
    
    

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public String getBloodpressurerecordId() {
        return bloodpressurerecordId;
    }

    public void setBloodpressurerecordId(String bloodpressurerecordId) {
        this.bloodpressurerecordId = bloodpressurerecordId;
    }

    public double getSBPValue() {
        return SBPValue;
    }

    /**
     * The parameter is sBPValue and the field is SBPValue, so no this prefix is needed here.
     */
    public void setSBPValue(double sBPValue) {
        SBPValue = sBPValue;
    }

    public double getDBPValue() {
        return DBPValue;
    }

    public void setDBPValue(double dBPValue) {
        DBPValue = dBPValue;
    }

    public double getAverageValue() {
        return averageValue;
    }

    public void setAverageValue(double averageValue) {
        this.averageValue = averageValue;
    }

    public double getPulseRateValue() {
        return pulseRateValue;
    }

    public void setPulseRateValue(double pulseRateValue) {
        this.pulseRateValue = pulseRateValue;
    }

    public BGPDetectScenes getDetectScenes() {
        return detectScenes;
    }

    public void setDetectScenes(BGPDetectScenes detectScenes) {
        this.detectScenes = detectScenes;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getValueRange() {
        return valueRange;
    }

    public void setValueRange(String valueRange) {
        this.valueRange = valueRange;
    }

    public BGPValueStateCode getValueStateCode() {
        return valueStateCode;
    }

    public void setValueStateCode(BGPValueStateCode valueStateCode) {
        this.valueStateCode = valueStateCode;
    }

    public BGPSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(BGPSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public String getEquCode() {
        return equCode;
    }

    public void setEquCode(String equCode) {
        this.equCode = equCode;
    }

    public String getSourceOrg() {
        return sourceOrg;
    }

    public void setSourceOrg(String sourceOrg) {
        this.sourceOrg = sourceOrg;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public BGPHypertensivePatient getHyperPatient() {
        return hyperPatient;
    }

    public void setHyperPatient(BGPHypertensivePatient hyperPatient) {
        this.hyperPatient = hyperPatient;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCaregiverCode() {
        return caregiverCode;
    }

    public void setCaregiverCode(String caregiverCode) {
        this.caregiverCode = caregiverCode;
    }

    @Override
    public String getEntityId() {
        // The record id doubles as the sync entity id, so a record with a null id has a null
        // entity id.
        return this.bloodpressurerecordId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public boolean isException() {
        return isException;
    }

    /**
     * Backed by the isException column.
     */
    public void setException(boolean isException) {
        this.isException = isException;
    }
}
