/*
 * Declares getting the hypertension info object with no argument or for a PHR code, and setting
 * it, with the support class named in the annotation.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PIHypertensionSupport;

@ServiceSupport(support = PIHypertensionSupport.class)
public interface PIHypertensionService extends XKRelativeService {

	PIHypertensionInfoObject getHypertensionInfoObject();

	PIHypertensionInfoObject getHypertensionInfoObject(String phrCode);

	void setHypertensionInfoObject(PIHypertensionInfoObject hypertensionInfoObject);

}
