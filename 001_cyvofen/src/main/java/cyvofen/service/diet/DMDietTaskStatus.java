/*
 * Three task states; renaming a constant breaks matching with names already stored.
 */
package cyvofen.service.diet;

/**
 * 饮食任务的状态，按名称从TASK_TABLE.STATUS读出（与PHRTaskStatus同名）
 */
public enum DMDietTaskStatus {
	UNDO, FINISH, INGORE
}
