/*
 * Runs one ECG measurement for a patient: it picks paired Bluetooth ECG devices whose names match
 * the device family passed in, and asks a shared ConnectMeasure to connect to each one. It then
 * collects lead data until every lead has arrived. The leads become an EcgInfoObject, which is
 * saved locally and then uploaded if the network is up; a recorded upload opens
 * ElectrocardiogramActivity and deletes the local copy. ecgDataMap, ecgLeadCount and sensor are
 * shared by the sensor callbacks, a worker thread and runnables posted through handler. A
 * Bluetooth state receiver registered in onStart retries the connection, and onDestroy unregisters
 * it and stops the measurement.
 */
package xk.Measure.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.xk.service.xksensor.measure.EcgLead;
import com.xk.service.xksensor.util.Sensor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cyvofen.frame.ServiceInject;
import cyvofen.service.ecg.HealthECGThriftService;

import xk.Measure.bluetooth.ConnectMeasure;
import xk.Measure.bluetooth.ECGBluetoothBroadcastReceiver;
import xk.Measure.bluetooth.ECGTSensorEventInterface;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.ECGTelemonitorUtil;
import xk.ecg_telemonitor.view.CustomTransverseProgress;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;
import xk.service.patient.PatientObject;

@ContentView(R.layout.activity_ecg_measure)
public class ECGMeasureActivity extends BaseActivity {

	@ViewInject(R.id.ctpWatting)
	private CustomTransverseProgress ctpWatting;
	@ViewInject(R.id.ivECGDeviceImg)
	private ImageView ivECGDeviceImg;
	@ViewInject(R.id.tvNameAndIdentityCardNumber)
	private TextView tvNameAndIdentityCardNumber;

	// 蓝牙检测可用
	private BluetoothAdapter bluetoothAdapter;

	// 传入的设备名称
	private String ecgDeviceName;
	// 患者签约码
	private String patientPhrcode;

	// 心电数据
	private Map<String, List<Integer>> ecgDataMap;
	// 已接收的心电数据导联计数
	private int ecgLeadCount = 0;
	// 心电设备、传感器
	private Sensor sensor;
	// 连接设备测量用
	private ConnectMeasure connectMeasure;
	// 主线程消息处理
	private Handler handler = new Handler();

	@ServiceInject
	private HealthECGThriftService healthECGThriftService;
	@ServiceInject
	private HealthPatientService healthPatientService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @ViewInject fields, so it must come before initWidget, which uses
		// tvNameAndIdentityCardNumber, ivECGDeviceImg and ctpWatting.
		ViewUtils.inject(this);
		// 加入Activity管理列表
		ECGTApplication.addActivityList(this);
		// setTitleLayout reads the device name and patient code from the intent, so it has to run
		// before initWidget, which depends on both.
		setTitleLayout();
		initWidget();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Every Bluetooth state change calls connectDriver again, and connectDriver only acts once
		// the adapter is enabled, so turning Bluetooth on leads to a later connection attempt.
		registerReceiver(broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
	}

	@Override
	protected void onDestroy() {
		ctpWatting.setRun(false);
		unregisterReceiver(broadcastReceiver);
		stopBroadcast();
		super.onDestroy();
	}

