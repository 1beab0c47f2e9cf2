/*
 * Downloads one HTTP resource into a local file on a background thread while holding a partial
 * wake lock, publishing progress as bytes arrive, and returns the target path, or null when the
 * download fails. Two static helpers sit beside the task: one opens a file through an ACTION_VIEW
 * intent with the package-archive MIME type, and the other reports whether the active network is
 * mobile.
 */
package cyvofen.service.attachment.support;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.PowerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class XKDownloadTask extends AsyncTask<String, Integer, String> {
	private Context context;

	protected XKDownloadTask(Context context) {
		this.context = context;
	}

	/**
	 * Expects four arguments: the URL, then three strings joined with no separator into the target
	 * path, so "/sdcard/", "app/" and "a.apk" give "/sdcard/app/a.apk". A non-200 response or any
	 * exception yields null, while completion or cancellation yields the path.
	 */
	@Override
	protected String doInBackground(String... sUrl) {
		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection connection = null;
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The wake lock keeps the CPU awake through the transfer and is released in the finally
		// block on every return.
		PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		wakeLock.acquire();
		try {
			URL url = new URL(sUrl[0]);
			connection = (HttpURLConnection) url.openConnection();
			connection.connect();

			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;

			// This is -1 when the server sends no length, and progress is then never published.
			int fileLength = connection.getContentLength();
			File file = new File(sUrl[1] + sUrl[2] + sUrl[3]);
			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();

			input = connection.getInputStream();
			output = new FileOutputStream(file);

			byte data[] = new byte[4096];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				// Cancellation is checked once per 4096-byte chunk, and the partly written file is
				// left in place.
				if (isCancelled()) {
					return sUrl[1] + sUrl[2] + sUrl[3];
				}
				total += count;
				if (fileLength > 0) {
					// The values are bytes read, total length and percent, so 2048 of 8192 bytes
					// gives 25.
					publishProgress((int) total, fileLength, (int) (total * 100 / fileLength));
				}
				output.write(data, 0, count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			} catch (IOException ignored) {
			}
			if (connection != null)
				connection.disconnect();
			wakeLock.release();
		}
		return sUrl[1] + sUrl[2] + sUrl[3];
	}

	public static void openFile(Context context, File file) {
		Intent intent = new Intent();
		// NEW_TASK lets the activity start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 设置intent的Action属性
		intent.setAction(Intent.ACTION_VIEW);
		// APK安装包的MIME类型
		String type = "application/vnd.android.package-archive";
		// 设置intent的data和Type属性。
		intent.setDataAndType(Uri.fromFile(file), type);
		// 跳转
		context.startActivity(intent);
	}

	public static boolean is3G(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Any mobile connection type counts, and having no active network gives false.
		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			return true;
		}
		return false;
	}
}
