package cyvofen.service.common.sqlite;

/**
 * 本地记录待同步的操作，以名称存入数据库
 */
public enum XKSyncOperation {
	/**
	 * When converted from Thrift objects, these constants are matched by name.
	 */
	NONE, INSERT, UPDATE, DELETE
}
