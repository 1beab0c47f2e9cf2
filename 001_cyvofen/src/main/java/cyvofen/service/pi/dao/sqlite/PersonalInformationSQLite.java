/*
 * Stores and loads a person's health profile through the USER category of the inherited SQLite
 * support: body measurements, rest times, living habits, diabetes and hypertension status, and
 * dated diabetes and hypertension goals. CREATE statements for each table are built here from the
 * column-name constants. Reads go through the inherited select, either with no code or for a given
 * phrCode. Single-record getters take the first returned row and give null when there is none,
 * except the health-info getters, which fill in defaults. Goal lookups pick the row with the
 * latest effectiveTime before a given time, and the isUpdate checks report whether any goal row
 * has an updateTime after a given time.
 */
package cyvofen.service.pi.dao.sqlite;

import android.util.Log;

import java.util.List;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PIDiabetesGoalObject;
import cyvofen.service.pi.PIDiabetesObject;
import cyvofen.service.pi.PIHealthInfo;
import cyvofen.service.pi.PIHypertensionGoalObject;
import cyvofen.service.pi.PIHypertensionInfoObject;
import cyvofen.service.pi.PILivingHabitObject;
import cyvofen.service.pi.PIRestTime;
import cyvofen.service.pi.dao.PersonalInformationDao;

/**
 * Every query and write below goes through the inherited select, insertOrUpdate,
 * insertOrUpdateObject and deleteObject; this class supplies only table names, filter clauses,
 * arguments and sort orders.
 */
