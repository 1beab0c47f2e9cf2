/*
 * A medication intake record saved in medicationRecordInfoTable and tied to sync through
 * XKSyncEntity. Sync code reaches it through the overridden getEntityId and operationTime
 * accessors. medicationId is the table's id column and also the entity id. Most fields are
 * persisted columns, but operation, weekOfYear and isSynchronized carry no column annotation.
 * weekOfYear is not set directly; it is worked out from planTime each time it is read.
 */
package cyvofen.service.medication;

import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * 用药计划信息
 */
@PersistenceTable("medicationRecordInfoTable")
public class MMMedicationObject extends XKSyncEntity implements Serializable {
	/**
	 * Must stay unchanged, or previously serialized records will not deserialize.
	 */
	private static final long serialVersionUID = 4190160083912266188L;
	// 摄入信息Id
	@PersistenceColumn(isId = true)
	private String medicationId;

	// 医嘱Id 电子化方案定义的
	@PersistenceColumn
	private String prescriptionId;
	
	// 药品ID
	@PersistenceColumn
	private String medicalId;
	// 药品名称
	@PersistenceColumn
	private String medicalGenericName;
	// 药品商品名称
	@PersistenceColumn
	private String medicalTradeName;
	// 药品生产厂家
	@PersistenceColumn
	private String medicalManufacturer;
	// 用药计划时间
	@PersistenceColumn
	private String planTime;
	// 用药剂量
	@PersistenceColumn
	private String dosage;
	// 用药单位 药品统计单位
	@PersistenceColumn
	private String unit;
	// 用药周期
	@PersistenceColumn
	private MMMedicationPeriod prandialStatus;
	// 服药记录 用药时间
	@PersistenceColumn
	private String medicationTime;
	// 用药操作
	private XKSyncOperation operation;
	// 用药操作时间
	@PersistenceColumn
	private String operationTime;
	// 备注
	@PersistenceColumn
	private String remark;
	// 周数
	private int weekOfYear;
	//这条数据是否同步到服务器 默认同步正常，不同步将其设为false
	private boolean isSynchronized = true;
	//getter + setter
	public String getMedicationId() {
		return medicationId;
	}
	public void setMedicationId(String medicationId) {
		this.medicationId = medicationId;
	}
	public String getPrescriptionId() {
		return prescriptionId;
	}
	public void setPrescriptionId(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}
	public String getMedicalId() {
		return medicalId;
	}
	public void setMedicalId(String medicalId) {
		this.medicalId = medicalId;
	}
	public String getMedicalGenericName() {
		return medicalGenericName;
	}
	public void setMedicalGenericName(String medicalGenericName) {
		this.medicalGenericName = medicalGenericName;
	}
	public String getMedicalTradeName() {
		return medicalTradeName;
	}
	public void setMedicalTradeName(String medicalTradeName) {
		this.medicalTradeName = medicalTradeName;
	}
	public String getMedicalManufacturer() {
		return medicalManufacturer;
	}
	public void setMedicalManufacturer(String medicalManufacturer) {
		this.medicalManufacturer = medicalManufacturer;
	}
	public String getPlanTime() {
		return planTime;
	}
	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}
	public String getDosage() {
		return dosage;
	}
	public void setDosage(String dosage) {
		this.dosage = dosage;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public MMMedicationPeriod getPrandialStatus() {
		return prandialStatus;
	}
	public void setPrandialStatus(MMMedicationPeriod prandialStatus) {
		this.prandialStatus = prandialStatus;
	}
	public String getMedicationTime() {
		return medicationTime;
	}
	public void setMedicationTime(String medicationTime) {
		this.medicationTime = medicationTime;
	}
	public XKSyncOperation getOperation() {
		return operation;
	}
	public void setOperation(XKSyncOperation operation) {
		this.operation = operation;
	}
	/**
	 * Overrides the base sync entity's accessor, so the sync code reads and writes operationTime
	 * through this pair.
	 */
	@Override
	public String getOperationTime() {
		return operationTime;
	}
	@Override
	public void setOperationTime(String operationTime) {
		this.operationTime = operationTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getWeekOfYear() {
		// With no planTime, the field's last value is returned, which is 0 unless an earlier call
		// computed a week.
		if (planTime != null) {
			// 将计划时间转化为一年中的第多少周
			try {
				Date mDate = DateTimeHelper.minus.sdt(planTime);
				Calendar mCalendar = Calendar.getInstance();
				// Weeks start on Monday, so a Sunday counts with the six days before it. The
				// minimal days in the first week stay at the locale default, so week numbers
				// around New Year can vary by locale.
				mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
				mCalendar.setTime(mDate);
				// Storing the result in the field means a later parse failure or null planTime
				// returns the last good week instead of 0.
				weekOfYear = mCalendar.get(Calendar.WEEK_OF_YEAR);
			} catch (ParseException e) {
				// On a parse failure the error is logged and the earlier weekOfYear is returned
				// unchanged.
				Log.e("setPlanTime", "setPlanTime.parseDate.error", e);
			}
		}
		return weekOfYear;
	}
	@Override
	public String getEntityId() {
		// Supplies medicationId as the key the sync base class identifies this record by.
		return this.medicationId;
	}
	public boolean isSynchronized() {
		// Starts true and changes only through setSynchronized.
		return isSynchronized;
	}
	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}
	
}
