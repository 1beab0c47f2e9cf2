/*
 * Stand-in for the Baidu push SDK's log helper (the SDK is not available here): writes to android.util.Log.
 */
package com.baidu.android.common.logging;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
