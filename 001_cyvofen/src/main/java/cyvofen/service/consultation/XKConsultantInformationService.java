/*
 * Service contract, implemented by XKConsultantInformationSupport and extending
 * XKSynchronizeService, that returns the user's own consultant doctor as one XKConsultantObject.
 */
package cyvofen.service.consultation;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.consultation.support.XKConsultantInformationSupport;

/**
 * 本人的咨询医生：本地没有时从服务器取
 */
@ServiceSupport(support = XKConsultantInformationSupport.class)
public interface XKConsultantInformationService extends XKSynchronizeService {

	XKConsultantObject getConsultantDetailInfo();
}
