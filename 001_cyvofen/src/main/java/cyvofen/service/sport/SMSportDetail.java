/*
 * Read-only sport prescription detail mapped from the Thrift SportDetail through @ThriftObject and
 * @ThriftField. It has no setters, so its fields are filled only by whatever populates the
 * annotated fields or by Java deserialization. It nests the weekday list, the videos and a
 * SMSubSportDetail that holds the per-kind parameters.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportDetail;

import java.io.Serializable;
import java.util.List;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 运动处方详情
 */
@ThriftObject(SportDetail.class)
public class SMSportDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Places this detail in one of the three SMSportCategory kinds.
	 */
	@ThriftField
	private SMSportCategory category;
	@ThriftField
	private String name_level_1;
	@ThriftField
	private String name_level_2;
	/**
	 * First- and second-level codes, paired with the name_level fields above.
	 */
	@ThriftField
	private String code_level_1;
	@ThriftField
	private String code_level_2;
	@ThriftField
	private String schedule;
	@ThriftField
	private String effect;
	@ThriftField
	private double metValue;
	@ThriftField
	private int duration;
	/**
	 * Weekdays for this sport, as SMSportWeek values.
	 */
	@ThriftField
	private List<SMSportWeek> day;
	@ThriftField
	private List<SMSportVideoObject> videos;
	/**
	 * Nested parameter block; see SMSubSportDetail for the six variants it can carry.
	 */
	@ThriftField
	private SMSubSportDetail detail;

	public SMSportCategory getCategory() {
		return category;
	}

	public String getName_level_1() {
		return name_level_1;
	}

	public String getName_level_2() {
		return name_level_2;
	}

	public String getCode_level_1() {
		return code_level_1;
	}

	public String getCode_level_2() {
		return code_level_2;
	}

	public String getSchedule() {
		return schedule;
	}

	public String getEffect() {
		return effect;
	}

	public double getMetValue() {
		return metValue;
	}

	public int getDuration() {
		return duration;
	}

	public List<SMSportWeek> getDay() {
		return day;
	}

	public List<SMSportVideoObject> getVideos() {
		return videos;
	}

	public SMSubSportDetail getDetail() {
		return detail;
	}
}
