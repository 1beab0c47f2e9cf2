/*
 * Main screen for the doctor role, where two tabs swap a patient-list fragment and an ECG-record
 * fragment into flContent, and fragmentPage tracks which tab is showing. A search box filters the
 * locally loaded patient list by name or ID card number and passes the result to the fragment in
 * view. The title bar's right button either opens the add-patient screen or starts a background
 * upload of ECG records that were not uploaded; the results return to the UI thread through a
 * Handler. The back key and title clicks open a dialog that offers logout or app exit. An update
 * broadcast that arrives while the screen is started rebuilds the record fragment.
 */
package xk.ECGTUtil.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.common.logging.Log;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import cyvofen.frame.ServiceInject;
import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.SaveEcgInfoObject;

import xk.Measure.fragment.MeasureFragment;
import xk.Patient.Activity.AddPatientActivity;
import xk.Record.fragment.RecordForDoctorFragment;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.ECGTelemonitorUtil;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;
import xk.service.patient.PatientObject;

/** 主界面--医生端 */
@ContentView(R.layout.activity_ecgt_tab_for_doctor)
public class ECGTelemonitorFragmentForDoctorActivity extends BaseActivity {
	
	@ServiceInject
	private HealthPatientService healthPatientService;
	@ServiceInject
	private HealthECGThriftService healthECGThriftService;
	@ViewInject(R.id.ivMeasure)
	private ImageView ivMeasure;
	@ViewInject(R.id.tvMeasure)
	private TextView tvMeasure;
	@ViewInject(R.id.ivHistory)
	private ImageView ivHistory;
	@ViewInject(R.id.tvHistory)
	private TextView tvHistory;
	@ViewInject(R.id.etSearch)
	private EditText etSearch;
	@ViewInject(R.id.flContent)
	private FrameLayout flContent;
	private Dialog closeAppDialog = null;         // 关闭应用程序的对话框
	private FragmentManager fragmentManager;
	private MeasureFragment measureFragment;
	private RecordForDoctorFragment recordFragment;
	/**
	 * Starts on the patient-list tab because initWidget first adds a MeasureFragment. The search
	 * watcher, the broadcast receiver and the sync callback read this value to decide which
	 * fragment to refresh.
	 */
	private int fragmentPage = FRAGMENT_PAGE_MEASURE;
	/**
	 * Replaced in initWidget with the local patient list, which may be null. The search passes
	 * this list back to the fragment when the box is emptied.
	 */
	private List<PatientObject> allPatientList = new ArrayList<>();
	/**
	 * Holds the current search matches and is cleared and refilled on every text change.
	 */
	private List<PatientObject> patientList = new ArrayList<>();
	/**
	 * Filled in initWidget with two entries per patient, the name and then the doctor code.
	 */
	private List<String> allSearchDataArray = new ArrayList<>();
	private List<String> searchDataArray = new ArrayList<>();
	// 同步未上传心电数据相关信息
	private Handler handler = new Handler();
	/**
	 * Stops a second sync thread from starting. It is set on the UI thread before the thread
	 * starts, and only the runnables posted through handler clear it. The handler is built while
	 * the activity is constructed on the main thread, so those runnables run on the UI thread.
	 */
	private boolean isSynchronous = false;
	private static final int FRAGMENT_PAGE_MEASURE = 1000;
	private static final int FRAGMENT_PAGE_RECORD = 1001;
	/**
	 * Rebuilds the record fragment with a new instance so it reloads its data, but only when the
	 * record tab is showing; on the patient tab the broadcast is ignored.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (fragmentPage == FRAGMENT_PAGE_RECORD) {
				FragmentTransaction recordTransaction = fragmentManager.beginTransaction();
				recordFragment = new RecordForDoctorFragment(ECGTelemonitorFragmentForDoctorActivity.this,
					healthECGThriftService, healthPatientService);
				// commitAllowingStateLoss does not throw if the activity state has already been
				// saved when the broadcast arrives.
				recordTransaction.replace(R.id.flContent, recordFragment).commitAllowingStateLoss();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before setTitleLayout and initWidget, because both use the
		// @ViewInject views such as etSearch.
		ViewUtils.inject(this);
		// 添加活动到列表
		ECGTApplication.addActivityList(this);
		setTitleLayout();
		initWidget();
		
		// Runs after initWidget, so the application receives the same service instance that the
		// fragments were given.
		ECGTApplication.getInstance().setHealthECGThriftService(healthECGThriftService);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// 注册广播
		IntentFilter intentFilter = new IntentFilter("BROADCAST_UPDATE"); // 推送消息，更新界面
		// The receiver is registered in onStart and unregistered in onStop, so it receives
		// broadcasts only while the screen is started, and each registration is matched by one
		// unregistration.
		registerReceiver(broadcastReceiver, intentFilter);
		// 收起软键盘
		ECGTelemonitorUtil.collapseSoftInputMethod(this, etSearch);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		unregisterReceiver(broadcastReceiver);
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity does not finish; the user must
		// choose logout or exit in the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeAppDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void setTitleLayout() {
		// The title text is the nickname of the logged-in user, and tapping the title opens the
		// same close dialog as the back key.
		String doctorName = ECGTelemonitorUtil.getLoginUserInfoListWithLogined().getNickName();
		setTitleName(doctorName, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closeAppDialog.show();
			}
		});
		// The add-patient button is shown first, which matches the initial patient-list tab.
		setActionShow(true);
		// 打开蓝牙
		BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBtAdapter != null) {
			// Turns Bluetooth on directly without asking the user; a null adapter means the device
			// has no Bluetooth hardware.
			mBtAdapter.enable();
		} else {
			Toast.makeText(this, "您的设备没有蓝牙功能，将无法使用后续功能", Toast.LENGTH_LONG).show();
		}
	}
	
	/** 根据标志位，切换标题栏右侧按钮：添加患者或同步数据 */
	private void setActionShow(boolean flag) {
		// true shows the add-patient button used on the patient tab, and false shows the sync
		// button used on the record tab.
		if (flag) {
			setActionButton(true, R.drawable.add_info, null, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(ECGTelemonitorFragmentForDoctorActivity.this, AddPatientActivity.class));
				}
			}, false);
		} else {
			setActionButton(true, R.drawable.synchronization, null, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Without a network connection no thread is started and isSynchronous stays
					// unchanged.
					if (!ECGTelemonitorUtil.isConnectingToInternet(ECGTelemonitorFragmentForDoctorActivity.this)) {
						Toast.makeText(ECGTelemonitorFragmentForDoctorActivity.this, "无可用网络，无法同步数据。",
							Toast.LENGTH_SHORT).show();
					} else {
						if (isSynchronous) {
							Toast.makeText(ECGTelemonitorFragmentForDoctorActivity.this, "正在同步...", Toast.LENGTH_SHORT)
								.show();
						} else {
							isSynchronous = true;
							new Thread(new Runnable() {
								@Override
								public void run() {
									// Runs on the worker thread; the service calls block, so every
									// toast or fragment change is posted to handler.
									List<SaveEcgInfoObject> ecgInfoObjectList = healthECGThriftService.getEcgInfoOfLose(
										ECGTelemonitorUtil.getLoginUserInfoListWithLogined().getPhrcode(),
										0);
									// A null or empty result means nothing needs uploading, and
									// the else branch only shows "无需同步" and releases the flag.
									if (null != ecgInfoObjectList && ecgInfoObjectList.size() != 0) {
										handler.post(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(ECGTelemonitorFragmentForDoctorActivity.this, "开始同步未上传心电数据",
													Toast.LENGTH_SHORT).show();
											}
										});
										final String updateResult = healthECGThriftService.updateEcgOfLose(
											ecgInfoObjectList, 0);
										handler.post(new Runnable() {
											@Override
											public void run() {
												// Success is detected by an exact match on the
												// returned message. Any other string counts as a
												// failure and is only shown as a toast, without
												// refreshing the fragment.
												if ("心电记录重新上传成功".equals(updateResult)) {
													if (fragmentPage == FRAGMENT_PAGE_RECORD) { // 刷新界面，显示新上传的心电信息
														FragmentTransaction recordTransaction = fragmentManager.beginTransaction();
														recordFragment = new RecordForDoctorFragment(ECGTelemonitorFragmentForDoctorActivity.this,
															healthECGThriftService, healthPatientService);
														recordTransaction.replace(R.id.flContent, recordFragment).commit();
													}
												}
												Toast.makeText(ECGTelemonitorFragmentForDoctorActivity.this, updateResult,
													Toast.LENGTH_SHORT).show();
												// The flag is cleared after both success and
												// failure, so the sync button can be used again.
												isSynchronous = false;
											}
										});
									} else {
										handler.post(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(ECGTelemonitorFragmentForDoctorActivity.this, "无需同步",
													Toast.LENGTH_SHORT).show();
												isSynchronous = false;
											}
										});
									}
								}
							}).start();
						}
					}
				}
			}, false);
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	public void initWidget() {
		// 搜索框
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Log.i("afterTextChanged()", s.toString());
				// Both result containers are emptied before filtering, so the matches never build
				// up across keystrokes.
				searchDataArray.clear();
				if (null != patientList) {
					patientList.clear();
				}
				// Empty text, including the setText(null) done on each tab click, gives the
				// current fragment the full list again.
				if (null == s || s.toString().length() <= 0) {
					switch (fragmentPage) {
						case FRAGMENT_PAGE_MEASURE:
							measureFragment.setPatientList(allPatientList);
							break;
						case FRAGMENT_PAGE_RECORD:
							recordFragment.setPatientList(allPatientList);
							break;
					}
				} else {
					// A patient matches when the query is a substring of the name or of the ID
					// card number. For example, "12" matches ID card "110120..." even when the
					// name does not contain it.
					if (null != allPatientList) for (PatientObject patientObject : allPatientList) {
						if (patientObject.getName().contains(s.toString())
								|| (patientObject.getIdentityCardNumber() != null && patientObject.getIdentityCardNumber().contains(s.toString()))) {
							patientList.add(patientObject);
						}
					}
					// When nothing matches, null is passed instead of the empty list.
					if (patientList.size() == 0) {
						switch (fragmentPage) {
							case FRAGMENT_PAGE_MEASURE:
								measureFragment.setPatientList(null);
								break;
							case FRAGMENT_PAGE_RECORD:
								recordFragment.setPatientList(null);
								break;
						}
					} else {
						switch (fragmentPage) {
							case FRAGMENT_PAGE_MEASURE:
								measureFragment.setPatientList(patientList);
								break;
							case FRAGMENT_PAGE_RECORD:
								recordFragment.setPatientList(patientList);
								break;
						}
					}
				}
			}
		});
		// 实例化碎片加载器
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		measureFragment = new MeasureFragment(this, healthPatientService);
		transaction.add(R.id.flContent, measureFragment).commit();
		// The record fragment is created in advance but not added, so the search watcher and sync
		// callback always have a non-null recordFragment to use.
		recordFragment = new RecordForDoctorFragment(this, healthECGThriftService, healthPatientService);
		// 提示框布局
		AlertDialog.Builder closeAppBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
		View viewContent = LayoutInflater.from(this).inflate(R.layout.dialog_colse_app, null);
		closeAppBuilder.setView(viewContent);
		TextView tvLoginOut = (TextView) viewContent.findViewById(R.id.tvLoginOut);
		tvLoginOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					//退出登录
					ECGTelemonitorUtil.loginOut();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The finally block dismisses the dialog, opens LoginActivity and finishes
					// this screen even if loginOut throws.
					if (null != closeAppDialog)
						closeAppDialog.dismiss();
					startActivity(new Intent(ECGTelemonitorFragmentForDoctorActivity.this, LoginActivity.class));
					finish();
				}
			}
		});
		TextView tvExitApp = (TextView) viewContent.findViewById(R.id.tvExitApp);
		tvExitApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// If killApp throws, the error is only logged and the dialog stays open.
					ECGTApplication.killApp();
				} catch (Exception e) {
					Log.e(ECGTelemonitorFragmentForDoctorActivity.class.getName(), "System.exit(0) Error!");
					e.printStackTrace();
				}
			}
		});
		closeAppDialog = closeAppBuilder.create();
		
		// 获取全部患者信息列表
		allPatientList = healthPatientService.getAllPatientFromLocal();
		// A null local list leaves allSearchDataArray empty, and allPatientList stays null for the
		// search watcher.
		if (null != allPatientList) {
			for (PatientObject patientObject : allPatientList) {
				allSearchDataArray.add(patientObject.getName());
				allSearchDataArray.add(patientObject.getBePartOfDoctorCode());
			}
		}
	}
	
	@Override
	public void expansionActions(boolean isExpansion) {
	}
	
	/** Tab按钮监听事件 1）患者列表 */
	@OnClick(R.id.tvMeasure)
	public void onTvMeasureClick(View v) {
		setActionShow(true);
		// Clearing the search runs the watcher while fragmentPage still holds the old tab, so the
		// full list goes to the fragment that is about to be replaced.
		etSearch.setText(null);
		// 切换碎片
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Each tab click creates a new fragment instance instead of reusing the earlier one, so
		// the tab reloads its content.
		measureFragment = new MeasureFragment(this, healthPatientService);
		transaction.replace(R.id.flContent, measureFragment).commit();
		fragmentPage = FRAGMENT_PAGE_MEASURE;
		ivMeasure.setImageResource(R.drawable.patient_list_selected);
		tvMeasure.setTextColor(getResources().getColor(R.color.color_green));
		ivHistory.setImageResource(R.drawable.ecg_history_pass);
		tvHistory.setTextColor(getResources().getColor(R.color.color_gray));
	}
	
	/** Tab按钮监听事件 2）测量历史记录 */
	@OnClick(R.id.tvHistory)
	public void onTvHistoryClick(View v) {
		setActionShow(false);
		etSearch.setText(null);
		// 切换碎片
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The new instance replaces the one created in advance in initWidget, and later refreshes
		// from the broadcast or sync also replace this one.
		recordFragment = new RecordForDoctorFragment(this, healthECGThriftService, healthPatientService);
		transaction.replace(R.id.flContent, recordFragment).commit();
		fragmentPage = FRAGMENT_PAGE_RECORD;
		ivHistory.setImageResource(R.drawable.ecg_history_selected);
		tvHistory.setTextColor(getResources().getColor(R.color.color_green));
		ivMeasure.setImageResource(R.drawable.patient_list_spass);
		tvMeasure.setTextColor(getResources().getColor(R.color.color_gray));
	}
}
