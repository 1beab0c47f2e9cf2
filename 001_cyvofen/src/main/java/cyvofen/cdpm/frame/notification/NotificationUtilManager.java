/*
 * Posts a single status-bar notification whose look, sound and vibration follow the user's
 * reminder settings, and keeps a static set of send ids that callers can record and query. The
 * constructor must run first: it injects the settings service through XKApplication.initService
 * and stores the context and NotificationManager in static fields that ShowNotification,
 * updateNotification and cleanUpNotificationForAll all use. Every post and cancel uses the same
 * fixed id, so a new notification replaces the previous one instead of stacking.
 */
package cyvofen.cdpm.frame.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.common.Log;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.cdpm.service.R;
import cyvofen.frame.ServiceInject;
import cyvofen.service.setting.NotifyReminder;
import cyvofen.service.setting.XKSettingService;

public class NotificationUtilManager {
	private static Context context = null;

	private static Notification sysNotification = null;
	// 医生角色模式
	public static final int DOCTOR_MOBLE = 0;
	// 病人角色模式
	public static final int PATIENT_MOBLE = 1;

	// 通知管理类
	private static NotificationManager sysNotificationManager = null;

	@ServiceInject
	private static XKSettingService xkSettingService = null;

	/**
	 * Send ids recorded by addSendIdToSet; a repeated id is stored once, and the set lives until
	 * clearNotification empties it.
	 */
	private static Set<String> sendIdSet = new HashSet<String>();

	/**
	 * Fixed id shared by posting and cancelling, which is why only one of these notifications is
	 * shown at a time.
	 */
	private static int notificationId = 10000;

	public static void addSendIdToSet(String sendId) {
		sendIdSet.add(sendId);
	}

	public static boolean hasSendIdForSet(String sendId) {
		
		if(sendIdSet != null && sendIdSet.contains(sendId)){
			return true;
		}
		return false;
	}
	
	public NotificationUtilManager(Context context) {
		XKApplication.initService(this);
		NotificationUtilManager.context = context;
		if (sysNotificationManager == null) {
			sysNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

	}

	/** 清除所有的通知栏标识 */
	public static void cleanUpNotificationForAll() {

		sysNotificationManager.cancel(notificationId);
	}
	/**清除接口集合**/
	public static void clearNotification(){
		if(sendIdSet != null){
			sendIdSet.clear();
		}
	}

	/** 显示通知栏 */
	private static void updateNotification(
			final Notification sysNotification) {
		// The old entry is cancelled before notify, so the new notification is posted again under
		// the same id.
		sysNotificationManager.cancel(notificationId);
		sysNotificationManager.notify(notificationId, sysNotification);
		Log.e("消息通知：", "显示通知！");
	}

	/**
	 * Does nothing while the NOTIFICATION setting is off. role picks the small icon (doctor or
	 * patient logo), and Content doubles as the ticker text.
	 */
	public static void ShowNotification(int role, PendingIntent mPendingIntent,
			Bitmap mBitmap, String Title, String Content) {
		// 开启了通知

		if (xkSettingService.isEnabled(NotifyReminder.NOTIFICATION)) {
			switch (role) {
			case DOCTOR_MOBLE:
				sysNotification = new Notification(R.drawable.logo_doctor,
						Content, System.currentTimeMillis()); 
				break;
			case PATIENT_MOBLE:
				sysNotification = new Notification(R.drawable.logo_patient,
						Content, System.currentTimeMillis());

				break;
			}
			int id_icon = 0;

			// 通过反射取得系统通知布局中图标控件的 id
			try {
				Field field = Class.forName("com.android.internal.R$id")
						.getField("icon");
				id_icon = field.getInt(null);
				field.setAccessible(true);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			

			// Assigning replaces any other flags; auto-cancel removes the notification when the
			// user taps it.
			sysNotification.flags = Notification.FLAG_AUTO_CANCEL;
			sysNotification.setLatestEventInfo(context, Title, Content,
					mPendingIntent);
			sysNotification.contentView.setImageViewBitmap(id_icon, mBitmap);
			//声音和震动都开启
			if (xkSettingService.isEnabled(NotifyReminder.NOTIFICATION_SOUND) && xkSettingService.isEnabled(NotifyReminder.NOTIFICATION_SHAKE)) {
				Log.e("声音和震动", "开启状态");
				sysNotification.defaults = Notification.DEFAULT_ALL;
			}else {
				if (xkSettingService.isEnabled(NotifyReminder.NOTIFICATION_SOUND)) {
					Log.e("声音", "开启状态");
					sysNotification.defaults = Notification.DEFAULT_SOUND;
				}
				if (xkSettingService.isEnabled(NotifyReminder.NOTIFICATION_SHAKE)) {
					sysNotification.defaults = Notification.DEFAULT_VIBRATE;
					Log.e("震动", "开启状态");
				}
			}
			updateNotification(sysNotification);
		}
	}
	
}
