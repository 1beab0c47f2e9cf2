/*
 * Lists the supported ECG device models from plain name strings, using the same item layout and
 * holder pattern as the paired-device list. Only entries exactly equal to "HV12L_" or "HVP12-8BT"
 * get an icon, a label and a click listener. A click goes through startToECGDeviceDescription,
 * which closes the hosting dialog and fires the callback. It then opens ECGDeviceSelectActivity
 * with the chosen name under the ECG_DEVICE_NAME_DEVICEDESCRIPTION extra.
 */
package xk.Measure.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import xk.Measure.activity.ECGDeviceSelectActivity;
import xk.ecg_telemonitor.OnClickedCallback;
import xk.ecgtelemonitor.R;

/**
 * 支持的心电设备
 * 
 */
public class SelectECGAdapter extends BaseAdapter {
	public static final String ECG_DEVICE_NAME_DEVICEDESCRIPTION = "ECG_DEVICE_NAME_DEVICEDESCRIPTION";

	private Context context;
	private LayoutInflater layoutInflater;
	private List<String> ecgDeviceNameList;
	/**
	 * May be null; when set, it is dismissed before the next screen opens.
	 */
	private Dialog dialog;
	private OnClickedCallback onClickedCallback;

	public SelectECGAdapter(Context context, List<String> ecgDeviceNameList,
			Dialog dialog, OnClickedCallback onClickedCallback) {
		this.context = context;
		this.ecgDeviceNameList = ecgDeviceNameList;
		this.dialog = dialog;
		this.onClickedCallback = onClickedCallback;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, but getItem and getView assume a non-null list.
		return ecgDeviceNameList == null ? 0 : ecgDeviceNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return ecgDeviceNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String ecgDeviceName = ecgDeviceNameList.get(position);

		final ViewHolder viewHolder;
		// A view without a tag is inflated fresh, so the cast in the else branch only sees holders
		// this adapter stored.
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

		// Unlike the paired-device list, this is an exact match. The info line shows a model label
		// that drops the trailing "_" or "BT". Any other name leaves the row's views and listener
		// as they were, including those left over from a recycled row.
		if ("HV12L_".equals(ecgDeviceName)) {
			viewHolder.ivECGDevice.setImageResource(R.drawable.img_part_12l);
			viewHolder.tvECGName.setText("专业版同步12导联心电仪");
			viewHolder.tvECGInfo.setText("型号：" + "HV12L");

			viewHolder.rlBackground.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startToECGDeviceDescription(ecgDeviceName);
				}
			});
		} else if ("HVP12-8BT".equals(ecgDeviceName)) {
			viewHolder.ivECGDevice.setImageResource(R.drawable.img_part_128i);
			viewHolder.tvECGName.setText("个人版12导联心电仪");
			viewHolder.tvECGInfo.setText("型号：" + "HVP12-8");

			viewHolder.rlBackground.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startToECGDeviceDescription(ecgDeviceName);
				}
			});
		}

		return convertView;
	}

	public static class ViewHolder {
		public RelativeLayout rlBackground;
		public ImageView ivECGDevice;
		public TextView tvECGName;
		public TextView tvECGInfo;
	}

	private void startToECGDeviceDescription(String selectedEcgDeviceName) {
		// The order is: close the dialog, notify the callback, then start the activity.
		if (dialog != null) {
			dialog.dismiss();
		}

		if (onClickedCallback != null) {
			onClickedCallback.onClicked();
		}

		Intent intent = new Intent(context, ECGDeviceSelectActivity.class);
		// The raw list entry, such as "HV12L_", is passed, not the model label shown in the row.
		intent.putExtra(ECG_DEVICE_NAME_DEVICEDESCRIPTION,
				selectedEcgDeviceName);
		context.startActivity(intent);
	}
}
