/*
 * Parameters for a specialty strength sport. gourp, interval and time are mapped from the Thrift
 * SpecialtyStrength. duration carries no @ThriftField and is written only through setDuration.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyStrength;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 专业力量运动
 */
@ThriftObject(SpecialtyStrength.class)
public class SMSportSpecialtyStrength implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Like the other int fields, it reads as 0 until it is set.
	 */
	@ThriftField
	private int gourp;
	@ThriftField
	private int interval;
	@ThriftField
	private int time;
	private int duration;

	public int getGourp() {
		return gourp;
	}

	public void setGourp(int gourp) {
		this.gourp = gourp;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
