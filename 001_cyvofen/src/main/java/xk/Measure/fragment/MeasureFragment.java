/*
 * Shows patients in a list, or a no-patient message when there are none. The constructor that
 * takes a list marks the data as given; otherwise onCreateView first loads all local patients from
 * HealthPatientService. loadDataToListView then toggles the two views and creates the adapter
 * once, with later calls only updating it, and setPatientList reuses that path for new data.
 */
package xk.Measure.fragment;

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
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import xk.Measure.adapter.MeasurePatientAdapter;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;
import xk.service.patient.PatientObject;

/**
 * 测量界面，显示可以测量的相关用户
 * 
 */
@SuppressLint("ValidFragment")
public class MeasureFragment extends Fragment {

	@ViewInject(R.id.lvMeasurePatient)
	private ListView lvMeasurePatient;
	@ViewInject(R.id.tvNoPatientMessage)
	private TextView tvNoPatientMessage;

	private View measureView;

	private MeasurePatientAdapter measurePatientAdapter;

	private Context context;

	private boolean isHasData = false;

	private HealthPatientService healthPatientService;

	private List<PatientObject> patientList = new ArrayList<PatientObject>();

	/**
	 * Leaves isHasData false so that onCreateView fetches the patients itself.
	 */
	public MeasureFragment(Context context,
			HealthPatientService healthPatientService) {
		super();
		this.context = context;
		this.healthPatientService = healthPatientService;
		this.isHasData = false;
	}
	
	public MeasureFragment(Context context,
			HealthPatientService healthPatientService,
			List<PatientObject> patientList) {
		super();
		this.context = context;
		this.healthPatientService = healthPatientService;
		this.patientList = patientList;
		this.isHasData = true;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		measureView = inflater.inflate(R.layout.fragment_measure, null);
		ViewUtils.inject(this, measureView);
		// Given data skips the service, so a list passed to the constructor is shown as it is.
		if (!isHasData) {
			// 1.获取所有本地用户
			getPatientFromLocalByMatchCondition(null);
		}
		loadDataToListView();
		
		return measureView;
	}
	
	/**
	 * 设置值
	 * 
	 * @param patientList
	 */
	public void setPatientList(List<PatientObject> patientList) {
		// Needs onCreateView to have run, since it uses the injected views; null only shows the
		// message and keeps the previous list in the adapter.
		if (patientList == null) {
			lvMeasurePatient.setVisibility(View.GONE);
			tvNoPatientMessage.setVisibility(View.VISIBLE);
		} else {
			this.patientList = patientList;
			loadDataToListView();
		}
	}

	/**
	 * 根据条件过滤添加数据到列表
	 * 
	 * @param serachname
	 */
	private void getPatientFromLocalByMatchCondition(String serachname) {
		// The clear acts on whatever list the field holds, which may be one a caller passed to the
		// constructor.
		if (patientList != null && patientList.size() != 0) {
			patientList.clear();
		}
		// 显示所有数据
		if (serachname == null) {
			patientList = healthPatientService.getAllPatientFromLocal();
		} else {
			// 此处增加条件搜索，目前暂时没有实现
		}
	}

	/**
	 * 加载数据到ListView
	 */
	private void loadDataToListView() {
		Log.i("loadDataToListView", "start");
		if (patientList == null || patientList.size() == 0) {
			lvMeasurePatient.setVisibility(View.GONE);
			tvNoPatientMessage.setVisibility(View.VISIBLE);
		} else {
			tvNoPatientMessage.setVisibility(View.GONE);
			lvMeasurePatient.setVisibility(View.VISIBLE);
		}
		// The adapter is built once with the current list; later calls hand the new list to
		// updateAdapter instead of replacing the adapter.
		if (measurePatientAdapter == null) {
			measurePatientAdapter = new MeasurePatientAdapter(context,
					patientList);
			lvMeasurePatient.setAdapter(measurePatientAdapter);
		} else {
			measurePatientAdapter.updateAdapter(patientList);
		}
	}

}
