/*
 * Selects which of a record's three timestamps a query works on.
 */
package cyvofen.service.bloodpressure;

import java.io.Serializable;

/**
 * 数据操作等接口常用的的时间状态
 * 
 */
public enum BGPQueryTimeType implements Serializable{
    COLLECTION_TIME,// 采集时间
    OPT_TIME,// 上传时间
    MEASURE_TIME // 测量时间
}
