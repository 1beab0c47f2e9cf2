/*
 * Carries basic health measurements (height, weight, BMI and waist) plus genetic and past-disease
 * lists, annotated for the healthInfoTable store and for mapping to the Thrift BasicHealthObject.
 * Fields are public, so code can read them directly as well as through the accessors. Only the
 * weight getter changes the value it returns.
 */
package cyvofen.service.pi;

import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.BasicHealthObject;

import java.io.Serializable;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@PersistenceTable("healthInfoTable")
@ThriftObject(BasicHealthObject.class)
public class PIHealthInfo implements Serializable{

	private static final long serialVersionUID = 4558109982264744862L;

	/**
	 * The stored column is spelled heightvalue while the Thrift field is heightValue; both strings
	 * live in the annotations, so renaming the Java field changes neither.
	 */
	@PersistenceColumn(name = "heightvalue")
	@ThriftField("heightValue")
	public double heightValue;//身高

	@PersistenceColumn(name = "weightValue")
	@ThriftField("weightValue")
	public double weightValue;//体重

	@PersistenceColumn(name = "bmiValue")
	@ThriftField("bmiValue")
	public double bmiValue;//BMI

	@PersistenceColumn(name = "waistPerimeter")
	@ThriftField("waistPerimeter")
	public double waistPerimeter;//腰围

	/**
	 * Thrift names these lists heredopathiaList and diseaseHistoryList, not the Java field names,
	 * and each list is flagged for JSON storage with its own Gson type class.
	 */
	@PersistenceColumn(gsonType = GeneticHistoryGsonType.class, isToJson = true)
	@ThriftField("heredopathiaList")
	public List<GeneticHistory> geneticHistory;//遗传病史

	@PersistenceColumn(gsonType = AnamnesisGsonType.class, isToJson = true)
	@ThriftField("diseaseHistoryList")
	public List<Anamnesis> anamnesis;//既往病史

	public double getHeightValue() {
		return heightValue;
	}

	public void setHeightValue(double heightValue) {
		this.heightValue = heightValue;
	}

	/**
	 * Only an exact 0.0 is replaced: 0.0 gives 60.0 while 0.5 gives 0.5, and reading the public
	 * field directly skips this default.
	 */
	public double getWeightValue() {
		// 未设置体重时默认 60
		return weightValue == 0.0 ? 60.0 : weightValue;
	}

	public void setWeightValue(double weightValue) {
		this.weightValue = weightValue;
	}

	public double getBmiValue() {
		return bmiValue;
	}

	public void setBmiValue(double bmiValue) {
		this.bmiValue = bmiValue;
	}

	public double getWaistPerimeter() {
		return waistPerimeter;
	}

	public void setWaistPerimeter(double waistPerimeter) {
		this.waistPerimeter = waistPerimeter;
	}

	public List<GeneticHistory> getGeneticHistory() {
		return geneticHistory;
	}

	public void setGeneticHistory(List<GeneticHistory> geneticHistory) {
		this.geneticHistory = geneticHistory;
	}

	public List<Anamnesis> getAnamnesis() {
		return anamnesis;
	}

	public void setAnamnesis(List<Anamnesis> anamnesis) {
		this.anamnesis = anamnesis;
	}
	
}
