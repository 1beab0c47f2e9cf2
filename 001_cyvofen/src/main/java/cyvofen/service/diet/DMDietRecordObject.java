/*
 * Diet record entity stored in dietRecordInfoTable through its PersistenceColumn fields. It
 * extends XKSyncEntity, whose getEntityId returns id, so the sync layer and the table share one
 * key. The columns hold one answer (value and result) together with its times. The unannotated
 * fields carry view data such as option lists and task status and are not columns. getWeekOfYear
 * derives its week number from testTime each time it is called.
 */
package cyvofen.service.diet;

import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * 饮食记录：对饮食处方中一个问题的回答
 */
@PersistenceTable("dietRecordInfoTable")
public class DMDietRecordObject extends XKSyncEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Table key; getEntityId returns this same field, so both identities change together.
	 */
	@PersistenceColumn(isId = true)
	private String id;
	@PersistenceColumn
	private String personPhrCode;
	@PersistenceColumn
	private String code;
	/**
	 * The column is named dietName rather than name, so SQL against the table must use dietName.
	 */
	@PersistenceColumn(name = "dietName")
	private String name;
	/**
	 * Enum column with three possible values: RADIO, MULTIPLE or OPTION_VALUE.
	 */
	@PersistenceColumn
	private DMOptionType optionType;
	@PersistenceColumn
	private String value;
	@PersistenceColumn
	private String result;
	@PersistenceColumn
	private String testTime;
	@PersistenceColumn
	private String remark;
	@PersistenceColumn
	private String optTime;
	@PersistenceColumn
	private String monitorProject;

	/**
	 * Starts true, so a record built in code counts as synchronized until setSynchronized(false)
	 * is called; it is not a column.
	 */
	private boolean isSynchronized = true;
	/**
	 * Cache for getWeekOfYear; it is 0 until a testTime parses successfully.
	 */
	private int weekOfYear;
	private List<String> rangeValueList;
	private List<String> option;
	private List<String> goalOption;
	private DMDietTaskStatus dietTaskStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPersonPhrCode() {
		return personPhrCode;
	}

	public void setPersonPhrCode(String personPhrCode) {
		this.personPhrCode = personPhrCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DMOptionType getOptionType() {
		return optionType;
	}

	public void setOptionType(DMOptionType optionType) {
		this.optionType = optionType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTestTime() {
		return testTime;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOptTime() {
		return optTime;
	}

	public void setOptTime(String optTime) {
		this.optTime = optTime;
	}

	public void setMonitorProject(String monitorProject) {
		this.monitorProject = monitorProject;
	}

	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}

	public void setRangeValueList(List<String> rangeValueList) {
		this.rangeValueList = rangeValueList;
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

	public void setDietTaskStatus(DMDietTaskStatus dietTaskStatus) {
		this.dietTaskStatus = dietTaskStatus;
	}

	/**
	 * 取得testTime在本年中的第几周
	 */
	public int getWeekOfYear() {
		// When testTime is null, or when parsing fails below, the method returns the earlier
		// cached value: 0 on a new object, otherwise the last week computed.
		if (testTime != null) {
			try {
				// getInstance uses the default locale and time zone, so the minimal days of the
				// first week follow the locale; only the first weekday is fixed here.
				Calendar mCalendar = Calendar.getInstance();
				// With Monday as the first day, a Sunday testTime is counted with the Monday six
				// days before it, not with the following week.
				mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
				// DateTimeHelper.minus.fdt turns the text into a Date; it can throw the
				// ParseException caught below.
				mCalendar.setTime(DateTimeHelper.minus.fdt(testTime));
				weekOfYear = mCalendar.get(Calendar.WEEK_OF_YEAR);
			} catch (ParseException e) {
				// The failure is only logged and not rethrown; the stale weekOfYear is still
				// returned.
				Log.e("setTestTime", "setTestTime.parseDate.error", e);
			}
		}
		return weekOfYear;
	}

	@Override
	public String getEntityId() {
		return id;
	}
}
