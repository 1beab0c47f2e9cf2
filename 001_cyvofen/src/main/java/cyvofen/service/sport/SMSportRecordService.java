package cyvofen.service.sport;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.sport.support.SMSportRecordSupport;

/**
 * Calls are routed to SMSportRecordSupport, named in the annotation. The query methods repeat
 * SMSportRecordDAO's signatures, while adding records reports completion through the listener
 * rather than taking an isReplace flag.
 */
@ServiceSupport(support = SMSportRecordSupport.class)
public interface SMSportRecordService extends XKRelativeService{

	/**
	 * 批量添加运动记录
	 * @param sportList
	 * @param listener
     */
	public void addSportRecordInfo(List<SMSportObject> sportList, OnFinishSavingListener listener);

	/**
	 * 更新一条运动记录
	 * @param sport
     */
	public void updateSportRecordInfo(SMSportObject sport);

	/**
	 * 得到某年的某一周的运动记录
	 * @param year
	 * @param week
	 * @return
     */
	public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(int year, int week);

	/**
	 * 得到某个病人得到某年的某一周的运动记录
	 * @param personPhrCode
	 * @param year
	 * @param week
	 * @return
     */
	public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String personPhrCode, int year, int week);

	/**
	 * 读取运动记录
	 * @param personPhrCode
	 * @param args 时间段参数
	 * @return
	 */
	public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String personPhrCode, SearchArgs args);

	/**
	 * 根据运动记录Id返回运动记录
	 * @param id
     * @return
     */
	public SMSportObject getSportObjectById(String id);

	/**
	 * 根据之前的最后时间返回运动记录
	 * @param lastTime
	 * @return
     */
	public SMSportObject getSMSportObjectByByLastTime(String lastTime);
}
