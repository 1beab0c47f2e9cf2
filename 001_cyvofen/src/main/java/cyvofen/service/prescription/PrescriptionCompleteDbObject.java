/*
 * Persisted row holding a completion rate keyed by user and prescription type. The rate is stored
 * as a String, so callers must parse it before doing arithmetic. Only completeRate has a getter;
 * userId and prescriptionType have only setters.
 */
package cyvofen.service.prescription;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;

/**
 * 执行完成率：某一类处方（PHRPrescriptionType名称）的完成率（PrescriptionDBSituationTable）
 */
public class PrescriptionCompleteDbObject {

	@PersistenceColumn
	private String userId;

	@PersistenceColumn
	private String prescriptionType;

	@PersistenceColumn
	private String completeRate;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPrescriptionType(String prescriptionType) {
		this.prescriptionType = prescriptionType;
	}

	public String getCompleteRate() {
		return completeRate;
	}

	public void setCompleteRate(String completeRate) {
		this.completeRate = completeRate;
	}
}
