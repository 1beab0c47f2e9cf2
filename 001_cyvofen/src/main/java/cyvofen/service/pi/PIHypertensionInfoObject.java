/*
 * Wraps a single blood-pressure state for the hypertensionInfoTable store and for mapping to the
 * Thrift HypertensionObject.
 */
package cyvofen.service.pi;

import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionObject;

import java.io.Serializable;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@PersistenceTable("hypertensionInfoTable")
@ThriftObject(HypertensionObject.class)
public class PIHypertensionInfoObject implements Serializable {
	
	private static final long serialVersionUID = -8322999402388392327L;
	
	/**
	 * The Thrift field is named hypertensionState, not bloodPressureState, and the field is
	 * public, so it can also be set without the setter.
	 */
	@PersistenceColumn
	@ThriftField("hypertensionState")
    public BloodPressureState bloodPressureState;                       //血压情况

	public BloodPressureState getBloodPressureState() {
		return bloodPressureState;
	}

	public void setBloodPressureState(BloodPressureState bloodPressureState) {
		this.bloodPressureState = bloodPressureState;
	}
	
}
