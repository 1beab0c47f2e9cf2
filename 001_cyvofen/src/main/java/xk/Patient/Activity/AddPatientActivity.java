/*
 * Collects a new patient's name, gender, birth date and 18-character identity card number on a
 * form, registers the patient through a remote service, saves the record locally and then opens
 * the Bluetooth device list for that patient. onCreate uses ViewUtils.inject to bind the annotated
 * views and click/checked-change handlers, then initWidget builds a DatePickerDialog seeded from
 * the current system date. Picking a date fills the shared brithday buffer and the label, and
 * onGenderCheckedChange keeps gender current. onSubmitClick validates the form, builds a
 * PatientObject and runs registration and saving on a worker thread. It posts every toast and the
 * navigation back through handler.
 */
package xk.Patient.Activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import cyvofen.frame.ServiceInject;
import cyvofen.service.register_patient.HealthRegisterPatientService;

import xk.Measure.activity.BluetoothDeviceListControlActivity;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.ECGTelemonitorUtil;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;
import xk.service.patient.PatientObject;

@ContentView(R.layout.activity_add_patient)
public class AddPatientActivity extends BaseActivity {

	@ViewInject(R.id.etName)
	private EditText etName;
	@ViewInject(R.id.rgGender)
	private RadioGroup rgGender;
	@ViewInject(R.id.tvBrithday)
	private TextView tvBrithday;
	@ViewInject(R.id.etIdentityCardNumber)
	private EditText etIdentityCardNumber;

	/**
	 * Starts at the same value that the rbMan branch sets, so a form submitted without touching
	 * the radio group still carries a gender.
	 */
	private String gender = "男";
	/**
	 * Holds the last picked date as year/month/day without zero padding, for example Y/3/7, which
	 * is the shape simpleDateFormat parses at submit time.
	 */
	private StringBuilder brithday = new StringBuilder();;
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");

	@ServiceInject
	private HealthRegisterPatientService healthRegisterPatientService;
	@ServiceInject
	private HealthPatientService healthPatientService;
	
	private DatePickerDialog datePickerDialog;

	/**
	 * A Handler built without a Looper binds to the thread that creates the activity. The worker
	 * thread in onSubmitClick posts its UI work through it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the @ContentView layout and fills the @ViewInject fields and event bindings, so it
		// must run before anything touches the views.
		ViewUtils.inject(this);
		ECGTApplication.addActivityList(this);// 此activity加入Activity列表
		setTitleLayout();
		initWidget();
	}

	@Override
	public void setTitleLayout() {
		// 初始化Title栏
		setTitleName("添加患者信息", null);
		setBtnBackOnClickListener(true, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Configures the action button with an empty click listener, so tapping it does nothing.
		setActionButton(false, R.drawable.camera, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		}, false);
	}

	@Override
	public void initWidget() {
		// 构建DatePickerDialog
		String[] YearMonthDay = null;
		// The system date string is split on "/" into year, month and day. The month is made
		// zero-based for the dialog, so a month part of 5 opens the picker on index 4.
		if (ECGTelemonitorUtil.getSystemDateNow() != null)
			YearMonthDay = ECGTelemonitorUtil.getSystemDateNow().split("[/]");
		datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// Starts a fresh buffer when a date was already picked, so choosing again
					// replaces the text instead of appending to it.
					if (brithday.length() != 0)
						brithday = new StringBuilder();
					// monthOfYear is zero-based, so adding 1 turns index 2 and day 7 into "Y/3/7".
					brithday.append(String.valueOf(year)).append("/").append(String.valueOf(monthOfYear + 1)).append("/").append(dayOfMonth);

				tvBrithday.setText(brithday.toString());
				datePickerDialog.dismiss();
			}
		}, Integer.valueOf(YearMonthDay[0]), Integer.valueOf(YearMonthDay[1]) - 1, Integer.valueOf(YearMonthDay[2]));
		// Back presses and outside touches do not dismiss the dialog.
		datePickerDialog.setCancelable(false);
		datePickerDialog.setTitle("请选择您的出生日期");
	}

	@Override
	public void expansionActions(boolean right) {
	}
	
	@OnClick(R.id.tvBrithday)
	public void onBrithdayClick(View view) {
		datePickerDialog.show();
	}

	@OnRadioGroupCheckedChange(R.id.rgGender)
	public void onGenderCheckedChange(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbMan:
			gender = "男";
			break;
		case R.id.rbWomen:
			gender = "女";
			break;
		}
	}

	@OnClick(R.id.btnSubmit)
	public void onSubmitClick(View view) {
		// The checks run in order and the first failure shows its toast and returns. The identity
		// number is checked only for a length of exactly 18 characters, not for content.
		if (etName.getText() == null || etName.getText().toString().length() == 0) {
			Toast.makeText(this, "请填写姓名", Toast.LENGTH_LONG).show();
			return;
		} else if (tvBrithday.getText() == null || tvBrithday.getText().toString().length() == 0) {
			Toast.makeText(this, "请选择出生日期", Toast.LENGTH_LONG).show();
			return;
		} else if (etIdentityCardNumber.getText() == null || etIdentityCardNumber.getText().toString().length() == 0) {
			Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_LONG).show();
			return;
		} else if (etIdentityCardNumber.getText().toString().length() != 18) {
			Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_LONG).show();
			return;
		}

		final PatientObject patientObject = new PatientObject();
		patientObject.setName(etName.getText().toString());
		Date date = null;
		try {
			// Parses the buffer rather than the label; both hold the same string after a pick. The
			// result is local midnight of that day, stored as an epoch-millisecond string.
			date = simpleDateFormat.parse(brithday.toString());
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		patientObject.setBrithday(String.valueOf(date.getTime()));
		patientObject.setGender(gender);
		patientObject.setIdentityCardNumber(etIdentityCardNumber.getText().toString());

		// The remote registration and the local save run off the UI thread. Their outcomes reach
		// the screen only through handler.post.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String patientPhrcode = healthRegisterPatientService.registerPatient(patientObject);
				// 注册失败
				if (patientPhrcode == null || patientPhrcode.startsWith("error:")) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(AddPatientActivity.this,
									(patientPhrcode == null ? "患者信息注册失败" : patientPhrcode.replace("error:", "")), Toast.LENGTH_LONG).show();
						}
					});
				} else {
					// The code is attached before saving, so the locally stored record carries the
					// code that the registration returned.
					patientObject.setPhrcode(patientPhrcode);
					final boolean isSuccess = healthPatientService.savePatient(patientObject);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isSuccess) {
								Toast.makeText(AddPatientActivity.this, "患者信息保存成功", Toast.LENGTH_LONG).show();
								Intent intent = new Intent(AddPatientActivity.this, BluetoothDeviceListControlActivity.class);
								// The next screen receives the patient code under
								// "intent_patient_phrcode".
								intent.putExtra("intent_patient_phrcode", patientPhrcode);
								startActivity(intent);								
							} else
								Toast.makeText(AddPatientActivity.this, "患者信息保存失败", Toast.LENGTH_LONG).show();

							// After a save attempt the form closes whether or not the save worked.
							// On a registration failure it stays open so the user can resubmit.
							finish();
						}
					});
				}
			}
		}).start();

	}

}
