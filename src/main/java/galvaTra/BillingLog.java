/*
 * Debug lines go through weltaTec.Logger, while verbose and error lines go straight to
 * android.util.Log.
 */
package galvaTra;

import android.util.Log;

/**
 * Billing log.
 */
public class BillingLog {
    public static void d(String tag, String msg) {
        weltaTec.Logger.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
