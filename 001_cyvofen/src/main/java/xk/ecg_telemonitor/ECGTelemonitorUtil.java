/*
 * Static helpers for the ECG telemonitor screens. They pass through to the application's login
 * service and to ConnectionDetector, start EcgSynchronizationService, build progress dialogs, hide
 * the soft keyboard, format today's date and test the time. No state is kept: each call works from
 * its arguments, the shared application services and the current clock.
 */
package xk.ecg_telemonitor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyvofen.channel.base.rpc.thrift.auth.UserType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.service.common.ConnectionDetector;
import cyvofen.service.login_user_info.LoginUserInfo;

import xk.service.EcgSynchronizationService;

/**
 * 心电远程监护公用方法
 */
public class ECGTelemonitorUtil {

	public ECGTelemonitorUtil() {
	}

	/**
	 * 当前已登录的用户，没有则为null
	 */
	public static LoginUserInfo getLoginUserInfoListWithLogined() {
		return XKApplication.getLoginUserInfoService().getLoginUserInfoListWithLogined();
	}

	/**
	 * 注销当前登录的用户，下次启动不再自动登录
	 */
	public static void loginOut() {
		XKApplication.getLoginUserInfoService().loginOut();
	}

	/**
	 * 进度对话框
	 * @param canceledOnTouchOutside 点击对话框外部是否取消
	 */
	public static ProgressDialog getProgressDialog(Context context, String title, String message,
			boolean canceledOnTouchOutside) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		return progressDialog;
	}

	/**
	 * 收起软键盘
	 */
	public static void collapseSoftInputMethod(Activity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getSystemService can return null. In that case nothing is hidden and no exception is
		// thrown.
		if (imm != null) {
			// Flag 0 hides the keyboard however it was shown.
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isConnectingToInternet(Context context) {
		return ConnectionDetector.isConnectingToInternet(context);
	}

	/**
	 * 开启心电记录同步上传服务
	 */
	public static void startSynchronizationService(Context context) {
		// Calling startService while the service runs does not start a second copy; it delivers
		// another start command.
		context.startService(new Intent(context, EcgSynchronizationService.class));
	}

	/**
	 * 当天日期，格式 yyyy/M/d
	 */
	public static String getSystemDateNow() {
		// Month and day are not padded, so month 3 and day 9 print as .../3/9. A new formatter is
		// built on each call because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(new Date());
	}

	/**
	 * 是否整点
	 */
	public static boolean isIntegralTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Only the minute is checked, so 10:00:45 counts as on the hour; seconds and milliseconds
		// are ignored.
		return calendar.get(Calendar.MINUTE) == 0;
	}

	/**
	 * 用户类型，只凭用户编码判断（登录结果不带类型，且在主线程调用）：以 "D" 开头的是医生（CAREGIVER），
	 * 其余为患者（PATIENT）。这是本项目约定的编码规则，服务端替身的帐号编码照此分配
	 */
	public static UserType getUserType(String phrcode) {
		// A null code gives PATIENT. The test is case-sensitive, so "D123" is CAREGIVER while
		// "d123" is PATIENT.
		return phrcode != null && phrcode.startsWith("D") ? UserType.CAREGIVER : UserType.PATIENT;
	}
}
