/*
 * Mutable holder for one sport catalogue entry. It holds a category, a two-level code and name
 * pair, a MET value, an efficacy text and a nested SMSubSportDetail. Every field has a plain
 * getter and setter.
 */
package cyvofen.service.sport;

/**
 * 运动项目目录中的一项
 */
public class SMSportItemObject {

	/**
	 * Carries the same kind of value as SMSportDetail.category under a different name.
	 */
	private SMSportCategory type;
	/**
	 * itemCode1 and itemName1 are the first level and itemCode2 and itemName2 the second.
	 * SMSportItemService groups items by the first-level name.
	 */
	private String itemCode1;
	private String itemName1;
	private String itemCode2;
	private String itemName2;
	private double metValue;
	private String efficacyDescribe;
	private SMSubSportDetail detail;

	public SMSportCategory getType() {
		return type;
	}

	public void setType(SMSportCategory type) {
		this.type = type;
	}

	public String getItemCode1() {
		return itemCode1;
	}

	public void setItemCode1(String itemCode1) {
		this.itemCode1 = itemCode1;
	}

	public String getItemName1() {
		return itemName1;
	}

	public void setItemName1(String itemName1) {
		this.itemName1 = itemName1;
	}

	public String getItemCode2() {
		return itemCode2;
	}

	public void setItemCode2(String itemCode2) {
		this.itemCode2 = itemCode2;
	}

	public String getItemName2() {
		return itemName2;
	}

	public void setItemName2(String itemName2) {
		this.itemName2 = itemName2;
	}

	public double getMetValue() {
		return metValue;
	}

	public void setMetValue(double metValue) {
		this.metValue = metValue;
	}

	public String getEfficacyDescribe() {
		return efficacyDescribe;
	}

	public void setEfficacyDescribe(String efficacyDescribe) {
		this.efficacyDescribe = efficacyDescribe;
	}

	public SMSubSportDetail getDetail() {
		return detail;
	}

	public void setDetail(SMSubSportDetail detail) {
		this.detail = detail;
	}
}
