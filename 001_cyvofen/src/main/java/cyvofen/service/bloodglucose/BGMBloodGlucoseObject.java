/*
 * Holds one blood glucose reading, serializable and mapped by annotations onto the table
 * "bloodglucoseRecordTable", with its record id also serving as the entity id for XKSyncEntity.
 * Almost every member is a plain get/set pair over a field. The only derived value is the week of
 * year, which is recomputed from the collection time string on each call and cached in a field for
 * when that string is absent or cannot be parsed.
 */
package cyvofen.service.bloodglucose;

import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

@PersistenceTable("bloodglucoseRecordTable")
public class BGMBloodGlucoseObject extends XKSyncEntity implements Serializable {

	/**
	 * A fixed serial id keeps earlier serialized instances readable, and changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -6365318958470310529L;
	
	/**
	 * This is the key column "id", and getEntityId returns this same field.
	 */
	@PersistenceColumn(isId = true, name = "id")
	private String bloodglucoserecordId;// 血糖记录的id
	@PersistenceColumn(name = "period")
	private BGMBloodSugarPeriod bloodsugarPeriod;// 血糖所在的监测时段
	@PersistenceColumn
    private BMRrecordStatus recordStatus;// 血糖记录的状态
    @PersistenceColumn
    private long targetId;// 定时目标ID
    @PersistenceColumn
    private String bloodGlucoseStateCode;// 血糖所处病情的状态码
    @PersistenceColumn
    private String bloodGlucoseStateName;// 血糖所处病情的状态名称
    /**
     * Several fields are stored under column names that differ from the field name: valueRange as
     * "bloodRange", glucoseValues as "bloodValue" and collectionTime as "date".
     */
    @PersistenceColumn(name = "bloodRange")
	private String valueRange; // 血糖范围

	@PersistenceColumn(name = "bloodValue")
	private double glucoseValues;// 血糖值

	/**
	 * This must be in the format DateTimeHelper.minus.fdt parses, or getWeekOfYear falls back to
	 * its cached value.
	 */
	@PersistenceColumn(name = "date")
	private String collectionTime;

	@PersistenceColumn(name = "sourceType")
	private BGMSourceType sourceTypeCode; //血糖信息的数据来源
	
	@PersistenceColumn(name = "optTime")
	private String optTime;  // 操作时间(指该记录最新操作状态的时间)
	
	@PersistenceColumn(name = "equCode")
	private String equCode;  // 设备编号
	
	private String measureTime;  // 测量结束时间

	@PersistenceColumn(name = "diabeticPatient")
	private BGMDiabeticPatient diabeticPatient;  // 病人信息

	@PersistenceColumn(name = "remark")
	private String remark;  // 班次
	
	private String sourceOrg;  // 数据来源

	private BGMSampleType sampleType;  // 采样类型

	private BGMValueStateCode valueStateCode;  // 临床判断

	private String caregiverCode;  // 护士code
	
	/**
	 * This is the cache for getWeekOfYear and stays 0 until a collection time has been parsed.
	 */
	private int weekOfYear;
	
	/**
	 * 是否同步
	 */
	private boolean isSynchronized = true;
	
	/**
	 * Every field keeps its Java default except isSynchronized, which starts as true.
	 */
	public BGMBloodGlucoseObject() {
	}

	/**
	 * Parses collectionTime on each call and stores the result, so a later successful parse
	 * overwrites the cache. A null time or a parse error returns the last stored value, which
	 * starts at 0.
	 */
	public int getWeekOfYear() {
	    if(collectionTime == null )
	        return weekOfYear;
        try {
            Date mDate = DateTimeHelper.minus.fdt(collectionTime);
			Calendar mCalendar = Calendar.getInstance();
			// Weeks start on Monday, so a Sunday reading counts in the week that began six days
			// earlier. The number of days needed for week 1 still comes from the default locale.
			mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
			mCalendar.setTime(mDate);
			weekOfYear = mCalendar.get(Calendar.WEEK_OF_YEAR);
        } catch (ParseException e) {
            // The failure is only logged, and weekOfYear keeps its previous value.
            Log.e("setTestTime", "setTestTime.parseDate.error", e);
        }
        return weekOfYear;
    }

    public String getBloodGlucoseStateCode() {
        return bloodGlucoseStateCode;
    }

    public void setBloodGlucoseStateCode(String bloodGlucoseStateCode) {
        this.bloodGlucoseStateCode = bloodGlucoseStateCode;
    }

    public String getBloodGlucoseStateName() {
        return bloodGlucoseStateName;
    }

    public void setBloodGlucoseStateName(String bloodGlucoseStateName) {
        this.bloodGlucoseStateName = bloodGlucoseStateName;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public BMRrecordStatus getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(BMRrecordStatus recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getValueRange() {
        return valueRange;
    }

    public void setValueRange(String valueRange) {
        this.valueRange = valueRange;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public double getGlucoseValues() {
		return glucoseValues;
	}

	public void setGlucoseValues(double glucoseValues) {
		this.glucoseValues = glucoseValues;
	}

	public BGMBloodSugarPeriod getBloodsugarPeriod() {
		return bloodsugarPeriod;
	}

	public void setBloodsugarPeriod(BGMBloodSugarPeriod bloodsugarPeriod) {
		this.bloodsugarPeriod = bloodsugarPeriod;
	}

	public String getBloodglucoserecordId() {
		return bloodglucoserecordId;
	}

	public void setBloodglucoserecordId(String bloodglucoserecordId) {
		this.bloodglucoserecordId = bloodglucoserecordId;
	}

	public String getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(String collectionTime) {
		this.collectionTime = collectionTime;
	}
	
	public BGMSourceType getSourceTypeCode() {
        return sourceTypeCode;
    }

    public void setSourceTypeCode(BGMSourceType sourceTypeCode) {
        this.sourceTypeCode = sourceTypeCode;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }
    
    public String getSourceOrg() {
		return sourceOrg;
	}

	public void setSourceOrg(String sourceOrg) {
		this.sourceOrg = sourceOrg;
	}

	public String getEquCode() {
		return equCode;
	}

	public void setEquCode(String equCode) {
		this.equCode = equCode;
	}

	public String getMeasureTime() {
		return measureTime;
	}

	public void setMeasureTime(String measureTime) {
		this.measureTime = measureTime;
	}

	public BGMSampleType getSampleType() {
		return sampleType;
	}

	public void setSampleType(BGMSampleType sampleType) {
		this.sampleType = sampleType;
	}

	public BGMDiabeticPatient getDiabeticPatient() {
		return diabeticPatient;
	}

	public void setDiabeticPatient(BGMDiabeticPatient diabeticPatient) {
		this.diabeticPatient = diabeticPatient;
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

	public BGMValueStateCode getValueStateCode() {
		return valueStateCode;
	}

	public void setValueStateCode(BGMValueStateCode valueStateCode) {
		this.valueStateCode = valueStateCode;
	}

	/**
	 * Returns the same field as getBloodglucoserecordId, so the entity id is null until the record
	 * id is set.
	 */
	@Override
	public String getEntityId() {
		return bloodglucoserecordId;
	}
	
}
