/*
 * Supplies list rows for ECG records without patient details, showing each record's measurement
 * time and flagging rows that have no usable advice. A row gets red placeholder text when its
 * advice is null or empty, or when its advice state is neither 1 nor 3. A tap is routed by the
 * login role stored in ECGTApplication. The doctor role opens ElectrocardiogramActivity with the
 * electrocardiogram URL; any other role opens ElectrocardiogramForPatientActivity with the advice
 * state. Both targets receive the ECG id.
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

import cyvofen.service.ecg.HealthEcgObject;

import xk.Measure.activity.ElectrocardiogramActivity;
import xk.Measure.activity.ElectrocardiogramForPatientActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecgtelemonitor.R;

public class RecordForPatientAdapter extends BaseAdapter {

	private Context context;
	private List<HealthEcgObject> ecgObjectList;
	private LayoutInflater layoutInflater;

	public RecordForPatientAdapter(Context context, List<HealthEcgObject> ecgObjectList) {
		this.context = context;
		this.ecgObjectList = ecgObjectList;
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
		// A new row is inflated each time and convertView is ignored, so the red placeholder is
		// never carried over into a row that has advice.
		View view = layoutInflater.inflate(R.layout.adapter_item_ecg_record_for_patient, null);
		TextView tvECGTime = (TextView) view.findViewById(R.id.tvECGTime);
		tvECGTime.setText(ecgObject.getMeasureTime());

		// The advice text is set only in this branch; other rows keep the layout's own text. A
		// record that has advice text but state 2 still gets the placeholder, because the state
		// test alone is enough to enter the branch.
		if ("".equals(ecgObject.getAdvice()) || ecgObject.getAdvice() == null || !(ecgObject.getAdviceState() == 1 || ecgObject.getAdviceState() == 3)) {
			((TextView) view.findViewById(R.id.tvEcgAdvice)).setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
			((TextView) view.findViewById(R.id.tvEcgAdvice)).setText("暂无建议>");
		}
		// Logs "0" in place of a null time.
		Log.i("draw list ecg time is", (ecgObject.getMeasureTime() == null ? "0" : ecgObject.getMeasureTime()));

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("intent_ecg_id", ecgObject.getEcgID());
				// The constant is on the left of equals, so a null role falls into the non-doctor
				// branch.
				if ("LOGIN_ROLE_DOCTOR".equals(ECGTApplication.getLOGIN_ROLE())) {
					intent.setClass(context, ElectrocardiogramActivity.class);
					Log.i("心电记录ListAdapter", "心电ID是" + ecgObject.getEcgID());
					intent.putExtra("intent_electrocardiogram_url", ecgObject.getElectrocardiogramURL());
				} else {
					// The non-doctor screen receives the advice state instead of the
					// electrocardiogram URL.
					intent.putExtra("AdviceState", ecgObject.getAdviceState());
					intent.setClass(context, ElectrocardiogramForPatientActivity.class);
				}
				context.startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * Stores the caller's list reference and calls notifyDataSetChanged so the list redraws its
	 * rows.
	 */
	public void updateAdapter(List<HealthEcgObject> ecgObjectList) {
		this.ecgObjectList = ecgObjectList;
		notifyDataSetChanged();
	}

}
