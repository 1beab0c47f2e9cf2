/*
 * Searches for nearby Bluetooth ECG devices of one model and pairs the one the user taps. The
 * model name from the intent picks the header image and is handed to the broadcast receiver as the
 * name to match. Devices the receiver reports are appended to ecgDeviceList and shown. A tap shows
 * a wait dialog, tells the receiver which device is bonding and requests the bond through
 * reflection. The receiver's bond callbacks close the dialog, and success also finishes the
 * activity.
 */
package xk.Measure.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import xk.Measure.adapter.SelectECGDescriptionAdapter;
import xk.Measure.bluetooth.BlutoothECGDeviceCallBack;
import xk.Measure.bluetooth.ECGBluetoothBroadcastReceiver;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.view.CustomTransverseProgress;
import xk.ecgtelemonitor.R;

/**
 * 选择心电图设备Activity
 *
 */
public class ECGDeviceSelectActivity extends BaseActivity {

	private static final String TAG = "ECGDeviceSelectActivity";
	/**
	 * These strings equal BluetoothAdapter.ACTION_STATE_CHANGED and
	 * BluetoothDevice.ACTION_PAIRING_REQUEST, which onStart registers through the framework
	 * constants.
	 */
	public static final String BLUETOOTH_STATE_CHANGED = "android.bluetooth.adapter.action.STATE_CHANGED";// 蓝牙连接状态改变广播
	public static final String BLUETOOTH_DEVICE_PAIRING_REQUEST = "android.bluetooth.device.action.PAIRING_REQUEST";// 配对广播

	// 设备描述相关的控件
	private ImageView imTitle;
	private ListView lvSelectECG;
	private String ecgDeviceName;// 跳转界面需要匹配的设备名称

	/**
	 * Shared with the adapter and the click handler: a tapped row position indexes directly into
	 * this list.
	 */
	private List<BluetoothDevice> ecgDeviceList = new ArrayList<BluetoothDevice>();// 可用的心电图设备的列表
	private SelectECGDescriptionAdapter selectECGDescriptionAdapter;

	/**
	 * Built as a field initializer, before onCreate. Its callbacks use selectECGDescriptionAdapter
	 * and mateWaitDialog from initWidget, which is safe because onStart registers the receiver
	 * only after onCreate.
	 */
	private ECGBluetoothBroadcastReceiver customBlutoothBroadcastReceiver = new ECGBluetoothBroadcastReceiver(this,
			new BlutoothECGDeviceCallBack() {

				@Override
				public void foundECGDevice(BluetoothDevice ecgDevice) {
					// contains relies on BluetoothDevice.equals, so repeated ACTION_FOUND
					// broadcasts for one device add only one row.
					if (!ecgDeviceList.contains(ecgDevice)) {
						ecgDeviceList.add(ecgDevice);

						selectECGDescriptionAdapter.replaceData(ecgDeviceList);
					}
				}

				@Override
				public void bondSuccess() {
					mateWaitDialog.dismiss();
					Toast.makeText(ECGDeviceSelectActivity.this, "心电设备配对成功", Toast.LENGTH_LONG).show();
					ECGDeviceSelectActivity.this.finish();
				}

				@Override
				public void bondError() {
					// The screen stays open after a failed bond so the user can tap the device
					// again.
					Toast.makeText(ECGDeviceSelectActivity.this, "配对密码错误，请重新配对。", Toast.LENGTH_LONG).show();
					mateWaitDialog.dismiss();
				}
			});

	private ProgressDialog mateWaitDialog;

	private CustomTransverseProgress ctpLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ecg_device_select);
		ECGTApplication.addActivityList(this);

		// 设置标题
		setTitleLayout();

		// Read before initWidget, which needs it to choose the header image.
		ecgDeviceName = getIntent() == null ? null : getIntent().getStringExtra(
				"ECG_DEVICE_NAME_DEVICEDESCRIPTION");

		initWidget();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 注册广播接收者
		customBlutoothBroadcastReceiver.setMatchECGName(ecgDeviceName);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		registerReceiver(customBlutoothBroadcastReceiver, intentFilter);

		// 开始搜索蓝牙设备
		startBlutoothDiscovery();
	}

	/**
	 * 开始搜索蓝牙设备
	 */
	private void startBlutoothDiscovery() {
		customBlutoothBroadcastReceiver.startBlutoothDiscovery();
	}

	@Override
	protected void onDestroy() {
		// Teardown order: stop the loading animation, stop the receiver's work, then unregister
		// it.
		ctpLoading.setRun(false);
		customBlutoothBroadcastReceiver.stopAll();
		unregisterReceiver(customBlutoothBroadcastReceiver);// 解除注册广播
		super.onDestroy();
	}

	/**
	 * 配对蓝牙设备
	 * 
	 * @param ecgDevice
	 */
	private void bondECGBlutoothDevice(BluetoothDevice ecgDevice) {
		Log.i(TAG, "设备 " + ecgDevice.getName() + " device MacAddress is " + ecgDevice.getAddress() + " 未配对");
		// Stays false if reflection throws or createBond returns false or null;
		// Boolean.TRUE.equals also treats null as false.
		boolean requested = false;
		try {
			// 发起配对请求
			Method creMethod = BluetoothDevice.class.getMethod("createBond");
			requested = Boolean.TRUE.equals(creMethod.invoke(ecgDevice));

			Log.i(TAG, "设备 "+ecgDevice.getName() + ecgDevice.getAddress() + " 发起配对请求");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// With no bond request, no bond broadcast will arrive to dismiss the dialog, so it is
		// dismissed here.
		if (!requested) {
			mateWaitDialog.dismiss();
		}
	}

	@Override
	public void setTitleLayout() {
		setTitleName("添加心电设备", null);
		setBtnBackOnClickListener(true, false, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ECGDeviceSelectActivity.this.finish();
			}
		});
	}

	@Override
	public void initWidget() {
		imTitle = (ImageView) findViewById(R.id.imTitle);
		lvSelectECG = (ListView) findViewById(R.id.lvSelectECG);

		// 设置对应的头部图片
		if ("HV12L_".equals(ecgDeviceName)) {
			imTitle.setImageResource(R.drawable.ecg_device_h12l);
		} else if ("HVP12-8BT".equals(ecgDeviceName)) {
			imTitle.setImageResource(R.drawable.ecg_device_hvp12);
		}

		ctpLoading = (CustomTransverseProgress) findViewById(R.id.ctpLoading);
		selectECGDescriptionAdapter = new SelectECGDescriptionAdapter(this, ecgDeviceList);
		lvSelectECG.setAdapter(selectECGDescriptionAdapter);
		lvSelectECG.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog is shown before the bond request, and bondSuccess, bondError or a
				// failed bond request dismisses it.
				mateWaitDialog.show();
				BluetoothDevice ecgDevice = ecgDeviceList.get(position);
				// Set before the bond request so the receiver knows whose bond-state changes to
				// report.
				customBlutoothBroadcastReceiver.setBondBluetoothDevice(ecgDevice);
				bondECGBlutoothDevice(ecgDevice);
			}
		});

		// Built at the end of initWidget, so the dialog exists before any tap or bond callback can
		// use it.
		mateWaitDialog = new ProgressDialog(this);
		mateWaitDialog.setCancelable(false);
		mateWaitDialog.setMessage("正在配对心电设备，请稍后...");
	}

	@Override
	public void expansionActions(boolean isExpansion) {

	}
}
