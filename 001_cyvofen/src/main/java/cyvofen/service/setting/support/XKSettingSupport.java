/*
 * Stores on/off notification settings through the injected XKSettingDao and plays the sound or
 * vibration a setting calls for. Enum settings are saved under their constant name, with the
 * enum's default as fallback, while isTagTrue and setTag use the same store with any string key.
 * notify checks flags via isEnabled, then openRing posts a sound-only notification and openShake
 * runs a vibration pattern, each fetching its system service on first use.
 */
package cyvofen.service.setting.support;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import java.util.Random;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.service.common.service.XKBaseServiceSupport;
import cyvofen.service.setting.NotifyReminder;
import cyvofen.service.setting.XKSettingService;
import cyvofen.service.setting.persistence.XKSettingDao;

public class XKSettingSupport extends XKBaseServiceSupport implements XKSettingService {

	private static final int VIBRATE_MILLISECOND = 1000;
	private NotificationManager notificationManager;
	/**
	 * Null until the first openRing; that call also sets notificationManager and sound, so this
	 * field is the init flag for all three.
	 */
	private Notification notification;
	private Vibrator vibrator;
	private int sound;

	@DaoInject
	private XKSettingDao settingDao;
	
	@Override
	public void setEnabled(NotifyReminder nrSetting, boolean enabled) {
		settingDao.setEnabled(nrSetting.name(), enabled);
	}

	@Override
	public boolean isEnabled(NotifyReminder nrSetting) {
		// A name never stored yields the enum default, e.g. MEDICATION_REMINDER reads false until
		// set.
		return settingDao.isEnabled(nrSetting.name(), nrSetting.getDefaults());
	}
	
	
	@Override
	public void notify(NotifyReminder nrSetting) {
		// Only these six values make a noise; the sound/shake toggles, AUTO_CHECK_UPDATE and the
		// blood-sugar values do nothing here. The five reminders go to the REMINDER_* flags
		// without reading their own setting.
		if ( NotifyReminder.NOTIFICATION == nrSetting 
				|| NotifyReminder.MEASURE_REMINDER == nrSetting 
				|| NotifyReminder.MEDICATION_REMINDER == nrSetting 
				|| NotifyReminder.DIET_REMINDER == nrSetting 
				|| NotifyReminder.SPORT_REMINDER == nrSetting 
				|| NotifyReminder.INSPECTION_REMINDER == nrSetting 
				) {
			if ( NotifyReminder.NOTIFICATION == nrSetting ) {
				if ( isEnabled(NotifyReminder.NOTIFICATION) ) {
					if ( isEnabled(NotifyReminder.NOTIFICATION_SOUND) ) {
						openRing();
					}
					if ( isEnabled(NotifyReminder.NOTIFICATION_SHAKE) ) {
						openShake();
					}
				}
			} else {
				openRingShakeForReminder();
			}
		}
	}
	
	/**
	 * For reminders, vibration follows REMINDER_SHAKE and sound follows REMINDER_SOUND.
	 */
	private void openRingShakeForReminder() {
		if ( isEnabled(NotifyReminder.REMINDER_SHAKE) ) {
			openShake();
		}
		if ( isEnabled(NotifyReminder.REMINDER_SOUND) ) {
			openRing();
		}
	}

	private void openRing() {
		if ( notification == null ) {
			notificationManager = (NotificationManager) XKApplication.getXKApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification();
			notification.defaults = Notification.DEFAULT_SOUND;
			// Picked once, in 0 to Integer.MAX_VALUE-1; reusing this id makes each later notify
			// replace the earlier notification rather than add another.
			sound = new Random(System.currentTimeMillis()).nextInt(Integer.MAX_VALUE) ;
		}
		notificationManager.notify(sound, notification);
	}

	/**
	 * 振动
	 */
	private void openShake() {
		if ( vibrator == null ) {
			vibrator = (Vibrator) XKApplication.getXKApplication().getSystemService(Context.VIBRATOR_SERVICE);
		}
		// 参数是：第一个震动和暂停操作的时长，奇数位为暂停时长，偶数位为震动时长
		vibrator.vibrate(new long[]{100, 10, 100, VIBRATE_MILLISECOND},-1); 
	}

	/**
	 * 通用获取某个设定值
	 */
	@Override
	public boolean isTagTrue(String type, boolean defaultVal ){
		return settingDao.isEnabled(type, defaultVal);
	}
	
	/**
	 * 通用设定某个值
	 */
	@Override
	public void setTag(final String type,boolean value){
		// Keys share one namespace with the enum names, so type "NOTIFICATION" overwrites that
		// enum setting.
		Log.v(this.getClass().getSimpleName(), type + " is " + value);
		settingDao.setEnabled(type, value);
	}
}
