/*
 * Paging for blood-pressure downloads: count can be set, while startIndex has no setter and reads
 * 0.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压下载的分页
 */
public class BGPPaginationParams {

	private int startIndex;
	private int count;

	public int getStartIndex() {
		return startIndex;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
