/*
 * A serializable medication entry of a prescription, mapped by annotations both to the local table
 * XKMedicationDetailTable and to the Thrift MedicationDetail type. Each field maps to a named
 * column. The two list columns also name a GsonType class, whose getType returns the full generic
 * List type. Gson needs that type because a plain List class loses its element type at runtime.
 */
package cyvofen.service.medication;

import com.google.gson.reflect.TypeToken;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.MedicationDetail;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import cyvofen.service.common.enums.XKWeek;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@PersistenceTable("XKMedicationDetailTable")
@ThriftObject(MedicationDetail.class)
public class MMMedicationDetail implements Serializable {

	/**
	 * Must stay unchanged, or instances serialized earlier can no longer be deserialized.
	 */
	private static final long serialVersionUID = -4092083330280643854L;
	@PersistenceColumn(name = "prescriptionId")
	private String prescriptionId; // 药物处方id
	@PersistenceColumn(name = "name")
	private String name;
	@PersistenceColumn(name = "code")
	private String code;
	@PersistenceColumn(name = "rate")
	private MMMedicationRate rate; // 用药频次
	@PersistenceColumn(name = "dayRate")
	private int dayRate; // 一日频次
	/**
	 * The GsonType tells the persistence layer to treat this column as a List of
	 * MMSubMedicationDetail rather than a raw List.
	 */
	@PersistenceColumn(gsonType = SubMedicationDetailGsonType.class, name = "detail")
	private List<MMSubMedicationDetail> detail; // 用药细节
	/**
	 * The same approach as detail, with the element type XKWeek.
	 */
	@PersistenceColumn(gsonType = DayGsonType.class, name = "day")
	private List<XKWeek> day; // 日期
	
	public String getPrescriptionId() {
		return prescriptionId;
	}

	public void setPrescriptionId(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}

	public String getName() {
		// Trims on read while the setter stores the raw value: " Aspirin " is kept as set and
		// returned as "Aspirin". Null stays null.
		return name!=null?name.trim():name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public MMMedicationRate getRate() {
		return rate;
	}

	public void setRate(MMMedicationRate rate) {
		this.rate = rate;
	}

	public int getDayRate() {
		return dayRate;
	}

	public void setDayRate(int dayRate) {
		this.dayRate = dayRate;
	}

	public List<MMSubMedicationDetail> getDetail() {
		return detail;
	}

	public void setDetail(List<MMSubMedicationDetail> detail) {
		this.detail = detail;
	}

	public List<XKWeek> getDay() {
		return day;
	}

	public void setDay(List<XKWeek> day) {
		this.day = day;
	}

	public static class DayGsonType implements PersistenceColumn.GsonType {
		@Override
		public Type getType() {
			// The anonymous TypeToken subclass keeps List<XKWeek> in its superclass signature,
			// which getType reads back; a new one is built on each call.
			return new TypeToken<List<XKWeek>>() {
			}.getType();
		}
	}

	public static class SubMedicationDetailGsonType implements
			PersistenceColumn.GsonType {
		@Override
		public Type getType() {
			// Uses the same anonymous-subclass pattern to capture List<MMSubMedicationDetail>.
			return new TypeToken<List<MMSubMedicationDetail>>() {
			}.getType();
		}
	}

}
