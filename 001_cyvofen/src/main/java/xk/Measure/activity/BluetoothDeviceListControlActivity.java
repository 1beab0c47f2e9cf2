/*
 * Shows the Bluetooth ECG devices that ECGBluetoothBroadcastReceiver reports, and lets the user
 * add or remove them. Role and patient code come from the launching intent. updateDeviceAdapter
 * rebuilds the device list on creation and on every resume. It also runs when the add-device
 * dialog or a delete in the list adapter fires its callback. The back arrow and the hardware back
 * key both finish the screen, but only the arrow can first open the doctor screen.
 */
package xk.Measure.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import xk.ECGTUtil.activity.ECGTelemonitorFragmentForDoctorActivity;
import xk.Measure.adapter.BluetoothECGListControlAdapter;
import xk.Measure.adapter.SelectECGAdapter;
import xk.Measure.bluetooth.ECGBluetoothBroadcastReceiver;
import xk.Measure.bluetooth.ReadECGConfig;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.OnClickedCallback;
import xk.ecgtelemonitor.R;

/**
 * 设备列表界面
 *
 */
@ContentView(R.layout.activity_blutooth_device_list)
public class BluetoothDeviceListControlActivity extends BaseActivity {

	@ViewInject(R.id.lvDevice)
	private ListView lvDevice;// 设备列表
	@ViewInject(R.id.tvNoDeviceMessage)
	private TextView tvNoDeviceMessage;// 提示医生还没有添加设备
	/**
	 * Given to the list adapter only when it is first created; later updates keep the adapter
	 * built with this value.
	 */
	private String patientPhrcode;// 病人PhrCode,用于查询设备的测量结果

	/**
	 * Compared with "Patient" in the back-arrow handler, so a missing extra (null) counts as a
	 * non-patient and opens the doctor screen.
	 */
	private String loginRole;// 登录角色
	private BluetoothECGListControlAdapter bluetoothECGAdapter;// 设备列表适配器
	private List<BluetoothDevice> ecgBluetoothDeviceList;// 设备列表数据
	private Dialog dialog;// 添加设备对话框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ECGTApplication.addActivityList(this);

		// Both reads guard against a null intent; a missing extra also leaves the field null.
		loginRole = getIntent() == null ? null : getIntent().getStringExtra("intent_login_role");
		patientPhrcode = getIntent() != null ? getIntent().getStringExtra(
				"intent_patient_phrcode") : null;

		setTitleLayout();
		initWidget();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here picks up devices added in screens started from this one, since returning
		// to it triggers onResume.
		updateDeviceAdapter();// 更新当前适配器的adapter
	}

	/**
	 * 拦截返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (returns true) and only finishes the screen, without the
		// doctor-screen step the title arrow takes; other keys get default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BluetoothDeviceListControlActivity.this.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void setTitleLayout() {
		// Uses the application-wide role rather than loginRole from the intent, so the title and
		// the back-arrow behaviour can follow different roles.
		if ("LOGIN_ROLE_DOCTOR".equals(ECGTApplication
				.getLOGIN_ROLE())) {
			setTitleName("选择心电设备", null);
		} else {
			setTitleName("设备列表", null);
		}

		setBtnBackOnClickListener(true, false, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if(!"Patient".equals(loginRole)){
					intent.setClass(BluetoothDeviceListControlActivity.this, ECGTelemonitorFragmentForDoctorActivity.class);
					startActivity(intent);
				}
				// Runs in both branches, so the doctor screen replaces this one rather than
				// stacking above it.
				BluetoothDeviceListControlActivity.this.finish();
			}
		});

		setActionButton(true, R.drawable.add_info, null, new View.OnClickListener() {

			@Override
			@SuppressLint("InflateParams")
			public void onClick(View v) {
				// 添加新的设备
				dialog = new Dialog(BluetoothDeviceListControlActivity.this);
				// Must run before setContentView further down; window features cannot be requested
				// after content is set.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				View view = LayoutInflater.from(
						BluetoothDeviceListControlActivity.this).inflate(
						R.layout.layout_select_ecg_device, null);
				((TextView) view.findViewById(R.id.tvTitle))
						.setBackgroundResource(android.R.color.holo_blue_light);// 设置标题的背景色
				ListView lvSelectECG = (ListView) view
						.findViewById(R.id.lvSelectECG);
				lvSelectECG.setDivider(null);
				Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});

				// One row per supported type name from the config. The adapter also receives the
				// dialog and a callback that reloads this screen's device list.
				List<String> ecgDeviceTypeNameList = ReadECGConfig
						.getECGDeviceSupport(BluetoothDeviceListControlActivity.this);
				SelectECGAdapter selectECGAdapter = new SelectECGAdapter(
						BluetoothDeviceListControlActivity.this,
						ecgDeviceTypeNameList, dialog,
						new OnClickedCallback() {

							@Override
							public void onClicked() {
								updateDeviceAdapter();// 更新当前适配器的adapter
							}
						});
				lvSelectECG.setAdapter(selectECGAdapter);
				dialog.setContentView(view);
				// Back presses and outside taps do not close the dialog; btnCancel dismisses it.
				dialog.setCancelable(false);
				dialog.show();
			}
		}, false);
	}

	/**
	 * 更新当前适配器的adapter
	 */
	private void updateDeviceAdapter() {
		// The create-or-clear step is followed by reassigning the field to the receiver's list.
		// The field therefore ends up holding whatever getECGDeiverList returns, including null.
		if (ecgBluetoothDeviceList == null) {
			ecgBluetoothDeviceList = new ArrayList<BluetoothDevice>();// 初始化已配对心电设备列表
		} else {
			ecgBluetoothDeviceList.clear();// 清空
		}
		ecgBluetoothDeviceList = ECGBluetoothBroadcastReceiver
				.getECGDeiverList();// 初始化已配对心电设备列表

		// A null or empty result hides the list and shows the no-device message; the adapter below
		// still receives the same value.
		if (ecgBluetoothDeviceList == null || ecgBluetoothDeviceList.size() == 0) {
			lvDevice.setVisibility(View.GONE);
			tvNoDeviceMessage.setVisibility(View.VISIBLE);
		} else {
			tvNoDeviceMessage.setVisibility(View.GONE);
			lvDevice.setVisibility(View.VISIBLE);
		}

		// The adapter is built and attached to lvDevice only once. Later calls pass the new list
		// through updateAdapter.
		if (bluetoothECGAdapter != null) {
			// 更新adapter
			bluetoothECGAdapter.updateAdapter(ecgBluetoothDeviceList);
		} else {
			// 初始化adapter
			bluetoothECGAdapter = new BluetoothECGListControlAdapter(
					this, ecgBluetoothDeviceList,patientPhrcode,
					new OnClickedCallback() {
						// 点击删除设备后，回调更新adapter
						
						@Override
						public void onClicked() {
							// A delete in the list re-enters this method, which refetches the list
							// and pushes it into the same adapter.
							updateDeviceAdapter();// 更新当前适配器的adapter
						}
					});
			lvDevice.setAdapter(bluetoothECGAdapter);
		}
	}

	@Override
	public void initWidget() {
		// onResume also calls updateDeviceAdapter, so the first display loads the list twice, and
		// the second pass takes the updateAdapter branch.
		updateDeviceAdapter();// 更新当前适配器的adapter
	}

	@Override
	public void expansionActions(boolean isExpansion) {
		// do nothing
	}

}
