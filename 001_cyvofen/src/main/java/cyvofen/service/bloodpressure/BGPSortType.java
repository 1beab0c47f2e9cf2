/*
 * Sort direction for query results, ascending or descending.
 */
package cyvofen.service.bloodpressure;

/**
 * 查询结果的排序
 */
public enum BGPSortType {
	ASC, DESC
}
