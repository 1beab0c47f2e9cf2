/*
 * Declares storage and query operations for blood glucose records, with BloodglucoseRecordSupport
 * named through @ServiceSupport as its support class. The three getBloodglucoseRecordInfo
 * overloads return records grouped into a map keyed by BGMYearAndWeekObject. getBGMRecordsByWeek
 * takes year and week numbers too but returns a flat list.
 */
package cyvofen.service.bloodglucose;

import java.util.List;
import java.util.Map;

import cyvofen.service.bloodglucose.support.BloodglucoseRecordSupport;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;

@ServiceSupport(support = BloodglucoseRecordSupport.class)
public interface BGMBloodglucoseRecordService extends XKRelativeService {

	/**
	 * 添加血糖记录
	 * @param bloodGlucoseList
	 * @param listener
	 */
	public void addBloodglucoseRecordInfo(
			final List<BGMBloodGlucoseObject> bloodGlucoseList,
			OnFinishSavingListener listener);

	public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(
			int year, int week);

	/**
	 * This works like the year-and-week overload, with an extra code string as its first argument.
	 */
	public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(
            String code, int year, int week);

	/**
	 * 根据病人id和一定的搜索条件获取血糖的记录
	 * 
	 * @param recordUserCode
	 * @param mSearchArgs
	 * @return
	 */
	Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(
			String recordUserCode, SearchArgs mSearchArgs);
	
	/**
	 * 根据血糖id获取血糖记录
	 * 
	 * @param recordId
	 * @return
	 */
	BGMBloodGlucoseObject getRecordById(String recordId);

    /**
     * 更新血糖记录
     */
    void updateBloodglucoseRecordInfo(BGMBloodGlucoseObject bloodGlucoseObject);

    /**
     * 获得最新的血糖记录
     */
    BGMBloodGlucoseObject getBPMRecordsByByLastTime(String mLastTime);

	int getBGMRecordCount();

    /**
     * Unlike the getBloodglucoseRecordInfo overloads, this returns a plain list with no
     * year-and-week grouping.
     */
    List<BGMBloodGlucoseObject> getBGMRecordsByWeek(int year, int weekOfYear);

	void disposeBloodGlucoseObject(String recordTTime, BGMBloodGlucoseObject bloodGlucoseObject);
}
