package cyvofen.service.pr;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.pr.support.MedicalPictureSupport;

/**
 * 就诊图片记录service
 */
@ServiceSupport(support = MedicalPictureSupport.class)
public interface MedicalPictureService extends PictureRecordService {
}
