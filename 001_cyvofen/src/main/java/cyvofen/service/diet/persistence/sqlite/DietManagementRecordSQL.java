package cyvofen.service.diet.persistence.sqlite;

/**
 * 饮食记录表（dietRecordInfoTable，表结构见XKApplication.SQLS）；DietManagementRecordSQLite的SQL全部直接写出，不取此处的常量
 * @see DietManagementRecordSQLite
 */
interface DietManagementRecordSQL {
}
