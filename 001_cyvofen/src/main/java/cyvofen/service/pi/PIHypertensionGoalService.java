/*
 * Declares lookups of a blood-pressure control target by PHR code, optionally narrowed by
 * consultant ID, and a boolean update query, with the support class named in the annotation.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PIHypertensionGoalSupport;

@ServiceSupport(support = PIHypertensionGoalSupport.class)
public interface PIHypertensionGoalService extends XKRelativeService {

	PIHypertensionGoalObject getPIHypertensionGoalObject(String phrCode);

	PIHypertensionGoalObject getPIHypertensionGoalObject(String phrCode,
			String consultantId);

	boolean isUpdateHypertensionGoal();

}
