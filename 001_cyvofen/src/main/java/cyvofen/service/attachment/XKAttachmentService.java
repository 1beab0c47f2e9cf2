package cyvofen.service.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cyvofen.service.attachment.support.XKAttachmentSupport;
import cyvofen.service.common.service.ServiceSupport;

/**
 * XKAttachmentService附件管理服务接口
 */
@ServiceSupport(support = XKAttachmentSupport.class)
public interface XKAttachmentService {

	/**
	 * 同步加载指定附件
	 *
	 * 如果异步加载请使用：{@link #loadAttachment(XKAttachmentObject, ImageView, int)}方法
	 *
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @see {@link XKAttachmentObject}
	 */
	public void loadAttachmentSync(XKAttachmentObject xkAttachmentObject);

	/**
	 * 下载文件
	 *
	 * @param context 上下文
	 * @param toPeer 对方
	 * @param progress 进度
	 * @param msgs 附加参数
	 */
	public void downloadFile(Context context, String toPeer, IXKDownloadProgress progress, String... msgs);


	/**
	 * 加载指定附件到ImageView中
	 *
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @param imageView
	 *            要填充附件的ImageView
	 * @param defaultIcon
	 *            当附件加载不出来时默认的图标
	 * @see {@link XKAttachmentObject}
	 */
	public void loadAttachment(XKAttachmentObject xkAttachmentObject,
			ImageView imageView, int defaultIcon);

	/**
	 * 加载指定附件到ImageView中
	 *
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @param imageView
	 *            要填充附件的ImageView
	 * @param defaultIcon
	 *            当附件加载不出来时默认的图标
	 * @param temporaryCache
	 *            是否放入临时缓存（true：是；false：否）
	 * @see {@link XKAttachmentObject}
	 */
	public void loadAttachment(XKAttachmentObject xkAttachmentObject,
			ImageView imageView, int defaultIcon, boolean temporaryCache);

	/**
	 * 获取指定附件的位图形式
	 *
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @see {@link XKAttachmentObject}
	 * @return 附件的位图形式
	 */
	public Bitmap getBitmapById(XKAttachmentObject xkAttachmentObject);

	/**
	 * Same as the three-argument load, plus a callback for when loading finishes.
	 */
	public void loadAttachment(XKAttachmentObject xkAttachmentObject, ImageView imageView, int defaultIcon, AttachmentFinishLoading finishLoading);
	/**
	 * Differs from the temporaryCache overload only in the last parameter, int versus boolean. The
	 * literal's type picks which one runs.
	 */
	public void loadAttachment(XKAttachmentObject xkAttachmentObject, ImageView imageView, int defaultIcon, AttachmentFinishLoading finishLoading, int recordTime);
	public void loadAttachment(XKAttachmentObject xkAttachmentObject, ImageView imageView, int defaultIcon, AttachmentFinishLoading finishLoading, boolean temporaryCache);
	/**
	 * Takes no ImageView or default icon; the result goes only to attachmentLoaded.
	 */
	public void loadAttachment(XKAttachmentObject xkAttachmentObject, AttachmentLoaded attachmentLoaded);
}
