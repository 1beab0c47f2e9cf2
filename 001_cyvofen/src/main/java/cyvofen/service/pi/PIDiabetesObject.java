/*
 * Holds a diabetes history record: blood-glucose state, complication list, treatment options,
 * first insulin use and injection count. The annotations mark it for a persistence table and for
 * mapping to the Thrift DiabetesHistoryObject. Each accessor stores or returns the reference
 * exactly as given, so the complication list is shared with the caller rather than copied.
 */
package cyvofen.service.pi;

import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.DiabetesHistoryObject;

import java.io.Serializable;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * No explicit table name is passed here, unlike the goal and health-info classes, which name
 * theirs.
 */
@PersistenceTable
@ThriftObject(DiabetesHistoryObject.class)
public class PIDiabetesObject implements Serializable{

	private static final long serialVersionUID = 1728346578234692034L;
	
	/**
	 * The Java field is bloodGlucoseState but its Thrift name is bloodGlucoseType, so renaming the
	 * Java field leaves the mapping string untouched.
	 */
	@PersistenceColumn
	@ThriftField("bloodGlucoseType")
	private BloodGlucoseState bloodGlucoseState;     //血糖情况
	
	/**
	 * The list column is flagged for JSON conversion with DIComplicationGsonType, which supplies
	 * the generic element type needed to rebuild a List from JSON.
	 */
	@PersistenceColumn(gsonType = DIComplicationGsonType.class, isToJson = true)
	@ThriftField("diabetesComplication")
	private List<DIComplication> diabetesComplication;//并发症
	
	@PersistenceColumn
	@ThriftField("treatmentOptions")
	private DITreatmentOptions treatmentOptions;//治疗方案

    @PersistenceColumn
	@ThriftField("insulinFirstuseDate")
    private long insulinFirstuseDate;//胰岛素首次使用时间
	
    @PersistenceColumn
	@ThriftField("injectionTimes")
    private int injectionTimes;//注射次数
	public BloodGlucoseState getBloodGlucoseState() {
		return bloodGlucoseState;
	}
	public void setBloodGlucoseState(BloodGlucoseState bloodGlucoseState) {
		this.bloodGlucoseState = bloodGlucoseState;
	}
	public List<DIComplication> getDiabetesComplication() {
		return diabetesComplication;
	}
	public void setDiabetesComplication(
			List<DIComplication> diabetesComplication) {
		this.diabetesComplication = diabetesComplication;
	}
	public DITreatmentOptions getTreatmentOptions() {
		return treatmentOptions;
	}
	public void setTreatmentOptions(DITreatmentOptions treatmentOptions) {
		this.treatmentOptions = treatmentOptions;
	}
	public long getInsulinFirstuseDate() {
		return insulinFirstuseDate;
	}
	public void setInsulinFirstuseDate(long insulinFirstuseDate) {
		this.insulinFirstuseDate = insulinFirstuseDate;
	}
	public int getInjectionTimes() {
		return injectionTimes;
	}
	public void setInjectionTimes(int injectionTimes) {
		this.injectionTimes = injectionTimes;
	}

}
