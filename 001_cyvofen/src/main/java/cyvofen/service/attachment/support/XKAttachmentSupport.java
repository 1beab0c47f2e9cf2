/*
 * Loads attachments by URL for Android views and callers, keeping image files in an SD-card cache
 * and checking a runtime cache first. Each load call records the view's URL, queues a DAO check on
 * one pool, and on a runtime-cache miss queues an AttachmentDownloader on a second pool. The
 * downloader reads or fetches the file through getAttachment and downloadAttachment, optionally
 * rounds the corners, and posts an AttachmentDisplayer to the handler. The displayer then updates
 * the view only if the view still expects that URL. The instance fields attachmentType and
 * defaultDisplayAttachmentId are overwritten by every call, so each downloader copies what it
 * needs when it is built.
 */
package cyvofen.service.attachment.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cyvofen.frame.inject.DaoInject;
import cyvofen.service.AppConfig;
import cyvofen.service.attachment.AttachmentFinishLoading;
import cyvofen.service.attachment.AttachmentLoaded;
import cyvofen.service.attachment.IXKDownloadProgress;
import cyvofen.service.attachment.XKAttachmentObject;
import cyvofen.service.attachment.XKAttachmentService;
import cyvofen.service.attachment.persistence.XKAttachmentDAO;
import cyvofen.service.attachment.persistence.XKAttachmentStatus;
import cyvofen.service.common.service.XKBaseServiceSupport;

