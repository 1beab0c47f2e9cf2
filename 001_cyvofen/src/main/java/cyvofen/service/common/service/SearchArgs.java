/*
 * Holds a start and end date string for a search and renders each as a date-time string or as
 * epoch milliseconds, the latter parsed through DateTimeHelper.
 */
package cyvofen.service.common.service;

import java.text.ParseException;

import cyvofen.service.common.DateTimeHelper;

/**
 * 查询参数
 */
public class SearchArgs {

	private String startTime;
	private String endTime;

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}	

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public String getStartTime() {
		return startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	//获取起始时间字符串(年月日时分秒)
	public String getStartTimefdt(){
		return startTime+" 00:00:00";
	}
	
	//获取结束时间字符串(年月日时分秒)
	public String getEndTimefdt(){
		// Both bounds get midnight appended, so the end value marks the start of the end day, not
		// its close.
		return endTime+" 00:00:00";
	}
	
	//获取long类型起始时间
	public long getStartTimeAslong(){
		long starttime = 0;
		try {
			starttime = DateTimeHelper.minus.fd(startTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return starttime;
	}
	
	//获取long类型结束时间
	public long getEndTimeAslong(){
		long endtime = 0;
		try {
			endtime = DateTimeHelper.minus.fd(endTime).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("无法解析结束时间: " + endTime, e);
		}
		return endtime;
	}
	
}
