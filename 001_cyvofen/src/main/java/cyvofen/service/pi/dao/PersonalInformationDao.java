/*
 * Declares the storage operations for a person's health profile: body measurements, rest times,
 * diabetes and hypertension details, living habits, and dated diabetes and hypertension goals.
 * Many operations come in two forms, one with no code and one taking a phrCode or relativePhrCode.
 * The @DaoSqlite annotation points at PersonalInformationSQLite through its support attribute.
 */
package cyvofen.service.pi.dao;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.pi.PIDiabetesGoalObject;
import cyvofen.service.pi.PIDiabetesObject;
import cyvofen.service.pi.PIHealthInfo;
import cyvofen.service.pi.PIHypertensionGoalObject;
import cyvofen.service.pi.PIHypertensionInfoObject;
import cyvofen.service.pi.PILivingHabitObject;
import cyvofen.service.pi.PIRestTime;
import cyvofen.service.pi.dao.sqlite.PersonalInformationSQLite;

@DaoSqlite(support = PersonalInformationSQLite.class)
public interface PersonalInformationDao {
	void setHealthInfo(PIHealthInfo xkHealthObject);
	PIHealthInfo getHealthObject();
	PIHealthInfo getHealthObject(String phrCode);
	void setHealthInfo(String relativePhrCode, PIHealthInfo xkHealthObject);
	void setRestTime(PIRestTime xkRestTime);
	PIRestTime getRestTime();
	PIRestTime getRestTime(String relativePhrCode);
	void setRestTime(String relativePhrCode, PIRestTime piRestTime);
	void setDiabetesObject(PIDiabetesObject piDiabetesObject);
	PIDiabetesObject getDiabetesObject();
	PIDiabetesObject getDiabetesObject(String phrCode);
	PIHypertensionInfoObject getHypertensionObject(String phrCode);
	void setDiabetesObject(String relativePhrCode, PIDiabetesObject piDiabetesObject);
	void setHypertensionObject(String relativePhrCode, PIHypertensionInfoObject piHypertensionObject);
	PILivingHabitObject getLivingHabitObject();
	PILivingHabitObject getLivingHabitObject(String phrCode);
	void setLivingHabitObject(String relativePhrCode, PILivingHabitObject info);
	PIHypertensionInfoObject getHypertensionInfoObject();
	void setHypertensionInfoObject(PIHypertensionInfoObject hypertensionInfoObject);
	/**
	 * Gives the goal whose effectiveTime is the latest one earlier than time, or null when no goal
	 * qualifies.
	 */
	PIHypertensionGoalObject getPIHypertensionGoalObject(String time);
	PIDiabetesGoalObject getPIDiabetesGoalObject(String time);
	PIDiabetesGoalObject getPIDiabetesGoalObject(String phrCode, String time);
	PIHypertensionGoalObject getPIHypertensionGoalObject(String phrCode, String time);
	/**
	 * True when at least one stored goal has an updateTime later than time.
	 */
	boolean isUpdateHypertensionGoal(String time);
	boolean isUpdateDiabetesGoal(String time);	
	/**
	 * Goals are written per phrCode and keyed on their targetId column.
	 */
	void setPIHypertensionGoalObject(String phrCode, PIHypertensionGoalObject goal);
	void setPIDiabetesGoalObject(String phrCode, PIDiabetesGoalObject goal);
}
