/*
 * Paging request for one conversation's history, defaulting to the newest 10 records read from new
 * to old.
 */
package cyvofen.service.chat;

/**
 * 聊天记录分页查询条件：与对方的记录从第pageIndex条（最新的为0）起取pageSize条，
 * unReadAll时至少取到最早一条未读消息
 */
public class CMChatQueryParams {

	private boolean unReadAll;

	private int pageSize = 10;

	/**
	 * A record offset, not a page number: the third page of 10 uses pageIndex 20 and covers
	 * records 20 to 29, newest being 0.
	 */
	private int pageIndex;

	private String anotherPhrCode;

	/** true：由新到旧 */
	private boolean direction = true;

	public boolean isUnReadAll() {
		return unReadAll;
	}

	public void setUnReadAll(boolean unReadAll) {
		this.unReadAll = unReadAll;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getAnotherPhrCode() {
		return anotherPhrCode;
	}

	public void setAnotherPhrCode(String anotherPhrCode) {
		this.anotherPhrCode = anotherPhrCode;
	}

	public void setDirection(boolean direction) {
		this.direction = direction;
	}
}
