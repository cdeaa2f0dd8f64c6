/*
 * Reads typed values from an org.json JSONObject, returning the caller's default instead of
 * throwing. Each getter first checks that the key exists, then calls the matching typed getter.
 * Any exception, including a null json argument or a value that cannot be coerced to the requested
 * type, also yields the default.
 */
package weltaTec;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * A value such as "abc" cannot be coerced, so JSONObject.getInt throws, and the catch returns
     * defaultValue. The other getters handle a failed conversion the same way.
     */
    public static int getInt(JSONObject json, String key, int defaultValue) {
        try {
            if (json.has(key)) {
                return json.getInt(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        try {
            if (json.has(key)) {
                return json.getLong(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double getDouble(JSONObject json, String key, double defaultValue) {
        try {
            if (json.has(key)) {
                return json.getDouble(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        try {
            if (json.has(key)) {
                return json.getBoolean(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * JSONObject.getString coerces non-string values, so a stored number 5 comes back as "5" and
     * not as the default.
     */
    public static String getString(JSONObject json, String key, String defaultValue) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        try {
            if (json.has(key)) {
                return json.getJSONArray(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        try {
            if (json.has(key)) {
                return json.getJSONObject(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
