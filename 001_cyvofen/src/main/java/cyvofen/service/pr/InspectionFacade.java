/*
 * Service contract, implemented by InspectionFacadeSupport, that takes a picture record together
 * with the PHRTaskObject it belongs to.
 */
package cyvofen.service.pr;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.pr.support.InspectionFacadeSupport;
import cyvofen.service.task.PHRTaskObject;

/**
 * 检查检验记录：保存图片记录后完成对应的任务和处方
 */
@ServiceSupport(support = InspectionFacadeSupport.class)
public interface InspectionFacade {

	void addInspectionRecord(PictureRecordObject recordObject, PHRTaskObject taskObject);
}
