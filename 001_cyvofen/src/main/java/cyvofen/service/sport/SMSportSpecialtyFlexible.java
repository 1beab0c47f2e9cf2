/*
 * Parameters for a specialty flexibility sport, mapped from the Thrift SpecialtyFlexible as three
 * integers: interval, length and time.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyFlexible;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 专业柔韧性运动
 */
@ThriftObject(SpecialtyFlexible.class)
public class SMSportSpecialtyFlexible implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three fields are primitive ints, so a field that is never set reads as 0, not null.
	 */
	@ThriftField
	private int interval;
	@ThriftField
	private int length;
	@ThriftField
	private int time;

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
