/*
 * Service contract, extending XKRelativeService, for the rest schedule: two readers that return a
 * PIRestTime, one with no arguments and one by phrCode, and one writer.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PIRestTimeSupport;

/**
 * The ServiceSupport annotation names PIRestTimeSupport as the implementation.
 */
@ServiceSupport(support = PIRestTimeSupport.class)
public interface PIRestTimeService extends XKRelativeService {

	PIRestTime getRestSchedule();

	PIRestTime getRestSchedule(String phrCode);

	void setRestTime(PIRestTime piRestTime);

}