	@Override
	public void setTitleLayout() {
		// 获取来自上个页面的Intent传递值
		Intent intent = getIntent();
		// Both extras are null if the caller did not supply them.
		ecgDeviceName = intent.getStringExtra("intent_ecg_device_name");
		patientPhrcode = intent.getStringExtra("intent_patient_phrcode");
		setTitleName(ECGTelemonitorUtil.getLoginUserInfoListWithLogined().getNickName(), null);
		setBtnBackOnClickListener(true, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initWidget() {
		if(!ECGTelemonitorUtil.isConnectingToInternet(this)) {
			Toast.makeText(this, "没有可用的网络，请确保网络连接正常。", Toast.LENGTH_LONG).show();
		}
		// The patient is looked up synchronously, and its name and identity number are shown as
		// "name(number)".
		PatientObject patientObject = healthPatientService.getPatientInfoByPhrcode(patientPhrcode);
		tvNameAndIdentityCardNumber.setText(patientObject.getName() + "(" + patientObject.getIdentityCardNumber() + ")");
		// 获取蓝牙信息
		bluetoothAdapter = ECGBluetoothBroadcastReceiver.getBluetoothAdapter();
		// The image test matches "HV12L_" anywhere in the name, while getECGDeiverSensor requires
		// it at the start, so a name such as "XHV12L_1" shows img_pl but is searched as the
		// HVP12-8BT family.
		if(ecgDeviceName != null && ecgDeviceName.indexOf("HV12L_") >= 0) { 
			ivECGDeviceImg.setImageResource(R.drawable.img_pl);
		} else {
			ivECGDeviceImg.setImageResource(R.drawable.img_p12);
		}
		
		// ConnectMeasure comes from the application object, so this activity does not create or
		// own the connection helper.
		connectMeasure = ECGTApplication.getInstance().getConnectMeasure();

		// 初始化蓝牙并连接设备
        initBluetooth();
	}

	@Override
	public void expansionActions(boolean isExpansion) {
	}

	private void setBlutoothText(String txt) {
		ctpWatting.setText(txt);
	}

	/**
	 * 初始化蓝牙设备。 首先确保该设备存在蓝牙设备，并打开它。 之后搜索已配对的心电设备并连接。
	 */
	private void initBluetooth() {
		// 设备没有蓝牙设备
		if (bluetoothAdapter == null) {
			setBlutoothText("设备无蓝牙功能，无法使用心电测量");
		} else {
			// 如果蓝牙未打开，则打开蓝牙
			bluetoothAdapter.enable();
			setBlutoothText("正在搜索心电设备...");
			connectDriver();
		}
	}

	/**
	 * 设定连接心电设备
	 */
	@SuppressLint("InlinedApi")
	private void connectDriver() {
		// 判断是否连接使用了蓝牙
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
			// 获取已经配对的蓝牙数据信息
			List<Sensor> sensorList = getECGDeiverSensor();
			if (sensorList == null || sensorList.size() == 0) {
				setBlutoothText("没有可连接的心电设备！");
			} else {
				setBlutoothText("心电设备连接等待中...");
				// This is reached only with a non-empty list, because an empty result only shows
				// the "no device" message.
				connectDriverListMeasure(sensorList);
			}
		}
	}

	/**
	 * 遍历可连接的传感器进行连接测量
	 * @param sensorList
	 */
	private void connectDriverListMeasure(List<Sensor> sensorList) {
		// Each sensor's connection is posted to handler, which was created on the main thread with
		// the activity, so the connections run one after another there, and this.sensor ends up
		// holding the last one.
		for (final Sensor sensor : sensorList) {
			Log.i(ECGMeasureActivity.class.getName(),
					"connect sensor is " + sensor.getSensorName());
			handler.post(new Runnable() {
				@Override
				public void run() {
					connectDriverMeasure(sensor);
				}
			});
		}
	}

	/**
	 * 获取心电设备的信息
	 */
	private List<Sensor> getECGDeiverSensor() {

		// The method returns an empty list rather than null when nothing matches or nothing is
		// paired.
		List<Sensor> sensorList = new ArrayList<Sensor>();
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
		if (pairedDevices.size() > 0) {
			String strIndex = null;
			Sensor sensor = null;
			// For the HV12L_ family, the sensor name is cut to the text before the first
			// underscore plus "_", so "HV12L_0042" becomes "HV12L_"; matching devices differ only
			// by address.
			if (ecgDeviceName != null && ecgDeviceName.indexOf("HV12L_") == 0) {
				strIndex = "HV12L_";
				for (BluetoothDevice device : pairedDevices) {
					String deviceName = device.getName();
					if (deviceName != null
							&& deviceName.indexOf(strIndex) == 0) {
						sensor = new Sensor(device.getAddress(),
								deviceName.split("[_]")[0] + "_");
						sensor.setType(1002);
						sensorList.add(sensor);
					}
				}
			} else {
				// Any other requested name selects HVP12-8BT devices, whose full device name is
				// kept as the sensor name.
				strIndex = "HVP12-8BT";
				for (BluetoothDevice device : pairedDevices) {
					String deviceName = device.getName();
					if (deviceName != null
							&& deviceName.indexOf(strIndex) == 0) {
						sensor = new Sensor(device.getAddress(), deviceName);
						sensor.setType(1002);
						sensorList.add(sensor);
					}
				}
			}
		}
		return sensorList;
	}

	/**
	 * 进行测量连接
	 */
	private void connectDriverMeasure(final Sensor sensor) {

		Log.i(ECGMeasureActivity.class.getName(), "Sensor connectDriverMeasure");
		// The sensor is kept so that stopBroadcast can stop it when the activity is destroyed.
		this.sensor = sensor;
		connectMeasure.connectDriverMeasure(sensor,
				new ECGTSensorEventInterface() {
					@Override
					public void onStateChanged(Sensor eventSensor,
							int newDeviceState, int oldDeviceState) {
						// The "receiving" text is shown only when the sensor reports state 4;
						// other states leave the message unchanged.
						if (eventSensor.getSensorState() == 4) {
							setBlutoothText("心电数据接收中...");
						}
					}

					@Override
					public void onDataChanged(final Sensor eventSensor, Object o) {
						Log.i(ECGMeasureActivity.class.getName(),
								"*********onDataChanged***********");
						if (eventSensor != null) {
							final String deviceName = eventSensor.getSensorName();
							final EcgLead ecgLead = (EcgLead) o;
							if (ecgDataMap == null) {
								ecgDataMap = new HashMap<String, List<Integer>>();
							}
							// 获取心电测量数据
							ecgLeadCount++;
							Map<String, List<Integer>> lists = ecgLead
									.getEcgData();
							Set<String> set = lists.keySet();
							Iterator<String> it = set.iterator();
							while (it.hasNext()) {
								String key = it.next();
								ecgDataMap.put(key, lists.get(key));
							}
							// The measurement is complete when the callback count equals the
							// number of lead names in the latest EcgLead; with 12 names, the 12th
							// callback stops the sensor and starts the upload.
							if (ecgLead.getLeadNames().size() == ecgLeadCount) {
								stopMeasure(eventSensor);
								// Saving and committing block, so they run on a new thread, and UI
								// changes go back through handler.
								new Thread(new Runnable() {
									@Override
									public void run() {
										// 设备信息录入
										EcgInfoObject ecgInfo = new EcgInfoObject();
										// 设备不提供测量时间，使用当前录入时间
										long currentTime = new Date().getTime();
										// The same current timestamp, in milliseconds, fills the
										// operation, device and collection times.
										ecgInfo.setOptTime(String.valueOf(currentTime));
										// 设备不提供测量时间，使用当前录入时间
										ecgInfo.setDriverTime(String.valueOf(currentTime));
										// 设备不提供测量时间，使用当前录入时间
										ecgInfo.setCollectionTime(String.valueOf(currentTime));
										// 数据来源类型
										ecgInfo.setSourceTypeCode("2");
										// 数据来源机构
										ecgInfo.setSourceOrg("示例医疗");
										ecgInfo.setEquCode(deviceName);
										// 导联数据
										List<EcgInfoDetailObject> ecgDetailList = new ArrayList<EcgInfoDetailObject>();
										// Leads are written in the order of ecgLead's names; a
										// name with no samples gives an empty string, and samples
										// [3, -1, 7] give "3,-1,7".
										for (int i = 0; i < ecgLeadCount; i++) {
											String leadName = ecgLead.getLeadNames().get(i);
											List<Integer> ecgData = ecgDataMap.get(leadName);
											int length = ecgData == null ? 0 : ecgData.size();
											StringBuilder sb = new StringBuilder();
											for (int j = 0; j < length; j++) {
												sb.append(ecgData.get(j));
												if (j != length - 1) {
													sb.append(",");
												}
											}
											EcgInfoDetailObject ecgDetailInfo = new EcgInfoDetailObject();
											// 心电导联值
											ecgDetailInfo.setEcgLead(sb.toString());
											// This is a prefix match on the sensor name, which
											// HVP12-8BT devices keep in full; "HV12L_" gets the
											// second set of values.
											if(deviceName != null && deviceName.indexOf("HVP12-8BT") == 0) {
												//心电AD位数
												ecgDetailInfo.setAdAccuracy("51");
												//心电AD频率
												ecgDetailInfo.setAdRate("375");
												//心电AD取值范围
												ecgDetailInfo.setRangeMax("128");
												ecgDetailInfo.setRangeMin("-127");
											} else {
												//心电AD位数
												ecgDetailInfo.setAdAccuracy("786");
												//心电AD频率
												ecgDetailInfo.setAdRate("500");
												//心电AD取值范围
												ecgDetailInfo.setRangeMax("1966");
												//心电AD取值范围
												ecgDetailInfo.setRangeMin("-1966");
											}
											// 心电导联类型
											ecgDetailInfo.setEcgLeadType(leadName);

											ecgDetailList.add(ecgDetailInfo);
										}
										// 心电数据绑定
										ecgInfo.setEcgDetailList(ecgDetailList);
										// 将数据缓存到临时数据里
										final String ecgUUID = saveECGDateToTempDatabase(ecgInfo, patientPhrcode, ECGTelemonitorUtil.getLoginUserInfoListWithLogined().getPhrcode());
										// Offline, the data stays local, and the buffer and
										// counter are reset on the main thread so the next
										// measurement starts from zero.
										if(!ECGTelemonitorUtil.isConnectingToInternet(ECGMeasureActivity.this)) {
											Looper.prepare();
											handler.post(new Runnable() {
												@Override
												public void run() {
													// 更新提示
													setBlutoothText("无网络，数据已在本地保存");
													ecgDataMap = null;
													ecgLeadCount = 0;
												}
											});
										} else {
											handler.post(new Runnable() {
												@Override
												public void run() {
													// 更新提示
													setBlutoothText("心电数据正在上传云端...");
												}
											});
											// 同步提交
											final EcgInfoObject ecgResult = healthECGThriftService.commitEcg4Beida(ECGMeasureActivity.this, ecgInfo, patientPhrcode);
											Looper.prepare();
											handler.post(new Runnable() {
												@Override
												public void run() {
													stopMeasure(eventSensor);
													// A null result or a missing record id counts as
													// failure, and the local copy is then kept.
													if (ecgResult == null || ecgResult.getRecordId() == null) {
														// 更新提示
														setBlutoothText("心电数据上传失败");
													} else {
														Intent intent = new Intent(ECGMeasureActivity.this, ElectrocardiogramActivity.class);
														// 设置传递参数
														intent.putExtra("intent_ecg_id", ecgResult.getRecordId() == null ? "ecgid" : ecgResult.getRecordId());
														intent.putExtra("intent_electrocardiogram_url", ecgResult.getEcgUrl() == null ? "http://www.baidu.com" : ecgResult.getEcgUrl());
														// 从缓存里删除
														new Thread(new Runnable() {
															@Override
															public void run() {
																deleteECGDataFormTempDatabase(ecgUUID);
															}
														}).start();
														setBlutoothText("心电数据上传成功");
														// 跳转页面
														startActivity(intent);
														finish();
													}
													// The buffer and lead count are reset after both
													// success and failure, ready for another
													// measurement.
													ecgDataMap.clear();
													ecgDataMap = null;
													ecgLeadCount = 0;
												}
											});
										}
									}
								}).start();
							}
						}
					}

					@Override
					public void onBatteryLevelChanged(Sensor sensor,
							int newBatteryLevel) {
						
					}
				});
	}
	
	/**
	 * 缓存提交心电数据信息
	 */
	private String saveECGDateToTempDatabase(EcgInfoObject ecgInfo, String phrcode, String uploader) {
		// Returns the id that deleteECGDataFormTempDatabase later uses to remove this cached
		// record.
		return healthECGThriftService.saveEcgInfoOfCommitLose(ecgInfo, phrcode, uploader);
	}
	
	/**
	 * 提交成功后删除本地缓存上传数据
	 */
	private void deleteECGDataFormTempDatabase(String ecgUUID) {
		healthECGThriftService.deleteEcgInfoOfCommitLose(ecgUUID);
	}

	/**
	 * 停止蓝牙测量
	 */
	private void stopBroadcast() {
		// Stops whichever sensor connectDriverMeasure assigned last.
		stopMeasure(sensor);
	}

	/**
	 * 停止设备的当前测量并关闭设备的连接
	 */
	private void stopMeasure(Sensor sensor) {
		Log.i(ECGMeasureActivity.class.getName(), "Sensor stopMeasure");
		// 停止测量
		connectMeasure.stopMeasure(sensor);
	}

	/**
	 * The only action registered in onStart is ACTION_STATE_CHANGED, and any such change, whether
	 * on or off, leads to connectDriver, which checks isEnabled itself.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override 
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				connectDriver();
			}
		}
	};

}
