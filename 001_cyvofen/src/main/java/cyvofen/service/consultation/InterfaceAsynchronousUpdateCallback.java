package cyvofen.service.consultation;

/**
 * 先读本地、再从网络更新的两段回调
 */
public interface InterfaceAsynchronousUpdateCallback<T> {

	/**
	 * 本地数据库读取完成
	 */
	public void getDatabaseComplete(T t);

	/**
	 * 网络更新后再次读取完成
	 */
	public void updateComplete(T t);
}
