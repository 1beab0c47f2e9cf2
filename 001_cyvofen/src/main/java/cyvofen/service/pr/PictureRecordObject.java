/*
 * Holds one picture record as a row of pic_record_info keyed by pic_record_id, with its type,
 * time, caregiver, person and task fields. The detail list has no column annotation, and callers
 * attach it through its setter. The long setters take epoch milliseconds and store them as text
 * formatted by DateTimeHelper.minus.fdt. recordTime also has a String setter that stores its
 * argument as given, while optTime and createTime have only the long form.
 */
package cyvofen.service.pr;

import java.util.Date;
import java.util.List;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * 图片记录Object
 */
@PersistenceTable(value = "pic_record_info")
public class PictureRecordObject extends XKSyncEntity {
	private static final long serialVersionUID = -1823390328231768239L;
	
	/**
	 * 图片类型
	 */
	@PersistenceColumn(name = "record_type")
	PictureRecordType recordType;
	
	/**
	 * 记录时间
	 */
	@PersistenceColumn(name = "record_time")
	String recordTime;
	
	/**
	 * 记录人员
	 */
	@PersistenceColumn(name = "caregiver_code")
	String caregiverCode;
	
	/**
	 * 备注
	 */
	@PersistenceColumn(name = "remark")
	String remark;
	
	/**
	 * 个人ID
	 */
	@PersistenceColumn(name = "person_phr_code")
	String personPhrCode;
	
	/**
	 * 最后操作时间
	 */
	@PersistenceColumn(name = "opt_time")
	String optTime;
	
	/**
	 * 创建时间
	 */
	@PersistenceColumn(name = "create_time")
	String createTime;
	
	/**
	 * 其他
	 */
	@PersistenceColumn(name = "other")
	String other;
	
	/**
	 * 图片明细（数据库无此属性）
	 */
	List<PictureDetailObject> pictureDetailObjects;
	
	/**
	 * Null until setPictureDetailObjects is called; the setter keeps the list reference it
	 * receives.
	 */
	public List<PictureDetailObject> getPictureDetailObjects() {
		return pictureDetailObjects;
	}

	public void setPictureDetailObjects(
			List<PictureDetailObject> pictureDetailObjects) {
		this.pictureDetailObjects = pictureDetailObjects;
	}

	/**
	 * 图片记录ID
	 */
	@PersistenceColumn(name = "pic_record_id", isId=true)
	String picRecordId;
	
	/**
	 * 任务ID
	 */
	@PersistenceColumn(name = "task_id")
	String taskId;
	
	/**
	 * 饮食测量点
	 */
	@PersistenceColumn(name = "diet_point")
	String dietPoint;
	
	/**
	 * 扩展信息
	 */
	@PersistenceColumn(name = "record_extend_info")
	String recordExtendInfo;

	public String getPicRecordId() {
		return picRecordId;
	}

	public void setPicRecordId(String picRecordId) {
		this.picRecordId = picRecordId;
	}

	public PictureRecordType getRecordType() {
		return recordType;
	}

	public void setRecordType(PictureRecordType recordType) {
		this.recordType = recordType;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	
	/**
	 * Both overloads fill the same text field, but only this one wraps the milliseconds in a Date
	 * and applies fdt's format.
	 */
	public void setRecordTime(long recordTime) {
		this.recordTime = DateTimeHelper.minus.fdt(new Date(recordTime));
	}

	public String getCaregiverCode() {
		return caregiverCode;
	}

	public void setCaregiverCode(String caregiverCode) {
		this.caregiverCode = caregiverCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getPersonPhrCode() {
		return personPhrCode;
	}

	public void setPersonPhrCode(String personPhrCode) {
		this.personPhrCode = personPhrCode;
	}
	
	public String getOptTime() {
		return optTime;
	}
	
	/**
	 * The only optTime setter; the getter returns the formatted string, not the original
	 * milliseconds.
	 */
	public void setOptTime(long optTime) {
		this.optTime = DateTimeHelper.minus.fdt(new Date(optTime));
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getDietPoint() {
		return dietPoint;
	}

	public void setDietPoint(String dietPoint) {
		this.dietPoint = dietPoint;
	}

	public String getCreateTime() {
		return createTime;
	}
	
	/**
	 * Same conversion as setOptTime; there is no String setter for createTime.
	 */
	public void setCreateTime(long createTime){
		this.createTime = DateTimeHelper.minus.fdt(new Date(createTime));
	}
	
	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * Returns the same picRecordId that is marked as the id column, the value detail rows keep in
	 * their own pic_record_id column.
	 */
	@Override
	public String getEntityId() {
		return this.picRecordId;
	}

	public String getRecordExtendInfo() {
		return recordExtendInfo;
	}

	public void setRecordExtendInfo(String recordExtendInfo) {
		this.recordExtendInfo = recordExtendInfo;
	}
}
