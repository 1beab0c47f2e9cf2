/*
 * Holds one sport record that the annotation-driven SQLite layer maps to sportRecordInfoTable,
 * with detail stored as JSON and id doubling as the sync entity id. Besides plain accessors it
 * estimates burned calories from duration, body weight and a MET value, and derives the week of
 * the year from testTime on each read. isSynchronized and weekOfYear carry no column annotation,
 * unlike the other stored fields.
 */
package cyvofen.service.sport;

import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.prescription.PHRPrescriptionSubType;

@PersistenceTable("sportRecordInfoTable")
public class SMSportObject extends XKSyncEntity implements Serializable {

	private static final long serialVersionUID = -9198991623072190879L;

	//记录id
	@PersistenceColumn(isId = true)
	private String id;
	//患者小档id
	@PersistenceColumn
	private String personPhrCode;

	//运动处方
	@PersistenceColumn
	private String ItemCode1;
	//运动处方名
	@PersistenceColumn
	private String ItemName1;

	//运动描述
	@PersistenceColumn
	private String ItemCode2;
	//运动描述名
	@PersistenceColumn
	private String ItemName2;

	//运动处方方式
	@PersistenceColumn
	private PHRPrescriptionSubType prescriptionSubType;
	//运动类型
	@PersistenceColumn
	private SMSportCategory type;
	//运动强度
	@PersistenceColumn
	private SMSportFeel feel;

	//运动开始时间
	@PersistenceColumn
	private String testTime;
	//运动详情
	@PersistenceColumn(isToJson = true)
	private SMSubSportDetail detail;

	//备注
	@PersistenceColumn
	private String remark;

	//操作时间
	@PersistenceColumn
	private String optTime;

	//同步
	private boolean isSynchronized = true;

	//在一年中是第几周
	private int weekOfYear;

	//消耗能量卡热
	@PersistenceColumn
	private double calorie;

	/**
	 * All three setCalorie overloads overwrite this one field; whichever ran last decides the
	 * value.
	 */
	public double getCalorie() {
		return calorie;
	}


	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}

	/**
	 * 计算方式不可 以开放
	 * @param time 运动时间（min）
	 * @param weightValue 体重
	 */
	public void setCalorie(float time,double weightValue){
		// MET value chosen by type; a null type makes the switch throw NullPointerException, and
		// any category other than the three below gives -1 and so a negative calorie.
		int mets;
		switch (type) {
			case AEROBICS:
				mets = 4;
				break;
			case STRENGTH:
				mets = 5;
				break;
			case FLEXIBLE:
				mets = 3;
				break;
			default:
				mets = -1;
				break;
		}
		// Example: AEROBICS, time 30, weight 60 gives 4*3.5*60*30/200 = 126.
		this.calorie = mets*3.5*weightValue*time/200;
	}

	/**
	 * 计算方式不可 以开放
	 * @param time 运动时间（min）
	 * @param weightValue 体重
	 * @param mets 代谢当量倍数
	 */
	public void setCalorie(float time,double weightValue,double mets){
		// Divides by 60 more than the type-based overload: time 30, weight 60, mets 4 gives
		// 3.5*4*60*30/60/200 = 2.1, where the other yields 126.
		this.calorie = 3.5*mets*weightValue*time/60/200;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPersonPhrCode() {
		return personPhrCode;
	}

	public void setPersonPhrCode(String personPhrCode) {
		this.personPhrCode = personPhrCode;
	}

	public String getItemCode1() {
		return ItemCode1;
	}

	public void setItemCode1(String itemCode1) {
		ItemCode1 = itemCode1;
	}

	public String getItemName1() {
		return ItemName1;
	}

	public void setItemName1(String itemName1) {
		ItemName1 = itemName1;
	}

	public String getItemCode2() {
		return ItemCode2;
	}

	public void setItemCode2(String itemCode2) {
		ItemCode2 = itemCode2;
	}

	public String getItemName2() {
		return ItemName2;
	}

	public void setItemName2(String itemName2) {
		ItemName2 = itemName2;
	}

	public PHRPrescriptionSubType getPrescriptionSubType() {
		return prescriptionSubType;
	}

	public void setPrescriptionSubType(PHRPrescriptionSubType prescriptionSubType) {
		this.prescriptionSubType = prescriptionSubType;
	}

	public SMSportCategory getType() {
		return type;
	}

	public void setType(SMSportCategory type) {
		this.type = type;
	}

	public SMSportFeel getFeel() {
		return feel;
	}

	public void setFeel(SMSportFeel feel) {
		this.feel = feel;
	}

	/**
	 * 取得运动时间
	 * @return
	 */
	public String getTestTime() {
		return testTime;
	}

	/**
	 * 设置运动时间
	 * @param testTime
	 */
	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	/**
	 * 获得详细运动信息
	 * @return
	 */
	public SMSubSportDetail getDetail() {
		return detail;
	}

	/**
	 * 设置详细运动信息
	 * @param detail
	 */
	public void setDetail(SMSubSportDetail detail) {
		this.detail = detail;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOptTime() {
		return optTime;
	}

	public void setOptTime(String optTime) {
		this.optTime = optTime;
	}

	@Override
	public String getEntityId() {
		// Returns id as the entity key required by XKSyncEntity.
		return this.id;
	}

	public boolean isSynchronized() {
		return isSynchronized;
	}

	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}

	/**
	 * 取得本年中的第几周
	 * @return
	 */
	public int getWeekOfYear() {
		// Recomputed on every call from testTime; with null testTime the last computed value, or 0
		// if never computed, is returned.
		if(testTime!=null) {
			try {
				Date mDate = DateTimeHelper.minus.fdt(testTime);
				Calendar mCalendar = Calendar.getInstance();
				// Weeks start on Monday, but the minimum days in the first week stays the Calendar
				// locale default, so week numbers around New Year depend on locale.
				mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
				mCalendar.setTime(mDate);
				weekOfYear = mCalendar.get(Calendar.WEEK_OF_YEAR);
			} catch (ParseException e) {
				// On a parse failure the error is only logged and the previous weekOfYear is
				// returned unchanged.
				Log.e("setTestTime", "setTestTime.parseDate.error",e);
			}
		}
		return weekOfYear;
	}
}
