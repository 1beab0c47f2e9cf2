/*
 * Binds the shared picture record logic to the inspection record type and offers it as
 * InspectionPictureService.
 */
package cyvofen.service.pr.support;

import cyvofen.service.pr.InspectionPictureService;
import cyvofen.service.pr.PictureRecordType;

public class InspectionPictureSupport extends PictureRecordSupport implements
		InspectionPictureService {

	public InspectionPictureSupport() {

		super(PictureRecordType.INSPECTION);
	}

}
