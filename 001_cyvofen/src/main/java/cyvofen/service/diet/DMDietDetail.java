/*
 * Holds one diet item of a prescription as a persistable, serializable bean. PersistenceTable
 * binds it to the local table XKDietDetailTable, and ThriftObject ties it to the Thrift DietDetail
 * type for conversion. Each field carries a PersistenceColumn name. The three List<String> columns
 * also name StringGsonType, so the persistence layer can turn them to and from a single stored
 * value using the generic type it supplies.
 */
package cyvofen.service.diet;

import com.google.gson.reflect.TypeToken;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.DietDetail;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@PersistenceTable(value = "XKDietDetailTable")
@ThriftObject(DietDetail.class)
public class DMDietDetail implements Serializable{

    /**
     * A plain List.class would lose the element type. The anonymous TypeToken subclass captures
     * List<String> so deserialized lists hold Strings.
     */
    public static class StringGsonType implements PersistenceColumn.GsonType {
  
    	@Override
        public Type getType() {
            return new TypeToken<List<String>>() {
            }.getType();
        }
    }
    
	/**
	 * Kept constant so serialized instances stay readable after fields are reordered or methods
	 * are added.
	 */
	private static final long serialVersionUID = 9051246963434760173L;
	@PersistenceColumn(name = "prescriptionId")
	private String prescriptionId;
	@PersistenceColumn(name = "type")
	private DMDietType type;
	@PersistenceColumn(name = "name")
	private String name;
	@PersistenceColumn(name = "code")
	private String code;
	@PersistenceColumn(name = "optionType")
	private DMOptionType optionType;
	@PersistenceColumn(name = "period")
	private DMDietPeriod period;
	/**
	 * option, goalOption and goalValue are the only columns routed through StringGsonType. Every
	 * other column here is a String or a DM enum type.
	 */
	@PersistenceColumn(name = "option", gsonType=StringGsonType.class)
	private List<String>    option;
	@PersistenceColumn(name = "goalOption", gsonType=StringGsonType.class)
	private List<String>    goalOption;
	@PersistenceColumn(name = "goalValue", gsonType=StringGsonType.class)
	private List<String>    goalValue;
	@PersistenceColumn(name = "question")
	private String          question;
	/**
	 * Accessors store and return the field references directly, so a list obtained from a getter
	 * and then modified changes this object's stored value.
	 */
	public String getPrescriptionId() {
		return prescriptionId;
	}
	public void setPrescriptionId(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}
	public DMDietType getType() {
		return type;
	}
	public void setType(DMDietType type) {
		this.type = type;
	}
	public String getName() {
		return name;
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
	public DMOptionType getOptionType() {
		return optionType;
	}
	public void setOptionType(DMOptionType optionType) {
		this.optionType = optionType;
	}
	public DMDietPeriod getPeriod() {
		return period;
	}
	public void setPeriod(DMDietPeriod period) {
		this.period = period;
	}
	public List<String> getOption() {
		return option;
	}
	public void setOption(List<String> option) {
		this.option = option;
	}
	public List<String> getGoalOption() {
		return goalOption;
	}
	public void setGoalOption(List<String> goalOption) {
		this.goalOption = goalOption;
	}
	public List<String> getGoalValue() {
		return goalValue;
	}
	public void setGoalValue(List<String> goalValue) {
		this.goalValue = goalValue;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}

}
