/*
 * Declares one no-argument callback that attachment loads can take to signal completion.
 */
package cyvofen.service.attachment;

/**
 * 附件加载完成回调接口
 */
public interface AttachmentFinishLoading {
    public void onAttachmentFinishLoading();
}
