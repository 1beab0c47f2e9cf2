/*
 * Shows a chat message's image in a list row, using a file already on disk when there is one and
 * otherwise downloading it into the image cache folder while the row's progress bar and percentage
 * text track it. setChatImage picks the source, loadImage starts a download or joins one already
 * running, and setImageBitmapWithLoaclUrl decodes, sizes and rotates the bitmap. The static
 * DOWNLOAD_PROGRESS map is shared by every instance, so a recycled view that asks for a URL
 * already in flight attaches to that download instead of starting another. setChatImage must run
 * before the other instance methods, because it stores the widgets they hide.
 */
package cyvofen.im.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.ServiceInject;
import cyvofen.im.chat.IMImageDownloadProgress;
import cyvofen.im.chat.util.IMChatCacheFolderUtil;
import cyvofen.im.chat.util.IMImageHelper;
import cyvofen.im.chat.util.SDCardImagesUtil;
import cyvofen.service.attachment.XKAttachmentService;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.common.ConnectionDetector;

public class IMChatContentImageView extends ListItemImageView {

	// 正在进行的下载，按服务器地址索引
	public  final static Map<String, IMImageDownloadProgress> DOWNLOAD_PROGRESS = new HashMap<String, IMImageDownloadProgress>();

	@ServiceInject
	private XKAttachmentService attachmentService;

	/**
	 * Progress widgets of the row this view currently sits in; each setChatImage call replaces
	 * them.
	 */
	private TextView downloadCount;

	private ProgressBar downloadingBar;

	/**
	 * Longest side in pixels allowed for the shown image: 120 dp times screen density, e.g. 240 px
	 * at density 2.0.
	 */
	private int maxL;

	public IMChatContentImageView(Context context) {
		super(context);
		// Fills the @ServiceInject field attachmentService, which loadImage needs to start
		// downloads.
		XKApplication.initService(this);

		maxL = (int) (getResources().getDisplayMetrics().density * 120f);
	}

	public IMChatContentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		XKApplication.initService(this);

