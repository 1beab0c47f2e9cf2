package cyvofen.service.attachment.support;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cyvofen.service.attachment.XKAttachmentObject;

/**
 * AttachmentFileCache，附件管理服务——附件SD卡缓存器<br>
 * 封装了对SD卡中附件文件的操作
 */
class AttachmentFileCache {

	/** SD卡缓存文件夹 */
	private final String sdCardCacheDir;

	/** 1MB = 1048576Bytes */
	private static final int ONE_MB = 1048576;

	/** 设置SD卡最低空间阈值：10MB */
	private static final int LEAST_SPACE_NEEDED_IN_SDCARD = 10;

	/**
	 * 构造函数，初始化附件SD卡缓存器，设置SD卡缓存文件夹
	 */
	public AttachmentFileCache(String sdCardCacheDir) {
		// Only clearCache uses this directory. Individual files go wherever each attachment object
		// points.
		this.sdCardCacheDir = sdCardCacheDir;
	}

	/**
	 * 保存附件到SD卡中(在SD卡够用情况下)
	 *
	 * @param attachmentFileStream
	 *            附件文件流
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @see {@link XKAttachmentObject}
	 */
	public void saveAttachmentToSDCard(InputStream attachmentFileStream, XKAttachmentObject xkAttachmentObject) {
		// A null stream does nothing. This method does not close the input stream; the caller owns
		// it.
		if (null == attachmentFileStream) {
			return;
		}

		/** 确认SD卡是否安装且可以写的状态 */
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}

		/** 当且仅当SD卡空间充足时，才能保存 */
		if (freeSpaceOnSDCard() >= LEAST_SPACE_NEEDED_IN_SDCARD) {
			OutputStream attachmentFileInSDCardOutput = null;
			try {
				// If the attachment has no file path, the FileOutputStream constructor throws
				// NullPointerException, which is caught and logged below.
				attachmentFileInSDCardOutput = new FileOutputStream(
						xkAttachmentObject.getAttachmentFileFromSDCard());
				saveAttachmentToSDCard(attachmentFileStream, attachmentFileInSDCardOutput);
				attachmentFileInSDCardOutput.flush();
				attachmentFileInSDCardOutput.close();
			} catch (Exception e) {
				Log.e("saveAttachmentToSDCard", "saveAttachmentToSDCard.error", e);
				discardPartialFile(attachmentFileInSDCardOutput, xkAttachmentObject);
			}
		}
	}

	/**
	 * 保存附件到SD卡中(在SD卡够用情况下)
	 *
	 * @param attachmentInBytes
	 *            附件字节数组
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @see {@link XKAttachmentObject}
	 */
	public void saveAttachmentToSDCard(byte[] attachmentInBytes, XKAttachmentObject xkAttachmentObject) {
		if (null == attachmentInBytes) {
			return;
		}

		/** 确认SD卡是否安装且可以写的状态 */
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}

		/** 当且仅当SD卡空间充足时，才能保存 */
		if (freeSpaceOnSDCard() >= LEAST_SPACE_NEEDED_IN_SDCARD) {
			OutputStream attachmentFileInSDCardOutput = null;
			try {
				attachmentFileInSDCardOutput = new FileOutputStream(
						xkAttachmentObject.getAttachmentFileFromSDCard());
				attachmentFileInSDCardOutput.write(attachmentInBytes);
				attachmentFileInSDCardOutput.flush();
				attachmentFileInSDCardOutput.close();
			} catch (Exception e) {
				Log.e("saveAttachmentToSDCard", "saveAttachmentToSDCard.error", e);
				discardPartialFile(attachmentFileInSDCardOutput, xkAttachmentObject);
			}
		}
	}

	/**
	 * 从SD卡中获取附件文件流
	 *
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @see {@link XKAttachmentObject}
	 * @return 附件在SD卡中的文件流，若失败则返回null
	 */
	InputStream getAttachmentFromSDCard(XKAttachmentObject xkAttachmentObject) {
		InputStream attachmentFileInSDCardStream = null;
		File attachmentFile = xkAttachmentObject.getAttachmentFileFromSDCard();
		if (null == attachmentFile || !attachmentFile.exists()) {
			return null;
		}

		try {
			attachmentFileInSDCardStream = new FileInputStream(attachmentFile);
		} catch (FileNotFoundException e) {
			Log.e("getAttachmentFromSDCard", "getAttachmentFromSDCardAsStream.error", e);
		}
		return attachmentFileInSDCardStream;
	}

	/**
	 * 保存文件流到SD卡中
	 *
	 * @param is
	 *            文件输入流
	 * @param os
	 *            要保存到SD卡中的文件输出流
	 */
	private void saveAttachmentToSDCard(InputStream is, OutputStream os) {
		try {
			byte[] bytes = new byte[2048];
			// Copies in 2 KB chunks until read returns 0 or -1. A read or write error ends the
			// copy and is passed to the caller, which removes the partial file.
			int count = is.read(bytes);
			while (count > 0) {
				os.write(bytes, 0, count);
				count = is.read(bytes);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Closes and deletes a file whose write failed partway, so that no later load takes it as
	 * complete. Nothing is done when the file was never opened.
	 */
	private void discardPartialFile(OutputStream output, XKAttachmentObject xkAttachmentObject) {
		if (null != output) {
			try {
				output.close();
			} catch (Exception ignored) {
			}
			xkAttachmentObject.getAttachmentFileFromSDCard().delete();
		}
	}

	/**
	 * 获取SD卡的剩余空间
	 *
	 * @return SD卡的剩余空间(单位：兆)
	 */
	@SuppressWarnings("deprecation")
	private int freeSpaceOnSDCard() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Multiplying as doubles avoids int overflow of blocks times block size. Example: 5000
		// blocks of 4096 bytes is 20,480,000 bytes, about 19.53 MB, returned as 19.
		double freeSpaceOnSDCard = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize() / (double) ONE_MB;
		return (int) freeSpaceOnSDCard;
	}

	/**
	 * 删除SD卡中指定附件对应的文件
	 *
	 * @param xkAttachmentObject
	 *            附件管理对象
	 * @see {@link XKAttachmentObject}
	 */
	void removeAttachmentFromSDCard(XKAttachmentObject xkAttachmentObject) {
		File file = xkAttachmentObject.getAttachmentFileFromSDCard();
		if (file.exists()) {
			synchronized (this) {
				file.delete();
			}
		}
	}

	/**
	 * 清除SD卡中缓存的数据
	 */
	void clearCache() {
		deleteSDCardCache(sdCardCacheDir);
	}

	/**
	 * 删除SD卡缓存根据缓存文件夹
	 *
	 * @param sdCacheDir
	 *            SD卡缓存文件夹
	 */
	private void deleteSDCardCache(String sdCacheDir) {
		// A null or blank directory is ignored, so clearCache never targets a path made from an
		// empty string.
		if (sdCacheDir == null || sdCacheDir.trim().equals("")) {
			return;
		}

		File dir = new File(sdCacheDir);
		if (!dir.exists()) {
			return;
		}

		// Removes children depth-first before the directory, since File.delete fails on a
		// non-empty directory.
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteSDCardCache(files[i].getAbsolutePath());
			}
			dir.delete();
		} else {
			dir.delete();
		}
	}

}
