/*
 * Downloads one picture per call over HTTP, decodes it downscaled, writes it as a JPEG at the
 * picture's local path, and stores that path in the database through the record service chosen in
 * the constructor. A single lock makes concurrent callers wait, so only one picture is decoded at
 * a time. URLs whose database update succeeded are kept in a list, and later calls for them return
 * at once. Subclasses implement picDownloadEnd, which runs after a successful update unless
 * setScorll(true) is in effect.
 */
package cyvofen.service.pr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.ServiceInject;

/**
 * 单张图片延时、异步 下载
 */
public abstract class PictrureDownloadService {

	private boolean isScorll = false;// 图片是否处于滚动状态

	// 是否继续下载
	private boolean goOnDownload = true;

	// 图片存储路径
	private static final String PICTURE_SAVE_SDCARD_PATH = Environment
			.getExternalStorageDirectory() + "/cyvofen/hr_cir/";

	// 成功下载url
	private List<String> urlDownloadEndList = new ArrayList<String>();

	@ServiceInject
	private InspectionPictureService inspectionPictureService;

	@ServiceInject
	private MedicalPictureService medicalPictureService;

	private PictureRecordService pictureRecordService;

	// 图片下载锁定[同一时间下载单张图片，优化内存，降低crash风险]
	private Lock lock = new ReentrantLock();

	/**
	 * Shared by every download of this instance, so a sample size raised after an out-of-memory
	 * error stays raised for all later pictures.
	 */
	private final BitmapFactory.Options downloadOpts;

	public PictrureDownloadService(PictureRecordType pictureRecordType) {
		// Runs before the type check because the two annotated service fields are read right after
		// it.
		XKApplication.initService(this);

		// Any type other than INSPECTION, including DIET or null, selects the medical service.
		if (PictureRecordType.INSPECTION == pictureRecordType) {
			pictureRecordService = inspectionPictureService;
		} else {
			pictureRecordService = medicalPictureService;
		}

		downloadOpts = new BitmapFactory.Options();
		downloadOpts.inSampleSize = 3;// SDK自动取最接近2的幂的数处理
	}

	/* 下载完成url队列 */
	public void addUrl(String url) {
		urlDownloadEndList.add(url);
	}

	/**
	 * 功能描述： 设置scorll参数
	 */
	public void setScorll(boolean isScorll) {
		this.isScorll = isScorll;
	}

	/**
	 * 功能描述：下载单张图片（不允许多张图片同时下载）
	 * 
	 * @param phrCode
	 * @param pdObject
	 */
	public void downloadPicture(String phrCode, PictureDownloadObject pdObject) {

		// Taken before the retry loop. The early return for a finished URL, the rethrow of a
		// RuntimeException and the normal end each release it once.
		lock.lock();
		while (goOnDownload) {
			HttpClient httpclient = null;
			try {

				// 判断图片是否已经下载
				for (String downloadEndUrl : urlDownloadEndList) {
					if (pdObject.getPicUrl() == null) {
						break;
					}

					if (pdObject.getPicUrl().equals(downloadEndUrl)) {
						lock.unlock();
						return;
						// 已下载，结束本次任务
					}
				}
				Log.e(this.getClass().getName(), "start download  "
						+ pdObject.getPicUrl());
				HttpGet httpRequest = new HttpGet(pdObject.getPicUrl());
				httpclient = new DefaultHttpClient();
				final HttpResponse httpResponse = httpclient
						.execute(httpRequest);

				// 如果服务器正确返回服务信息流
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					// 获取返回的最终数据
					final HttpEntity httpEntity = httpResponse.getEntity();
					InputStream is = httpEntity.getContent();
					Bitmap bitmap = null;
					try {
						// decodeStream may return null. saveFile then fails on bm.compress with a
						// NullPointerException, which is caught below, so nothing is written to
						// the database for this picture.
						bitmap = BitmapFactory
								.decodeStream(is, null, downloadOpts);
						is.close();
						
						// 存储本地
						saveFile(bitmap, pdObject.getPicLocal());

						if (bitmap != null) {
							bitmap.recycle();
						}

					} catch (Exception e) {
						// An exception from decoding, closing or saving ends the loop without
						// updating the database or marking the URL. An OutOfMemoryError is not an
						// Exception, so it goes to the outer handler instead.
						Log.e(this.getClass().getName(), pdObject.getPicUrl()
								+ "图片下载失败，下载其他图片后重新下载该图片");
						break;
					}

					// 设置本地图片路径
					pdObject.getPictureDetail()
							.setPicLocal(pdObject.getPicLocal());

					// 将pictureDetail更新到数据库
					boolean isUpdateSuccess = pictureRecordService
							.updatePictureInfo(pdObject.getPictureDetail(), phrCode);
				
					// 将下载完成的picurl 加入
					if (isUpdateSuccess) {
						// Only a successful update marks the URL finished. After a failed update,
						// the picture is fetched again on its next request.
						this.addUrl(pdObject.getPicUrl());
					}

					Log.e(this.getClass().getName(), "picture download==>"+String.valueOf(isUpdateSuccess));

					Log.e(this.getClass().getName(), "end download  "
							+ pdObject.getPicUrl());

					//更新到数据库后通知前端更新图片显示
					if (isUpdateSuccess && !isScorll) {
						picDownloadEnd();
					}
				}

			} catch (OutOfMemoryError e) {
				// Each out-of-memory error raises the sample size by 3, for example 3, then 6,
				// then 9. The loop then retries the same picture with the smaller decode.
				downloadOpts.inSampleSize = downloadOpts.inSampleSize + 3;
				goOnDownload = true;
				urlDownloadEndList.remove(pdObject.getPicUrl());
				continue;// 本次正在下载的图片溢出，重新下载本图片
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				lock.unlock();
				throw e;
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			// Ends the loop after one pass; only the out-of-memory handler loops back. A non-200
			// status or an I/O error also arrives here and leaves the URL unmarked, so a later
			// call downloads it again.
			break;
		}
		Log.e(this.getClass().getName(), pdObject.getPicUrl() + "解锁");
		lock.unlock();
	}

	/**
	 * 功能描述：下载完成图片验证情况（子类重写该方法做刷新等处理）
	 */
	public abstract void picDownloadEnd();

	/**
	 * 功能描述：图片保存本地
	 * 
	 * @param bm
	 * @param fileName
	 * @throws IOException
	 * @throws NullPointerException
	 */

	private void saveFile(Bitmap bm, String fileName) throws IOException,
			NullPointerException {

		BufferedOutputStream bos;

		// mkdir makes only the last level of the base folder. The target's own parent is created
		// separately with mkdirs, so fileName need not lie under the base folder.
		File dirFile = new File(PICTURE_SAVE_SDCARD_PATH);
		if (!dirFile.exists()) {// 如果文件夹不存在
			dirFile.mkdir();// 创建文件夹
		}

		File file = new File(fileName);
		if (!file.getParentFile().exists()) {// 如果父文件夹不存在
			file.getParentFile().mkdirs();// 创建父文件夹
		}

		bos = new BufferedOutputStream(new FileOutputStream(file));
		bm.compress(Bitmap.CompressFormat.JPEG, 60, bos);
		bos.flush();
		bos.close();

	}
}