		maxL = (int) (getResources().getDisplayMetrics().density * 120f);
	}

	public IMChatContentImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		XKApplication.initService(this);

		maxL = (int) (getResources().getDisplayMetrics().density * 120f);
	}

	/*
	 *设置图片 图片压缩 若存在直路，直接读取显示到界面；
	 */
	public void setChatImage(final IMChatListAdapter adapter, CMChatObject chatObject, final TextView _downloadCount, final ProgressBar _downloadingBar) {
		downloadCount = _downloadCount;
		downloadingBar = _downloadingBar;
		String localUrl = chatObject.getLocalUrl();
		// An empty server address together with an empty local path leaves the view unchanged.
		String serviceUrl = IMImageHelper.getImageUrl(chatObject.getServerUrl(), 2);
		// 本地不存在
		if (TextUtils.isEmpty(localUrl)) {

			if (TextUtils.isEmpty(serviceUrl)) {
				return;
			}

			// The cache name is the URL's last path segment with its final dot replaced by "__",
			// e.g. ".../pic.jpg" gives "pic__jpg".
			String fileName = serviceUrl.substring(serviceUrl.lastIndexOf(".") + 1);
			fileName = serviceUrl.substring(serviceUrl.lastIndexOf("/") + 1, serviceUrl.lastIndexOf(".")) + "__" + fileName;
			localUrl = IMChatCacheFolderUtil.getImageCacheFolder() + fileName;
			final File file = new File(localUrl);
			if(file.exists()){
				// A cached name containing "_160_160" is checked for a sibling file without that
				// marker; if that file exists it is shown instead and stored on the message as its
				// local path.
				if(localUrl.contains("_160_160")){
					String bigLocalUrl = localUrl.replace("_160_160", "");
					File fileBig = new File(bigLocalUrl);
					if (fileBig.exists()) {
						chatObject.setLocalUrl(bigLocalUrl);
						setImageBitmapWithLoaclUrl(bigLocalUrl);
						return;
					}
				}
				chatObject.setLocalUrl(localUrl);
				setImageBitmapWithLoaclUrl(localUrl);
				return;
			}

			// Offline with nothing cached: hide the progress widgets and leave the view without a
			// new image; no download is queued for later.
			if (!ConnectionDetector.isConnectingToInternet(getContext())) {
				downloadCount.setVisibility(View.GONE);
				downloadingBar.setVisibility(View.GONE);
				return;
			}
			loadImage(adapter, serviceUrl, fileName, file);
		} else {
			// The same "_160_160" preference applies to a path the message already holds;
			// otherwise the stored path is used without an existence check.
			if(localUrl.contains("_160_160")){
				String bigLocalUrl = localUrl.replace("_160_160", "");
				File fileBig = new File(bigLocalUrl);
				if (fileBig.exists()) {
					chatObject.setLocalUrl(bigLocalUrl);
					setImageBitmapWithLoaclUrl(bigLocalUrl);
					return;
				}
			}
			setImageBitmapWithLoaclUrl(localUrl);
		}
	}

	/*
	 * 下载
	 */
	private void loadImage(final IMChatListAdapter adapter, final String serviceUrl, final String fileName, final File file) {
		// An existing entry means another row already started this URL; only its widgets are
		// rebound so progress shows here, while its end callback still uses the view and file
		// captured when it was created.
		IMImageDownloadProgress progress = DOWNLOAD_PROGRESS.get(serviceUrl);
		if (progress != null) {
			progress.setDownloadProgressUi(downloadingBar, downloadCount);
		} else {
			progress = new IMImageDownloadProgress() {
				// These fields shadow the outer view's widgets so setDownloadProgressUi can move
				// the callbacks to whichever row now shows the URL.
				private TextView downloadCount;
				private ProgressBar downloadingBar;
				public void setDownloadProgressUi(
						ProgressBar _downloadingBar,
						TextView _downloadCount) {
					downloadCount = _downloadCount;
					downloadingBar = _downloadingBar;
				}

				@Override
				public void start(AsyncTask<?, ?, ?> downloadTask) {
				}

				@Override
				public void progressUpdate(int progress) {
					Log.w(this.getClass().getSimpleName(), "progress:" + progress);
					// Shows the percentage as text, e.g. 42 becomes "42%".
					downloadCount.setText(new StringBuilder(String.valueOf(String.valueOf(progress))).append("%").toString());
				}

				@Override
				public void end(boolean isOK, String result) {
					downloadCount.setVisibility(View.GONE);
					downloadingBar.setVisibility(View.GONE);
					// Removing the entry before handling the result lets a later setChatImage
					// start a fresh download after a failure.
					DOWNLOAD_PROGRESS.remove(serviceUrl);
					if (isOK) {
						// 将下载的图片移动到image cache文件夹
						final File mFile = new File(result);
						// The download is written as fileName + "_temp" and renamed to the cache
						// name only on success, so setChatImage's existence check does not pick up
						// a file still being written.
						mFile.renameTo(file);
						setImageBitmapWithLoaclUrl(IMChatCacheFolderUtil.getImageCacheFolder() + fileName);
					} else {
						Log.e(this.getClass().getSimpleName(), "下载图片失败");
					}
					// Refreshes the list so rows bound to this message rebind and find the file in
					// the cache.
					adapter.notifyDataSetChanged();
				}

			};
			// Registered before downloadFile so a row binding the same URL in the meantime joins
			// this download.
			DOWNLOAD_PROGRESS.put(serviceUrl, progress);
			progress.setDownloadProgressUi(downloadingBar, downloadCount);
			attachmentService.downloadFile(this.getContext(), serviceUrl, progress, IMChatCacheFolderUtil.getImageCacheFolder(), fileName + "_temp", "");
		}
	}


	private void setImageBitmapWithLoaclUrl(String localUrl) {
		int mRotate = readPictureDegree(localUrl);

		downloadCount.setVisibility(View.GONE);
		downloadingBar.setVisibility(View.GONE);
		// maxL is passed as both bounds; a null bitmap leaves the current image and layout params
		// untouched.
		Bitmap bm = SDCardImagesUtil.createBitmap(new File(localUrl), maxL, maxL);
		if (bm != null) {
			int width = bm.getWidth();
			int height = bm.getHeight();
			// The row's layout params are edited in place, with sizes taken from the bitmap before
			// rotation.
			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			// Scale the longer side down to maxL and keep the aspect ratio, e.g. maxL 240 and
			// 480x320 gives 240x160. Square bitmaps and ones within maxL get the maxL square.
			if (width > maxL && width > height) {
				layoutParams.width = maxL;
				layoutParams.height = maxL * height / width;
			} else if (height > maxL && height > width) {
				layoutParams.width = maxL * width / height;
				layoutParams.height = maxL;
			} else {
				layoutParams.width = maxL;
				layoutParams.height = maxL;
			}
			//按EXIF中的角度旋转图片
			setImageBitmap(adjustPhotoRotation(bm,mRotate));
		}
	}
	private Bitmap adjustPhotoRotation(Bitmap bm,final int orientationDegree) {

		Matrix matrix = new Matrix();
		// Rotates about the bitmap's centre; createBitmap with filtering true smooths the rotated
		// pixels.
		matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);

		Bitmap canvasBitmap = null;
		try {
			// On OutOfMemoryError null is returned, and setImageBitmapWithLoaclUrl passes that
			// null on to setImageBitmap.
			canvasBitmap = Bitmap.createBitmap(bm, 0, 0,bm.getWidth(), bm.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}

		return canvasBitmap;
	}

	/**
	 * Returns 90, 180 or 270 for the matching EXIF orientation values, and 0 for any other value,
	 * a missing tag or an IOException while reading the file.
	 */
	public static int readPictureDegree(String path) {
		int degree  = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);

		    //获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
			//  	ORIENTATION_NORMAL     normal orientation angle 1
			//		ORIENTATION_ROTATE_90   right side orientation angle 6
			//		ORIENTATION_ROTATE_180  bottom orientation angle  3
			//		ORIENTATION_ROTATE_270  left side orientation angle 8

			 int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
		    						ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
   	}
}
