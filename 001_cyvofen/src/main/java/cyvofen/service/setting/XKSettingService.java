/*
 * Declares on/off switches for each NotifyReminder, a notify call that acts on them, and free-form
 * boolean tags keyed by a type string with a caller-supplied default.
 */
package cyvofen.service.setting;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.setting.support.XKSettingSupport;

/**
 * 设置：提醒开关及通用的开关值
 */
@ServiceSupport(support = XKSettingSupport.class)
public interface XKSettingService {

	public void setEnabled(NotifyReminder nrSetting, boolean enabled);

	public boolean isEnabled(NotifyReminder nrSetting);

	/**
	 * 按开关播放提示音和/或振动
	 */
	public void notify(NotifyReminder nrSetting);

	public boolean isTagTrue(String type, boolean defaultVal);

	public void setTag(String type, boolean value);
}
