package cyvofen.service.pr;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.pr.support.InspectionPictureSupport;

/**
 * 检查检验图片记录service
 */
@ServiceSupport(support = InspectionPictureSupport.class)
public interface InspectionPictureService extends PictureRecordService {
}
