package cyvofen.service.bloodglucose;

/**
 * 血糖下载的分页
 */
public class BGMPaginationParams {

	private int startIndex;
	private int count;

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
