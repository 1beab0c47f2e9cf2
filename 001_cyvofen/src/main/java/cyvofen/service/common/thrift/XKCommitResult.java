/*
 * Plain holder for a commit outcome. The collections are stored as given, with no defaults, so
 * getErrorIdSet and getModifiedIdMap return null until they are set.
 * XKHSPThriftSupport.setServerId takes such a map and does nothing when it is null.
 */
package cyvofen.service.common.thrift;

import java.util.Map;
import java.util.Set;

/**
 * 提交结果：提交时间、提交失败的记录id、本地id到服务器id的映射
 */
public class XKCommitResult {

	private boolean succeed;

	private String commitTime;

	private Set<String> errorIdSet;

	private Map<String, String> modifiedIdMap;

	private String message;

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getCommitTime() {
		return commitTime;
	}

	public void setCommitTime(String commitTime) {
		this.commitTime = commitTime;
	}

	public Set<String> getErrorIdSet() {
		return errorIdSet;
	}

	public void setErrorIdSet(Set<String> errorIdSet) {
		this.errorIdSet = errorIdSet;
	}

	public Map<String, String> getModifiedIdMap() {
		return modifiedIdMap;
	}

	public void setModifiedIdMap(Map<String, String> modifiedIdMap) {
		this.modifiedIdMap = modifiedIdMap;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
