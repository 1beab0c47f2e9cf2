/*
 * Parameters for a general aerobic sport, mapped field by field from the Thrift PrincipleAerobics:
 * a heart-rate value kept as text and an integer length.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleAerobics;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 大众有氧运动
 */
@ThriftObject(PrincipleAerobics.class)
public class SMSportPrincipleAerobics implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a String rather than a number, so whatever text arrives is kept unparsed.
	 */
	@ThriftField
	private String heartRate;
	@ThriftField
	private int length;

	public String getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(String heartRate) {
		this.heartRate = heartRate;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
