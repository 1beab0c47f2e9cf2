/*
 * Runs the patient main screen: a title bar with a device-list button, two tabs that swap a
 * records fragment or a measurement fragment into flContent, and a logout/exit dialog. Each resume
 * searches the bonded Bluetooth devices for ECG sensors with known name prefixes and starts a
 * measurement on each through the shared ConnectMeasure. Lead data collects in ecgDataMap until
 * every lead named by the EcgLead has arrived. A worker thread then builds an EcgInfoObject,
 * stores it locally and uploads it through the injected HealthECGThriftService. Results return
 * through the shared main-thread handler, which opens the result screen or schedules a new search.
 */
package xk.ECGTUtil.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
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

import xk.Measure.activity.BluetoothDeviceListControlActivity;
import xk.Measure.activity.ElectrocardiogramForPatientActivity;
import xk.Measure.bluetooth.ConnectMeasure;
import xk.Measure.bluetooth.ECGTSensorEventInterface;
import xk.Record.fragment.RecordForPatientFragment;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.ECGTelemonitorUtil;
import xk.ecgtelemonitor.R;

/**
 * 程序主界面，主要放置标题显示，以及fragment的添加
 *
 */
@ContentView(R.layout.activity_ecgt_tab_for_patient)
public class ECGTelemonitorFragmentForPatientActivity extends BaseActivity {

    /**
     * One spinner dialog is reused for every status message; showBlutoothDialog swaps its text and
     * cancelability.
     */
    private ProgressDialog progressDialog;
    private FragmentManager fragmentManager;
    private RecordForPatientFragment recordFragment;
    private OtherFragment otherFragment;
    private Dialog closeAppDialog;
    /**
     * Starts on the records tab, matching the fragment added in initWidget. onResume and the
     * broadcast receiver rebuild the records fragment only while this equals FRAGMENT_PAGE_RECORD.
     */
    private int fragmentPage = 1001;
    private static final int FRAGMENT_PAGE_RECORD = 1001;        //我的记录
    private static final int FRAGMENT_PAGE_MEASURE = 1000;        //心电测量
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the sensor last passed to connectDriverMeasure. With several sensors only the last
     * posted one stays here, and stopBroadcast stops only that one.
     */
    private Sensor sensor;
    private ConnectMeasure connectMeasure;
    /**
     * Maps lead name to samples, merged across the onDataChanged calls of one measurement.
     * initBluetooth resets it to an empty map, and it becomes null once a save finishes.
     */
    private Map<String, List<Integer>> ecgDataMap;

    @ViewInject(R.id.ivMeasure)
    private ImageView ivMeasure;
    @ViewInject(R.id.tvMeasure)
    private TextView tvMeasure;
    @ViewInject(R.id.ivHistory)
    private ImageView ivHistory;
    @ViewInject(R.id.tvHistory)
    private TextView tvHistory;
    @ViewInject(R.id.flContent)
    private FrameLayout flContent;
    /**
     * Also handed to the application in onCreate and to every records fragment this screen
     * creates.
     */
    @ServiceInject
    private HealthECGThriftService healthECGThriftService;

    /**
     * Counts onDataChanged calls in the current measurement and is compared with the number of
     * lead names to decide when a recording is complete.
     */
    private int ecgLeadCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        ECGTApplication.addActivityList(this);
        setTitleLayout();
        // initWidget creates fragmentManager, recordFragment, progressDialog and closeAppDialog,
        // which onResume, the back key and the title click all use.
        initWidget();
        ECGTApplication.getInstance().setHealthECGThriftService(healthECGThriftService);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver only rebuilds fragments
        // while the activity is visible.
        IntentFilter intentFilter = new IntentFilter("BROADCAST_UPDATE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(ECGTelemonitorFragmentForPatientActivity.class.getName(), "onResume()");
        // Each resume starts a fresh search. Reconnect timers posted before this are removed when
        // the search restarts.
        isECGAdapterDisconnect = true;

        // A new records fragment replaces the old one on each resume, so the record list is
        // rebuilt whenever the screen returns to the records tab.
        if (fragmentPage == FRAGMENT_PAGE_RECORD)
            fragmentManager.beginTransaction().replace(R.id.flContent, recordFragment =
                    new RecordForPatientFragment(this,healthECGThriftService)).commit();
        initBluetooth();
    }

