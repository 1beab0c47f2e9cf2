/*
 * Shows the login screen and signs the user in from one of three places: a saved login record in
 * onStart, a scanned QR code, or the login button after local checks. Each path sets accountNumber
 * and password, shows a progress dialog and runs RunnableLogin on a new thread, which posts its
 * result back through hander. On success the account is stored locally and the role is chosen as
 * doctor or patient. A second thread in loadInformation then syncs that role's data, opens the
 * matching main screen, starts the sync service and finishes this activity. autoLogin and the
 * button check isLogining to avoid overlapping attempts, and cancelling a dialog clears it.
 */
package xk.ECGTUtil.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.cyvofen.channel.base.rpc.thrift.auth.UserType;

import java.util.Date;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.ServiceInject;
import cyvofen.frame.widget.Toast;
import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountService;
import cyvofen.service.account.XKAccountStatus;
import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.login_user_info.LoginUserInfo;
import cyvofen.service.login_user_info.LoginUserInfoService;

import xk.Two_dimensional_code.activity.MipcaActivityCapture;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.ECGTelemonitorUtil;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;

/**
 * 
 * Description: 登录界面
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
	@ServiceInject
	private HealthECGThriftService healthECGThriftService;
	@ServiceInject
	private HealthPatientService healthPatientService;
	@ServiceInject
	private XKAccountService xkAccountService;
	private ProgressDialog progressDialog;
	/**
	 * Created on the activity's thread, so runnables posted from RunnableLogin touch dialogs and
	 * toasts on the UI thread.
	 */
	private Handler hander = new Handler();
	@ViewInject(R.id.etAccountNumber)
	private EditText etAccountNumber;
	@ViewInject(R.id.etPassword)
	private EditText etPassword;
	@ViewInject(R.id.ivTwoDimensionalCode)
	private ImageView ivTwoDimensionalCode;
	/**
	 * accountNumber and password are written on the UI thread before a login thread starts, and
	 * read by RunnableLogin.
	 */
	private String accountNumber;
	private String password;
	/**
	 * Defaults to true until the remember-password checkbox changes it; passed to the login call
	 * and saved in the stored record.
	 */
	private boolean isAutoLogin = true;
	/**
	 * Set only when the logged-in user is a caregiver; read by the doctor branch of
	 * loadInformation.
	 */
	private String doctorPhrcode;
	private LoginUserInfoService loginUserInfoService;
	/**
	 * Holds the previously stored update time, captured before the new record overwrites it, and
	 * passed to the doctor ECG query.
	 */
	private String updateTime;
	/**
	 * True from the start of an attempt until it fails or its dialog is cancelled; after success
	 * it stays true while the activity finishes.
	 */
	private boolean isLogining = false;
	/**
	 * Used by loadInformation's worker thread to return to the UI thread for navigation.
	 */
	private Handler handler = new Handler();
	private static final int SCANNIN_GREQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before initWidget and autoLogin, which use the injected views.
		ViewUtils.inject(this); // 注入view和事件
		ECGTApplication.addActivityList(this);
		setTitleLayout(); // 设置标题栏
		initWidget();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so returning to this screen retries automatic login if the saved
		// record asks for it and no attempt is running.
		autoLogin();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnKeyDown = true;
		// Back kills the whole app instead of closing this screen; true is returned so the key is
		// consumed even if killApp throws.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			try {
				ECGTApplication.killApp();
			} catch (Exception e) {
				Log.e(ECGTelemonitorFragmentForPatientActivity.class.getName(),
						"System.exit(0) Error!");
				e.printStackTrace();
			}
		} else {
			returnKeyDown = super.onKeyDown(keyCode, event);
		}
		return returnKeyDown;
	}

	@Override
	public void setTitleLayout() {
		setTitleName("请登录", null);
	}

	@Override
	public void expansionActions(boolean isExpansion) {

	}

	@Override
	public void initWidget() {
		// Width is 0 before layout, in which case nothing changes; once known, the code image is
		// made square, w by w.
		int w = ivTwoDimensionalCode.getWidth();
		if (w > 0) {
			ivTwoDimensionalCode.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		}
	}

	/**
	 * 自动登录
	 */
	private void autoLogin() {
		Log.i(LoginActivity.class.getName(), "auto login");
		LoginUserInfo loginUserInfo = ECGTelemonitorUtil
				.getLoginUserInfoListWithLogined();
		// Needs a logged-in record with auto-login enabled and no attempt already in progress.
		if (loginUserInfo != null && loginUserInfo.isAutoLogin() && !isLogining) {
			isLogining = true;
			accountNumber = loginUserInfo.getUsername();
			password = loginUserInfo.getPassword();
			etAccountNumber.setText(accountNumber);
			etPassword.setText(password);
			progressDialog = ECGTelemonitorUtil.getProgressDialog(this, "温馨提示",
					"正在登录中，请稍后...", false);
			// Cancelling only clears the flag so the user can retry; the login thread already
			// started keeps running.
			progressDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							isLogining = false;
						}
					});
			progressDialog.show();
			new Thread(new RunnableLogin()).start();
		}
	}

	/**
	 * 检测是否需要自动登录
	 * 
	 * @param buttonView
	 * @param isChecked
	 */
	@OnCompoundButtonCheckedChange(R.id.cbRememberPassword)
	public void onCbRememberPasswordCheckedChange(CompoundButton buttonView,
			boolean isChecked) {
		isAutoLogin = isChecked;
	}

	/**
	 * 二维码扫描
	 * 
	 * @param view
	 */
	@OnClick(R.id.ivTwoDimensionalCode)
	public void onIvTwoDimensionalCodeClick(View view) {
		Intent intent = new Intent();
		intent.setClass(LoginActivity.this, MipcaActivityCapture.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 二维码扫描结果处理
		case SCANNIN_GREQUEST_CODE:
			if (resultCode == RESULT_OK) {
				try {
					String txt = data.getExtras().getString("result");
					if (txt != null && !"".equals(txt)) {
						// Expects two lines, each "label:value" with an ASCII or full-width colon;
						// for "id:abc\npw:123" the values are "abc" and "123". A missing line or
						// colon throws and lands in the catch below.
						String[] txtArray = txt.split("\n");
						accountNumber = txtArray[0].split("[:：]")[1];
						password = txtArray[1].split("[:：]")[1];
						etAccountNumber.setText(accountNumber);
						etPassword.setText(password);
						// This path marks an attempt as running without first checking isLogining.
						isLogining = true;
						login();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.showToast(LoginActivity.this, "二维码扫描错误，请手动输入。", true);
				}
			}
			break;
		}
	}

	/**
	 * 登录按钮
	 * 
	 * @param view
	 */
	@OnClick(R.id.btnLogin)
	public void btnLoginClick(View view) {
		ECGTelemonitorUtil.collapseSoftInputMethod(this, etAccountNumber);
		if (!isLogining) {
			// Set before validation so a second tap is ignored; reset when validation fails.
			isLogining = true;
			if (authenticationInformation()) {
				ECGTApplication.getInstance().getEcgTelemonitorUtil();
				login();
			} else {
				isLogining = false;
			}
		}
	}

	/**
	 * 登录
	 */
	private void login() {
		progressDialog = ECGTelemonitorUtil.getProgressDialog(this, "温馨提示",
				"正在登录中，请稍后...", false);
		progressDialog
				.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						isLogining = false;
					}
				});
		progressDialog.show();
		new Thread(new RunnableLogin()).start();
	}

	/**
	 * 验证登录信息
	 * 
	 * @return
	 */
	private boolean authenticationInformation() {
		// Returns true only when both trimmed fields are non-empty and the network is reachable;
		// otherwise a toast explains why, and any exception yields false.
		boolean isLegal = false;
		try {
			accountNumber = etAccountNumber.getText().toString().trim();
			password = etPassword.getText().toString().trim();
			if (accountNumber.isEmpty() || password.isEmpty()) {
				Toast.showToast(getApplicationContext(), "用户名或密码不能为空");
			} else {
				boolean internetIsOk = ECGTelemonitorUtil
						.isConnectingToInternet(getApplicationContext());
				if (!internetIsOk) {
					Toast.showToast(getApplicationContext(), "网络连接不可用，请稍后重试。");
				} else {
					isLegal = true;
				}
			}
		} catch (Exception e) {
			Log.e(LoginActivity.class.getName(), "不合法的登录信息(Local)");
		}
		return isLegal;
	}

	/**
	 * 登录线程
	 */
	private class RunnableLogin implements Runnable {

		@Override
		public void run() {
			// Blocking service call on the worker thread.
			final XKAccountObject reLoginResult = xkAccountService.login(
					accountNumber, password, isAutoLogin);
			// Success needs a non-null result whose isSucceed is true; anything else goes to the
			// failure branch.
			if (null != reLoginResult && reLoginResult.isSucceed()) {
				hander.post(new Runnable() {
					@Override
					public void run() {
						if (null != progressDialog)
							progressDialog.dismiss();
						Toast.showToast(LoginActivity.this, "登录成功", true);
						// Replaces the login dialog with a sync dialog, which loadInformation
						// dismisses before navigating.
						progressDialog = ECGTelemonitorUtil.getProgressDialog(
								LoginActivity.this, "温馨提示", "正在同步数据，请稍后...",
								false);
						progressDialog.show();
						// Must run before loadInformation, because it sets LOGIN_ROLE and
						// doctorPhrcode, which that method reads.
						setLoginInfoToDB(reLoginResult);
						loadInformation(reLoginResult);
					}
				});
			} else {
				if (reLoginResult == null) {
					Log.e(LoginActivity.class.getName(), "登录接口返回值 is null");
				}
				hander.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						if (null != reLoginResult
								&& null != reLoginResult.getErrorMsg()) {
							Toast.showToast(LoginActivity.this,
									reLoginResult.getErrorMsg(), true);
						} else {
							Toast.showToast(LoginActivity.this, "登录失败", true);
						}
					}
				});
				// Cleared on failure so the button can start a new attempt.
				isLogining = false;
			}
		}

	}

	/**
	 * 用户登录信息存储到本地
	 * 
	 * @param reLoginResult
	 */
	private void setLoginInfoToDB(XKAccountObject reLoginResult) {
		XKApplication.getXKApplication();
		// Must be assigned before initUpdateTime, which reads through this service.
		loginUserInfoService = XKApplication.getLoginUserInfoService();
		LoginUserInfo loginUserInfo = new LoginUserInfo();
		loginUserInfo.setPhrcode(reLoginResult.getId());
		loginUserInfo.setUsername(reLoginResult.getUsername());
		loginUserInfo.setPassword(reLoginResult.getPassword());
		loginUserInfo.setPasswordSaved(true);
		loginUserInfo.setNickName(reLoginResult.getNickName());
		loginUserInfo.setAutoLogin(isAutoLogin);
		// Stored as "1" for ALREADY_LOGIN and "0" for every other status.
		if (XKAccountStatus.ALREADY_LOGIN == reLoginResult.getAccountStatus()) {
			loginUserInfo.setAccountStatus("1");
		} else {
			loginUserInfo.setAccountStatus("0");
		}
		// Reads the stored record before setOrUpdateLoginUserInfoToDB replaces its update time, so
		// updateTime keeps the earlier sync point.
		initUpdateTime(reLoginResult.getId());
		Date date = new Date();
		// Milliseconds since the epoch, written as a decimal string.
		loginUserInfo.setUpdateTime(String.valueOf(date.getTime())); // 每次登录成功后，设置updateTime，用于数据查询
		loginUserInfoService.setOrUpdateLoginUserInfoToDB(loginUserInfo);
		/** 判断登录用户的ROLE */
		UserType userType = ECGTelemonitorUtil.getUserType(reLoginResult
				.getId()); // 根据PHRCode，获取用户类型
		// Only CAREGIVER maps to the doctor role; any other type, including null, is treated as a
		// patient.
		if (UserType.CAREGIVER == userType) {
			doctorPhrcode = reLoginResult.getId();
			ECGTApplication.setLOGIN_ROLE("LOGIN_ROLE_DOCTOR");
			Log.i("登录后角色判断：", "医生");
		} else {
			ECGTApplication.setLOGIN_ROLE("LOGIN_ROLE_PATIENT");
			Log.i("登录后角色判断：", "患者");
		}
	}

	/**
	 * 初始化update时间，应对登录与登出轮替的情况
	 */
	private void initUpdateTime(String phrcode) {
		LoginUserInfo loginUserInfo = loginUserInfoService
				.getLoginUserInfoListWithLogined();
		// Null when no logged-in record exists, and the doctor ECG query then receives null.
		updateTime = loginUserInfo == null ? null : loginUserInfo
				.getUpdateTime();
	}

	/**
	 * 线程，加载资源
	 */
	private void loadInformation(final XKAccountObject reLoginResult) {
		// Sync calls run off the UI thread; navigation is posted back once they return.
		new Thread(new Runnable() {
			@Override
			public void run() {
				/** 根据用户不同角色，执行不同的线程 */
				if ("LOGIN_ROLE_DOCTOR"
						.equals(ECGTApplication.getLOGIN_ROLE())) // 医生
				{// 更新医生负责患者列表
					// Refreshes the doctor's patient list first, then fetches those patients' ECG
					// data since updateTime.
					healthPatientService.updatePatientInfo(doctorPhrcode);
					// 查询所有负责患者的心电数据，存储到本地
					healthECGThriftService.queryEcgList4Doctor(
							LoginActivity.this, updateTime);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (null != progressDialog)
								progressDialog.dismiss();
							startActivity(new Intent(LoginActivity.this,
									ECGTelemonitorFragmentForDoctorActivity.class));// 跳转页面
							ECGTelemonitorUtil
									.startSynchronizationService(LoginActivity.this);// 开启同步服务
							// Finishing removes the login screen, so Back from the main screen
							// does not return here.
							LoginActivity.this.finish();
						}
					});
				} else // 患者
				{
					healthECGThriftService.updateEcgList(reLoginResult.getId());// 更新患者产生的心电信息
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (null != progressDialog)
								progressDialog.dismiss();
							startActivity(new Intent(LoginActivity.this,
									ECGTelemonitorFragmentForPatientActivity.class));// 跳转页面
							ECGTelemonitorUtil
									.startSynchronizationService(LoginActivity.this);// 开启同步服务
							LoginActivity.this.finish();
						}
					});
				}
			}
		}).start();

	}

}
