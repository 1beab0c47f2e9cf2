/*
 * Declares lookups of a diabetes control-target record by PHR code, optionally narrowed by
 * consultant ID, and a boolean update query, with the support class named in the annotation.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PIDiabetesGoalSupport;

@ServiceSupport(support = PIDiabetesGoalSupport.class)
public interface PIDiabetesGoalService extends XKRelativeService {

	PIDiabetesGoalObject getPIDiabetesGoalObject(String phrCode);

	PIDiabetesGoalObject getPIDiabetesGoalObject(String phrCode, String consultantId);

	boolean isUpdateDiabetesGoal();

}
