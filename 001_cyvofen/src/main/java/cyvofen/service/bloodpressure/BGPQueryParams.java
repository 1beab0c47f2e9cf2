/*
 * Filters for a blood-pressure download: a start and end time held as text, how that window is
 * read, sort order, and a flag about deleted records.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压下载的查询条件
 */
public class BGPQueryParams {

	private String startTime;
	private String endTime;
	private BGPQueryTimeType queryTimeType;
	private BGPSortType sortType;
	/**
	 * endTime and fetchDel have only getters here, so through this class they read null and false.
	 */
	private boolean fetchDel;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public BGPQueryTimeType getQueryTimeType() {
		return queryTimeType;
	}

	public void setQueryTimeType(BGPQueryTimeType queryTimeType) {
		this.queryTimeType = queryTimeType;
	}

	public BGPSortType getSortType() {
		return sortType;
	}

	public void setSortType(BGPSortType sortType) {
		this.sortType = sortType;
	}

	public boolean isFetchDel() {
		return fetchDel;
	}
}
