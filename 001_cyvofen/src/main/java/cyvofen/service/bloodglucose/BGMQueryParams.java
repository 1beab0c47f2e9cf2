/*
 * Filters for a blood-sugar download: a start and end time held as text, how that window is read,
 * sort order, and a flag about deleted records.
 */
package cyvofen.service.bloodglucose;

/**
 * 血糖下载的查询条件
 */
public class BGMQueryParams {

	private String startTime;
	private String endTime;
	private BGMQueryTimeType queryTimeType;
	private BGMSortType sortType;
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

	public BGMQueryTimeType getQueryTimeType() {
		return queryTimeType;
	}

	public void setQueryTimeType(BGMQueryTimeType queryTimeType) {
		this.queryTimeType = queryTimeType;
	}

	public BGMSortType getSortType() {
		return sortType;
	}

	public void setSortType(BGMSortType sortType) {
		this.sortType = sortType;
	}

	public boolean isFetchDel() {
		return fetchDel;
	}
}
