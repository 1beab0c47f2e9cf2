/*
 * Shows Bluetooth devices as rows holding only each device's name, inflated from the sensor item
 * layout. replaceData swaps in a new list and triggers a redraw; rows get no click listeners here.
 */
package xk.Measure.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xk.ecgtelemonitor.R;

public class SelectECGDescriptionAdapter extends BaseAdapter {
	public static final String ECG_DEVICE_NAME_DEVICEDESCRIPTION = "ECG_DEVICE_NAME_DEVICEDESCRIPTION";

	private Context context;
	private LayoutInflater layoutInflater;
	private List<BluetoothDevice> ecgDeviceList;

	public SelectECGDescriptionAdapter(Context context,
			List<BluetoothDevice> ecgDeviceList) {
		this.context = context;
		this.ecgDeviceList = ecgDeviceList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows; getItem and getView still assume a non-null list.
		return ecgDeviceList == null ? 0 : ecgDeviceList.size();
	}

	@Override
	public Object getItem(int position) {
		return ecgDeviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The given list is stored as is, not copied, so later changes the caller makes to it appear
	 * after the next notify.
	 */
	public void replaceData(List<BluetoothDevice> ecgDeviceList) {
		this.ecgDeviceList = ecgDeviceList;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BluetoothDevice ecgDevice = ecgDeviceList.get(position);

		final ViewHolder viewHolder;
		// A view without a tag is inflated again, so only views tagged here are cast back to the
		// holder.
		if (convertView == null || convertView.getTag() == null) {
			convertView = layoutInflater.inflate(R.layout.adapter_item_sensor,
					null);

			viewHolder = new ViewHolder();
			viewHolder.tvECGDeviceName = (TextView) convertView
					.findViewById(R.id.tvECGDeviceName);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The name is set on every bind, so a recycled row never keeps the previous device's name.
		viewHolder.tvECGDeviceName.setText(ecgDevice.getName());

		return convertView;
	}

	public static class ViewHolder {
		public TextView tvECGDeviceName;
	}
}
