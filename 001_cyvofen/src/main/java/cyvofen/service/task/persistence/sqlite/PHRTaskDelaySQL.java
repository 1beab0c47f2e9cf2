package cyvofen.service.task.persistence.sqlite;

/**
 * 任务延期表 taskDelayTable(scheduleId, remindeDate, delayedRemindDate, isTaskDelayed) 的SQL；
 * 表由XKApplication建立，PHRTaskSqlite直接使用列名
 */
interface PHRTaskDelaySQL {
}
