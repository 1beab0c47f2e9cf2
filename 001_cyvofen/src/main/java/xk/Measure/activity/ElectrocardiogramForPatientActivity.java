/*
 * Shows one ECG record to a patient: a background thread fetches the record's full details by the
 * ID passed in the starting intent, then posts each result to the UI thread through a single
 * Handler. The fetch fills the doctor-advice text according to the advice-state extra, downloads
 * and decodes the ECG image over HTTP, and builds a one-line diagnosis summary from the first
 * detail entry. onCreate binds the annotated views before initWidget starts the thread, and every
 * posted runnable touches those views. Fields such as ecgProposal, doctorName and sBuilder are
 * written on the worker thread and read inside runnables it posts afterwards.
 */
package xk.Measure.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import cyvofen.frame.ServiceInject;
import cyvofen.service.ecg.HealthECGThriftService;

import xk.ecg_telemonitor.BaseActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.view.CustomScaleImageView;
import xk.ecgtelemonitor.R;

/**
 * 心电详细信息页面：显示心电图、诊断结果和医生建议
 */
@ContentView(R.layout.activity_ecg_detail)
public class ElectrocardiogramForPatientActivity extends BaseActivity {
    @ViewInject(R.id.llElectrocardiogram)
    private LinearLayout llElectrocardiogram;
    @ViewInject(R.id.tvLoading)
    private TextView tvLoading;
    @ViewInject(R.id.tvECGReslut)
    private TextView tvECGReslut;
    @ViewInject(R.id.tvDoctorSuggest)
    private TextView tvDoctorSuggest;

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy/M/d");
    @ServiceInject
    private HealthECGThriftService healthECGThriftService;

    /**
     * Record ID from the "intent_ecg_id" extra, passed unchanged to queryEcgDetails; a missing
     * extra leaves it null.
     */
    private String ecgID;
    private StringBuilder sBuilder;
    /**
     * From the "AdviceState" extra, defaulting to 0; only the values 1 and 3 let the doctor's
     * advice text be shown.
     */
    private int adviceState;
    private String ecgProposal;
    private String doctorName;
    private String adviveTime;


    /**
     * Decoded ECG image, reset to null at the start of each download; the runnable posted at the
     * end hands whatever is here to the image view, including null after a failed or non-200
     * request.
     */
    private Bitmap bitmap;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * worker thread run on the UI looper; all view updates go through it.
     */
    private Handler handler = new Handler();

    @ViewInject(R.id.csivElectrocardiogram)
    private CustomScaleImageView csivElectrocardiogram;


