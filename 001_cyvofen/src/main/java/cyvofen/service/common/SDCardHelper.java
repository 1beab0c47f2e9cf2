/*
 * Caches streamed or downloaded data as files in a "cache" subfolder of a workspace directory on
 * external storage, through one shared instance. setWorkspace fixes the workspace and creates it
 * if absent. saveCacheFile copies a stream into the cache folder only after checking that storage
 * is mounted and has enough free space. downloadCache feeds an HTTP response stream into
 * saveCacheFile, and delCacheFile and clearCacheFolder remove one cached file or the whole folder.
 */
package cyvofen.service.common;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * SDcard相关的工具方法类
 */
public class SDCardHelper {
	private static final int ONE_MB = 1024 * 1024;
	private static final SDCardHelper instance = new SDCardHelper();
	
	/**
	 * Compared with freeSpaceOnSDCard's whole-megabyte figure, so 9 MB or less free stops
	 * saveCacheFile.
	 */
	private static final int LEAST_SPACE_NEEDED_IN_SDCARD = 10;//10MB
	
	private File sdcardWorkspace;

	public static SDCardHelper getInstance() {
		return instance;
	}

	private SDCardHelper() {
		setWorkspace(null);
	}

	/**
	 * Each call starts again from the storage root, so a new name replaces the previous workspace
	 * instead of nesting under it; null or empty selects the root itself. The constructor calls
	 * this with null, so the field is set before any other method runs.
	 */
	public void setWorkspace(String workspace) {
		sdcardWorkspace = Environment.getExternalStorageDirectory();
		if (workspace != null && !workspace.isEmpty()) {
			sdcardWorkspace = new File(sdcardWorkspace, workspace);
		}
		if (!sdcardWorkspace.exists()) {
			sdcardWorkspace.mkdirs();
		}
	}

	private File getCacheFolder() {
		return new File(sdcardWorkspace, "cache");
	}

	/**
	 * 存储缓存文件
	 * 
	 * @param in
	 *            数据流
	 * @param cacheFileName
	 *            缓存文件名
	 * @return 缓存文件路径
	 */
	public String saveCacheFile(InputStream in, String cacheFileName) {
		String cacheFile = null;
		if (in == null){
			return cacheFile;
		}
		String state = Environment.getExternalStorageState();
		if ( !state.equals(Environment.MEDIA_MOUNTED) ) {
			return cacheFile;
		}
		if (this.freeSpaceOnSDCard() < LEAST_SPACE_NEEDED_IN_SDCARD){
			return cacheFile;
		}
		
		FileOutputStream fos = null;

		try {
			File cfolder = getCacheFolder();
			if (!cfolder.exists()) {
				cfolder.mkdirs();
			}

			File cacheFileObj = new File(cfolder, cacheFileName);
			// An existing file of the same name is overwritten.
			fos = new FileOutputStream(cacheFileObj);
			byte[] buffer = new byte[2048];
			int len = in.read(buffer);
			while (len > 0) {
				fos.write(buffer, 0, len);
				len = in.read(buffer);
			}

			fos.flush();
			fos.close();
			// The path is recorded only after the data has been flushed and closed, so a failed
			// write still returns null.
			cacheFile = cacheFileObj.getPath();
		} catch (Exception e) {
			Log.e("SDCardHelper", "saveCache", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {

				}
			}
		}
		return cacheFile;
	}
	
	/**
	 * 检测外部存储目录所在分区的可用空间(MB)
	 */
	private int freeSpaceOnSDCard() {  
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath()); //取得sdcard文件路径    
		// Both factors become doubles before multiplying so a large partition's byte count does
		// not overflow int; e.g. 2,560 available blocks of 4,096 bytes give 10,485,760 bytes,
		// exactly 10 MB, and the cast below drops any fraction.
		double sdFreeMB = ((double)stat.getAvailableBlocks() * (double)stat.getBlockSize()) / ONE_MB; //获取可用区块的个数和区块的大小; 
		//根据区块的个数＊区块的大小=真实的内存空间的大小，并将大小转换为MB  
		return (int)sdFreeMB;  
	} 

	/**
	 * @description 下载附件至缓存目录
	 * @param remoteFileUrl
	 *            远程附件地址
	 * @return 本地缓存文件路径
	 */
	public String downloadCache(String remoteFileUrl, String localFileName) {
		String localFilePath = null;
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			URL url = new URL(remoteFileUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			in = conn.getInputStream();
			localFilePath = saveCacheFile(in, localFileName);
			conn.disconnect();
		} catch (Exception e) {
			Log.e("XKAttachmentHttp", "downloadAttachment", e);
			localFilePath = null;
		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e2) {
					Log.e("XKAttachmentHttp", "downloadAttachment", e2);
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e2) {
					Log.e("XKAttachmentHttp", "downloadAttachment", e2);
				}
			}
		}
		return localFilePath;
	}

	/**
	 * 从缓存文件夹中删除指定文件
	 * 
	 * @param cacheFileName
	 *            缓存文件名
	 */
	public void delCacheFile(String cacheFileName) {
		File cacheFile = new File(getCacheFolder(), cacheFileName);
		if (cacheFile.exists()) {
			cacheFile.delete();
		}
	}
	
	/**
	 * @description 清空软件缓存
	 */
	public void clearCacheFolder(){
		cleanFolder(getCacheFolder());
	}
	
	/**
	 * Files are deleted before their folders because a directory must be empty to be removed; the
	 * folder passed in is deleted too, and saveCacheFile recreates the cache folder when next
	 * needed.
	 */
	private void cleanFolder(File folder){
		if (folder.exists()){
			for (File file : folder.listFiles()){
				if (file.isDirectory()){
					cleanFolder(file);
				}else{
					file.delete();
				}
			}
			
			folder.delete();
		}
	}
	
}
