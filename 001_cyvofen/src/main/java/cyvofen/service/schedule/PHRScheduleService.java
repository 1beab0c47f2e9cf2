/*
 * Declares the schedule operations that PHRScheduleSupport supplies through @ServiceSupport. They
 * cover looking up one schedule or all of a prescription's schedules, replacing a schedule while
 * recording a sync operation, and counting reminder-enabled schedules over a period or over the
 * current week. The rest builds week views, whole or filtered by prescription type or by
 * prescription, and deletes schedules.
 */
package cyvofen.service.schedule;

import java.util.Date;
import java.util.List;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.schedule.support.PHRScheduleSupport;

/**
 * 日程服务：处方分解出的每周执行计划
 */
@ServiceSupport(support = PHRScheduleSupport.class)
public interface PHRScheduleService extends XKRelativeService {

	PHRScheduleObject getScheduleByScheduleId(String scheduleId);

	List<PHRScheduleObject> getScheduleByPrescriptionId(String prescriptionId);

	/** 替换日程并记录同步操作 */
	void setSchedule(PHRScheduleObject object);

	/** 期间内设置了提醒的日程数 */
	int getByDateBetweenPrescriptionIdNum(String startTime, String endTime, String prescriptionId);

	/** 本周（周一至周日）设置了提醒的日程数 */
	int getByWeekBetweenPrescriptionIdNum(String prescriptionId);

	void deleteSchedule(List<PHRScheduleObject> phrScheduleObjects);

	/** 一周（"yyyy-MM-dd:星期"数组）的运动日程 */
	List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] week);

	/**
	 * Same week view, narrowed to one prescription type.
	 */
	List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] week, PHRPrescriptionType type);

	/**
	 * Same week view, narrowed to one prescription.
	 */
	List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] week, String prescriptionId);

	int getBeginToNowWeekNum(String beginTime);

	int getBeginToNowWeekNumForType(String beginTime, PHRPrescriptionType phrPrescriptionType);

	List<PHRScheduleObject> getSchedulesByNearly7DaysOfAllType(Date prevDate);

	void deleteScheduleByPrescriptionId(String prescriptionId);
}
