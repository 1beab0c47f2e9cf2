package cyvofen.service.pi;

import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTarget;

import java.io.Serializable;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * Blood-sugar control target for one customer. It is stored in diabetesGoalTable and filled from
 * the BloodSugarTarget Thrift struct, so each ThriftField string must match that struct's field
 * name exactly.
 */
@PersistenceTable("diabetesGoalTable")
@ThriftObject(BloodSugarTarget.class)
public class PIDiabetesGoalObject implements Serializable {
	
	/**
	 * Keep this value fixed so instances serialized earlier still deserialize after fields are
	 * added.
	 */
	private static final long serialVersionUID = 1086486471079637570L;
	
	/**
	 * A long that reads as 0 until set.
	 */
	@PersistenceColumn
	@ThriftField("targetId")
    private long targetId;                       //目标设置的ID
	
	/**
	 * This field has no ThriftField, so it is never filled from the Thrift object and must be set
	 * separately before the row is saved.
	 */
	@PersistenceColumn
    private String phrCode;                      //客户PHR号码
	
	@PersistenceColumn
	@ThriftField("consultantId")
    private String consultantId;                 //目标设置医生ID
	
	@PersistenceColumn
	@ThriftField("consultantName")
    private String consultantName;               //目标设置医生名称
	
	/**
	 * A plain int with no range check, which reads as 0 when unset.
	 */
	@PersistenceColumn
	@ThriftField("schemeOption")
    private int schemeOption;           		//控制目标方案
	
	/**
	 * Each reading slot below is a Min/Max pair of doubles. Nothing here checks that Min <= Max.
	 * An unset bound reads as 0.0, so "no limit" and a limit of zero look the same.
	 */
	@PersistenceColumn
	@ThriftField("limosisMin")
    private double limosisMin;                 //空腹血糖最小值
	
	@PersistenceColumn
	@ThriftField("limosisMax")
    private double limosisMax;                 //空腹血糖最大值
	
	@PersistenceColumn
	@ThriftField("afterBreakfastMin")
    private double afterBreakfastMin;          //早餐后血糖最小值
	
	@PersistenceColumn
	@ThriftField("afterBreakfastMax")
    private double afterBreakfastMax;          //早餐后血糖最大值
	
	@PersistenceColumn
	@ThriftField("beforeLunchMin")
    private double beforeLunchMin;             //午餐前血糖最小值
	
	@PersistenceColumn
	@ThriftField("beforeLunchMax")
    private double beforeLunchMax;             //午餐前血糖最大值
	
	@PersistenceColumn
	@ThriftField("afterLunchMin")
    private double afterLunchMin;              //午餐后血糖最小值
	
	@PersistenceColumn
	@ThriftField("afterLunchMax")
    private double afterLunchMax;              //午餐后血糖最大值
	
	@PersistenceColumn
	@ThriftField("beforeDinnerMin")
    private double beforeDinnerMin;            //晚餐前血糖最小值
	
	@PersistenceColumn
	@ThriftField("beforeDinnerMax")
    private double beforeDinnerMax;            //晚餐前血糖最大值
	
	@PersistenceColumn
	@ThriftField("afterDinnerMin")
    private double afterDinnerMin;             //晚餐后血糖最小值
	
	@PersistenceColumn
	@ThriftField("afterDinnerMax")
    private double afterDinnerMax;             //晚餐后血糖最大值
	
	@PersistenceColumn
	@ThriftField("beforeBedtimeMin")
    private double beforeBedtimeMin;           //睡前血糖最小值
	
	@PersistenceColumn
	@ThriftField("beforeBedtimeMax")
    private double beforeBedtimeMax;           //睡前血糖最大值
	
	@PersistenceColumn
	@ThriftField("nightTimeMin")
    private double nightTimeMin;               //凌晨血糖最小值
	
	@PersistenceColumn
	@ThriftField("nightTimeMax")
    private double nightTimeMax;               //凌晨血糖最大值
	
	@PersistenceColumn
	@ThriftField("randomMin")
    private double randomMin;                  //随机血糖最小值
	
	@PersistenceColumn
	@ThriftField("randomMax")
    private double randomMax;                  //随机血糖最大值
	
	/**
	 * Only the local table holds this field. It has no ThriftField, so it is never filled from the
	 * Thrift object.
	 */
	@PersistenceColumn
	private long  updateTime;    //数据库更新时间
	
	/**
	 * The three time fields below are longs that come from the Thrift object and read as 0 when
	 * unset.
	 */
	@PersistenceColumn
	@ThriftField("createTime")
	private long  createTime;   //创建时间
	
	@PersistenceColumn
	@ThriftField("effectiveTime")
	private long  effectiveTime;   //有效时间
	
	@PersistenceColumn
	@ThriftField("optTime")
	private long  optTime;   //操作时间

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
	 * @return schemeOption
	 */
	public int getSchemeOption() {
		return schemeOption;
	}

	/**
	 * @param schemeOption 要设置的 schemeOption
	 */
	public void setSchemeOption(int schemeOption) {
		this.schemeOption = schemeOption;
	}

	/**
	 * @return limosisMin
	 */
	public double getLimosisMin() {
		return limosisMin;
	}

	/**
	 * @param limosisMin 要设置的 limosisMin
	 */
	public void setLimosisMin(double limosisMin) {
		this.limosisMin = limosisMin;
	}

	/**
	 * @return limosisMax
	 */
	public double getLimosisMax() {
		return limosisMax;
	}

	/**
	 * @param limosisMax 要设置的 limosisMax
	 */
	public void setLimosisMax(double limosisMax) {
		this.limosisMax = limosisMax;
	}

