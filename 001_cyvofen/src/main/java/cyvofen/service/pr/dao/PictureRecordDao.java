package cyvofen.service.pr.dao;

import java.text.ParseException;
import java.util.List;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.pr.PictureDetailObject;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.pr.PictureRecordType;
import cyvofen.service.pr.dao.sqlite.PictureRecordSQLite;

/**
 * Record methods work on two SQLite tables: pic_record_info holds one row per record, and
 * pic_record_detail holds its pictures, linked by the pic_record_id column. Which class does the
 * work is set by the annotation. Any class named there must implement every method below, so a
 * method added here needs a matching one in PictureRecordSQLite. All stored columns are VARCHAR
 * except sort_order, and times come back as text, which is why several readers declare
 * ParseException. sort_order is added later by ALTER TABLE, so detail queries that use it depend
 * on that statement having run on the existing table.
 */
@DaoSqlite(support = PictureRecordSQLite.class)
public interface PictureRecordDao extends XKRelativeDAO {
	/**
	 * 
	 * @param start 分页：开始
	 * @param end 分页：结束
	 * @param recordType 类别
	 * @return 结果集
	 * @throws ParseException
	 */
	List<PictureRecordObject> getPictureRecords(int start, int end,
			PictureRecordType recordType) throws ParseException;

	/**
	 * 
	 * @param start 分页：开始
	 * @param end 分页：结束
	 * @param loginCode 登录账号
	 * @param recordType 类别
	 * @return 结果集
	 * @throws ParseException
	 */
	abstract List<PictureRecordObject> getPictureRecords(int start, int end,
			String loginCode, PictureRecordType recordType)  throws ParseException;

	/**
	 * 
	 * @param loginCode 登录账号
	 * @param type 类别
	 * @param searchArgs 检索条件
	 * @return 结果集
	 */
	List<PictureRecordObject> getPictureRecords(String loginCode,
			PictureRecordType type, SearchArgs searchArgs);

	/**
	 * 获取条数
	 * @param loginCode loginCode
	 * @param recordType recordType
	 * @return 条数
	 */
	int getPictureRecordCount(String loginCode, PictureRecordType recordType);

	/**
	 * 获取条数
	 * @param recordType recordType
	 * @return 条数
	 */
	int getPictureRecordCount(PictureRecordType recordType);

	/**
	 * 通过记录ＩＤ获取记录
	 * @param recordId recordId
	 * @return PictureRecordObject 多媒体记录对象
	 * @throws ParseException
	 */
	PictureRecordObject getRecordById(String recordId) throws ParseException;
	
	/**
	 * getPictureListByRecordId
	 * @param id id
	 * @return 链表
	 */
	List<PictureDetailObject> getPictureListByRecordId(String id);

	/**
	 * getPictureListByRecordId
	 * @param id id
	 * @param loginCode loginCode
	 * @return 链表
	 */
	List<PictureDetailObject> getPictureListByRecordId(String id, String loginCode);
	/**
	 * addPictureDetails
	 * @param picList  图片链表
	 * @param loginCode loginCode
	 * @param isEdit isEdit
	 */
	void addPictureDetails(List<PictureDetailObject> picList, String loginCode, boolean isEdit);
	/**
	 * updatePictureDetails
	 * @param picList  图片链表
	 * @param loginCode loginCode
	 * @return 改变了多少数据
	 */
	int updatePictureDetails(List<PictureDetailObject> picList, String loginCode);
	/**
	 * updatePictureDetails
	 * @param picList  图片链表
	 * @return 改变了多少数据
	 */
	int updatePictureDetails(List<PictureDetailObject> picList);
	/**
	 * delectPictureDetail
	 * @param picture  图片
	 */
	void delectPictureDetail(PictureDetailObject picture);
	/**
	 * updatePictureDetail
	 * @param picture  图片
	 * @return 改变了多少数据
	 */
	int updatePictureDetail(PictureDetailObject picture);
	/**
	 * addPictureDetail
	 * @param picture  图片
	 * @param loginCode loginCode
	 * @param isEdit isEdit
	 */
	void addPictureDetail(PictureDetailObject picture, String loginCode, boolean isEdit);
	/**
	 * updatePictureDetail
	 * @param picture  图片
	 * @param loginCode loginCode
	 * @return 改变了多少数据
	 */
	int updatePictureDetail(PictureDetailObject picture, String loginCode);
	/**
	 * addPictureDetail
	 * @param picture  图片
	 */
	void addPictureDetail(PictureDetailObject picture);
	/**
	 * getPictureListByDetailId
	 * @param picId picId
	 * @return 图片
	 */
	PictureDetailObject getPictureListByDetailId(String picId);
	/**
	 * getSyncPictureRecord
	 * @param recordType recordType
	 * @return 链表
	 */
	List<PictureRecordObject> getSyncPictureRecord(PictureRecordType recordType);
	
	/**
	 * delectSyncPictureRecord
	 * @param loginCode loginCode
	 */
	void delectSyncPictureRecord(String loginCode);
	/**
	 * delectSyncPictureDetail
	 * @param loginCode loginCode
	 */
	void delectSyncPictureDetail(String loginCode);
	/**
	 * updatePictureRecord
	 * @param record record
	 * @return 影响条数
	 */
	int updatePictureRecord(PictureRecordObject record);
	/**
	 * delectPictureRecord
	 * @param record 多媒体记录
	 */
	void delectPictureRecord(PictureRecordObject record);
	/**
	 * judgedThere
	 * @param recordId recordId
	 * @param picId picId
	 * @return 是否有唯一标识
	 */
	boolean judgedThere(String recordId, String picId);
	/**
	 * setLastSyncIdByType
	 * @param loginCode loginCode
	 * @param recordType recordType
	 * @param id id
	 */
	void setLastSyncIdByType(String loginCode, PictureRecordType recordType,
			int id);
	/**
	 * getLastSyncId
	 * @param loginCode  loginCode
	 * @param recordType  recordType
	 * @return 最后同步的ID
	 */
	Integer getLastSyncId(String loginCode, PictureRecordType recordType);
	/**
	 * addPictureRecord
	 * @param record  record
	 * @param loginCode loginCode
	 * @param isEdit isEdit
	 */
	void addPictureRecord(PictureRecordObject record, String loginCode,
			boolean isEdit);

	/**
	 * getPicRecordByPicId
	 * @param picId 图片唯一标识
	 * @return 图片记录对象
	 */
	PictureRecordObject getPicRecordByPicId(String picId);
}
