/*
 * Declares the diet-record operations, and ServiceSupport names DietManagementRecordSupport as the
 * class that implements them. Reads are grouped into maps keyed by DMDietYearAndWeekObject. Three
 * getDietRecordInfo overloads differ by parameters: a user with SearchArgs, or a user with a year
 * and month, return record lists. The (year, week) overload takes no user and returns DMTaskObject
 * lists instead. Saving reports completion through OnFinishSavingListener rather than a return
 * value.
 */
package cyvofen.service.diet;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.diet.support.DietManagementRecordSupport;

/**
 * The overloads are told apart only by parameter types, so getDietRecordInfo(int, int) resolves to
 * the year/week task query, not the user year/month query.
 */
@ServiceSupport(support = DietManagementRecordSupport.class)
public interface DMDietRecordService extends XKRelativeService {

    /**
     * 添加DMDietRecordObject  
     */
    public void addDietRecordInfo(List<DMDietRecordObject> dietRecordList, OnFinishSavingListener listener);
    
    /**
     * 按查询条件获取DMDietRecordObject，按年和周分组
     */
    public Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(String userId, SearchArgs args);
    
    /**
     * 根据指定时间获取DMDietRecordObject，按年和周分组
     */
    public Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(String userId, int year, int month);
    
    /**
     * 根据指定时间获取DMTaskObject，按年和周分组
     */
    public Map<DMDietYearAndWeekObject, List<DMTaskObject>> getDietRecordInfo(int year, int week);

    /**
     * 根据ID获取DMDietRecordObject 
     */
    public List<DMDietRecordObject> getDietRecordById(String id);

    /**
     * 获取最后添加的DMDietRecordObject
     */
    public DMDietRecordObject getDietRecordsByByLastTime(String userId);
}
