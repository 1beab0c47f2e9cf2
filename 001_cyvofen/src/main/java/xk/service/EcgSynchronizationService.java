/*
 * A service that supports no binding and, while it lives, keeps a TimeChangedReceiver registered
 * for the system's once-a-minute time-tick broadcast.
 */
package xk.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import xk.broadcast_receiver.TimeChangedReceiver;

public class EcgSynchronizationService extends Service {



    private static final String TAG = "同步上传心电记录Service";



    private TimeChangedReceiver timeChangedReceiver = new TimeChangedReceiver();

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG,"启动同步上传心电记录Service");
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, so the
        // registration happens here and not in a manifest.
        registerReceiver(timeChangedReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"销毁同步上传心电记录Service");
        // This unregisters the same receiver instance that onCreate registered.
        unregisterReceiver(timeChangedReceiver);
        super.onDestroy();
    }
}
