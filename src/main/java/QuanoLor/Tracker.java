package QuanoLor;

import com.appsflyer.MainContext;

/**
 * Where Analytics sends its events: ReleaseTracker batches them through EventUploader,
 * DebugTracker sends each at once through RequestDispatcher.
 */
abstract class Tracker {

    /** The user id and app key that Analytics.onLogin stores. */
    static long getUserId() {
        return Prefs.getLong(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    static String getAppKey() {
        return Prefs.getString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
    }

    abstract void send(String channel, norriLio.EventParams event, boolean immediate);

    abstract void flush();

    abstract void refreshSession();

    void foreground() {
    }

    void setEnabled(boolean enabled) {
    }

    void onResume() {
    }

    void onPause() {
    }
}
