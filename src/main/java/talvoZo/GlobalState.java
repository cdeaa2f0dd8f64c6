/*
 * Holds process-wide static state: the Application passed to init, a replaceable string map, and a
 * key set that getKeys returns directly, so callers change it in place.
 */
package talvoZo;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GlobalState {

    private static Application application;
    private static Map<String, String> extraData = new HashMap<>();
    private static Set<String> keys = new HashSet<>();

    /**
     * Removes every occurrence of a decoded substring from s, which must be non-null.
     */
    public static String strip(String s) {
        return s.replace(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setExtraData(Map<String, String> data) {
        // A null map is ignored, so getExtraData never returns null. A non-null map replaces the
        // old one by reference and is not merged with it.
        if (data != null) {
            extraData = data;
        }
    }

    public static Map<String, String> getExtraData() {
        return extraData;
    }

    public static Set<String> getKeys() {
        return keys;
    }
}
