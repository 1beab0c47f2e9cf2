/*
 * List adapter that shows each patient's name and identity card number. Tapping a row starts
 * BluetoothDeviceListControlActivity with that patient's phrcode in the "intent_patient_phrcode"
 * extra. The list is held by reference, and updateAdapter swaps it and calls notifyDataSetChanged
 * so the list redraws.
 */
package xk.Measure.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xk.Measure.activity.BluetoothDeviceListControlActivity;
import xk.ecgtelemonitor.R;
import xk.service.patient.PatientObject;

/**
 * 医生可测量的患者列表；点击一行打开该患者的心电设备列表
 */
public class MeasurePatientAdapter extends BaseAdapter {

	private Context context;
	private List<PatientObject> patientList;
	private LayoutInflater layoutInflater;

	public MeasurePatientAdapter(Context context, List<PatientObject> patientList) {
		this.context = context;
		this.patientList = patientList;
		layoutInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem and getView index the list directly, which is fine
		// as long as they are only asked for positions below getCount.
		return patientList == null ? 0 : patientList.size();
	}

	@Override
	public Object getItem(int position) {
		return patientList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and change when updateAdapter
		// swaps the list.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PatientObject patientObject = patientList.get(position);
		// Reuses convertView when the list recycles a row. New rows are inflated without a parent,
		// which is why InflateParams is suppressed.
		View view = convertView == null ? layoutInflater.inflate(R.layout.adapter_measure_patient_item, null) : convertView;
		((TextView) view.findViewById(R.id.tvPatientName)).setText(patientObject.getName());
		((TextView) view.findViewById(R.id.tvIdentityCardNumber)).setText(patientObject.getIdentityCardNumber());
		// A fresh listener is set on every bind, so a recycled row opens the patient it shows now,
		// not the one it was first built for.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选择心电设备后为该患者测量
				Intent intent = new Intent(context, BluetoothDeviceListControlActivity.class);
				intent.putExtra("intent_patient_phrcode", patientObject.getPhrcode());
				context.startActivity(intent);
			}
		});
		return view;
	}

	public void updateAdapter(List<PatientObject> patientList) {
		this.patientList = patientList;
		notifyDataSetChanged();
	}
}
