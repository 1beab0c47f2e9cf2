/*
 * Download lifecycle listener: start passes the running AsyncTask, progress arrives as byte counts
 * or a percentage, and end reports success with a path.
 */
package cyvofen.service.attachment;

import android.os.AsyncTask;

/**
 * 文件下载进度回调
 */
public interface IXKDownloadProgress {

	/** 下载开始，task可用于取消 */
	void start(AsyncTask<?, ?, ?> task);

	/** 已下载done字节，共total字节 */
	void progressUpdate(int done, int total);

	void progressUpdate(int percent);

	/** 下载结束，成功时path为文件路径 */
	void end(boolean ok, String path);
}
