/*
 * Groups lifestyle data (smoking, drinking, exercise and a list of dietary habits) for the
 * livingHabitTable store and for mapping to the Thrift LifeStyleObject. Its accessors only pass
 * references through.
 */
package cyvofen.service.pi;

import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.LifeStyleObject;

import java.io.Serializable;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@PersistenceTable("livingHabitTable")
@ThriftObject(LifeStyleObject.class)
public class PILivingHabitObject implements Serializable{

	private static final long serialVersionUID = 2941718954196581183L;

	/**
	 * The three single habit objects carry no converter attributes, unlike the list below.
	 */
	@PersistenceColumn
	@ThriftField("smoke")
	private LHSmoke smoke;

	@PersistenceColumn
	@ThriftField("drink")
	private LHDrink drink;

	@PersistenceColumn
	@ThriftField("exercise")
	private LHExercise exercise;

	/**
	 * The Java field dietaryHabit maps to the Thrift name dietHabitList, and the list is flagged
	 * for JSON storage using LHDietaryHabitGsonType.
	 */
	@PersistenceColumn(gsonType = LHDietaryHabitGsonType.class, isToJson = true)
	@ThriftField("dietHabitList")
	private List<LHDietaryHabit> dietaryHabit;

	public LHSmoke getSmoke() {
		return smoke;
	}

	public void setSmoke(LHSmoke smoke) {
		this.smoke = smoke;
	}

	public LHDrink getDrink() {
		return drink;
	}

	public void setDrink(LHDrink drink) {
		this.drink = drink;
	}

	public LHExercise getExercise() {
		return exercise;
	}

	public void setExercise(LHExercise exercise) {
		this.exercise = exercise;
	}

	public List<LHDietaryHabit> getDietaryHabit() {
		return dietaryHabit;
	}

	public void setDietaryHabit(List<LHDietaryHabit> dietaryHabit) {
		this.dietaryHabit = dietaryHabit;
	}
}
