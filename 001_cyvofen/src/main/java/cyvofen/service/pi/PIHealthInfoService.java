/*
 * Declares reading health info with no argument, by PHR code or from the network, and storing it,
 * with the support class named in the annotation.
 */
package cyvofen.service.pi;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.pi.support.PIHealthInfoSupport;

@ServiceSupport(support = PIHealthInfoSupport.class)
public interface PIHealthInfoService extends XKRelativeService {
		
	PIHealthInfo getHealthInfo();
	
	PIHealthInfo getHealthInfo(String phrCode);
	
	PIHealthInfo getHealthInfoFromNet();
	
	void setHealthInfo(PIHealthInfo healthInfo);

}
