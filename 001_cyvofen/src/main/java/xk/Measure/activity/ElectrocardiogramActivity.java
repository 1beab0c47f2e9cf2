/*
 * Shows one electrocardiogram picture and lets the logged-in caregiver write diagnostic advice for
 * it, then apply for it or sign it off. initWidget reads the record id and picture URL from the
 * launching intent and starts two worker threads. One thread loads or initialises the advice
 * record through the thrift service, and the other downloads the picture. Both threads hand every
 * view change back to the main thread through handler. The title button opens the advice dialog
 * only after the advice thread sets isProposalOver, and the dialog's two buttons save the edited
 * text together with a new recordCommit state.
 */
package xk.Measure.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.ServiceInject;
import cyvofen.service.ecg.HealthECGThriftService;

import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.view.CustomScaleImageView;
import xk.ecgtelemonitor.R;

/**
 * 心电图界面
 */
@ContentView(R.layout.activity_electrocardiogram)
public class ElectrocardiogramActivity extends BaseActivity implements OnClickListener {

	/**
	 * Made visible only after the download returns HTTP 200.
	 */
	@ViewInject(R.id.csivElectrocardiogram)
	private CustomScaleImageView csivElectrocardiogram;
	@ViewInject(R.id.tvLoading)
	private TextView tvLoading;

	private TextView tvProposalDoctorNameAndTime;// 诊断建议医生和时间
	private TextView tvApply;// 申请
	private TextView tvDispose;// 签收
	/**
	 * Written by the download thread and read later in a posted runnable; it stays null when the
	 * request fails, and that null is still passed to setBitmap.
	 */
	private Bitmap bitmap;// 下载心电图bitmap

	/**
	 * Taken from the server's isCommit by the advice thread, then overwritten by the Apply or Sign
	 * button; values 1 and 3 make the dialog read-only.
	 */
	private int recordCommit = 0;// 记录心电图摘要的状态
														// 0:暂未保存;1:已签收;2:已申请;3:已保存并完结

	private boolean isProposalOver = false;// 获取到诊断建议是否完成代码指令

	public static final int INTENT = 1;

	/**
	 * Holds either the server's time with ".0" removed or today's date; it is sent back unchanged
	 * with every update.
	 */
	private String adviveTime;// 诊断建议时间
	private String ecgID;// 心电主键ID
	private String doctorName;// 诊断建议医生
	private String ecgProposal;// 诊断建议
	private String electrocardiogramURL;// 心电图网络地址

	private EditText etECGProposal;// 诊断建议