    /**
     * 退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back opens the logout/exit dialog instead of finishing the activity; returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAppDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onStop() {
        unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending search, reconnect check and post-upload retry on the shared
        // handler so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // Stops measuring only on the sensor stored in the field.
        stopBroadcast();
        Log.i(ECGTelemonitorFragmentForPatientActivity.class.getName(), "onDestroy()");
        super.onDestroy();
    }

    /**
     * 设置标题栏数据
     */
    @Override
    public void setTitleLayout() {
        // The title shows the logged-in user's nickname, and tapping it opens the same dialog as
        // the back key.
        setTitleName(ECGTelemonitorUtil.getLoginUserInfoListWithLogined().getNickName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAppDialog.show();
            }
        });
        //显示按钮
        setActionShow(true);
        // Bluetooth is switched on here and again in initBluetooth. Without an adapter only a
        // toast appears; initBluetooth later shows its own dialog.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null)
            bluetoothAdapter.enable();
        else
            Toast.makeText(this, "您的设备没有蓝牙功能，将无法使用后续功能", Toast.LENGTH_LONG).show();
    }

    /**
     * 显示右上角按钮
     */
    private void setActionShow(boolean isShow) {
        // The "我的设备" button opens the device list with the login role "Patient"; the measurement
        // tab hides it.
        setActionButton(isShow, R.drawable.button_bg_layout_blue, "我的设备", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ECGTelemonitorFragmentForPatientActivity.this, BluetoothDeviceListControlActivity.class);
                intent.putExtra("intent_login_role", "Patient");
                startActivity(intent);
            }
        }, false);
    }

    /**
     * 程序初始化
     */
    @Override
    @SuppressLint("InflateParams")
    public void initWidget() {
        // The ConnectMeasure comes from the application object, and every sensor connection and
        // stop goes through it.
        connectMeasure = ECGTApplication.getInstance().getConnectMeasure();
        fragmentManager = getSupportFragmentManager();
        // The first fragment is added once; every later tab switch, resume or broadcast uses
        // replace on the same container.
        fragmentManager.beginTransaction().add(R.id.flContent, recordFragment =
                new RecordForPatientFragment(this, healthECGThriftService)).commit();
        // No message is set here; showBlutoothDialog sets it before each show.
        progressDialog = new ProgressDialog(this, android.R.style.Theme_DeviceDefault_Dialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("状态提示");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
        View viewContent = LayoutInflater.from(this).inflate(R.layout.dialog_colse_app, null);
        builder.setView(viewContent);
        ((TextView) viewContent.findViewById(R.id.tvLoginOut)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If logout throws, the trace is printed and the finally block still dismisses
                    // the dialog and opens the login screen.
                    ECGTelemonitorUtil.loginOut();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (closeAppDialog != null)
                        closeAppDialog.dismiss();
                    startActivity(new Intent(ECGTelemonitorFragmentForPatientActivity.this, LoginActivity.class));
                }
            }
        });
        ((TextView) viewContent.findViewById(R.id.tvExitApp)).setOnClickListener(new
                                                                                         View.OnClickListener() {
                                                                                             @Override
                                                                                             public void onClick(View v) {
                                                                                                 try {
                                                                                                     // A failure to end the app is only logged; the
                                                                                                     // dialog stays open.
                                                                                                     ECGTApplication.killApp();
                                                                                                 } catch (Exception e) {
                                                                                                     Log.e(ECGTelemonitorFragmentForPatientActivity.class.getName(), "System.exit(0) Error!");
                                                                                                     e.printStackTrace();
                                                                                                 }
                                                                                             }
                                                                                         });
        // Built once here and reused by the back key and the title click.
        closeAppDialog = builder.create();
    }

    /**
     * 显示对话框提示
     *
     * @param shows 提示显示信息
     */
    private void showBlutoothDialog(String shows) {
        // While data is being received or uploaded the user cannot dismiss the dialog; any other
        // message, such as "正在搜索心电设备...", can be cancelled.
        if ("心电数据接收中...".equals(shows) || "心电数据正在上传云端...".equals(shows)) {
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(shows);
        // Calling show on a dialog that is already showing just leaves it up with the new message.
        progressDialog.show();
        Log.i("蓝牙状态提示：", shows);
    }

    @Override
    public void expansionActions(boolean isShows) {

    }


    /**
     * 测量按钮，打开测量页面
     *
     * @param view 测量按钮
     */
    @OnClick(R.id.llMeasure)
    public void onTvMeasureClick(View view) {
        // Hides the device-list button while measuring.
        setActionShow(false);
        fragmentManager.beginTransaction().replace(R.id.flContent, otherFragment =
                new OtherFragment(this)).commit();
        // With this value onResume and the broadcast receiver leave the measurement tab in place.
        fragmentPage = FRAGMENT_PAGE_MEASURE;
        ivMeasure.setImageResource(R.drawable.patient_list_selected);
        tvMeasure.setTextColor(getResources().getColor(R.color.color_green));
        ivHistory.setImageResource(R.drawable.ecg_history_pass);
        tvHistory.setTextColor(getResources().getColor(R.color.color_gray));
    }

    /**
     * 记录按钮，查看历史记录页面
     *
     * @param view 记录按钮
     */
    @OnClick(R.id.llHistory)
    public void onTvHistoryClick(View view) {
        // Brings back the device-list button and a freshly created records fragment.
        setActionShow(true);
        fragmentManager.beginTransaction().replace(R.id.flContent, recordFragment =
                new RecordForPatientFragment(this, healthECGThriftService)).commit();
        fragmentPage = FRAGMENT_PAGE_RECORD;
        ivHistory.setImageResource(R.drawable.ecg_history_selected);
        tvHistory.setTextColor(getResources().getColor(R.color.color_green));
        ivMeasure.setImageResource(R.drawable.patient_list_spass);
        tvMeasure.setTextColor(getResources().getColor(R.color.color_gray));
    }

    /**
     * 蓝牙初始化
     */
    private void initBluetooth() {
        // Without an adapter no search runs; only the message is shown.
        if (bluetoothAdapter == null) {
            showBlutoothDialog("设备无蓝牙功能，无法使用心电测量");
        } else {
            bluetoothAdapter.enable();
            // Resets all per-measurement state: pending reconnect checks and upload retries are
            // cancelled, the sample map and lead count start empty, and the disconnect flag is set
            // so new timers can fire.
            handler.removeCallbacksAndMessages(null);
            ecgDataMap = new HashMap<>();
            ecgLeadCount = 0;
            isECGAdapterDisconnect = true;
            showBlutoothDialog("正在搜索心电设备...");
            connectDriver();
        }
    }

    /**
     * 连接已配对的心电设备
     */
    @SuppressLint("InlinedApi")
    private void connectDriver() {
        // enable() is asynchronous, so right after it isEnabled may still be false; then no sensor
        // is connected and the searching message stays up.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            List<Sensor> sensorList = getECGDeiverSensor();
            if (sensorList == null || sensorList.size() == 0) {
                showBlutoothDialog("没有可连接的心电设备！");
            } else {
                showBlutoothDialog("心电设备连接等待中...");
                connectDriverListMeasure(sensorList);
            }
        }
    }

    /**
     * 获取心电设备
     */
    private List<Sensor> getECGDeiverSensor() {
        List<Sensor> sensorList = new ArrayList<>();
        // Only bonded devices are considered; no discovery runs, so a sensor must be paired
        // beforehand.
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            // 如果有已经配对的设备
            for (BluetoothDevice device : pairedDevices) {
                String deviceName = device.getName();
                // A name such as "HV12L_07" is cut at the underscore and rebuilt as "HV12L_", so
                // all devices of that kind share one sensor name.
                if (deviceName != null && deviceName.indexOf("HV12L_") == 0) {
                    Sensor sensor = new Sensor(device.getAddress(), deviceName.split("[_]")[0] + "_");
                    sensor.setType(1002);
                    sensorList.add(sensor);
                } else if (deviceName != null && deviceName.indexOf("HVP12-8BT") == 0) {
                    Sensor sensor = new Sensor(device.getAddress(), deviceName);
                    sensor.setType(1002);
                    sensorList.add(sensor);
                }
            }
        }
        return sensorList;
    }

    /**
     * Created with the activity on the main thread. Every UI update from the worker thread and
     * every timer goes through it, so removeCallbacksAndMessages(null) cancels all of them at
     * once.
     */
    private Handler handler = new Handler();

    /**
     * 循环注册心电设备
     */
    private void connectDriverListMeasure(List<Sensor> sensorList) {
        // Each connection is posted separately, so they run one after another on the main thread
        // after the current call returns.
        for (final Sensor sensor : sensorList) {
            Log.i(ECGTelemonitorFragmentForPatientActivity.class.getName(), "connect sensor is " + sensor.getSensorName());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connectDriverMeasure(sensor);
                }
            });
        }
    }

    /**
     * 注册心电设备
     *
     * @param sensor 心电设备
     */
    private void connectDriverMeasure(final Sensor sensor) {
        Log.i(ECGTelemonitorFragmentForPatientActivity.class.getName(), "Sensor connectDriverMeasure");
        // Overwrites the field with each sensor in turn.
        this.sensor = sensor;
        connectMeasure.connectDriverMeasure(sensor, new ECGTSensorEventInterface() {
            @Override
            public void onStateChanged(Sensor sensor, int current, int old) {
                // Sensor state 4 is the only state that switches the dialog to the receiving
                // message.
                if (sensor.getSensorState() == 4) {
                    showBlutoothDialog("心电数据接收中...");
                }
                //重连机制
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isECGAdapterDisconnect) {
                            showBlutoothDialog("心电设备异常断开，请重新测量。");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initBluetooth();
                                }
                            }, 3 * 1000 * 2);
                        }
                    }
                }, 60 * 1000);
            }

            @Override
            public void onDataChanged(final Sensor sensor, Object data) {
                Log.i(ECGTelemonitorFragmentForPatientActivity.class.getName(), "*********onDataChanged***********");
                if (sensor != null) {
                    final String deviceName = sensor.getSensorName();
                    final EcgLead ecgLead = (EcgLead) data;
                    // The map is null after a previous save finished, so it is recreated for the
                    // next recording.
                    if (ecgDataMap == null)
                        ecgDataMap = new HashMap<>();
                    // The count rises by one per call, however many leads the call's map holds.
                    ecgLeadCount++;
                    Map<String, List<Integer>> map = ecgLead.getEcgData();
                    Set<String> deviceNameList = map.keySet();
                    // A lead name that arrives again replaces its earlier samples.
                    for (Iterator<String> iterator = deviceNameList.iterator(); iterator.hasNext(); ) {
                        String iterDevice = iterator.next();
                        ecgDataMap.put(iterDevice, map.get(iterDevice));
                    }
                    // A recording is complete when the call count equals the number of lead names;
                    // with 12 names the 12th call triggers the save.
                    if (ecgLead.getLeadNames().size() == ecgLeadCount) {
                        stopMeasure(sensor);
                        // Clearing the flag makes every pending 60-second check do nothing.
                        isECGAdapterDisconnect = false;
                        //数据转换为数据库存储的数据格式
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                EcgInfoObject ecgInfo = new EcgInfoObject();
                                // One millisecond timestamp, as a decimal string, fills all three
                                // time fields.
                                long timeStamp = new Date().getTime();
                                ecgInfo.setOptTime(String.valueOf(timeStamp));
                                ecgInfo.setDriverTime(String.valueOf(timeStamp));
                                ecgInfo.setCollectionTime(String.valueOf(timeStamp));
                                ecgInfo.setSourceTypeCode("2");
                                ecgInfo.setSourceOrg("示例机构");
                                ecgInfo.setEquCode(deviceName);
                                List<EcgInfoDetailObject> ecgDetailList = new ArrayList<>();
                                // Leads follow the order of getLeadNames; a name with no collected
                                // samples gives an empty string.
                                for (int index = 0; index < ecgLeadCount; index++) {
                                    String ecgName = ecgLead.getLeadNames().get(index);
                                    List<Integer> ecgList = ecgDataMap.get(ecgName);
                                    int ecgDataSize = ecgList == null ? 0 : ecgList.size();
                                    StringBuilder ecgDataBuild = new StringBuilder();
                                    // Samples are joined with commas without a trailing one, e.g.
                                    // [3, -1, 7] becomes "3,-1,7".
                                    for (int i = 0; i < ecgDataSize; i++) {
                                        ecgDataBuild.append(ecgList.get(i));
                                        if (i != ecgDataSize - 1)
                                            ecgDataBuild.append(",");
                                    }
                                    EcgInfoDetailObject ecgInfoDetailObject = new EcgInfoDetailObject();
                                    ecgInfoDetailObject.setEcgLead(ecgDataBuild.toString());
                                    // This is a prefix match on the sensor name. An HV12L_ sensor
                                    // falls through to the else branch.
                                    if (deviceName != null && deviceName.indexOf("HVP12-8BT") == 0) {
                                        // These sampling and range constants are stored as strings
                                        // with each lead and depend only on the sensor name.
                                        ecgInfoDetailObject.setAdRate("375");
                                        ecgInfoDetailObject.setAdAccuracy("51");
                                        ecgInfoDetailObject.setRangeMax("128");
                                        ecgInfoDetailObject.setRangeMin("-127");
                                    } else {
                                        ecgInfoDetailObject.setAdRate("500");
                                        ecgInfoDetailObject.setAdAccuracy("786");
                                        ecgInfoDetailObject.setRangeMax("1966");
                                        ecgInfoDetailObject.setRangeMin("-1966");
                                    }
                                    ecgInfoDetailObject.setEcgLeadType(ecgName);
                                    ecgDetailList.add(ecgInfoDetailObject);
                                }
                                ecgInfo.setEcgDetailList(ecgDetailList);
                                //数据库存储心电相关信息
                                final String ecgUUID = saveECGDateToTempDatabase(ecgInfo, ECGTApplication.getLoginUserInfoService()
                                        .getLoginUserInfoListWithLogined().getPhrcode());
                                // Offline, the message and state reset happen on the main thread
                                // and no upload is attempted.
                                if (!ECGTelemonitorUtil.isConnectingToInternet(ECGTelemonitorFragmentForPatientActivity.this)) {
                                    Looper.prepare();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showBlutoothDialog("无网络，数据已在本地保存");
                                            ecgDataMap = null;
                                            ecgLeadCount = 0;
                                        }
                                    });
                                    // On the offline path the local copy stays in place.
                                    return;
                                }
                                // The upload message is posted before the blocking call so the
                                // user sees it while it runs.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showBlutoothDialog("心电数据正在上传云端...");
                                    }
                                });
                                // Blocks this worker thread until the service replies; the result
                                // is examined on the main thread.
                                final EcgInfoObject savedEcgInfo = healthECGThriftService.saveECG(ecgInfo, ECGTApplication.getLoginUserInfoService()
                                        .getLoginUserInfoListWithLogined().getPhrcode());
                                Looper.prepare();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopMeasure(sensor);
                                        // A null result or a missing record id counts as failure:
                                        // the message is shown and a new search starts after 8000
                                        // ms, with the local copy kept.
                                        if (savedEcgInfo == null || savedEcgInfo.getRecordId() == null) {
                                            showBlutoothDialog("心电数据上传失败");
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    initBluetooth();
                                                }
                                            }, 8000);
                                        } else {
                                            //展示结果
                                            Intent intent = new Intent(ECGTelemonitorFragmentForPatientActivity.this, ElectrocardiogramForPatientActivity.class);
                                            intent.putExtra("intent_ecg_id", savedEcgInfo.getRecordId() == null ? "ecgid" : savedEcgInfo.getRecordId());
                                            intent.putExtra("intent_electrocardiogram_url", savedEcgInfo.getEcgUrl() == null ? "http://www.baidu.com" : savedEcgInfo.getEcgUrl());
                                            //如果上传成功，删除临时数据库的信息
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    deleteECGDataFormTempDatabase(ecgUUID);
                                                }
                                            }).start();
                                            showBlutoothDialog("心电数据上传成功");
                                            progressDialog.dismiss();
                                            // Opens the result screen with the record id and chart
                                            // URL from the service.
                                            startActivity(intent);
                                        }
                                        // Clearing and nulling the map ends this recording; the
                                        // next onDataChanged recreates it, and the count starts
                                        // again from zero.
                                        ecgDataMap.clear();
                                        ecgDataMap = null;
                                        ecgLeadCount = 0;
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }

            @Override
            public void onBatteryLevelChanged(Sensor sensor, int batteryLevel) {
            }
        });
    }

    /**
     * On BROADCAST_UPDATE the records fragment is rebuilt. commitAllowingStateLoss lets the commit
     * go through even after the activity state has been saved, where commit would throw.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragmentPage == FRAGMENT_PAGE_RECORD)
                fragmentManager.beginTransaction().replace(R.id.flContent, recordFragment =
                        new RecordForPatientFragment(ECGTelemonitorFragmentForPatientActivity.this,
                                healthECGThriftService)).commitAllowingStateLoss();
        }
    };

    /**
     * 停止当前测量
     */
    private void stopBroadcast() {
        // Uses the sensor field, so only the most recently connected sensor is stopped.
        stopMeasure(sensor);
    }

    /**
     * 停止测量
     */
    private void stopMeasure(Sensor sensor) {
        Log.i(ECGTelemonitorFragmentForPatientActivity.class.getName(), "Sensor stopMeasure");
        connectMeasure.stopMeasure(sensor);
    }

    /**
     * True while no complete recording has arrived since the last search; the delayed checks in
     * onStateChanged read it.
     */
    private boolean isECGAdapterDisconnect = true;

    /**
     * 保存心电数据到数据库
     */
    private String saveECGDateToTempDatabase(EcgInfoObject ecgInfo, String phrCode) {
        // Stores the record in the service's local store and returns the key used later to delete
        // it.
        return healthECGThriftService.saveEcgInfoOfCommitLose(ecgInfo, phrCode, null);
    }

    /**
     * 删除数据库里的心电内容
     */
    private void deleteECGDataFormTempDatabase(String ecgUUID) {
        // Removes the locally stored record saved under this key.
        healthECGThriftService.deleteEcgInfoOfCommitLose(ecgUUID);
    }
}
