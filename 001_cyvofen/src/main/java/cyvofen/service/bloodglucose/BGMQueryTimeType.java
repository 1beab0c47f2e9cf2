package cyvofen.service.bloodglucose;

import java.io.Serializable;

/**
 * 查询数据的时间类型
 */
public enum BGMQueryTimeType implements Serializable{

	/*
	 * 血糖的采集时间
	 */
	COLLECTION_TIME,
	
	/*
	 * 操作时间
	 */
	OPT_TIME,
	
	/*
	 * 血糖的测量结束时间
	 */
	MEASURE_TIME;
}
