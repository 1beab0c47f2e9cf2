package cyvofen.service.pr.support;

import cyvofen.service.pr.MedicalPictureService;
import cyvofen.service.pr.PictureRecordType;

public class MedicalPictureSupport extends PictureRecordSupport implements
		MedicalPictureService {

	public MedicalPictureSupport() {

		// Binds the shared picture-record handling to the medical record type.
		super(PictureRecordType.MEDICAL);
	}

}
