/*
 * Paging offset for blood-sugar downloads; nothing here sets it, so it reads 0.
 */
package cyvofen.service.bloodglucose;

/**
 * 血糖下载的分页
 */
public class BGMPaginationParams {

	private int startIndex;

	public int getStartIndex() {
		return startIndex;
	}
}
