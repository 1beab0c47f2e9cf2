/*
 * Parameters for a specialty aerobic sport, mapped from the Thrift SpecialtyAerobics: an intensity
 * kept as text and an integer length.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyAerobics;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 专业有氧运动
 */
@ThriftObject(SpecialtyAerobics.class)
public class SMSportSpecialtyAerobics implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Free text, unlike the integer fields of the other parameter types.
	 */
	@ThriftField
	private String intensity;
	@ThriftField
	private int length;

	public String getIntensity() {
		return intensity;
	}

	public void setIntensity(String intensity) {
		this.intensity = intensity;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
