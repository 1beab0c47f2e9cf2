package cyvofen.service.medication;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.medication.support.MMMedicationSupport;

/**
 * The implementation is bound through ServiceSupport to MMMedicationSupport. Each getMedication
 * overload groups records by a year-and-week key. The overloads differ in selection: by year and
 * week without a userId, by userId with year and week, or by userId with SearchArgs.
 */
@ServiceSupport(support = MMMedicationSupport.class)
public interface MMMedicationService extends XKRelativeService{
	/**
	 * 获取用药计划信息
	 * 
	 * @param currentYear
	 * @param currentWeek
	 * @return
	 */
	public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(
			int currentYear, int currentWeek);
	
	/**
	 * getMMMedicationRecordsByLastTime
	 * 当首次进入更新本人最新用药记录或在下拉列表时需要用到
	 * @param lastTime
	 * @return
	 */
	public MMMedicationObject getMMMedicationRecordsByLastTime(String lastTime);
	/**
	 * 根据用户ID获取用药计划信息
	 * 
	 * @param userId
	 * @param year
	 * @param weekOfYear
	 * @return
	 */
	Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(String userId, int year,
			int weekOfYear);
	/**
	 * @param userId
	 * @param searchArgs
	 * @return
	 */
	Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(
			String userId, SearchArgs searchArgs);
	/**
	 * 添加用户服药记录
	 * 
	 * @param medicationObjects
	 * @param listener
	 */
	public void addMedication(List<MMMedicationObject> medicationObjects,OnFinishSavingListener listener);
	/**
	 * 更新服药记录
	 *
	 * @param medicationObject
	 */
	public void updateMedication(MMMedicationObject medicationObject);
	/**
	 * 根据服药计划Id，获取丸药记录列表
	 * 
	 * @param medicationId
	 * @return
	 */
	List<MMMedicationObject> getMedicationRecordById(String medicationId);
}
