/*
 * Holds global application state: a static instance set in onCreate, the current login role,
 * intent extra keys, an update broadcast action, and a static list of activities that killApp
 * finishes. onCreate creates ConnectMeasure and ECGTelemonitorUtil. The ECG service stays null
 * until setHealthECGThriftService is called, and getInstance returns null until onCreate has run.
 */
package xk.ecg_telemonitor;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.service.ecg.HealthECGThriftService;

import xk.Measure.bluetooth.ConnectMeasure;

/**
 * Application 全局状态
 */
public class ECGTApplication extends XKApplication {
	/** 患者 */
	public static final String LOGIN_ROLE_PATIENT = "LOGIN_ROLE_PATIENT";
	/** 医生登录（显示患者的数据）*/
	public static final String LOGIN_ROLE_DOCTOR = "LOGIN_ROLE_DOCTOR";
	/** 当前登录用户角色 */
	private static String LOGIN_ROLE;
	/** 数据更新广播 */
	public static final String BROADCAST_UPDATE = "BROADCAST_UPDATE";

	/**
	 * Keys for extras passed between screens in Intents.
	 */
	public static final String INTENT_PATIENT_PHRCODE = "intent_patient_phrcode";
	public static final String INTENT_PATIENT_INFO = "intent_patient_info";
	public static final String INTENT_ELECTROCARDIOGRAM_URL = "intent_electrocardiogram_url";
	public static final String INTENT_LOGIN_ROLE = "intent_login_role";
	public static final String INTENT_DOCTOR_NAME = "intent_doctor_name";
	public static final String INTENT_ECG_ID = "intent_ecg_id";
	public static final String INTENT_ECG_DEVICE_NAME = "intent_ecg_device_name";
	public static final String INTENT_ECG_DEVICE_TYPE = "intent_ecg_device_type";

	// singleton instance
	private static ECGTApplication ecgTApplication; // TODO 尽力避免使用单例
	private ConnectMeasure connectMeasure; // 蓝牙和串口的设备连接
	private ECGTelemonitorUtil ecgTelemonitorUtil;

	// xThrift service
	private HealthECGThriftService healthECGThriftService;

	/**
	 * Returns the same object as getInstance, typed as the base application class.
	 */
	public static XKApplication getXKApplication() {
		return getInstance();
	}

	/**
	 * 获得当前的Application实例
	 */
	public static ECGTApplication getInstance() {
		return ecgTApplication;
	}

	/**
	 * The list is static; an activity that has finished is dropped when the next one is added,
	 * and killApp finishes the added activities and then clears it.
	 */
	private static List<Activity> activityList = new ArrayList<Activity>();

	/**
	 * 初始化
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// The static instance is published only here, so a getInstance call made before this
		// returns null.
		ecgTApplication = this;
		connectMeasure = new ConnectMeasure(this);
		ecgTelemonitorUtil = new ECGTelemonitorUtil();
	}

	public static void addActivityList(Activity activity) {
		// Finished activities are removed through the iterator to avoid
		// ConcurrentModificationException; for example, with [A finishing, B], adding C leaves [B,
		// C].
		for (Iterator<Activity> iterator = activityList.iterator(); iterator.hasNext();) {
			if (iterator.next().isFinishing()) {
				iterator.remove();
			}
		}
		// There is no duplicate check, so adding the same activity twice keeps two entries.
		activityList.add(activity);
	}

	public static void killApp() {
		if (activityList.size() != 0) {
			for (Activity activity : activityList) {
				// Each finish is guarded so that one failure does not stop the remaining
				// activities from finishing.
				try {
					activity.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			activityList.clear();
		}
	}

	/**
	 * Null until setLOGIN_ROLE is called; TimeChangedReceiver derives ecgType from it.
	 */
	public static String getLOGIN_ROLE() {
		return LOGIN_ROLE;
	}

	public static void setLOGIN_ROLE(String lOGIN_ROLE) {
		LOGIN_ROLE = lOGIN_ROLE;
	}

	public ECGTelemonitorUtil getEcgTelemonitorUtil() {
		return ecgTelemonitorUtil;
	}

	public ConnectMeasure getConnectMeasure() {
		return connectMeasure;
	}

	public HealthECGThriftService getHealthECGThriftService() {
		return healthECGThriftService;
	}

	public void setHealthECGThriftService(HealthECGThriftService healthECGThriftService) {
		this.healthECGThriftService = healthECGThriftService;
	}

}
