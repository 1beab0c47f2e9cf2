/*
 * Callback receiving the local file once a non-image attachment has downloaded.
 */
package cyvofen.service.attachment;

import java.io.File;

/**
 * 非图片附件下载完成回调
 */
public interface AttachmentLoaded {

	void loaded(File file);
}
