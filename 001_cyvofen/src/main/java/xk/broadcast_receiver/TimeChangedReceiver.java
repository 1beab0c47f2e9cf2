/*
 * Reacts to time-change broadcasts. When isIntegralTime accepts the current time, it starts a
 * background thread that checks the network and asks getEcgInfoOfLose for the logged-in user's
 * pending ECG entries. Any entries found go to updateEcgOfLose, and then BROADCAST_UPDATE is sent
 * so listeners can refresh. The login role picks the ecgType passed to both calls.
 */
package xk.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Date;
import java.util.List;

import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.SaveEcgInfoObject;
import cyvofen.service.ecg.support.HealthECGThriftSupport;

import xk.ecg_telemonitor.ECGTApplication;
import xk.ecg_telemonitor.ECGTelemonitorUtil;

/**
 * 监听时间变化的Receiver
 */
public class TimeChangedReceiver extends BroadcastReceiver {
	private static final String TAG = "监听时间变化的Receiver";
	
	private HealthECGThriftService healthECGThriftService;
	
	public TimeChangedReceiver() {
		// The service is taken from the application singleton, but each on-the-hour run overwrites
		// this field with a new HealthECGThriftSupport.
		healthECGThriftService = ECGTApplication.getInstance().getHealthECGThriftService();
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		Log.i(TAG, "时间变化了！！！！！！！！！");
		// 获取当前时间
		Date now = new Date();
		// 如果是在整点
		if(ECGTelemonitorUtil.isIntegralTime(now)) {
			Log.i(TAG, "整点 开始同步上传心电");
			// 开始同步上传心电
			new Thread(new Runnable() {
				@Override
				public void run() {
					healthECGThriftService = new HealthECGThriftSupport();
					if(healthECGThriftService == null) {
						Log.i(TAG, "healthECGThriftService == null -->同步上传心电停止");
					} else {
						// The doctor role gives 0; any other role, including a null one, gives 1,
						// since equals is called on the constant.
						int ecgType = ECGTApplication.LOGIN_ROLE_DOCTOR.equals(ECGTApplication.getLOGIN_ROLE()) ? 0 : 1;
						
						if(!ECGTelemonitorUtil.isConnectingToInternet(context)) {
							Log.i(TAG, "没有可用网络");
						} else {
							List<SaveEcgInfoObject> list = null;
							// Any exception, including having no logged-in user, ends the run with
							// no upload and no broadcast.
							try {
								list = healthECGThriftService.getEcgInfoOfLose(ECGTApplication.getLoginUserInfoService().getLoginUserInfoListWithLogined().getPhrcode(), ecgType);
							} catch (Exception e) {
								e.printStackTrace();
								Log.i(TimeChangedReceiver.class.getName(), "当前没有用户登录，不需要同步上传");
								return;
							}
							// BROADCAST_UPDATE is sent only after a non-empty list was passed to
							// updateEcgOfLose.
							if (list != null && list.size() != 0) {
								healthECGThriftService.updateEcgOfLose(list, ecgType);
								Log.i(TAG, "同步上传心电完成");
								Intent intent = new Intent();
								intent.setAction(ECGTApplication.BROADCAST_UPDATE);
								context.sendBroadcast(intent);
							} else {
								Log.i(TAG, "没有需要同步的心电数据");
							}
						}
					}
				}
			}).start();
		}
	}
}
