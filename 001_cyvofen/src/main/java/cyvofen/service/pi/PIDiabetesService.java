/*
 * Declares getting the diabetes history either with no argument or for a PHR code, and setting it,
 * with the support class named in the annotation.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PIDiabetesSupport;

@ServiceSupport(support = PIDiabetesSupport.class)
public interface PIDiabetesService extends XKRelativeService {

	PIDiabetesObject getDiabetesObject();

	PIDiabetesObject getDiabetesObject(String phrCode);

	void setDiabetesObject(PIDiabetesObject diabetesObject);

}
