/*
 * Sort direction for query results, ascending or descending.
 */
package cyvofen.service.bloodglucose;

/**
 * 查询结果的排序
 */
public enum BGMSortType {
	ASC, DESC
}
