/*
 * Persisted row holding a completion rate keyed by user and prescription id. The rate is stored as
 * a String, so callers must parse it before any calculation. Only completeRate has a getter; the
 * two key fields have only setters.
 */
package cyvofen.service.prescription;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;

/**
 * 社区完成率：某一处方的完成率（PrescriptionWCSituationTable）
 */
public class PrescriptionCompleteWcObject {

	@PersistenceColumn
	private String userId;

	@PersistenceColumn
	private String prescriptionId;

	@PersistenceColumn
	private String completeRate;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPrescriptionId(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}

	public String getCompleteRate() {
		return completeRate;
	}

	public void setCompleteRate(String completeRate) {
		this.completeRate = completeRate;
	}
}
