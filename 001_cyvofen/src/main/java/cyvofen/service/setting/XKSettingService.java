package cyvofen.service.setting;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.setting.support.XKSettingSupport;

/**
 * 提醒开关及其他布尔设定
 */
@ServiceSupport(support = XKSettingSupport.class)
public interface XKSettingService {

	public void setEnabled(NotifyReminder nrSetting, boolean enabled);

	public boolean isEnabled(NotifyReminder nrSetting);

	/** 按设定响铃或振动 */
	public void notify(NotifyReminder nrSetting);

	public boolean isTagTrue(String type, boolean defaultVal);

	public void setTag(String type, boolean value);
}
