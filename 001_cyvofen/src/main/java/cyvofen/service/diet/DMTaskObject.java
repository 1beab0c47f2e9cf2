/*
 * Pairs one PHRTaskObject with its DMDietRecordObject. Both start null and are set independently,
 * so readers must null-check the diet record before using it.
 */
package cyvofen.service.diet;

import cyvofen.service.task.PHRTaskObject;

/**
 * 饮食任务及其饮食记录（未记录时为null）
 */
public class DMTaskObject {

	private PHRTaskObject taskObject;
	private DMDietRecordObject dietObject;

	public PHRTaskObject getTaskObject() {
		return taskObject;
	}

	public void setTaskObject(PHRTaskObject taskObject) {
		this.taskObject = taskObject;
	}

	public DMDietRecordObject getDietObject() {
		return dietObject;
	}

	public void setDietObject(DMDietRecordObject dietObject) {
		this.dietObject = dietObject;
	}
}