	/**
	 * The single M and d mean month and day are not zero padded.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy/M/d");

	private Handler handler = new Handler();

	private static final int ADVICE_CODE_SAVE = 0;// 保存-设置按钮的保存状态
									// and----------------------对应数据库的标记位
	private static final int ADVICE_CODE_DISPOSE = 1;// 签收-设置按钮的签收状态
									// and----------------------对应数据库的标记位
	private static final int ADVICE_CODE_APPLY = 2;// 申请-设置按钮的申请状态
									// and----------------------对应数据库的标记位
	private static final int ADVICE_CODE_APPLY_DISPOSE = 3;// 申请并签收-设置按钮的申请并签收状态
											// and----------------------标记数据库参数不能修改

	private Dialog dialogECGProposal;// 查看诊断建议

	/**
	 * Every call on this service in this class is made from a worker thread, never from the main
	 * thread.
	 */
	@ServiceInject
	private HealthECGThriftService healthECGThriftService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen before the download thread touches tvLoading and
		// csivElectrocardiogram.
		ViewUtils.inject(this);
		ECGTApplication.addActivityList(this);
		setTitleLayout();// 设置标题栏
		initWidget();
	}

	@Override
	public void setTitleLayout() {
		setTitleName("心电图", null);
		setActionButton(true, R.drawable.button_bg_layout_blue, "诊断建议",
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Until the advice thread finishes, taps do nothing; after that, each tap
						// refreshes the dialog from the current field values.
						if (isProposalOver) {
							tvProposalDoctorNameAndTime.setText(doctorName
									+ " (" + adviveTime + ")");
							// Leaves the layout's template text in place when no advice text
							// exists yet.
							if (ecgProposal != null && !("").equals(ecgProposal))
								etECGProposal.setText(ecgProposal);
							// Records in state 1 or 3 are locked: the text cannot be edited and
							// both action buttons are hidden, so onClick cannot change the state
							// again. Nothing in this class re-enables them.
							if (recordCommit == ADVICE_CODE_DISPOSE
									|| recordCommit == ADVICE_CODE_APPLY_DISPOSE) {
								etECGProposal.setEnabled(false);
								tvApply.setVisibility(View.GONE);
								tvDispose.setVisibility(View.GONE);
							}
							dialogECGProposal.show();
						}
					}
				}, false);
		setBtnBackOnClickListener(true, false, new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	public void expansionActions(boolean isExpansion) {

	}

	@Override
	@SuppressLint("InflateParams")
	public void initWidget() {
		Intent intent = getIntent();
		ecgID = intent.getStringExtra("intent_ecg_id");
		electrocardiogramURL = intent
				.getStringExtra("intent_electrocardiogram_url");
		new Thread(new Runnable() {

			@Override
			public void run() {
				AdviceObject adviceObject = healthECGThriftService
						.queryEcgAdvice(ecgID);
				// No advice record yet: the state starts at 0, and the current user and today's
				// date become the author and time. Nothing is written to the service in this
				// branch.
				if (adviceObject == null) {
					recordCommit = ADVICE_CODE_SAVE;
					doctorName = XKApplication.getLoginUserInfoService()
							.getLoginUserInfoListWithLogined().getNickName();
					adviveTime = SIMPLE_DATE_FORMAT.format(new Date());
				} else {
					ecgProposal = (adviceObject.getAdvice() == null) ? null
							: adviceObject.getAdvice();
					recordCommit = adviceObject.isCommit;
					// A missing caregiver or time falls back to the logged-in user's nickname or
					// today's date.
					doctorName = (adviceObject.getCaregiver() == null) ? XKApplication
							.getLoginUserInfoService()
							.getLoginUserInfoListWithLogined().getNickName()
							: adviceObject.getCaregiver();
					// replace removes every ".0" substring, so a value such as "10:20:30.0"
					// becomes "10:20:30".
					adviveTime = (adviceObject.getAdviveTime() == null) ? SIMPLE_DATE_FORMAT
							.format(new Date()) : adviceObject.getAdviveTime()
							.replace(".0", "");
					// Writes the loaded values back at once, so a defaulted or trimmed time is
					// stored with the existing text and state.
					healthECGThriftService.updateEcgAdvice(ecgID, ecgProposal,
							adviveTime, recordCommit);
				}
				// Set last so the title button sees every field above already assigned.
				isProposalOver = true;
			}
		}).start();
		new Thread(new Runnable() {

			@Override
			public void run() {
				getECGBitmap(electrocardiogramURL);
			}
		}).start();
		// The dialog is built here while the threads run, so the title button can show it at any
		// time. The advice query may finish first, so ecgProposal is not reset from the template.
		dialogECGProposal = new Dialog(ElectrocardiogramActivity.this);
		dialogECGProposal.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View viewDialogECGProposal = LayoutInflater.from(
				ElectrocardiogramActivity.this).inflate(
				R.layout.dialog_layout_ecg_proposal, null);// 加载布局注入对象
		dialogECGProposal.setContentView(viewDialogECGProposal);// 显示布局到对话框
		etECGProposal = (EditText) viewDialogECGProposal
				.findViewById(R.id.etECGProposal);
		etECGProposal.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Keeps ecgProposal in step with each edit, so reopening the dialog shows the text
				// typed before it was dismissed.
				ecgProposal = (s == null) ? "" : s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tvApply = (TextView) viewDialogECGProposal.findViewById(R.id.tvApply);
		tvDispose = (TextView) viewDialogECGProposal
				.findViewById(R.id.tvDispose);
		tvProposalDoctorNameAndTime = (TextView) viewDialogECGProposal
				.findViewById(R.id.tvProposalDoctorNameAndTime);
		// Both buttons go to this activity's onClick, which tells them apart by view id.
		tvApply.setOnClickListener(this);
		tvDispose.setOnClickListener(this);
	}

	/**
	 * 
	 * MethodsName : getECGBitmap Description : 获得心电图bitmap
	 * 
	 * @param urldisplay
	 *            网络地址
	 */
	public void getECGBitmap(String urldisplay) {
		// Cleared first so a failed request leaves null for the final setBitmap post.
		bitmap = null;
		InputStream is = null;
		HttpGet httpRequest = new HttpGet(urldisplay);
		// 取得HttpClient 对象
		HttpClient httpclient = new DefaultHttpClient();
		try {
			// 请求HttpClient，取得HttpResponse
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			// 请求成功
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 取得相应信息
				HttpEntity httpEntity = httpResponse.getEntity();
				// 取得输入流
				is = httpEntity.getContent();
				// Decoding happens on this worker thread; views are touched only inside handler
				// posts, which run on the main thread where handler was created.
				bitmap = BitmapFactory.decodeStream(is);
				Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:"
						+ "SUCCESS");
				// 主线程UI更新
				handler.post(new Runnable() {

					@Override
					public void run() {
						tvLoading.setVisibility(View.GONE);
						csivElectrocardiogram.setVisibility(View.VISIBLE);
					}

				});
			} else {
				Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:"
						+ "ERROR");
			}
		} catch (ClientProtocolException e) {
			Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:"
					+ "ERROR");
			e.printStackTrace();
			showDownloadError();
		} catch (IOException e) {
			Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:"
					+ "ERROR");
			e.printStackTrace();
			showDownloadError();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A new client is built on each call, and shutting down its connection manager
			// releases that client's connections.
			httpclient.getConnectionManager().shutdown();
		}
		// 主线程UI更新
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Posted after the finally block on every path, failures included, so the view
				// always receives the current bitmap value, possibly null.
				csivElectrocardiogram.setBitmap(bitmap);
			}
		});
	}

	/**
	 * Called from the catch blocks on the download thread; on the main thread it hides the loading
	 * label and shows a short toast.
	 */
	private void showDownloadError() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				tvLoading.setVisibility(View.GONE);
				Toast.makeText(ElectrocardiogramActivity.this, "心电图片下载失败",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// 判断是否为空
		if (("症状：\n诊断：\n建议：").equals(etECGProposal.getText().toString())) {
			Toast.makeText(this, "请输入诊断建议后再试", Toast.LENGTH_SHORT).show();
		} else {
			// 初始化传值
			switch (v.getId()) {
			case R.id.tvApply:
				recordCommit = ADVICE_CODE_APPLY;
				break;
			case R.id.tvDispose:
				recordCommit = ADVICE_CODE_DISPOSE;
				break;
			default:
				break;
			}
			try {
				// The text is copied on the main thread, and the worker sends this copy instead of
				// the shadowed field.
				final String ecgProposal = etECGProposal.getText().toString();
				new Thread(new Runnable() {

					@Override
					public void run() {
						// The update runs before the commit, and the dialog is dismissed only
						// after both return; if either call throws, the dismiss is never posted.
						healthECGThriftService.updateEcgAdvice(ecgID,
								ecgProposal, adviveTime, recordCommit);
						healthECGThriftService.commitEcgAdvice(ecgID,
								ecgProposal, recordCommit);
						handler.post(new Runnable() {

							@Override
							public void run() {
								dialogECGProposal.dismiss(); // 关闭对话框
							}
						});
					}
				}).start();
			} catch (Exception e) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(ElectrocardiogramActivity.this, "",
								Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}
}
