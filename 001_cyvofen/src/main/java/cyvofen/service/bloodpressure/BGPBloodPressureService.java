package cyvofen.service.bloodpressure;

import java.util.List;
import java.util.Map;

import cyvofen.service.bloodpressure.support.BloodPressureRecordSupport;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;

/**
 * 血压诊所相关操作接口
 * 
 */
@ServiceSupport(support = BloodPressureRecordSupport.class)
public interface BGPBloodPressureService extends XKRelativeService {
	
	/**
	 * 保存血压信息
	 * 
	 * @param userId
	 * @param list
	 * @param finishSavingListener
	 */
	public void addBloodpressureRecordInfo(String userId, List<BGPBloodPressureObject> list,
					OnFinishSavingListener finishSavingListener);
	
	/**
	 * 更新血压数据
	 */
	public void updateBloodpressureRecordInfo(BGPBloodPressureObject record);
	
	/**
	 * 获取血压数据
	 */
	public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
					int year, int week);
	
	/**
	 * 获取血压数据
	 */
	public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
					String userId, int year, int week);
	
	/**
	 * 获取血压数据
	 */
	public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
					String userId, SearchArgs args);
	
	/**
	 * 据条件获取血压值
	 * 
	 * @param userId
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            终止时间
	 */
	public List<BGPBloodPressureObject> getBPRecordList(String userId, int startTime, int endTime);
	
	/**
	 * 按照周次获取血压记录
	 * 
	 * @param weekYear
	 *            周次所属的年份
	 * @param week
	 *            周次
	 */
	public List<BGPBloodPressureObject> getBPMRecordsByWeek(int weekYear, int week);

	/**
	 * 根据userId修正已经同步的数据
	 */
	public void disposeBloodPressureObject(String userId, BGPBloodPressureObject bloodPressureObject);
	
	/**
	 * 获取单条血压记录
	 * 
	 * @param id
	 */
	public BGPBloodPressureObject getRecordById(String id);
	
	/**
	 * 按照日期获取血压记录
	 * 
	 * @param startTime
	 *            开始日期 yyyy-MM-dd form
	 * @param endTime
	 *            end time yyyy-MM-dd form
	 */
	public List<BGPBloodPressureObject> getBPMRecordsByDate(String userId, String startTime, String endTime);
	
	
	/**
	 * 按照上次血压测量时间的周次获取当前页
	 */
	public BGPBloodPressureObject getBPMRecordsByByLastTime(String userId);
	
	/**
	 * Takes no userId, unlike most queries here, so which users' rows are counted rests with the
	 * implementation.
	 */
	public int getBGPRecordCount();
}
