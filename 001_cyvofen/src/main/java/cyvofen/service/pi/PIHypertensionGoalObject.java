/*
 * Represents a blood-pressure control target set by a consultant: identifiers, timestamps, and
 * integer systolic and diastolic bounds. It is annotated for the hypertensionGoalTable store and
 * for the Thrift BloodPressureTarget. Besides plain accessors it offers two checks on the bounds:
 * isControlTargetSet tells whether all four are positive, and isInside tests a reading against
 * them. The two checks are independent, so isInside works on whatever bounds are stored, including
 * unset zeros.
 */
package cyvofen.service.pi;

import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTarget;

import java.io.Serializable;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@PersistenceTable("hypertensionGoalTable")
@ThriftObject(BloodPressureTarget.class)
public class PIHypertensionGoalObject implements Serializable {
	
	private static final long serialVersionUID = 8056270691056764119L;
	
	@PersistenceColumn
	@ThriftField("targetId")
    private long targetId;                       //目标ID
	
	/**
	 * phrCode carries no Thrift field name, unlike targetId and the consultant fields, so only the
	 * persistence annotation covers it.
	 */
	@PersistenceColumn
    private String phrCode;                      //客户PHR号码
	
	@PersistenceColumn
	@ThriftField("consultantId")
    private String consultantId;                 //医生ID
	
	@PersistenceColumn
	@ThriftField("consultantName")
    private String consultantName;               //医生名称
	
	/**
	 * The Thrift name servcieId is a string in the annotation, so renaming the Java field keeps
	 * the mapping, but editing that string changes it.
	 */
	@PersistenceColumn
	@ThriftField("servcieId")
    private long servcieId;                      //服务ID
	
	@PersistenceColumn
	@ThriftField("createTime")
	private long  createTime;                    //创建时间
	
	@PersistenceColumn
	@ThriftField("effectiveTime")
	private long  effectiveTime;                 //有效时间
	
	@PersistenceColumn
	@ThriftField("optTime")
	private long  optTime;                       //操作时间
	
	/**
	 * Bounds are ints while isInside takes doubles, so a reading such as 139.6 is compared against
	 * them without rounding.
	 */
	@PersistenceColumn
	@ThriftField("systolicPressureMax")
    private int systolicPressureMax;           //收缩压最大值
	
	@PersistenceColumn
	@ThriftField("systolicPressureMin")
    private int systolicPressureMin;          //收缩压最小值
	
	@PersistenceColumn
	@ThriftField("diastolicPressureMax")
    private int diastolicPressureMax;             //舒张压最大值
	
	@PersistenceColumn
	@ThriftField("diastolicPressureMin")
    private int diastolicPressureMin;             //舒张压最小值
	
	/**
	 * updateTime is persisted but, like phrCode, has no Thrift field.
	 */
	@PersistenceColumn
	private long  updateTime;    //数据库更新时间

	/**
	 * @return targetId
	 */
	public long getTargetId() {
		return targetId;
	}

	/**
	 * @param targetId 要设置的 targetId
	 */
	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	/**
	 * @return phrCode
	 */
	public String getPhrCode() {
		return phrCode;
	}

	/**
	 * @param phrCode 要设置的 phrCode
	 */
	public void setPhrCode(String phrCode) {
		this.phrCode = phrCode;
	}

	/**
	 * @return consultantId
	 */
	public String getConsultantId() {
		return consultantId;
	}

	/**
	 * @param consultantId 要设置的 consultantId
	 */
	public void setConsultantId(String consultantId) {
		this.consultantId = consultantId;
	}

	/**
	 * @return consultantName
	 */
	public String getConsultantName() {
		return consultantName;
	}

	/**
	 * @param consultantName 要设置的 consultantName
	 */
	public void setConsultantName(String consultantName) {
		this.consultantName = consultantName;
	}

	/**
	 * @return servcieId
	 */
	public long getServcieId() {
		return servcieId;
	}

	/**
	 * @param servcieId 要设置的 servcieId
	 */
	public void setServcieId(long servcieId) {
		this.servcieId = servcieId;
	}

	/**
	 * @return createTime
	 */
	public long getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime 要设置的 createTime
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return effectiveTime
	 */
	public long getEffectiveTime() {
		return effectiveTime;
	}

	/**
	 * @param effectiveTime 要设置的 effectiveTime
	 */
	public void setEffectiveTime(long effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	/**
	 * @return optTime
	 */
	public long getOptTime() {
		return optTime;
	}

	/**
	 * @param optTime 要设置的 optTime
	 */
	public void setOptTime(long optTime) {
		this.optTime = optTime;
	}

	/**
	 * @return systolicPressureMax
	 */
	public int getSystolicPressureMax() {
		return systolicPressureMax;
	}

	/**
	 * @param systolicPressureMax 要设置的 systolicPressureMax
	 */
	public void setSystolicPressureMax(int systolicPressureMax) {
		this.systolicPressureMax = systolicPressureMax;
	}

	/**
	 * @return systolicPressureMin
	 */
	public int getSystolicPressureMin() {
		return systolicPressureMin;
	}

	/**
	 * @param systolicPressureMin 要设置的 systolicPressureMin
	 */
	public void setSystolicPressureMin(int systolicPressureMin) {
		this.systolicPressureMin = systolicPressureMin;
	}

	/**
	 * @return diastolicPressureMax
	 */
	public int getDiastolicPressureMax() {
		return diastolicPressureMax;
	}

	/**
	 * @param diastolicPressureMax 要设置的 diastolicPressureMax
	 */
	public void setDiastolicPressureMax(int diastolicPressureMax) {
		this.diastolicPressureMax = diastolicPressureMax;
	}

	/**
	 * @return diastolicPressureMin
	 */
	public int getDiastolicPressureMin() {
		return diastolicPressureMin;
	}

	/**
	 * @param diastolicPressureMin 要设置的 diastolicPressureMin
	 */
	public void setDiastolicPressureMin(int diastolicPressureMin) {
		this.diastolicPressureMin = diastolicPressureMin;
	}

	/**
	 * @return updateTime
	 */
	public long getUpdateTime() {
		return updateTime;
	}

	/**
	 * @param updateTime 要设置的 updateTime
	 */
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * 判断是否控制目标是否设置
	 * @return 判断是否设置
	 */
	public boolean isControlTargetSet(){
		
		// All four bounds must be strictly positive: a maximum of 140/90 with the systolic minimum
		// still 0 counts as unset, and so does any negative bound.
		if (systolicPressureMax > 0
				&& systolicPressureMin > 0
				&& diastolicPressureMax > 0
				&& diastolicPressureMin > 0) {
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 判断血压是否在控制目标（圆环）内
	 * @param systolic
	 * @param diastolic
	 * @return
	 */
	public boolean isInside(double systolic, double diastolic){
		// Each bound is inclusive. With systolic 90 to 140 and diastolic 60 to 90, a reading of
		// 140/90 is inside and 141/85 is outside. With every bound still 0, only 0/0 passes, and
		// if any minimum exceeds its maximum, no reading can pass.
		return (systolic >= systolicPressureMin)
				&& (systolic <= systolicPressureMax)
				&& (diastolic >= diastolicPressureMin)
				&& (diastolic <= diastolicPressureMax);
	}
	
}
