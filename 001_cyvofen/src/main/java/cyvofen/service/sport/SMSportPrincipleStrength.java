/*
 * Parameters for a general strength sport, mapped from the Thrift PrincipleStrength. It carries
 * one integer length and has a setter, so callers can also build it locally.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleStrength;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 大众力量运动
 */
@ThriftObject(PrincipleStrength.class)
public class SMSportPrincipleStrength implements Serializable {

	private static final long serialVersionUID = 1L;

	@ThriftField
	private int length;

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
