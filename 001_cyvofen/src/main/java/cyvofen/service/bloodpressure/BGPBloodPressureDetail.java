/*
 * Blood-pressure prescription detail mirroring the Thrift BloodPressureDetail, with getters only.
 * Reflective copying such as PHRPrescriptionDetailUtil's fills it through the implicit no-argument
 * constructor, matching fields by name or ThriftField value and the type enum by constant name.
 */
package cyvofen.service.bloodpressure;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodPressureDetail;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 血压处方详情
 */
@ThriftObject(BloodPressureDetail.class)
public class BGPBloodPressureDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	@ThriftField
	private int amount;
	@ThriftField
	private String timing;
	@ThriftField
	private BGPBloodPressureType type;

	public int getAmount() {
		return amount;
	}

	public String getTiming() {
		return timing;
	}

	public BGPBloodPressureType getType() {
		return type;
	}
}
