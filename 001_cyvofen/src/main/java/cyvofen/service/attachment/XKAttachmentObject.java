/*
 * Describes one cached attachment and works out where its file lives on the device. Each
 * constructor builds a file name (attachmentURI) from the URL and a cache directory
 * (attachmentDirInSDCard), creating that directory as it goes. getAttachmentFileFromSDCard then
 * joins the two parts. The class-based constructor names files by the owner's id and keeps them
 * under external storage. The message-format constructor names files from the URL plus a lowercase
 * suffix and keeps them in the app cache folder.
 */
package cyvofen.service.attachment;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.UUID;

import cyvofen.service.AppConfig;
import cyvofen.service.chat.CMMessageFormat;

/**
 * XKAttachmentObject附件管理对象<br>
 * 封装了附件的信息
 */
public class XKAttachmentObject implements Serializable {

	private static final long serialVersionUID = -926239334697349946L;

	private String attachmentId = UUID.randomUUID().toString();

	/** 附属实体类 */
	private Class<?> attachmentSubsidiaryClass;

	/** 附属字段 */
	private String attachmentSubsidiaryField;

	/** 附属字段ID */
	private String attachmentSubsidiaryFieldId;

	/** 附件URL */
	private String attachmentURL;

	/** 附件URI */
	private String attachmentURI;

	/** 附件在手机SDCard里的存储路径 */
	private String attachmentDirInSDCard;

	/** 文件名后缀 */
	private String fileSuffix;

	/**
	 * 构造方法，用于根据对象存放附件
	 *
	 * @param attachmentSubsidiaryClass
	 *            附属实体类
	 * @param attachmentSubsidiaryFieldId
	 *            附属字段ID
	 * @param attachmentURL
	 *            附件URL
	 */
	public XKAttachmentObject(Class<?> attachmentSubsidiaryClass, String attachmentSubsidiaryFieldId, String attachmentURL) {
		this.attachmentSubsidiaryClass = attachmentSubsidiaryClass;
		// Here the subsidiary field is always the class's simple name.
		this.attachmentSubsidiaryField = attachmentSubsidiaryClass.getSimpleName();
		this.attachmentSubsidiaryFieldId = attachmentSubsidiaryFieldId;
		if (attachmentSubsidiaryFieldId != null) {
			// Strips every ?, = and & from the id before it prefixes the file name, so "id=5&v=2"
			// becomes "id5v2".
			this.attachmentSubsidiaryFieldId = this.attachmentSubsidiaryFieldId.replace("?", "").replace("=", "").replace("&", "");
		}
		this.attachmentURL = attachmentURL;
		// Order matters: the URI needs the cleaned id and the URL, and the directory needs the
		// class and field, all set above.
		generateAttachmentURI();
		generateAttachmentDirInSDCard();
	}

	/**
	 * 构造方法，用于根据聊天消息格式存放附件
	 *
	 * @param messageFormat 消息格式
	 * @param attachmentURL 附件URL
	 */
	public XKAttachmentObject(CMMessageFormat messageFormat, String attachmentURL) {
		this.attachmentURL = attachmentURL;
		// The suffix is the enum constant's name lowercased with the default locale.
		fileSuffix = messageFormat.name().toLowerCase(Locale.getDefault());
		generateSpxURI();
		generateSpxDirInSDCard();
	}

	private void generateSpxURI() {
		// A null or empty URL leaves attachmentURI null, which makes getAttachmentFileFromSDCard
		// return null.
		if (attachmentURL != null && !attachmentURL.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			sb.append(convertUrlToFileName(attachmentURL));
			sb.append(".").append(fileSuffix);
			attachmentURI = sb.toString();
		}
	}

	private void generateSpxDirInSDCard(){
		StringBuilder sb = new StringBuilder();
		// Unlike generateAttachmentDirInSDCard, this path is the cache folder alone, with no
		// external-storage prefix.
		sb.append(AppConfig.getCacheFolder());
		attachmentDirInSDCard = sb.toString();
		File cacheDir = new File(attachmentDirInSDCard);
		if(!cacheDir.exists()){
			cacheDir.mkdirs();
		}
	}