	/**
	 * @return afterBreakfastMin
	 */
	public double getAfterBreakfastMin() {
		return afterBreakfastMin;
	}

	/**
	 * @param afterBreakfastMin 要设置的 afterBreakfastMin
	 */
	public void setAfterBreakfastMin(double afterBreakfastMin) {
		this.afterBreakfastMin = afterBreakfastMin;
	}

	/**
	 * @return afterBreakfastMax
	 */
	public double getAfterBreakfastMax() {
		return afterBreakfastMax;
	}

	/**
	 * @param afterBreakfastMax 要设置的 afterBreakfastMax
	 */
	public void setAfterBreakfastMax(double afterBreakfastMax) {
		this.afterBreakfastMax = afterBreakfastMax;
	}

	/**
	 * @return beforeLunchMin
	 */
	public double getBeforeLunchMin() {
		return beforeLunchMin;
	}

	/**
	 * @param beforeLunchMin 要设置的 beforeLunchMin
	 */
	public void setBeforeLunchMin(double beforeLunchMin) {
		this.beforeLunchMin = beforeLunchMin;
	}

	/**
	 * @return beforeLunchMax
	 */
	public double getBeforeLunchMax() {
		return beforeLunchMax;
	}

	/**
	 * @param beforeLunchMax 要设置的 beforeLunchMax
	 */
	public void setBeforeLunchMax(double beforeLunchMax) {
		this.beforeLunchMax = beforeLunchMax;
	}

	/**
	 * @return afterLunchMin
	 */
	public double getAfterLunchMin() {
		return afterLunchMin;
	}

	/**
	 * @param afterLunchMin 要设置的 afterLunchMin
	 */
	public void setAfterLunchMin(double afterLunchMin) {
		this.afterLunchMin = afterLunchMin;
	}

	/**
	 * @return afterLunchMax
	 */
	public double getAfterLunchMax() {
		return afterLunchMax;
	}

	/**
	 * @param afterLunchMax 要设置的 afterLunchMax
	 */
	public void setAfterLunchMax(double afterLunchMax) {
		this.afterLunchMax = afterLunchMax;
	}

	/**
	 * @return beforeDinnerMin
	 */
	public double getBeforeDinnerMin() {
		return beforeDinnerMin;
	}

	/**
	 * @param beforeDinnerMin 要设置的 beforeDinnerMin
	 */
	public void setBeforeDinnerMin(double beforeDinnerMin) {
		this.beforeDinnerMin = beforeDinnerMin;
	}

	/**
	 * @return beforeDinnerMax
	 */
	public double getBeforeDinnerMax() {
		return beforeDinnerMax;
	}

	/**
	 * @param beforeDinnerMax 要设置的 beforeDinnerMax
	 */
	public void setBeforeDinnerMax(double beforeDinnerMax) {
		this.beforeDinnerMax = beforeDinnerMax;
	}

	/**
	 * @return afterDinnerMin
	 */
	public double getAfterDinnerMin() {
		return afterDinnerMin;
	}

	/**
	 * @param afterDinnerMin 要设置的 afterDinnerMin
	 */
	public void setAfterDinnerMin(double afterDinnerMin) {
		this.afterDinnerMin = afterDinnerMin;
	}

	/**
	 * @return afterDinnerMax
	 */
	public double getAfterDinnerMax() {
		return afterDinnerMax;
	}

	/**
	 * @param afterDinnerMax 要设置的 afterDinnerMax
	 */
	public void setAfterDinnerMax(double afterDinnerMax) {
		this.afterDinnerMax = afterDinnerMax;
	}

	/**
	 * @return beforeBedtimeMin
	 */
	public double getBeforeBedtimeMin() {
		return beforeBedtimeMin;
	}

	/**
	 * @param beforeBedtimeMin 要设置的 beforeBedtimeMin
	 */
	public void setBeforeBedtimeMin(double beforeBedtimeMin) {
		this.beforeBedtimeMin = beforeBedtimeMin;
	}

	/**
	 * @return beforeBedtimeMax
	 */
	public double getBeforeBedtimeMax() {
		return beforeBedtimeMax;
	}

	/**
	 * @param beforeBedtimeMax 要设置的 beforeBedtimeMax
	 */
	public void setBeforeBedtimeMax(double beforeBedtimeMax) {
		this.beforeBedtimeMax = beforeBedtimeMax;
	}

	/**
	 * @return nightTimeMin
	 */
	public double getNightTimeMin() {
		return nightTimeMin;
	}

	/**
	 * @param nightTimeMin 要设置的 nightTimeMin
	 */
	public void setNightTimeMin(double nightTimeMin) {
		this.nightTimeMin = nightTimeMin;
	}

	/**
	 * @return nightTimeMax
	 */
	public double getNightTimeMax() {
		return nightTimeMax;
	}

	/**
	 * @param nightTimeMax 要设置的 nightTimeMax
	 */
	public void setNightTimeMax(double nightTimeMax) {
		this.nightTimeMax = nightTimeMax;
	}

	/**
	 * @return randomMin
	 */
	public double getRandomMin() {
		return randomMin;
	}

	/**
	 * @param randomMin 要设置的 randomMin
	 */
	public void setRandomMin(double randomMin) {
		this.randomMin = randomMin;
	}

	/**
	 * @return randomMax
	 */
	public double getRandomMax() {
		return randomMax;
	}

	/**
	 * @param randomMax 要设置的 randomMax
	 */
	public void setRandomMax(double randomMax) {
		this.randomMax = randomMax;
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
	
}