@SuppressWarnings("deprecation")
public class XKAttachmentSupport extends XKBaseServiceSupport implements
		XKAttachmentService {

	public enum AttachmentType {
		IMAGE, OTHER
	}

	/**
	 * Static, so every instance shares these five download threads; a sixth concurrent request
	 * waits in the queue until a thread is free.
	 */
	private static final ExecutorService ATTACHMENT_DOWNLOAD_THREAD_POOL = Executors
			.newFixedThreadPool(5);

	/**
	 * A separate static pool of five threads for DAO record checks, so database work does not wait
	 * behind slow downloads.
	 */
	private static final ExecutorService ATTACHMENT_DB_THREAD_POOL = Executors
			.newFixedThreadPool(5);

	private AttachmentType attachmentType;

	@DaoInject
	private XKAttachmentDAO xkAttachmentDAO;

	/**
	 * Maps each view to the URL it was last asked to show, and is read when a result arrives. The
	 * weak keys let views that are no longer referenced drop out. The map is wrapped as
	 * synchronized because load calls and the handler thread both reach it.
	 */
	private Map<ImageView, String> attachmentDisplayerCache = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	private AttachmentRuntimeCache runtimeCache = new AttachmentRuntimeCache();

	/**
	 * Stays -1 until the first image load sets it; downloaders copy this value when they are
	 * constructed.
	 */
	private int defaultDisplayAttachmentId = -1;

	/**
	 * Built with no looper argument, so it posts to the looper of the thread that constructs this
	 * instance; every AttachmentDisplayer and AttachmentLoaded callback runs there.
	 */
	private final Handler mHandler = new Handler();

	private AttachmentFileCache sdCardCache = new AttachmentFileCache(
			AppConfig.getCacheFolder());

	@Override
	public void loadAttachmentSync(XKAttachmentObject attachmentObj) {
		// Runs the downloader on the calling thread with no view and no callback. Because the type
		// is OTHER, this only makes sure the file is on the SD card. The displayer it posts
		// afterwards has nothing to update.
		AttachmentCacheObject attachmentCacheObj = new AttachmentCacheObject(
				attachmentObj.getAttachmentURL(), null);

		AttachmentDownloader attachmentDownloader = new AttachmentDownloader(
				attachmentObj, attachmentCacheObj, null, AttachmentType.OTHER);

		attachmentDownloader.run();
	}

	@Override
	public void loadAttachment(XKAttachmentObject attachmentObj,
			ImageView imageView, int defaultDisplayAttachmentId) {
		loadAttachment(attachmentObj, imageView, defaultDisplayAttachmentId,
				new AttachmentFinishLoading() {

					@Override
					public void onAttachmentFinishLoading() {
					}
				});
	}

	@Override
	public void loadAttachment(XKAttachmentObject attachmentObj,
			ImageView imageView, int defaultDisplayAttachmentId,
			AttachmentFinishLoading onAttachmentFinishLoading) {
		// These fields are shared by every request on this instance. Each downloader records
		// defaultDisplayAttachmentId when it is created, so a failed load shows its own placeholder.
		this.attachmentType = AttachmentType.IMAGE;
		// Read later by the AttachmentDownloader constructor in asyncAttachmentDownloadTask, so
		// this must be set before the download is queued.
		this.defaultDisplayAttachmentId = defaultDisplayAttachmentId;
		
		ATTACHMENT_DB_THREAD_POOL
				.execute(new AttachmentDbOperation(attachmentObj));

		attachmentDisplayerCache.put(imageView,
				attachmentObj.getAttachmentURL());
		Object attachment = runtimeCache
				.getAttachmentFromCache(attachmentObj.getAttachmentURL());
		// On a hit the view is filled and the callback fires synchronously on the caller's thread.
		// A cached object that is neither a Bitmap nor a Drawable leaves the view as it was and
		// never calls back.
		if (attachment != null) {
			if (attachment instanceof Bitmap) {
				imageView.setImageBitmap((Bitmap) attachment);
				onAttachmentFinishLoading.onAttachmentFinishLoading();
			} else if (attachment instanceof Drawable) {
				imageView.setImageDrawable((Drawable) attachment);
				onAttachmentFinishLoading.onAttachmentFinishLoading();
			}
		} else {
			asyncAttachmentDownloadTask(attachmentObj, imageView,
					onAttachmentFinishLoading, this.attachmentType);
			// Set after queuing. The displayer reaches the view only through a handler post, so
			// when this method runs on the handler's thread, the placeholder is shown first and is
			// replaced later.
			imageView.setImageResource(defaultDisplayAttachmentId);
		}
	}

	@Override
	public void loadAttachment(XKAttachmentObject attachmentObj,
			ImageView imageView, int defaultDisplayAttachmentId,
			AttachmentFinishLoading onAttachmentFinishLoading, int corner) {
		this.attachmentType = AttachmentType.IMAGE;
		this.defaultDisplayAttachmentId = defaultDisplayAttachmentId;

		ATTACHMENT_DB_THREAD_POOL
				.execute(new AttachmentDbOperation(attachmentObj));

		attachmentDisplayerCache.put(imageView,
				attachmentObj.getAttachmentURL());
		Object attachment = runtimeCache
				.getAttachmentFromCache(attachmentObj.getAttachmentURL());
		if (attachment != null) {
			if (attachment instanceof Bitmap) {
				Log.e("Cache", "Cache");
				imageView.setImageBitmap((Bitmap) attachment);
				onAttachmentFinishLoading.onAttachmentFinishLoading();
			} else if (attachment instanceof Drawable) {
				imageView.setImageDrawable((Drawable) attachment);
				onAttachmentFinishLoading.onAttachmentFinishLoading();
			}
		} else {
			Log.e("Download", "Download");
			// Here the corner value travels with the downloader, which rounds the bitmap before
			// display when corner is greater than 0.
			asyncAttachmentDownloadTask(attachmentObj, imageView,
					onAttachmentFinishLoading, this.attachmentType, corner);
		}

	}

	@Override
	public void loadAttachment(final XKAttachmentObject attachmentObj,
			final AttachmentLoaded attachmentLoaded) {

		this.attachmentType = AttachmentType.OTHER;

		// The file-existence check may touch storage, so it runs on a new thread; the download
		// itself is still queued on the download pool.
		Thread loadThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// A download starts only when the file is absent. If the file already exists,
				// attachmentLoaded is called with it directly.
				if (attachmentObj.getAttachmentFileFromSDCard() == null
						|| !attachmentObj.getAttachmentFileFromSDCard()
								.exists()) {
					asyncAttachmentDownloadTask(attachmentObj, null,
							new AttachmentFinishLoading() {

								@Override
								public void onAttachmentFinishLoading() {
									// Reached through AttachmentDisplayer on the handler thread.
									// The file is fetched again at this point, so it is the file
									// written by the download, or whatever exists after a failed
									// one.
									attachmentLoaded.loaded(attachmentObj
											.getAttachmentFileFromSDCard());
								}
							}, AttachmentType.OTHER);

				} else {
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							attachmentLoaded.loaded(attachmentObj
									.getAttachmentFileFromSDCard());
						}
					});
				}
			}
		});
		loadThread.start();
	}

	/**
	 * Wraps the URL and view so the displayer can later check whether the view was reused, then
	 * hands the work to the download pool.
	 */
	private void asyncAttachmentDownloadTask(XKAttachmentObject obj,
			ImageView imageView, AttachmentFinishLoading onFinishLoading,
			AttachmentType attachmentType) {

		AttachmentCacheObject attachmentCacheObj = new AttachmentCacheObject(
				obj.getAttachmentURL(), imageView);
		ATTACHMENT_DOWNLOAD_THREAD_POOL.execute(new AttachmentDownloader(obj,
				attachmentCacheObj, onFinishLoading, attachmentType));
	}

	private void asyncAttachmentDownloadTask(XKAttachmentObject obj,
			ImageView imageView, AttachmentFinishLoading onFinishLoading,
			AttachmentType attachmentType, int corner) {

		AttachmentCacheObject attachmentCacheObj = new AttachmentCacheObject(
				obj.getAttachmentURL(), imageView);
		ATTACHMENT_DOWNLOAD_THREAD_POOL.execute(new AttachmentDownloader(obj,
				attachmentCacheObj, onFinishLoading, attachmentType, corner));
	}

	/**
	 * The downloader's noCache flag is set to true here; otherwise this behaves like the
	 * four-argument variant.
	 */
	private void asyncAttachmentDownloadTaskNoCache(XKAttachmentObject obj,
			ImageView imageView, AttachmentFinishLoading onFinishLoading,
			AttachmentType attachmentType) {

		AttachmentCacheObject attachmentCacheObj = new AttachmentCacheObject(
				obj.getAttachmentURL(), imageView);
		ATTACHMENT_DOWNLOAD_THREAD_POOL.execute(new AttachmentDownloader(obj,
				attachmentCacheObj, onFinishLoading, attachmentType, true));
	}

	/**
	 * Returns a decoded bitmap only for IMAGE. OTHER only makes sure the file exists and always
	 * returns null. Any Throwable during the image path yields null.
	 */
	private Bitmap getAttachment(XKAttachmentObject attachmentObj,
			AttachmentType attachmentType) {

		Bitmap attachment = null;
		if (attachmentType == AttachmentType.IMAGE) {
			InputStream is = null;
			Throwable ex = null;
			// The SD cache is tried first. Only when the file is missing or fails to decode is it
			// downloaded and decoded again, and the DAO records it only when that decode succeeds.
			try {
				is = sdCardCache.getAttachmentFromSDCard(attachmentObj);
				if (is != null) {
					attachment = BitmapFactory.decodeStream(is);
				}

				if (attachment == null) {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					downloadAttachment(attachmentObj);
					is = sdCardCache.getAttachmentFromSDCard(attachmentObj);
					// If the download failed, getAttachmentFromSDCard may return null here, and
					// the decode then yields null or throws. Either way the catch below turns that
					// into a null result.
					attachment = BitmapFactory.decodeStream(is);
					if (attachment != null) {
						xkAttachmentDAO.addAttachment(attachmentObj);
					}
				}

			} catch (Throwable th) {
				ex = th;
				// An OutOfMemoryError empties the runtime cache to free memory before null is
				// returned; other errors only produce null.
				if (ex instanceof OutOfMemoryError) {
					clearRuntimeCache();
				}
				attachment = null;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			if (attachmentObj.getAttachmentFileFromSDCard() == null
					|| !attachmentObj.getAttachmentFileFromSDCard().exists()) {
				downloadAttachment(attachmentObj);
			}
		}
		return attachment;
	}

	private void downloadAttachment(XKAttachmentObject attachmentObj) {
		HttpURLConnection conn = null;
		InputStream is = null;
		try {

			// Sets a process-wide system property, so keep-alive is disabled for all
			// HttpURLConnection use in the app, not just this request.
			System.setProperty("http.keepAlive", "false");
			URL url = new URL(attachmentObj.getAttachmentURL());
			conn = (HttpURLConnection) url.openConnection();
			// Both timeouts are in milliseconds, so 50000 waits up to 50 seconds to connect and 50
			// seconds between reads.
			conn.setConnectTimeout(50000);
			conn.setReadTimeout(50000);
			conn.setInstanceFollowRedirects(true);
			is = conn.getInputStream();
			// Only a 200 response is written to the cache. Other status codes, and any exception
			// such as getInputStream failing on an error status, leave the SD cache unchanged.
			if (conn.getResponseCode() == 200) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] data = new byte[2048];
				int len = is.read(data);

				// read returns -1 at end of stream, which ends the loop. The whole body is held in
				// memory before one write to the SD cache.
				while (len > 0) {
					baos.write(data, 0, len);
					len = is.read(data);
				}
				sdCardCache.saveAttachmentToSDCard(baos.toByteArray(),
						attachmentObj);
			}
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * True when the view's latest recorded URL differs from this task's URL, so a late result
	 * never overwrites a view that has since been given another attachment. A request without a
	 * view is never reused. A view with no recorded URL counts as reused, so its result and
	 * callback are skipped.
	 */
	boolean isAttachmentDisplayerReused(
			AttachmentCacheObject imageCacheObj) {
		if (imageCacheObj.imageView == null) {
			return false;
		}
		String tag = attachmentDisplayerCache.get(imageCacheObj.imageView);
		if (tag == null || !tag.equals(imageCacheObj.url)) {
			return true;
		}
		return false;
	}

	/**
	 * Runs on the DB pool. It asks the DAO to update the stored record and, when the DAO reports
	 * DIFFERENT_ATTACHMENT, deletes the SD copy so the next getAttachment downloads it again.
	 */
	class AttachmentDbOperation implements Runnable {

		private XKAttachmentObject obj;

		public AttachmentDbOperation(XKAttachmentObject obj) {
			this.obj = obj;
		}

		@Override
		public void run() {
			if (xkAttachmentDAO.updateAttachment(obj) == XKAttachmentStatus.DIFFERENT_ATTACHMENT) {
				sdCardCache.removeAttachmentFromSDCard(obj);
			}
		}

	}

	private void clearRuntimeCache() {
		runtimeCache.clearCache();
	}

	public void clearCache() {
		runtimeCache.clearCache();
		sdCardCache.clearCache();
	}

	/**
	 * Runs on mHandler's looper so that view changes happen on that thread. A null bitmap shows
	 * the placeholder that was recorded when the downloader was built.
	 */
	class AttachmentDisplayer implements Runnable {
		private Bitmap bitmap;
		private AttachmentCacheObject imageCacheObj;
		private AttachmentFinishLoading onFinishLoading;

		public AttachmentDisplayer(Bitmap bitmap,
				AttachmentCacheObject imageCacheObj,
				AttachmentFinishLoading onFinishLoading) {
			this.bitmap = bitmap;
			this.imageCacheObj = imageCacheObj;
			this.onFinishLoading = onFinishLoading;
		}

		public void run() {
			if (isAttachmentDisplayerReused(imageCacheObj))
				return;

			if (imageCacheObj.imageView != null) {
				if (bitmap != null) {
					imageCacheObj.imageView.setImageBitmap(bitmap);
				} else {
					imageCacheObj.imageView
							.setImageResource(imageCacheObj.defaultDisplayAttachmentId);
				}
			}
			// The callback fires even when the bitmap is null, so finishing does not mean success.
			// It is skipped only when the view was reused.
			if (onFinishLoading != null) {
				onFinishLoading.onAttachmentFinishLoading();
			}
		}
	}

	/**
	 * Carries one request from the download pool to the handler. The corner field defaults to 0,
	 * which means no rounding.
	 */
	class AttachmentDownloader implements Runnable {

		private XKAttachmentObject attachmentObj;
		private AttachmentFinishLoading onFinishLoading;
		private AttachmentCacheObject attachmentCacheObj;
		private AttachmentType attachmentType;
		private boolean noCache = false;
		private int corner;

		AttachmentDownloader(XKAttachmentObject attachmentObj,
				AttachmentCacheObject attachmentCacheObj,
				AttachmentFinishLoading onFinishLoading,
				AttachmentType attachmentType) {
			this.attachmentObj = attachmentObj;
			this.onFinishLoading = onFinishLoading;
			this.attachmentCacheObj = attachmentCacheObj;
			this.attachmentType = attachmentType;
			// Copies the outer field at construction time on the caller's thread, so later load
			// calls with another placeholder do not change this request's placeholder.
			attachmentCacheObj.defaultDisplayAttachmentId = defaultDisplayAttachmentId;
		}

		AttachmentDownloader(XKAttachmentObject attachmentObj,
				AttachmentCacheObject attachmentCacheObj,
				AttachmentFinishLoading onFinishLoading,
				AttachmentType attachmentType, int corner) {
			this.attachmentObj = attachmentObj;
			this.onFinishLoading = onFinishLoading;
			this.attachmentCacheObj = attachmentCacheObj;
			this.attachmentType = attachmentType;
			this.corner = corner;
			attachmentCacheObj.defaultDisplayAttachmentId = defaultDisplayAttachmentId;
		}

		AttachmentDownloader(XKAttachmentObject attachmentObj,
				AttachmentCacheObject attachmentCacheObj,
				AttachmentFinishLoading onFinishLoading,
				AttachmentType attachmentType, boolean noCache) {
			// Delegates to the four-argument constructor, so corner stays 0 for no-cache requests.
			this(attachmentObj, attachmentCacheObj, onFinishLoading,
					attachmentType);
			this.noCache = noCache;
		}

		public void run() {

			try {
				Bitmap bmp = getAttachment(attachmentObj, this.attachmentType);
				if (bmp != null && corner > 0) {
					bmp = toRoundCorner(bmp, corner);
				}
				// Posted even when bmp is null, so the view still falls back to its placeholder.
				mHandler.post(new AttachmentDisplayer(bmp, this.attachmentCacheObj,
						onFinishLoading));
			} catch (Throwable th) {
				// A Throwable here means no displayer is posted, so the view keeps its current
				// image and the callback never fires.
				Log.e("DownloadImage", "execption", th);
			}
		}
	}

	/**
	 * Per-request record of URL, target view and placeholder id; the view is null for loads
	 * without a view.
	 */
	private static class AttachmentCacheObject {
		private String url;
		private ImageView imageView;
		private int defaultDisplayAttachmentId;

		public AttachmentCacheObject(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}
	}

	/**
	 * 加载图片附件
	 * 
	 * @param readCache
	 *            为 false 时不读取内存缓存
	 */
	@Override
	public void loadAttachment(XKAttachmentObject attachmentObj,
			ImageView imageView, int defaultDisplayAttachmentId,
			boolean readCache) {
		loadAttachment(attachmentObj, imageView, defaultDisplayAttachmentId,
				new AttachmentFinishLoading() {

					@Override
					public void onAttachmentFinishLoading() {
					}
				}, readCache);
	}

	/**
	 * 加载图片附件
	 * 
	 * @param readCache
	 *            为 false 时不读取内存缓存
	 */
	@Override
	public void loadAttachment(XKAttachmentObject attachmentObj,
			ImageView imageView, int defaultDisplayAttachmentId,
			AttachmentFinishLoading onAttachmentFinishLoading,
			boolean readCache) {
		this.attachmentType = AttachmentType.IMAGE;
		this.defaultDisplayAttachmentId = defaultDisplayAttachmentId;
		ATTACHMENT_DB_THREAD_POOL
				.execute(new AttachmentDbOperation(attachmentObj));
		// Without readCache the memory cache is skipped, but the view's URL is still recorded so
		// the displayer shows the result.
		if (readCache) {
			attachmentDisplayerCache.put(imageView,
					attachmentObj.getAttachmentURL());
			Object attachment = runtimeCache
					.getAttachmentFromCache(attachmentObj.getAttachmentURL());
			if (attachment != null) {
				if (attachment instanceof Bitmap) {
					imageView.setImageBitmap((Bitmap) attachment);
					onAttachmentFinishLoading.onAttachmentFinishLoading();
				} else if (attachment instanceof Drawable) {
					imageView.setImageDrawable((Drawable) attachment);
					onAttachmentFinishLoading.onAttachmentFinishLoading();
				}
			} else {
				asyncAttachmentDownloadTask(attachmentObj, imageView,
						onAttachmentFinishLoading, this.attachmentType);
				imageView.setImageResource(defaultDisplayAttachmentId);
			}
		} else {
			attachmentDisplayerCache.put(imageView,
					attachmentObj.getAttachmentURL());
			// The no-cache path never consults runtimeCache and always queues a download task.
			asyncAttachmentDownloadTaskNoCache(attachmentObj, imageView,
					onAttachmentFinishLoading, this.attachmentType);
			imageView.setImageResource(defaultDisplayAttachmentId);
		}

	}

	/**
	 * 下载文件
	 */
	@Override
	public void downloadFile(
			Context ctx,
			String fileUrl,
			final IXKDownloadProgress iXKDownloadProgress,
			String... strings) {
		// onPreExecute, onProgressUpdate and onPostExecute forward the task's lifecycle to
		// iXKDownloadProgress. A null result is reported as end(false, null), and anything else as
		// success with that string.
		XKDownloadTask downloadTask = new XKDownloadTask(ctx) {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				iXKDownloadProgress.start(this);
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);
				// Expects three progress values per update: the first two go to the two-argument
				// progressUpdate and the third to the one-argument form.
				iXKDownloadProgress.progressUpdate(values[0], values[1]);
				iXKDownloadProgress.progressUpdate(values[2]);

			}

			@Override
			protected void onPostExecute(String result) {
				System.out.println("下载状态" + result);
				if (result == null) {
					iXKDownloadProgress.end(false, null);
				} else {
					iXKDownloadProgress.end(true, result);
				}
			}

		};
		// Reads strings[0] to strings[2], so callers must pass at least three extra strings or
		// this throws ArrayIndexOutOfBoundsException.
		downloadTask.execute(fileUrl, strings[0], strings[1], strings[2]);
	}

	/**
	 * 圆角
	 */
	public Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		// The radius is a percentage of the width, not a pixel count. For example, a
		// 200-pixel-wide bitmap with pixels = 10 gives 200 * 10 / 100 = 20 pixels.
		final float roundPx = (float) (bitmap.getWidth() * pixels) / 100;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, so the
		// corners become transparent and the fill colour itself never appears.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		// The input bitmap is recycled, so callers must not use it after this call and must keep
		// only the returned copy.
		bitmap.recycle();
		return output;
	}

	/**
	 * Returns whatever URL the DAO stores for this object; no download or cache lookup happens
	 * here.
	 */
	public String getExactImage(XKAttachmentObject obj) {
		return xkAttachmentDAO.getAttachmentURL(obj);
	}

	@Override
	public Bitmap getBitmapById(XKAttachmentObject attachment) {
		this.attachmentType = AttachmentType.IMAGE;
		if (xkAttachmentDAO.updateAttachment(attachment) == XKAttachmentStatus.DIFFERENT_ATTACHMENT) {
			sdCardCache.removeAttachmentFromSDCard(attachment);
		}
		return getAttachment(attachment, attachmentType);
	}

}
