/*
 * Generic holder for one update round. It carries a success flag, the update time string, the list
 * of T records fetched from the server, a message and a total count. Setters fill these fields and
 * nothing is computed here.
 */
package cyvofen.service.common.thrift;

import java.util.List;

/**
 * 更新结果：本次更新时间和从服务器取得的记录
 */
public class XKUpdateResult<T> {

	private boolean succeed;

	/**
	 * Kept as text exactly as given; it is not parsed or checked in this class.
	 */
	private String updateTime;

	private List<T> recordList;

	private String message;

	private int totalCount;

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public List<T> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<T> recordList) {
		this.recordList = recordList;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
