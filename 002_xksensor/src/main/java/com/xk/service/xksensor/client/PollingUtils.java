/*
 * Starts and stops a repeating AlarmManager schedule that fires a service by intent action. Start
 * and stop each build the same explicit intent with request code 0, so cancel matches the
 * PendingIntent that start registered.
 */
package com.xk.service.xksensor.client;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

public class PollingUtils {

    /**
     * 开启轮询服务
     */
    public static void startPollingService(Context context, int seconds, String action) {
        //获取AlarmManager系统服务
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        //包装需要执行Service的Intent
        Intent intent = explicit(context, action);
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent, so calling start again replaces
        // the old schedule instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The first trigger is now, so the service fires at once. ELAPSED_REALTIME does not wake a
        // sleeping device.
        long triggerAtTime = SystemClock.elapsedRealtime();

        //触发服务的起始时间
        //使用AlarmManger的setRepeating方法设置定期执行的时间间隔（seconds秒）和需要执行的Service
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, seconds * 1000, pendingIntent);
    }

    /**
     * 停止轮询服务
     */
    public static void stopPollingService(Context context, String action) {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = explicit(context, action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        //取消正在执行的服务
        manager.cancel(pendingIntent);

        // cancel only stops future alarms. stopService ends an instance that is already running.
        context.stopService(intent);
    }

    /**
     * Android 5.0+ starts and stops services by explicit intent only: the service that declares the
     * action; with none installed the intent stays implicit, as before 5.0
     */
    static Intent explicit(Context context, String action) {
        Intent intent = new Intent(action);
        // With flags 0, it returns the single service match chosen by the package manager, or null
        // if no service declares the action.
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        return info == null ? intent : intent.setComponent(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
    }
}
