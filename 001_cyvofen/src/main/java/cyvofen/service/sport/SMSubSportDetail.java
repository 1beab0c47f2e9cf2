/*
 * Container for the six sport parameter types, mapped from the Thrift SubSportDetail. There is a
 * general and a specialty variant for each of aerobic, flexibility and strength. Each variant is
 * its own nullable reference, so readers check which slots are set instead of reading a type tag.
 * Nothing in the class limits how many slots are filled.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SubSportDetail;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 运动详情：大众或专业的有氧、柔韧性、力量运动
 */
@ThriftObject(SubSportDetail.class)
public class SMSubSportDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * General aerobic: heartRate text and length.
	 */
	@ThriftField
	private SMSportPrincipleAerobics principleaerobics;
	/**
	 * General flexibility: length only.
	 */
	@ThriftField
	private SMSportPrincipleFlexible principleflexible;
	/**
	 * General strength: length only.
	 */
	@ThriftField
	private SMSportPrincipleStrength principlestrength;
	/**
	 * Specialty aerobic: intensity text and length.
	 */
	@ThriftField
	private SMSportSpecialtyAerobics specialtyaerobics;
	/**
	 * Specialty flexibility: interval, length and time.
	 */
	@ThriftField
	private SMSportSpecialtyFlexible specialtyflexible;
	/**
	 * Specialty strength: gourp, interval and time, plus a duration that is not mapped.
	 */
	@ThriftField
	private SMSportSpecialtyStrength specialtystrength;

	public SMSportPrincipleAerobics getPrincipleaerobics() {
		return principleaerobics;
	}

	public void setPrincipleaerobics(SMSportPrincipleAerobics principleaerobics) {
		this.principleaerobics = principleaerobics;
	}

	public SMSportPrincipleFlexible getPrincipleflexible() {
		return principleflexible;
	}

	public void setPrincipleflexible(SMSportPrincipleFlexible principleflexible) {
		this.principleflexible = principleflexible;
	}

	public SMSportPrincipleStrength getPrinciplestrength() {
		return principlestrength;
	}

	public void setPrinciplestrength(SMSportPrincipleStrength principlestrength) {
		this.principlestrength = principlestrength;
	}

	public SMSportSpecialtyAerobics getSpecialtyaerobics() {
		return specialtyaerobics;
	}

	public void setSpecialtyaerobics(SMSportSpecialtyAerobics specialtyaerobics) {
		this.specialtyaerobics = specialtyaerobics;
	}

	public SMSportSpecialtyFlexible getSpecialtyflexible() {
		return specialtyflexible;
	}

	public void setSpecialtyflexible(SMSportSpecialtyFlexible specialtyflexible) {
		this.specialtyflexible = specialtyflexible;
	}

	public SMSportSpecialtyStrength getSpecialtystrength() {
		return specialtystrength;
	}

	public void setSpecialtystrength(SMSportSpecialtyStrength specialtystrength) {
		this.specialtystrength = specialtystrength;
	}
}
