/*
 * Blood-sugar prescription detail mirroring the Thrift BloodSugarDetail, with getters only.
 * Reflective copying such as PHRPrescriptionDetailUtil's fills it through the implicit no-argument
 * constructor, matching fields by name or ThriftField value, the type by constant name and the
 * period list element by element.
 */
package cyvofen.service.bloodglucose;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodSugarDetail;

import java.io.Serializable;
import java.util.List;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 血糖处方详情
 */
@ThriftObject(BloodSugarDetail.class)
public class BGMBloodSugarDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	@ThriftField
	private int amount;
	@ThriftField
	private BGMBloodSugarType type;
	@ThriftField
	private List<BGMBloodSugarPeriod> period;

	public int getAmount() {
		return amount;
	}

	public BGMBloodSugarType getType() {
		return type;
	}

	public List<BGMBloodSugarPeriod> getPeriod() {
		return period;
	}
}
