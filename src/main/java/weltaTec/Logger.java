/*
 * Gates debug logging behind one static flag, which is off until setEnabled(true) is called; while
 * it is off, d drops messages.
 */
package weltaTec;

import android.util.Log;

public class Logger {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
