/*
 * Service contract, extending XKRelativeService, for the living-habit record: a getter with no
 * arguments, a getter taking a phrCode, and a setter that stores a PILivingHabitObject.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PILivingHabitSupport;

/**
 * The ServiceSupport annotation names PILivingHabitSupport as the implementation.
 */
@ServiceSupport(support = PILivingHabitSupport.class)
public interface PILivingHabitSerivce extends XKRelativeService {

	PILivingHabitObject getLivingHabitObject();

	PILivingHabitObject getLivingHabitObject(String phrCode);

	void setLivingHabitObject(PILivingHabitObject livingHabitObject);

}
