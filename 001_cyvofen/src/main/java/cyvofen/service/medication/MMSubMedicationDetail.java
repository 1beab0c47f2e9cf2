/*
 * Local read-only view of one Thrift SubMedicationDetail. Each ThriftField has no value, so it
 * takes the Thrift field of the same name. With no setters, the fields are written only by
 * reflection or deserialization, or they keep their defaults.
 */
package cyvofen.service.medication;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SubMedicationDetail;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 一次用药的细节
 */
@ThriftObject(SubMedicationDetail.class)
public class MMSubMedicationDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0.0 when not filled in, which is indistinguishable from a real zero amount.
	 */
	@ThriftField
	private double amount;
	@ThriftField
	private int minute;
	/**
	 * Local MMMedicationPeriod enum; constants map to Thrift by name unless a ThriftEnum
	 * annotation gives another name.
	 */
	@ThriftField
	private MMMedicationPeriod period;
	@ThriftField
	private String unit;

	public double getAmount() {
		return amount;
	}

	public int getMinute() {
		return minute;
	}

	public MMMedicationPeriod getPeriod() {
		return period;
	}

	public String getUnit() {
		return unit;
	}
}
