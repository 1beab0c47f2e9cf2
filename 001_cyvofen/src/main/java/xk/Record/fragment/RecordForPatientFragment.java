/*
 * Shows the logged-in patient's own ECG records. On each onCreateView it injects the views, reads
 * the logged-in user's phrcode through the application's login service, loads that patient's
 * locally stored records into ecgObjectList, and shows either the list or the empty message.
 * Records load only when the view is created, not on resume.
 */
package xk.Record.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.HealthEcgObject;

import xk.Record.adapter.RecordForPatientAdapter;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecgtelemonitor.R;

/**
 * 患者端 联系人心电记录列表
 */
@SuppressLint("ValidFragment")
public class RecordForPatientFragment extends Fragment {
	private View recordView;
	private Context context;

	private HealthECGThriftService healthECGThriftService;

	/**
	 * Replaced wholesale by each query; if the query throws DbException, it keeps its previous
	 * value.
	 */
	private List<HealthEcgObject> ecgObjectList;

	// xUtils ViewUtils
	@ViewInject(R.id.lvECGRecord)
	private ListView lvECGRecord;
	@ViewInject(R.id.tvNoECGRecordMessage)
	private TextView tvNoECGRecordMessage;

	private RecordForPatientAdapter recordAdapter;

	/**
	 * Dependencies come through this non-default constructor, hence the ValidFragment suppression.
	 */
	public RecordForPatientFragment(Context context, HealthECGThriftService healthECGThriftService) {
		this.context = context;
		this.healthECGThriftService = healthECGThriftService;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i("RecordForPatientFragment", "onCreateView()");
		recordView = inflater.inflate(R.layout.fragment_record, null);
		// Must run before loadDataToListView, which dereferences the injected views.
		ViewUtils.inject(this, recordView);
		// The phrcode is read when the view is created, so the list reflects whoever is logged in
		// at that moment.
		initAllECGData(ECGTApplication.getLoginUserInfoService().getLoginUserInfoListWithLogined().getPhrcode());
		loadDataToListView();
		return recordView;
	}

	/**
	 * 初始化心电记录
	 * @param phrcode
	 */
	private void initAllECGData(String phrcode) {
		try {
			ecgObjectList = healthECGThriftService.getHealthECGFormLocalForPatient(phrcode);
			Log.i("查出指定患者心电记录条数：", ecgObjectList == null ? "0" : String.valueOf(ecgObjectList.size()));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * listView装载数据
	 */
	private void loadDataToListView() {
		if (ecgObjectList == null || ecgObjectList.size() == 0) {
			lvECGRecord.setVisibility(View.GONE);
			tvNoECGRecordMessage.setVisibility(View.VISIBLE);
		} else {
			tvNoECGRecordMessage.setVisibility(View.GONE);
			lvECGRecord.setVisibility(View.VISIBLE);
		}
		// recordAdapter is not reset when a new view is created, so a recreated view takes the
		// else branch.
		if (recordAdapter == null) {
			recordAdapter = new RecordForPatientAdapter(context, ecgObjectList);
			lvECGRecord.setAdapter(recordAdapter);
		} else {
			recordAdapter.updateAdapter(ecgObjectList);
			// setAdapter attaches the existing adapter to a newly injected ListView, which
			// updateAdapter alone would not do.
			lvECGRecord.setAdapter(recordAdapter);
		}
	}
}