public class PersonalInformationSQLite extends XKBaseSQLiteSupport implements
		PersonalInformationDao {
	
	/**
	 * These names are used both in the CREATE statements below and in the select and write calls,
	 * so renaming one changes both the schema and the lookups.
	 */
	private static final String HEALTH_INFO_TABLE_NAME = "healthInfoTable";
	private static final String REST_TIME_TABLE_NAME = "restTimeTable";
	private static final String LIVING_HABIT_TABLE_NAME = "livingHabitTable";
	private static final String DIABETES_OBJECT_TABLE = "PIDiabetesObject";
	private static final String HYPERTENSION_INFO_TABLE = "hypertensionInfoTable";
	private static final String DIABETES_GOAL_TABLE = "diabetesGoalTable";
	private static final String HYPERTENSION_GOAL_TABLE = "hypertensionGoalTable";

	// 血压状态
   private static final String BLOODPRESSURESTATE = "bloodPressureState";
	// 血糖状态
	private static final String BLOODGLUCOSESTATE = " bloodGlucoseState";
	// 并发症
	private static final String DIABETESCOMPLICATION = "diabetesComplication";
	// 用药方案
	private static final String TREATMENTOPTIONS = "treatmentOptions";
	// 首次胰岛素注射日期
	private static final String INSULINFIRSTUSEDATE = "insulinFirstuseDate";
	// 胰岛素每日注射次数
	private static final String INJECTIONTIMES = "injectionTimes";

	// 身高
	private static final String HEIGHTVALUE = "heightvalue";
	// 体重
	private static final String WEIGHTVALUE = "weightValue";
	// 身体质量指数
	private static final String BMIVALUE = "bmiValue";
	// 腰围
	private static final String WAISTPERIMETER = "waistPerimeter";
	// 遗传病史
	private static final String GENETICHISTORY = "geneticHistory";
	// 既往史
	private static final String ANAMNESIS = "anamnesis";

	// 治疗方案
	private static final String SCHEMEOPTION = "schemeOption";
	// 空腹血糖值下限
	private static final String LIMOSISMIN = "limosisMin";
	// 空腹血糖值上线
	private static final String LIMOSISMAX = "limosisMax";
	// 早餐后血糖值下限
	private static final String AFTERBREAKFASTMIN = "afterBreakfastMin";
	// 早餐后血糖值上线
	private static final String AFTERBREAKFASTMAX = "afterBreakfastMax";
	// 午餐前血糖值下线
	private static final String BEFORELUNCHMIN = "beforeLunchMin";
	// 午餐前血糖值上线
	private static final String BEFORELUNCHMAX = "beforeLunchMax";
	// 午餐后血糖值下线
	private static final String AFTERLUNCHMIN = "afterLunchMin";
	// 午餐后血糖值上线
	private static final String AFTERLUNCHMAX = "afterLunchMax";
	// 晚餐前血糖值下线
	private static final String BEFOREDINNERMIN = "beforeDinnerMin";
	// 晚餐前血糖值上线
	private static final String BEFOREDINNERMAX = "beforeDinnerMax";
	// 晚餐后血糖值下线
	private static final String AFTERDINNERMIN = "afterDinnerMin";
	// 晚餐后血糖值上线
	private static final String AFTERDINNERMAX = "afterDinnerMax";
	// 睡前血糖值下线
	private static final String BEFOREBEDTIMEMIN = "beforeBedtimeMin";
	// 睡前血糖值上线
	private static final String BEFOREBEDTIMEMAX = "beforeBedtimeMax";
	// 夜间血糖值下线
	private static final String NIGHTTIMEMIN = "nightTimeMin";
	// 夜间血糖值上线
	private static final String NIGHTTIMEMAX = "nightTimeMax";
	// 随机血糖值下线
	private static final String RANDOMMIN = "randomMin";
	// 随机血糖值上线
	private static final String RANDOMMAX = "randomMax";
	// 创建血糖目标时间
	private static final String CREATETIME = "createTime";
	// 血糖目标有效时间
	private static final String EFFECTIVETIME = "effectiveTime";
	// 修改目标时间
	@PersistenceColumn
	private static final String UPDATETIME = "updateTime";
	// 目标操作时间
	private static final String OPTTIME = "optTime";

	// 戒烟
	private static final String SMOKE = "smoke";
	// 戒酒
	private static final String DRINK = "drink";
	// 饮食
	private static final String DIETARYHABIT = "dietaryHabit";
	// 锻炼
	private static final String EXERCISE = "exercise";

	// 早餐时间
	private static final String BREAKFASTTIME = "breakfastTime";
	// 午餐时间
	private static final String LUNCHTIME = "lunchTime";
	// 晚餐时间
	private static final String DINNERTIME = "dinnerTime";
	// 睡眠时间
	private static final String SLEEPTIME = "sleepTime";

	// 收缩压最大值
	private static final String SYSTOLICPRESSUREMAX = "systolicPressureMax";
	// 收缩压最小值
	private static final String SYSTOLICPRESSUREMIN = "systolicPressureMin";
	// 舒张压最大值
	private static final String DIASTOLICPRESSUREMAX = "diastolicPressureMax";
	// 舒张压最小值
	private static final String DIASTOLICPRESSUREMIN = "diastolicPressureMin";
	/**
	 * These five columns, together with the time columns, appear in both goal tables. They are the
	 * only tables here with a phrCode column.
	 */
	private static final String PHRCODE = "phrCode";
	private static final String CONSULTANTID = "consultantId";
	private static final String CONSULTANTNAME = "consultantname";
	private static final String SERVCIEID = "servcieId";
	private static final String TARGETID = "targetId";
	
	/**
	 * Binds every table of this class to the USER database category of the base support.
	 */
	public PersonalInformationSQLite() {
		super(XKBaseSQLiteSupport.DatabaseCategory.USER);
	}
	
	/**
	 * A null object is only logged and nothing is written; any other object goes to
	 * insertOrUpdate.
	 */
	@Override
	public void setHealthInfo(PIHealthInfo xkHealthObject) {
		if(xkHealthObject == null){
			Log.e("PersonalInformationSQLite:", "setHealthInfo error !!!!!!! xkHealthObject is null !!!");
		} else {
			insertOrUpdate(xkHealthObject);
		}
	}
	
	/**
	 * Always returns an object, never null. With no stored row, a new one gets height 170, weight
	 * 60 and waist 0. For a stored row whose height or weight is 0, that value is replaced by 170
	 * or 60. For example, a row with height 0 and weight 72 comes back as 170 and 72. The change
	 * is made only on the returned object and is not written back here.
	 */
	@Override
	public PIHealthInfo getHealthObject() {
		List<PIHealthInfo> xkHealthList = select(PIHealthInfo.class, HEALTH_INFO_TABLE_NAME, null, null, null, null);
		PIHealthInfo mPIHealthInfo;
		if(xkHealthList == null || xkHealthList.isEmpty()){
			mPIHealthInfo = new PIHealthInfo();
			mPIHealthInfo.setHeightValue(170);
			mPIHealthInfo.setWeightValue(60);
			mPIHealthInfo.setWaistPerimeter(0);
		} else {
			PIHealthInfo piHealthInfo = xkHealthList.get(0);
			if(piHealthInfo.getHeightValue() == 0){
				piHealthInfo.setHeightValue(170);
			}
			if(piHealthInfo.getWeightValue() == 0){
				piHealthInfo.setWeightValue(60);
			}
			// This is the same list element as piHealthInfo, so the defaults set just above are in
			// the returned object.
			mPIHealthInfo = xkHealthList.get(0);
		}
		return mPIHealthInfo;
	}
	
	/**
	 * The rest-time table has four text columns and no key or phrCode column. The health-info,
	 * living-habit, hypertension-info and diabetes tables likewise have no phrCode column.
	 */
	public static final String CREATE_REST_TIME_TABLE 
	= "CREATE TABLE " +  REST_TIME_TABLE_NAME + "("+
	BREAKFASTTIME + " varchar,"+
	LUNCHTIME + " varchar,"+
	DINNERTIME + " varchar,"+
	SLEEPTIME + " varchar"+
	")";
	
	/**
	 * Height, weight, BMI and waist are REAL columns, which lets the getters compare them with 0
	 * as numbers.
	 */
	public static final String CREATE_HEALTH_INFO_TABLE 
	= "CREATE TABLE " +  HEALTH_INFO_TABLE_NAME + "(" +
			HEIGHTVALUE + " REAL," +
			WEIGHTVALUE + " REAL," +
			BMIVALUE + " REAL," +
			WAISTPERIMETER + " REAL," +
			GENETICHISTORY + " varchar," +
			ANAMNESIS + " varchar" + ")";
	
	public static final String CREATE_LIVING_HABIT_TABLE 
	= "CREATE TABLE " + LIVING_HABIT_TABLE_NAME + "("+
	SMOKE + " varchar,"+
	DRINK + " varchar,"+
	DIETARYHABIT + " varchar,"+
	EXERCISE + " varchar"+
	")";

	public static final String CREATE_HYPERTENSION_OBJECT_TABLE
	= "CREATE TABLE " + HYPERTENSION_INFO_TABLE + " ("+
	BLOODPRESSURESTATE + " varchar)";
	
	public static final String CREATE_DIABETES_OBJECT_TABLE
	= "CREATE TABLE " + DIABETES_OBJECT_TABLE + " ("+
	BLOODGLUCOSESTATE + " varchar,"+
	DIABETESCOMPLICATION + " varchar,"+
	TREATMENTOPTIONS + " varchar,"+
	INSULINFIRSTUSEDATE + " varchar,"+
	INJECTIONTIMES  + " varchar)";
	
	/**
	 * Every goal column is varchar, so the effectiveTime and updateTime comparisons below compare
	 * text. For example, "9" sorts after "10". Stored times and the time arguments must therefore
	 * share one fixed-width format for the ordering to follow time.
	 */
	public static final String CREATE_DIABETES_GOAL_TABLE 
	= "CREATE TABLE " + DIABETES_GOAL_TABLE + " ("+
	TARGETID + " varchar,"+
	PHRCODE + " varchar,"+
	CONSULTANTID + " varchar,"+
	CONSULTANTNAME + " varchar,"+
	SERVCIEID + " varchar,"+
	SCHEMEOPTION + " varchar,"+
	LIMOSISMIN + " varchar,"+
	LIMOSISMAX + " varchar,"+
	AFTERBREAKFASTMIN + " varchar,"+
	AFTERBREAKFASTMAX + " varchar,"+
	BEFORELUNCHMIN + " varchar,"+ 
	BEFORELUNCHMAX + " varchar,"+
	AFTERLUNCHMIN + " varchar,"+
	AFTERLUNCHMAX + " varchar,"+
	BEFOREDINNERMIN + " varchar,"+
	BEFOREDINNERMAX + " varchar,"+
	AFTERDINNERMIN + " varchar,"+
	AFTERDINNERMAX + " varchar,"+
	BEFOREBEDTIMEMIN + " varchar,"+
	BEFOREBEDTIMEMAX + " varchar,"+
	NIGHTTIMEMIN + " varchar,"+
	NIGHTTIMEMAX + " varchar,"+
	RANDOMMIN + " varchar,"+
	RANDOMMAX + " varchar,"+
	CREATETIME + " varchar,"+
	EFFECTIVETIME + " varchar,"+
	UPDATETIME + " varchar,"+
	OPTTIME + " varchar"+ 
	")";
	
	public static final String CREATE_HYPERTENSION_GOAL_TABLE 
	= "CREATE TABLE " + HYPERTENSION_GOAL_TABLE + " ("+
	TARGETID + " varchar,"+
	PHRCODE + " varchar,"+
	CONSULTANTID + " varchar,"+
	CONSULTANTNAME + " varchar,"+
	SERVCIEID + " varchar,"+
	SYSTOLICPRESSUREMAX + " varchar,"+
	SYSTOLICPRESSUREMIN + " varchar,"+
	DIASTOLICPRESSUREMAX + " varchar,"+
	DIASTOLICPRESSUREMIN + " varchar,"+
	CREATETIME + " varchar,"+
	EFFECTIVETIME + " varchar,"+
	UPDATETIME + " varchar,"+
	OPTTIME + " varchar"+
	")";

	/**
	 * Passes the object straight to insertOrUpdate with no null check, unlike the per-code variant
	 * below.
	 */
	@Override
	public void setRestTime(PIRestTime xkRestTime) {
		insertOrUpdate(xkRestTime);
	}
	
	/**
	 * Returns the first row of the rest-time table, or null when the table yields nothing.
	 */
	@Override
	public PIRestTime getRestTime() {
		List<PIRestTime> xkRestTimeList = select(PIRestTime.class, REST_TIME_TABLE_NAME, null, null, null, null);
		if (xkRestTimeList == null || xkRestTimeList.isEmpty()) {
			return null;
		}else{
			return xkRestTimeList.get(0);
		}
	}
	@Override
	public PIRestTime getRestTime(String relativePhrCode) {
		List<PIRestTime> list = select(relativePhrCode,PIRestTime.class, REST_TIME_TABLE_NAME, null, null, null, null, null);
		if (list == null || list.isEmpty()) {
			return null;
		}else{
			return list.get(0);
		}
	}
	/**
	 * A null piRestTime is ignored; otherwise the object is written under relativePhrCode.
	 */
	@Override
	public void setRestTime(String relativePhrCode, PIRestTime piRestTime) {
		if (piRestTime != null) {
			insertOrUpdateObject(relativePhrCode, piRestTime);
		}
	}
	@Override
	public void setDiabetesObject(PIDiabetesObject piDiabetesObject) {
		insertOrUpdate(piDiabetesObject);
	}
	
	/**
	 * Returns the first stored diabetes record, or null when there is none.
	 */
	@Override
	public PIDiabetesObject getDiabetesObject() {
		List<PIDiabetesObject> list = select(PIDiabetesObject.class, DIABETES_OBJECT_TABLE, null, null, null, null);
		if (list == null || list.isEmpty()) {
			return null;
		}else{
			return list.get(0);
		}
	}
	/**
	 * Applies the same defaults as getHealthObject(), but reads the rows stored for phrCode. An
	 * unknown code therefore yields height 170, weight 60 and waist 0 rather than null.
	 */
	@Override
	public PIHealthInfo getHealthObject(String phrCode) {
		List<PIHealthInfo> xkHealthList = select(phrCode,PIHealthInfo.class, HEALTH_INFO_TABLE_NAME, null, null, null, null, null);
		PIHealthInfo mPIHealthInfo;
		if (xkHealthList == null || xkHealthList.isEmpty()) {
			mPIHealthInfo = new PIHealthInfo();
			mPIHealthInfo.setHeightValue(170);
			mPIHealthInfo.setWeightValue(60);
			mPIHealthInfo.setWaistPerimeter(0);
		} else {
			PIHealthInfo piHealthInfo = xkHealthList.get(0);
			if(piHealthInfo.getHeightValue() == 0){
				piHealthInfo.setHeightValue(170);
			}
			if(piHealthInfo.getWeightValue() == 0){
				piHealthInfo.setWeightValue(60);
			}
			mPIHealthInfo = xkHealthList.get(0);
		}
		return mPIHealthInfo;
	}
	@Override
	public PIDiabetesObject getDiabetesObject(String phrCode) {
		List<PIDiabetesObject> list = select(phrCode,PIDiabetesObject.class, DIABETES_OBJECT_TABLE, null, null, null, null, null);
		if (list == null || list.isEmpty()) {
			return null;
		}else{
			return list.get(0);
		}
	}
	/**
	 * Returns the first hypertension-info row for phrCode, or null.
	 */
	@Override
	public PIHypertensionInfoObject getHypertensionObject(String phrCode) {
		List<PIHypertensionInfoObject> list = select(phrCode,PIHypertensionInfoObject.class, HYPERTENSION_INFO_TABLE, null, null, null, null, null);
		if (list == null || list.isEmpty()) {
			return null;
		}else{
			return list.get(0);
		}
	}
	/**
	 * Writes under relativePhrCode through insertOrUpdateObject. Unlike
	 * setHealthInfo(PIHealthInfo), it does not check for null.
	 */
	@Override
	public void setHealthInfo(String relativePhrCode, PIHealthInfo xkHealthObject) {
		insertOrUpdateObject(relativePhrCode, xkHealthObject);
	}
	@Override
	public void setHypertensionObject(String relativePhrCode, PIHypertensionInfoObject piHypertensionObject) {
		insertOrUpdateObject(relativePhrCode, piHypertensionObject);
	}
	@Override
	public void setDiabetesObject(String relativePhrCode,PIDiabetesObject piDiabetesObject) {
		insertOrUpdateObject(relativePhrCode, piDiabetesObject);
	}
	/**
	 * Returns the first living-habit row with no code given, or null.
	 */
	@Override
	public PILivingHabitObject getLivingHabitObject() {
		List<PILivingHabitObject> xkLivingHabitList = select(PILivingHabitObject.class,
				LIVING_HABIT_TABLE_NAME, null, null, null, null);
		if (xkLivingHabitList == null || xkLivingHabitList.isEmpty()) {
			return null;
		}else{
			return xkLivingHabitList.get(0);
		}
	}
	@Override
	public PILivingHabitObject getLivingHabitObject(String phrCode) {
		List<PILivingHabitObject> xkLivingHabitList = select(phrCode,PILivingHabitObject.class,
				LIVING_HABIT_TABLE_NAME, null, null, null, null, null);
		if (xkLivingHabitList == null || xkLivingHabitList.isEmpty()) {
			return null;
		}else{
			return xkLivingHabitList.get(0);
		}
	}
	/**
	 * Unlike the other per-code setters, this calls deleteObject on the living-habit table before
	 * inserting, and it does not check info for null.
	 */
	@Override
	public void setLivingHabitObject(String relativePhrCode,PILivingHabitObject info) {
		if (relativePhrCode == null) {
			// When no relative code is given, the delete is keyed by
			// XKBaseThriftSupport.getUserId(). The insert below still receives the null code.
			deleteObject(XKBaseThriftSupport.getUserId(), LIVING_HABIT_TABLE_NAME, null, null);
		} else {
			deleteObject(relativePhrCode, LIVING_HABIT_TABLE_NAME, null, null);
		}
		insertOrUpdateObject(relativePhrCode, info);
	}
	
	/**
	 * Uses the seven-argument select form with no filter or order and returns the first row, or
	 * null.
	 */
	@Override
	public PIHypertensionInfoObject getHypertensionInfoObject() {
		List<PIHypertensionInfoObject> list = select(PIHypertensionInfoObject.class,
				HYPERTENSION_INFO_TABLE, null, null, null, null, null);
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return list.get(0);
		}
	}
	@Override
	public void setHypertensionInfoObject(PIHypertensionInfoObject hypertensionInfoObject) {
		insertOrUpdate(hypertensionInfoObject);
	}
	/**
	 * Filters on effectiveTime < time and sorts by effectiveTime descending, so the first row is
	 * the latest goal that is already in effect. For example, with effective times "0005", "0010"
	 * and "0020" and time "0015", it returns the "0010" goal. With time "0003", it returns null.
	 */
	@Override
	public PIHypertensionGoalObject getPIHypertensionGoalObject(String time) {
		List<PIHypertensionGoalObject> list = select(PIHypertensionGoalObject.class,
				HYPERTENSION_GOAL_TABLE, null, EFFECTIVETIME + " < ?", 
				new String[]{time},EFFECTIVETIME+ " desc", null);
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return list.get(0);
		}
	}
	/**
	 * Runs the same effectiveTime filter and descending order as the hypertension lookup, against
	 * the diabetes goal table.
	 */
	@Override
	public PIDiabetesGoalObject getPIDiabetesGoalObject(String time) {
		List<PIDiabetesGoalObject> list = select(PIDiabetesGoalObject.class,
				DIABETES_GOAL_TABLE, null,  EFFECTIVETIME + " < ?", 
				new String[]{time},EFFECTIVETIME+ " desc", null);
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return list.get(0);
		}
	}
	
	/**
	 * Matches rows with updateTime > time without ordering and only tests whether any row came
	 * back. An empty or null result gives false.
	 */
	@Override
	public boolean isUpdateHypertensionGoal(String time) {
		List<PIHypertensionGoalObject> list = select(PIHypertensionGoalObject.class,
				HYPERTENSION_GOAL_TABLE, null, UPDATETIME + " > ?", 
				new String[]{time},null, null);
		if (list == null || list.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Runs the same check against the diabetes goal table: true when any goal row has an
	 * updateTime after time.
	 */
	@Override
	public boolean isUpdateDiabetesGoal(String time) {
		List<PIDiabetesGoalObject> list = select(PIDiabetesGoalObject.class,
				DIABETES_GOAL_TABLE, null,  UPDATETIME + " > ?", 
				new String[]{time},null, null);
		if (list == null || list.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Restricts the effectiveTime lookup to rows stored for phrCode. It returns the latest goal
	 * effective before time, or null.
	 */
	@Override
	public PIDiabetesGoalObject getPIDiabetesGoalObject(String phrCode,
			String time) {
		List<PIDiabetesGoalObject> list = select(phrCode,PIDiabetesGoalObject.class,
				DIABETES_GOAL_TABLE, null,  EFFECTIVETIME + " < ?", 
				new String[]{time},EFFECTIVETIME+ " desc", null);
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return list.get(0);
		}
	}
	
	/**
	 * This is the per-phrCode form of the hypertension lookup and uses the same filter and
	 * ordering.
	 */
	@Override
	public PIHypertensionGoalObject getPIHypertensionGoalObject(String phrCode,
			String time) {
		List<PIHypertensionGoalObject> list = select(phrCode,PIHypertensionGoalObject.class,
				HYPERTENSION_GOAL_TABLE, null, EFFECTIVETIME + " < ?", 
				new String[]{time},EFFECTIVETIME+ " desc", null);
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return list.get(0);
		}
	}
	/**
	 * Passes TARGETID as the last argument of insertOrUpdate. That column is the first column of
	 * both goal tables and identifies the goal row.
	 */
	@Override
	public void setPIHypertensionGoalObject(String phrCode,
			PIHypertensionGoalObject goal) {
		insertOrUpdate(phrCode, HYPERTENSION_GOAL_TABLE, goal,TARGETID);
	}
	
	/**
	 * Writes through the same targetId-keyed insertOrUpdate as the hypertension setter, into the
	 * diabetes goal table.
	 */
	@Override
	public void setPIDiabetesGoalObject(String phrCode,
			PIDiabetesGoalObject goal) {
		insertOrUpdate(phrCode, DIABETES_GOAL_TABLE, goal,TARGETID);
	}
}