	/**
	 * 根据附件URL生成附件URI
	 */
	private void generateAttachmentURI() {
		if (null != attachmentURL && !attachmentURL.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			// The file name is the cleaned id followed directly by the name taken from the URL,
			// with no separator or extension.
			sb.append(attachmentSubsidiaryFieldId).append(convertUrlToFileName(attachmentURL));
			attachmentURI = sb.toString();
		}
	}

	/**
	 * 根据附件URL生成附件在SDCard的路径
	 */
	private void generateAttachmentDirInSDCard() {
		StringBuilder sb = new StringBuilder();
		// Parts are joined with no separator except one slash; appending the Class uses its
		// toString form, which for a class is "class " followed by its full name.
		sb.append(Environment.getExternalStorageDirectory()).append(AppConfig.getCacheFolder()).append(attachmentSubsidiaryClass).append("/").append(attachmentSubsidiaryField);
		attachmentDirInSDCard = sb.toString();
		File cacheDir = new File(attachmentDirInSDCard);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * 获取附件在SDCard中的文件
	 *
	 * @return 附件在SDCard中的文件
	 */
	public File getAttachmentFileFromSDCard() {
		// Null if either part is missing; the file is not checked for existence.
		return null == attachmentDirInSDCard || null == attachmentURI ? null : new File(attachmentDirInSDCard, attachmentURI);
	}

	/**
	 * 获取文件的全路径
	 */
	public String getFullFileName() {
		File file = getAttachmentFileFromSDCard();
		return file == null ? null : file.getAbsolutePath();
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public Class<?> getAttachmentSubsidiaryClass() {
		return attachmentSubsidiaryClass;
	}

	public void setAttachmentSubsidiaryClass(Class<?> attachmentSubsidiaryClass) {
		this.attachmentSubsidiaryClass = attachmentSubsidiaryClass;
	}

	public String getAttachmentSubsidiaryField() {
		return attachmentSubsidiaryField;
	}

	public void setAttachmentSubsidiaryField(String attachmentSubsidiaryField) {
		this.attachmentSubsidiaryField = attachmentSubsidiaryField;
	}

	public String getAttachmentSubsidiaryFieldId() {
		return attachmentSubsidiaryFieldId;
	}

	public void setAttachmentSubsidiaryFieldId(String attachmentSubsidiaryFieldId) {
		this.attachmentSubsidiaryFieldId = attachmentSubsidiaryFieldId;
	}

	public String getAttachmentURL() {
		return attachmentURL;
	}

	public void setAttachmentURL(String attachmentURL) {
		this.attachmentURL = attachmentURL;
	}

	public String getAttachmentURI() {
		return attachmentURI;
	}

	public void setAttachmentURI(String attachmentURI) {
		this.attachmentURI = attachmentURI;
	}

	public String getAttachmentDirInSDCard() {
		return attachmentDirInSDCard;
	}

	public void setAttachmentDirInSDCard(String attachmentDirInSDCard) {
		this.attachmentDirInSDCard = attachmentDirInSDCard;
	}

	/**
	 * 取URL中图片格式名之前最后一个"/"与"."之间的部分作为文件名
	 */
	private String convertUrlToFileName(String url) {
		Log.i("XKAttachmentObject", "url" + url);
		String format = null;
		// Checks jpg first, then png, then jpeg, each matched at its first occurrence anywhere in
		// the URL, host included.
		if (url.indexOf("jpg") < 0) {
			if (url.indexOf("png") >= 0) {
				format = "png";
			} else if (url.indexOf("jpeg") >= 0) {
				format = "jpeg";
			}
		} else {
			format = "jpg";
		}
		String providePath = format == null ? url : url.substring(0, url.indexOf(format));
		int startIndex = providePath.lastIndexOf("/") + 1;
		int suffixIndex = providePath.lastIndexOf(".");
		if (suffixIndex < startIndex) {
			suffixIndex = providePath.length();
		}
		String fileName = providePath.substring(startIndex,suffixIndex);
		return fileName;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}

	public void setFileSuffix(String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}
}
