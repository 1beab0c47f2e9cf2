/*
 * Supplies list rows for a doctor's view of ECG records, joining each record with its patient's
 * details through a map keyed by patient code. Each row shows the patient's name, the measurement
 * time and the identity card number. The time turns red when the advice state is neither 1 nor 3.
 * Tapping a row opens ElectrocardiogramActivity with the record's ECG id and electrocardiogram
 * URL. updateAdapter swaps both the list and the map together and then refreshes the list.
 */
package xk.Record.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cyvofen.service.ecg.HealthEcgObject;

import xk.Measure.activity.ElectrocardiogramActivity;
import xk.ecgtelemonitor.R;
import xk.service.patient.PatientObject;

public class RecordForDoctorAdapter extends BaseAdapter {

	private Context context;
	private List<HealthEcgObject> ecgObjectList;
	/**
	 * Every record's patient code is expected to have an entry here, because getView uses the
	 * looked-up patient directly.
	 */
	private Map<String, PatientObject> patitentMap;// 患者编码到患者信息的映射
	private LayoutInflater layoutInflater;

	public RecordForDoctorAdapter(Context context, List<HealthEcgObject> ecgObjectList, Map<String, PatientObject> patitentMap) {
		this.context = context;
		this.ecgObjectList = ecgObjectList;
		this.patitentMap = patitentMap;
		layoutInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		return ecgObjectList == null ? 0 : ecgObjectList.size();
	}

	@Override
	public Object getItem(int position) {
		return ecgObjectList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HealthEcgObject ecgObject = ecgObjectList.get(position);
		// A fresh row is inflated on every call and convertView is ignored. Because of this, rows
		// in state 1 or 3 never inherit a red colour from another row and need no reset.
		View view = layoutInflater.inflate(R.layout.adapter_record_item, null);
		PatientObject patientObject = patitentMap.get(ecgObject.getPaientCode());

		TextView tvPatientName = (TextView) view.findViewById(R.id.tvPatientName);
		tvPatientName.setText(patientObject.getName());

		// Only states 1 and 3 keep the layout's default colour; any other state, for example 0 or
		// 2, is painted red.
		if (!(ecgObject.getAdviceState() == 1 || ecgObject.getAdviceState() == 3))
			((TextView) view.findViewById(R.id.tvMeasureECGTime)).setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
		((TextView) view.findViewById(R.id.tvMeasureECGTime)).setText(ecgObject.getMeasureTime());
		// Logs "0" in place of a null time.
		Log.i("draw list ecg time is", (ecgObject.getMeasureTime() == null ? "0" : ecgObject.getMeasureTime()));
		((TextView) view.findViewById(R.id.tvIdentityCardNumber)).setText(patientObject.getIdentityCardNumber());

		// The final ecgObject captured here ties each row's click to its own record.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ElectrocardiogramActivity.class);
				intent.putExtra("intent_ecg_id", ecgObject.getEcgID());
				Log.i("心电记录ListAdapter", "心电ID是" + ecgObject.getEcgID());
				intent.putExtra("intent_electrocardiogram_url", ecgObject.getElectrocardiogramURL());
				context.startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * Stores the caller's list and map references and calls notifyDataSetChanged, so the list
	 * re-requests every visible row.
	 */
	public void updateAdapter(List<HealthEcgObject> ecgObjectList, Map<String, PatientObject> patitentMap) {
		this.ecgObjectList = ecgObjectList;
		this.patitentMap = patitentMap;
		notifyDataSetChanged();
	}

}
