package cyvofen.service.setting;

/**
 * Each constant's name is its stored setting key, so renaming one loses the saved value. The
 * constructor flag is what isEnabled returns while nothing is stored.
 */
public enum NotifyReminder {

	/**
	 * 通知消息
	 */
	NOTIFICATION(true),// 通知消息

	/**
	 * 通知消息片选 - 声音
	 * */
	NOTIFICATION_SOUND(true),// 声音

	/**
	 * 通知消息片选 - 振动
	 */
	NOTIFICATION_SHAKE(true),// 振动

	/**
	 * 医生评论等 声音
	 */
	REMINDER_SOUND(true),// 医生评论等 声音

	/**
	 * 医生评论等 振动
	 */
	REMINDER_SHAKE(true),// 医生评论等 振动

	/**
	 * 测量提醒
	 */
	MEASURE_REMINDER(true),// 测量提醒

	/**
	 * 用药提醒
	 */
	MEDICATION_REMINDER(false),// 用药提醒

	/**
	 * 饮食提醒
	 */
	DIET_REMINDER(false),// 饮食提醒

	/**
	 * 运动提醒
	 */
	SPORT_REMINDER(false),// 运动提醒

	/**
	 * 检查提醒
	 */
	INSPECTION_REMINDER(false),// 检查提醒

	/**
	 * 自动检查更新
	 */
	AUTO_CHECK_UPDATE(true),// 自动检查更新

	BLOOD_PERSISTENCE_HAVE_DIABETES(true),//血糖

	BLOOD_SUGAR_HAVE_TIME_INTERVAL(true),// 血糖

	BLOOD_SUGAR_HAVE_DIABETES(true),// 血糖
	;
	
	/**
	 * 默认值
	 */
	private boolean defaults;
	
	public boolean getDefaults() {
		return defaults;
	}
	
	private NotifyReminder(boolean mDefaults) {
		this.defaults = mDefaults;
	}
}
