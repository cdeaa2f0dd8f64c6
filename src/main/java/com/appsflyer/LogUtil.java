package com.appsflyer;

import android.util.Log;

/** Log wrapper of the SDK: verbose and debug lines follow the log switch of weltaTec.Logger. */
public class LogUtil {

    public static void v(String tag, String msg) {
        if (weltaTec.Logger.isEnabled()) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        weltaTec.Logger.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
