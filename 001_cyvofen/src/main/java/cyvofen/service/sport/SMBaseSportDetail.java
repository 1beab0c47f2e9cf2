package cyvofen.service.sport;

public abstract class SMBaseSportDetail {

	/**
	 * 取得运动频率
	 * @return
	 */
	abstract String getFrequency();

	/**
	 * 组装运动频率
	 * @param hour 小时
	 * @param minute 分种
	 */
	public String createFrequency(int hour,int minute){
		String result = null;
		// Returns null when both are 0. Examples: (1, 30) gives "1小时30分" and (0, 45) gives "45分".
		if(hour!=0||minute!=0) {
			result = "";
			if(hour!=0){
				result+=String.valueOf(hour)+"小时";
			}
			if(minute!=0){
				result+=String.valueOf(minute)+"分";
			}
		}
		return result;
	}
}
