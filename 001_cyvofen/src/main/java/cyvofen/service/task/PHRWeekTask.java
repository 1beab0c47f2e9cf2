/*
 * Mutable holder for one Monday-to-Sunday week of tasks. It keeps the week's begin and end times,
 * a year*100+week key and a flag that says whether an earlier week exists.
 */
package cyvofen.service.task;

import java.util.Date;
import java.util.List;

/**
 * 一周（周一至周日）的任务
 */
public class PHRWeekTask {

	private List<PHRTaskObject> taskObjects;

	/** 年*100+周 */
	private int yearWeek;

	private Date beginTime;

	private Date endTime;

	/** 是否有上一周 */
	private boolean hasPrevious;

	public List<PHRTaskObject> getTaskObjects() {
		return taskObjects;
	}

	public void setTaskObjects(List<PHRTaskObject> taskObjects) {
		this.taskObjects = taskObjects;
	}

	public int getYearWeek() {
		return yearWeek;
	}

	public void setYearWeek(int yearWeek) {
		this.yearWeek = yearWeek;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public boolean isHasPrevious() {
		return hasPrevious;
	}

	public void setHasPrevious(boolean hasPrevious) {
		this.hasPrevious = hasPrevious;
	}
}
