/*
 * Callback that receives any number of record ids, including none.
 */
package cyvofen.service.common;

/**
 * 本地保存完成（上传之前）的回调
 */
public interface OnFinishSavingListener {

	void onFinishSaving(String... ids);
}
