/*
 * Lists a patient's paired Bluetooth ECG devices, binding each row of a recycled item layout to an
 * icon and labels chosen from the device name. Tapping a row opens ECGMeasureActivity with the
 * patient code and device name, but only when the logged-in role equals "LOGIN_ROLE_DOCTOR". A
 * long press stores the row's device in cancelDevice and shows the confirmation dialog that the
 * constructor builds once. Confirming calls delectECGBlutoothDevice, which invokes removeBond by
 * reflection. On success it waits on a worker thread, then posts a toast and the callback through
 * the handler.
 */
package xk.Measure.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import cyvofen.frame.widget.Toast;

import xk.Measure.activity.ECGMeasureActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.OnClickedCallback;
import xk.ecgtelemonitor.R;

/**
 * 已配对心电设备列表
 * 
 */
public class BluetoothECGListControlAdapter extends BaseAdapter {
	public static final String ECG_DEVICE_NAME_DEVICEDESCRIPTION = "ECG_DEVICE_NAME_DEVICEDESCRIPTION";

	private Context context;
	private LayoutInflater layoutInflater;
	private List<BluetoothDevice> ecgBluetoothDeviceList;
	private String patientPhrcode;

	/**
	 * Bound to the looper of the thread that builds the adapter; the worker thread in
	 * delectECGBlutoothDevice posts its toast and callback through it.
	 */
	private Handler handler = new Handler();
	/**
	 * Shared between the long-press listener, which sets it, and the dialog's confirm button,
	 * which reads it; reset to null after every removal attempt.
	 */
	private BluetoothDevice cancelDevice;
	private AlertDialog alertDialog;
	private OnClickedCallback onClickedCallback;

	public BluetoothECGListControlAdapter(Context context,
			List<BluetoothDevice> ecgBluetoothDeviceList,
			String patientPhrcode, OnClickedCallback onClickedCallback) {
		this.context = context;
		this.ecgBluetoothDeviceList = ecgBluetoothDeviceList;
		this.patientPhrcode = patientPhrcode;
		this.onClickedCallback = onClickedCallback;
		layoutInflater = LayoutInflater.from(context);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("取消蓝牙心电设备配对");
		builder.setMessage("您确定要取消此蓝牙心电设备配对吗？");
		// The negative button carries the confirm label, so pressing it is what removes the
		// pairing.
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				delectECGBlutoothDevice(cancelDevice);
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog = builder.create();
	}

	public void updateAdapter(List<BluetoothDevice> ecgBluetoothDeviceList) {
		this.ecgBluetoothDeviceList = ecgBluetoothDeviceList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, but getItem and getView still assume a non-null list.
		return ecgBluetoothDeviceList == null ? 0 : ecgBluetoothDeviceList
				.size();
	}

	@Override
	public Object getItem(int position) {
		return ecgBluetoothDeviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BluetoothDevice ecgBluetoothDevice = ecgBluetoothDeviceList
				.get(position);
		final String ecgDeviceName = ecgBluetoothDevice.getName();

		final ViewHolder viewHolder;
		// A recycled view without a tag is inflated again, so the holder cast in the else branch
		// only ever runs on views this adapter tagged.
		if (convertView == null || convertView.getTag() == null) {
			convertView = layoutInflater.inflate(R.layout.adapter_item_ecg,
					null);

			viewHolder = new ViewHolder();
			viewHolder.rlBackground = (RelativeLayout) convertView
					.findViewById(R.id.rlBackground);
			viewHolder.ivECGDevice = (ImageView) convertView
					.findViewById(R.id.ivECGDevice);
			viewHolder.tvECGName = (TextView) convertView
					.findViewById(R.id.tvECGName);
			viewHolder.tvECGInfo = (TextView) convertView
					.findViewById(R.id.tvECGInfo);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A name containing "HV12L_" anywhere matches the professional model, while only the exact
		// name "HVP12-8BT" matches the personal one; any other name sets nothing, so a recycled
		// row keeps its previous device's icon and text.
		if (ecgDeviceName != null && ecgDeviceName.indexOf("HV12L_") >= 0) {
			viewHolder.ivECGDevice.setImageResource(R.drawable.img_part_12l);
			viewHolder.tvECGName.setText("专业版同步12导联心电仪");
			viewHolder.tvECGInfo.setText("设备名称：" + ecgDeviceName);
		} else if ("HVP12-8BT".equals(ecgDeviceName)) {
			viewHolder.ivECGDevice.setImageResource(R.drawable.img_part_128i);
			viewHolder.tvECGName.setText("个人版12导联心电仪");
			viewHolder.tvECGInfo.setText("设备名称：" + ecgDeviceName);
		}

		// Listeners are replaced on every bind, so a recycled row acts on the device at its
		// current position rather than the one it showed before.
		viewHolder.rlBackground.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("LOGIN_ROLE_DOCTOR".equals(ECGTApplication
						.getLOGIN_ROLE())) {
					final Intent intent = new Intent(context,
							ECGMeasureActivity.class);
					intent.putExtra("intent_patient_phrcode", patientPhrcode);
					intent.putExtra("intent_ecg_device_name", ecgDeviceName);
					context.startActivity(intent);
				}
			}
		});

		viewHolder.rlBackground.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Set before show so that the confirm button acts on this row's device.
				cancelDevice = ecgBluetoothDevice;
				alertDialog.show();

				// Returning true consumes the long press, so the click listener does not also
				// start a measurement.
				return true;
			}
		});

		return convertView;
	}

	public static class ViewHolder {
		public RelativeLayout rlBackground;
		public ImageView ivECGDevice;
		public TextView tvECGName;
		public TextView tvECGInfo;
	}

	/**
	 * 取消蓝牙配对
	 */
	private void delectECGBlutoothDevice(BluetoothDevice ecgBluetoothDevice) {
		try {
			// removeBond is reached by reflection; if it cannot be found or invoked, the exception
			// is printed and the failure message is shown.
			Method removeBondMethod = ecgBluetoothDevice.getClass().getMethod("removeBond");
			// A true result takes the delayed-success path below; false shows the failure toast at
			// once.
			Boolean returnValue = (Boolean) removeBondMethod.invoke(ecgBluetoothDevice);
			if (returnValue) {
				// The loop compares whole seconds and exits once the difference exceeds 1.
				// Starting at second 100, it stops at second 102, so the delay is between just
				// over one and two seconds depending on where in second 100 it began.
				new Thread(new Runnable() {
					@Override
					public void run() {
						boolean run = true;
						long startTime = System.currentTimeMillis() / 1000;
						long endTime = System.currentTimeMillis() / 1000;
						while (run) {
							if (endTime - startTime > 1) {
								run = false;
								// The toast and callback run through the handler rather than
								// directly on this worker thread.
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.showToast(context, "删除配对记录成功",
												 true);
										// The callback is optional; when it is null, only the
										// toast is shown.
										if (onClickedCallback != null) {
											onClickedCallback.onClicked();
										}
									}
								});
							} else {
								endTime = System.currentTimeMillis() / 1000;
							}
						}
					}
				}).start();
			} else {
				Toast.showToast(context, "删除配对记录失败", true);
			}

		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Toast.showToast(context, "删除配对记录失败", true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Toast.showToast(context, "删除配对记录失败", true);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Toast.showToast(context, "删除配对记录失败", true);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Toast.showToast(context, "删除配对记录失败", true);
		} finally {
			// Cleared after either result of removeBond, and also when reflection throws.
			cancelDevice = null;
		}

	}
}
