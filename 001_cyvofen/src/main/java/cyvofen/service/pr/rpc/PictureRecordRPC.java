/*
 * Declares the picture-record operations the app uses against the server: creating a record with
 * its first picture, adding a picture to an existing server record, fetching the records of one
 * type linked to a PHR code, confirming receipt of a picture, and closing an upload that is in
 * progress. The upload methods read a local picture file, so besides service errors they can fail
 * with file, I/O and parsing exceptions and with the two app-specific network and parameter
 * exceptions.
 */
package cyvofen.service.pr.rpc;

import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.pr.PictureDetailObject;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.pr.PictureRecordType;
import cyvofen.service.pr.error.NetParameterException;
import cyvofen.service.pr.error.SetPRInfoNetNetException;
import cyvofen.service.pr.rpc.thrift.PictureRecordThrift;

/**
 * The annotation names PictureRecordThrift, the Thrift-based class below that implements this
 * interface.
 */
@RpcThrift(support = PictureRecordThrift.class)
public interface PictureRecordRPC {

	/**
	 * 上传图片并设置图片记录
	 * 
	 * @param mPictureRecordObject
	 *            图片记录
	 * @param mPictureDetailObject
	 *            图片详情
	 */
	public abstract PictureRecordObject setPicRecordInfo(PictureRecordObject mPictureRecordObject, PictureDetailObject mPictureDetailObject) throws BizException, FileNotFoundException, IOException, ParseException,
			SetPRInfoNetNetException, NetParameterException;

	/**
	 * 根据服务端记录编号添加图片
	 * 
	 * @param mPictureDetailObject
	 *            图片详情
	 */
	public abstract PictureDetailObject setPicRecordInfo(PictureDetailObject mPictureDetailObject) throws BizException, FileNotFoundException, IOException, NetParameterException, SetPRInfoNetNetException;

	/**
	 * 关闭正在上传的连接
	 */
	public abstract void stopTransport();

	/**
	 * 根据类型和关联PHR编号获取图片记录
	 * 
	 * @param pictureRecordType
	 * @param relativePhrCode
	 * @param search
	 */
	public abstract List<PictureRecordObject> getPicRecordByPhrCode(PictureRecordType pictureRecordType, String relativePhrCode, DynamicSearch search)
			throws BizException;
	
	/**
	 * 图片接收确认
	 * @param picRecordInfoId 图片记录编号
	 * @param picDetailSortOrder 图片详情序号
	 */
	public abstract void accept(int picRecordInfoId,int picDetailSortOrder)
			throws BizException;

}
