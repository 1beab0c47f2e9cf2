/*
 * Builds four cache directory paths under the app cache folder, and each getter creates its
 * directory and any missing parents on demand before returning the path. Each path ends in a
 * slash, so callers can append a file name directly.
 */
package cyvofen.im.chat.util;

import java.io.File;

import cyvofen.service.AppConfig;

public class IMChatCacheFolderUtil {
	
	/**
	 * These static finals are computed once when the class loads, so a later change to the cache
	 * folder value is not picked up.
	 */
	private static final String AUDIO_CACHE_ORIGINAL = AppConfig.getCacheFolder() + "/chat/audios/original/";
	private static final String AUDIO_CACHE_COMPRESS = AppConfig.getCacheFolder() + "/chat/audios/compress/";
	private static final String AUDIO_CACHE_DECODE = AppConfig.getCacheFolder() + "/chat/audios/decode/";

	private static final String IMAGE_CACHE_FOLDER = AppConfig.getCacheFolder() + "/chat/image/";
	
	public static String getAudioCacheOriginal() {
		File f = new File(AUDIO_CACHE_ORIGINAL);
		if (!f.exists()) {
			f.mkdirs();
		}
		return AUDIO_CACHE_ORIGINAL;
	}
	
	public static String getAudioCacheCompress() {
		File f = new File(AUDIO_CACHE_COMPRESS);
		if (!f.exists()) {
			f.mkdirs();
		}
		return AUDIO_CACHE_COMPRESS;
	}

	public static String getAudioCacheDecode() {
		File f = new File(AUDIO_CACHE_DECODE);
		if (!f.exists()) {
			f.mkdirs();
		}
		return AUDIO_CACHE_DECODE;
	}
	
	public static String getImageCacheFolder() {
		File f = new File(IMAGE_CACHE_FOLDER);
		if (!f.exists()) {
			f.mkdirs();
		}
		return IMAGE_CACHE_FOLDER;
	}
	
}
