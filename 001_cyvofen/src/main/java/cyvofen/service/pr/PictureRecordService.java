package cyvofen.service.pr;

import java.text.ParseException;
import java.util.List;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.XKCommittingService;

/**
 * 图片记录service
 */
public interface PictureRecordService extends XKCommittingService{
	
	/**
	 * 获取全部未上传"图片记录表"信息
	 * @param pictureRecordType 图片记录类型
	 * @return
	 */
	List<PictureRecordObject> getSyncPicRecords(PictureRecordType pictureRecordType);
	
	/**
	 * 添加图片记录信息
	 * @param pictureRecordObject
	 * @return 是否添加成功
	 */
	boolean addPictureRecordInfo(PictureRecordObject pictureRecordObject);
	
	/**
	 * 更新图片记录
	 * @param pictureRecordObject
	 */
	void updatePictureRecord(PictureRecordObject pictureRecordObject);
	
	/**
	 * 根据主键查图片记录信息
	 * @param picRecordId 图片记录ID
	 * @return
	 */
	PictureRecordObject getPictureRecordById(String picRecordId) throws ParseException;
	
	/**
	 * 根据图片ID查图片记录
	 * @param picId 图片ID
	 * @return
	 */
	PictureRecordObject getPicRecordByPicId(String picId);
	
	/**
	 * 更新上传图片信息
	 * @param pictureDetailObject
	 * @return
	 */
	boolean updatePictureInfo(PictureDetailObject pictureDetailObject);
	
	/**
	 * 更新上传图片信息
	 * @param pictureDetailObject
	 * @param personPhrCode 个人ID
	 * @return
	 */
	boolean updatePictureInfo(PictureDetailObject pictureDetailObject, String personPhrCode);
	
	
	/**
	 * 更新上传图片信息
	 * @param pictureDetailObjects
	 * @return
	 */
	boolean updatePictureInfos(List<PictureDetailObject> pictureDetailObjects);
	
	/**
	 * 更新上传图片信息
	 * @param pictureDetailObjects
	 * @param personPhrCode 个人ID
	 * @return
	 */
	boolean updatePictureInfos(List<PictureDetailObject> pictureDetailObjects, String personPhrCode);
	
	/**
	 * 判断图片是否存在
	 * @param picId 图片id
	 * @return
	 */
	boolean judgePictureExist(String picId);
	
	/**
	 * 根据图片记录ID查询该记录下的所有图片
	 * @param picRecordId 图片记录id
	 * @return
	 */
	List<PictureDetailObject> getPictureListByRecordId(String picRecordId);
	
	/**
	 * 删除图片详情信息
	 * @param pictureDetailObject
	 */
	void delectPictureDetails(PictureDetailObject pictureDetailObject);
	
	/**
	 * 删除图片记录信息
	 * @param pictureRecordObject
	 */
	void delectPictureRecord(PictureRecordObject pictureRecordObject);
	
	/**
	 * 添加图片时同时存入图片记录
	 * @param pictureDetailObject
	 */
	void addPictureAndRecordId(PictureDetailObject pictureDetailObject);
	
	/**
	 * 分页查询图片
	 * @param offset
	 * @param pagesize
	 * @return
	 */
	List<PictureRecordObject> getPictureRecordInfo(int offset,
			int pagesize) throws ParseException;
	
	/**
	 * 	分页查询图片记录
	 * @param offset
	 * @param pagesize
	 * @param picRecordId
	 * @return
	 */
	List<PictureRecordObject> getPictureRecordInfo(int offset, int pagesize, String picRecordId)
			throws ParseException;
	
	/**
	 * 	根据多条件查询图片记录
	 * @param caregiverCode 操作者
	 * @param sargs 其他参数
	 * @return 图片记录
	 */
	List<PictureRecordObject> getPictureRecordInfo(String caregiverCode,
			final SearchArgs sargs);
	
	/**
	 * 查询是否有需要同步的数据
	 */
	@Override
	boolean hasSyncRecord();
	
	/**
	 * 上传图片记录
	 */
	void sendPictureRecord(PictureRecordObject pictureRecordObject);
	
	/**
	 * 设置图片记录
	 */
	void setPictureRecordObject(PictureRecordObject pictureRecordObject);
	
	/** 
	 * @desc 停止上传单条图片记录
	 */
	boolean stopCommitPictureRecord();
	
	
}
