/*
 * Immutable value object: all three fields are final and set only in the constructor. There are no
 * null checks, so any field is null if it was passed as null.
 */
package cyvofen.service.pr;

/**
 * 一张待下载的图片：服务器地址、本地保存路径及其图片明细
 */
public class PictureDownloadObject {

	private final String picUrl;

	private final String picLocal;

	private final PictureDetailObject pictureDetail;

	public PictureDownloadObject(String picUrl, String picLocal, PictureDetailObject pictureDetail) {
		this.picUrl = picUrl;
		this.picLocal = picLocal;
		this.pictureDetail = pictureDetail;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPicLocal() {
		return picLocal;
	}

	public PictureDetailObject getPictureDetail() {
		return pictureDetail;
	}
}
