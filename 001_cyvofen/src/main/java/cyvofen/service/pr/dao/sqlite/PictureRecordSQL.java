package cyvofen.service.pr.dao.sqlite;

/**
 * 常量类
 *
 */
public interface PictureRecordSQL {
	/** INFO_TABLE_NAME */
	String INFO_TABLE_NAME = "pic_record_info";
	/** CREATE_INFO_TABLE */
	String CREATE_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + INFO_TABLE_NAME
			+ " (pic_record_id VARCHAR,record_type VARCHAR,record_time VARCHAR,remark VARCHAR,"
			+ "caregiver_code VARCHAR,person_phr_code VARCHAR,opt_time VARCHAR,task_id VARCHAR,diet_point VARCHAR,"
			+ "create_time VARCHAR,other VARCHAR, record_extend_info VARCHAR)";

	/** DETAIL_TABLE_NAME */
	String DETAIL_TABLE_NAME = "pic_record_detail";
	/** CREATE_DETAIL_TABLE */
	String CREATE_DETAIL_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ DETAIL_TABLE_NAME
			+ " (pic_id VARCHAR,pic_local VARCHAR,pic_url VARCHAR,pic_record_id VARCHAR,pic_size VARCHAR,pic_dimension VARCHAR,"
			+ "opt_time VARCHAR,create_time VARCHAR,person_phr_code VARCHAR,remark VARCHAR, other VARCHAR)";
	/** ALTER_DETAIL_TABLE_ADD_SORTORDER */
	String ALTER_DETAIL_TABLE_ADD_SORTORDER = "ALTER TABLE "
			+ DETAIL_TABLE_NAME + " ADD COLUMN sort_order INTEGER ";
	
	/** SORTORDER */
	String SORTORDER = "sort_order";

	/**
	 * 记录引用标识
	 */
	String PIC_RECORD_ID = "pic_record_id";

	/**
	 * DIET_POINT
	 */
	String DIET_POINT = "diet_point";

	/**
	 * 任务号
	 */
	String TASK_ID = "task_id";

	/**
	 * 照片类别
	 */
	String RECORD_TYPE = "record_type";
	/**
	 * 拍摄时间
	 */
	String RECORD_TIME = "record_time";
	/**
	 * remark
	 */
	String REMARK = "remark";
	/**
	 * caregivers'login code
	 */
	String CAREGIVERCODE = "caregiver_code";
	/**
	 * content use'login code，PERSON_PHR_CODE
	 */
	String PERSON_PHR_CODE = "person_phr_code";
	/**
	 * OPTTIME
	 */
	String OPTTIME = "opt_time";
	/**
	 * 创建时间
	 */
	String CREATE_TIME = "create_time";
	/**
	 * 其它
	 */
	String OTHER = "other";
	/**
	 * 记录扩展信息
	 */
	String RECORD_EXTEND_INFO = "record_extend_info";
	/**
	 * 图片 detail table Pic ID
	 */
	String PIC_ID = "pic_id";
	/**
	 * 本地存储地址的字符串
	 */
	String PIC_LOCAL = "pic_local";
	/**
	 * 网址的字符串
	 */
	String PIC_URL = "pic_url";
	/**
	 * 图片大小
	 */
	String PIC_SIZE = "pic_size";
	/**
	 * 图片尺寸
	 */
	String PIC_DIMENSION = "pic_dimension";
}
