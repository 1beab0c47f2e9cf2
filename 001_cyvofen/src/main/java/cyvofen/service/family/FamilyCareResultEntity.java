/*
 * Mutable result of a care-relation call. It carries a success flag, the server message and a list
 * of Thrift UserBaseInfo records. isSuccess starts false and the list starts null.
 */
package cyvofen.service.family;

import com.cyvofen.channel.familyexpress.rpc.thrift.family.UserBaseInfo;

import java.util.List;

/**
 * 关怀关系操作的结果：是否成功、服务端信息及关怀人列表
 */
public class FamilyCareResultEntity {

	private boolean isSuccess;
	private String message;
	/**
	 * Holds the Thrift UserBaseInfo objects directly, with no mapping to a local type.
	 */
	private List<UserBaseInfo> resultList;

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<UserBaseInfo> getResultList() {
		return resultList;
	}

	public void setResultList(List<UserBaseInfo> resultList) {
		this.resultList = resultList;
	}
}
