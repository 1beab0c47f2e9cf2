/*
 * Shows a doctor the ECG records that belong to their patients. The patient list comes either from
 * local storage in onResume or from setPatientList. Both paths rebuild the shared phrcodeList and
 * patitentMap, then initAllECGData keeps only the stored records whose patient code is in
 * phrcodeList, and loadDataToListView shows either those records or the empty message.
 * loadDataToListView uses the views injected in onCreateView, so it needs onCreateView to have run
 * first.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.HealthEcgObject;

import xk.Record.adapter.RecordForDoctorAdapter;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;
import xk.service.patient.PatientObject;

/**
 * 医生端 联系人心电记录列表
 */
@SuppressLint("ValidFragment")
public class RecordForDoctorFragment extends Fragment {
	private View recordView;
	/**
	 * Set to true by setPatientList and never reset here; while true, onResume keeps the supplied
	 * patientList instead of reloading it, and clearData does not clear it.
	 */
	private boolean isHasData;
	private Context context;

	private HealthPatientService healthPatientService;
	private HealthECGThriftService healthECGThriftService;

	/**
	 * The same list instance is handed to the adapter, so each pass clears and refills it rather
	 * than replacing it.
	 */
	private List<HealthEcgObject> ecgViewList = new ArrayList<HealthEcgObject>();
	private List<PatientObject> patientList;
	/**
	 * initAllECGData uses this as the membership filter; List.contains is a linear scan per
	 * record.
	 */
	private List<String> phrcodeList = new ArrayList<String>(); // 医生名下所有患者phrcode
	/**
	 * This map stays null until onResume finds at least one patient or a patient list is set, so
	 * the adapter can be given null.
	 */
	private Map<String, PatientObject> patitentMap; // 医生名下所有患者MAP<phrcode,patientObject>

	// xUtils ViewUtils
	@ViewInject(R.id.lvECGRecord)
	private ListView lvECGRecord;
	@ViewInject(R.id.tvNoECGRecordMessage)
	private TextView tvNoECGRecordMessage;

	/**
	 * Reset to null in onCreateView so that each new view gets a fresh adapter.
	 */
	private RecordForDoctorAdapter recordAdapter;

	/**
	 * The context and services are passed through this non-default constructor rather than an
	 * arguments Bundle, which is why the ValidFragment lint is suppressed.
	 */
	public RecordForDoctorFragment(Context context, HealthECGThriftService healthECGThriftService,
			HealthPatientService healthPatientService) {
		this.context = context;
		this.healthECGThriftService = healthECGThriftService;
		this.healthPatientService = healthPatientService;
		isHasData = false;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		recordView = inflater.inflate(R.layout.fragment_record, null);
		// Fills lvECGRecord and tvNoECGRecordMessage from recordView; loadDataToListView
		// dereferences both.
		ViewUtils.inject(this, recordView);
		// The new ListView has no adapter yet, so the next loadDataToListView must create one and
		// attach it instead of updating the old one.
		recordAdapter = null;
		return recordView;
	}

	/**
	 * 清除相关数据
	 */
	private void clearData() {
		// A list supplied by setPatientList is kept, because onResume will not reload it while
		// isHasData is true.
		if (patientList != null && !isHasData) {
			patientList.clear();
		}
		if (phrcodeList != null) {
			phrcodeList.clear();
		}
		if (patitentMap != null) {
			patitentMap.clear();
		}
		if (ecgViewList != null) {
			ecgViewList.clear();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		clearData();
		if (!isHasData) {
			patientList = healthPatientService.getAllPatientFromLocal();
		}

		Log.i("record patinet list size is ", (patientList == null ? 0 : patientList.size()) + "");

		// With no patients, phrcodeList stays empty and patitentMap keeps its cleared or null
		// state, so no record passes the filter.
		if (patientList == null || patientList.size() == 0) {
		} else {
			phrcodeList.clear();
			patitentMap = new HashMap<String, PatientObject>();
			for (PatientObject o : patientList) {
				// If two patients share a phrcode, the later one wins in the map while the code
				// appears twice in phrcodeList; contains gives the same result either way.
				patitentMap.put(o.getPhrcode(), o);
				phrcodeList.add(o.getPhrcode());
			}
		}

		// A null list just empties ecgViewList; an empty list still queries storage, but nothing
		// matches.
		initAllECGData(patientList);
		loadDataToListView();
		Log.i("RecordForDoctorFragment", "onResume()");
	}

	/**
	 * 设置该页面的数据
	 * @param patientList
	 */
	public void setPatientList(List<PatientObject> patientList) {
		// Keeps the caller's list reference, not a copy.
		this.patientList = patientList;
		isHasData = true;
		ecgViewList.clear();
		phrcodeList.clear();
		// For a null list, patitentMap keeps its previous value, and initAllECGData then empties
		// the records.
		if (patientList != null) {
			patitentMap = new HashMap<String, PatientObject>();
			for (PatientObject o : patientList) {
				patitentMap.put(o.getPhrcode(), o);
				phrcodeList.add(o.getPhrcode());
			}
		}
		initAllECGData(patientList);
		loadDataToListView();
	}

	/**
	 * 初始化心电记录
	 * @param patientList
	 */
	private void initAllECGData(List<PatientObject> patientList) {
		if (patientList == null) {
			ecgViewList.clear();
		} else {
			try {
				// Records are fetched with a null patient argument and narrowed by phrcodeList
				// below.
				List<HealthEcgObject> tempECGList = healthECGThriftService.getHealthECGFormLocalByPatient(null);
				Log.i("心电记录数 ", (tempECGList == null ? 0 : tempECGList.size()) + "");
				if (tempECGList == null || tempECGList.size() == 0) {
				} else {
					for (HealthEcgObject o : tempECGList) {
						// Example: with phrcodeList [A, B] and fetched codes A, C, B, ecgViewList
						// becomes the A and B records in fetched order.
						if (phrcodeList.contains(o.getPaientCode())) {
							ecgViewList.add(o);
						}
					}
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * listView装载数据
	 */
	private void loadDataToListView() {
		// This shows either the list or the empty message. The adapter is created on the first
		// call for each view and only updated afterwards.
		if (ecgViewList == null || ecgViewList.size() == 0) {
			lvECGRecord.setVisibility(View.GONE);
			tvNoECGRecordMessage.setVisibility(View.VISIBLE);

		} else {
			tvNoECGRecordMessage.setVisibility(View.GONE);
			lvECGRecord.setVisibility(View.VISIBLE);
		}
		// updateAdapter is passed the current map as well, because both load paths may have
		// replaced patitentMap with a new instance.
		if (recordAdapter == null) {
			recordAdapter = new RecordForDoctorAdapter(context, ecgViewList, patitentMap);
			lvECGRecord.setAdapter(recordAdapter);
		} else {
			recordAdapter.updateAdapter(ecgViewList, patitentMap);
		}
	}
}