    public static final int INTENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initWidget, because the runnables the worker thread posts
        // dereference these injected view fields.
        ViewUtils.inject(this);
        ECGTApplication.addActivityList(this);
        setTitleLayout();
        initWidget();

    }

    @Override
    public void setTitleLayout() {
        setTitleName("心电图", null);
        setBtnBackOnClickListener(true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and consumes the event, matching the title bar's back
        // button.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }



    @Override
    @SuppressLint("InflateParams")
    public void initWidget() {
        // 初始化数据
        Intent intent = getIntent();
        ecgID = intent.getStringExtra("intent_ecg_id");
        adviceState = intent.getIntExtra("AdviceState",0);
        // The service call and the image download both run on this thread; each UI change is
        // posted back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final EcgAllDetailsObject allDetailsObject = healthECGThriftService.queryEcgDetails(ecgID);
                Log.i("心电图", "心电ID is " + ecgID);
                // A null result only shows a toast, so no image, summary or advice is set and the
                // loading text stays visible.
                if (allDetailsObject == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ElectrocardiogramForPatientActivity.this, "获取心电详细数据失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    final AdviceObject adviceObject = allDetailsObject.getAdviceObject();
                    if(adviceObject != null){
                        // Advice is displayed only for states 1 and 3; any other state, or a
                        // missing advice object, gets the placeholder text instead.
                        if(adviceState == 1 || adviceState == 3){
                            ecgProposal = adviceObject.getAdvice();
                            // String.replace removes every ".0" in the string, so a time ending in
                            // "10:20:00.0" becomes "10:20:00".
                            adviveTime = adviceObject.getAdviveTime() == null ? null : adviceObject.getAdviveTime().replace(".0","");
                            doctorName = adviceObject.getCaregiver();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String showAdvice = new String();
                                    // Null or empty advice shows the placeholder in red; otherwise
                                    // the advice text is shown, with a header line in front only
                                    // when the doctor name is non-null.
                                    if(ecgProposal == null || "".equals(ecgProposal)){
                                        tvDoctorSuggest.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                                        tvDoctorSuggest.setText("暂无医生建议");
                                    }else{
                                        if(doctorName != null){
                                            // For doctorName "A" and time "10:20:00" the header
                                            // reads "A医生于10:20:00为您提供建议如下" followed by a newline
                                            // and the advice.
                                            showAdvice += doctorName + "医生于" + adviveTime + "为您提供建议如下\n";
                                        }
                                        showAdvice += ecgProposal;
                                        tvDoctorSuggest.setText(showAdvice);
                                    }
                                }
                            });

                        }else{
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    tvDoctorSuggest.setText("暂无医生建议");
                                }
                            });
                        }
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvDoctorSuggest.setText("暂无医生建议");
                            }
                        });
                    }
                    // The download runs synchronously on this worker thread, so the summary below
                    // is built only after the image request has finished or failed.
                    getECGBitmap(allDetailsObject.getEcgUrl());//请求心电图URL
                    List<EcgInfoDetailObject> ecgDetailList = allDetailsObject.getEcgDetailList();
                    sBuilder = new StringBuilder();
                    // Only the first detail entry is used; a null or empty list returns early and
                    // leaves tvECGReslut unset.
                    EcgInfoDetailObject detail = ecgDetailList == null || ecgDetailList.isEmpty() ? null : ecgDetailList.get(0);//获取详细诊断信息
                    if (detail == null) {
                        return;
                    }

                    // Each measurement is concatenated as the getter returns it, with no units or
                    // formatting.
                    sBuilder.append("心率值:" + detail.getHeartRateValue() + ", "
                            + "ST段:" + detail.getStLevel() + ", "
                            + "PR期间:" + detail.getPRperiod() + ", "
                            + "QT期间:" + detail.getQTperiod() + ", "
                            + "RR期间:" + detail.getRRperiod() + ", "
                            + "P波幅度:" + detail.getPWaveAmplitude() + ", "
                            + "R波幅度:" + detail.getRWaveAmplitude() + ", "
                            + "T波幅度:" + detail.getTWaveAmplitude());
                    sBuilder.append(", 波形质量:");
                    // Result codes arrive as ints; any other value is shown as "无".
                    if (1 == detail.getMeasuringResult1()) {
                        sBuilder.append("波形质量正常");
                    } else if (2 == detail.getMeasuringResult1()) {
                        sBuilder.append("波形质量过差");
                    } else {
                        sBuilder.append("无");
                    }
                    sBuilder.append(", 心律症状:");
                    // Codes 2 and 3 both produce the slow-rate text, and 6 produces the lead-off
                    // text.
                    if (1 == detail.getMeasuringResult2()) {
                        sBuilder.append("心率正常");
                    } else if (2 == detail.getMeasuringResult2() || 3 == detail.getMeasuringResult2()) {
                        sBuilder.append("心率过慢");
                    } else if (4 == detail.getMeasuringResult2()) {
                        sBuilder.append("心律稍快");
                    } else if (5 == detail.getMeasuringResult2()) {
                        sBuilder.append("心律过快");
                    } else if (6 == detail.getMeasuringResult2()) {
                        sBuilder.append("导连脱落");
                    } else {
                        sBuilder.append("无");
                    }
                    sBuilder.append(", 心律失常:");
                    if (1 == detail.getMeasuringResult3()) {
                        sBuilder.append("没有发现心率失常");
                    } else if (2 == detail.getMeasuringResult3()) {
                        sBuilder.append("心率失常");
                    } else {
                        sBuilder.append("无");
                    }
                    sBuilder.append(", ST段是否正常:");
                    if (1 == detail.getMeasuringResult4()) {
                        sBuilder.append("正常");
                    } else if (2 == detail.getMeasuringResult4()) {
                        sBuilder.append("ST段压低");
                    } else if (3 == detail.getMeasuringResult4()) {
                        sBuilder.append("ST段抬高");
                    } else {
                        sBuilder.append("无");
                    }
                    // The summary is posted once, after all four result codes are appended; codes
                    // 1, 1, 1, 1 end the string with "波形质量:波形质量正常, 心律症状:心率正常, 心律失常:没有发现心率失常,
                    // ST段是否正常:正常".
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvECGReslut.setText(sBuilder.toString());
                        }
                    });

                }




            }

        }).start();


    }


    /**
     * Blocks the calling worker thread for an HTTP GET of the image. On status 200 it decodes the
     * body and swaps the loading text for the image container; another status or an exception is
     * only logged. For any non-null URL the image view then receives the bitmap field, and a null
     * URL is only logged with nothing posted.
     */
    public void getECGBitmap(final String imgUrl) {


        if (imgUrl == null) {
            Log.i("下载心电图", "URL NULL!");
        } else {
            InputStream is = null;
            bitmap = null;
            HttpGet httpRequest = new HttpGet(imgUrl);
            // A new client for each call; the finally block shuts down its connection manager, so
            // connections are released whether the request succeeds or throws.
            HttpClient httpclient = new DefaultHttpClient();
            try {

                HttpResponse httpResponse = httpclient.execute(httpRequest);
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    is = httpEntity.getContent();
                    // decodeStream yields null for data it cannot decode, and the container is
                    // still made visible in that case.
                    bitmap = BitmapFactory.decodeStream(is);
                    Log.i(ElectrocardiogramActivity.class.getName(), "心电图片下载:SUCCESS");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvLoading.setVisibility(View.GONE);
                            llElectrocardiogram.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:ERROR");
                }
            } catch (ClientProtocolException e) {
                Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:ERROR");
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(ElectrocardiogramActivity.class.getName(), "心电图片下载:ERROR");
                e.printStackTrace();
            } finally {
                // The stream is closed before the connection manager is shut down, and a failure
                // to close is only printed.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                httpclient.getConnectionManager().shutdown();
            }
            // Posted after the finally block, so it runs on success, on error status and after
            // caught exceptions alike.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    csivElectrocardiogram.setBitmap(bitmap);
                }
            });

        }

    }

    /**
     * Empty override; expanding or collapsing has no effect on this screen.
     */
    @Override
    public void expansionActions(boolean isExpansion) {

    }



}
