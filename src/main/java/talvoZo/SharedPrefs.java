/*
 * Wraps one lazily opened private SharedPreferences file with typed put and get overloads, plus
 * small helpers for JSON and the debug flag. Every put writes synchronously with commit. When the
 * context is null, every put does nothing and every get returns the default. The file name is the
 * package name plus a decoded suffix, and the handle opened by the first caller is reused whatever
 * context is passed later.
 */
package talvoZo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class SharedPrefs {

    private static SharedPreferences prefs;

    /**
     * Synchronized so concurrent first calls open the handle only once; after that the context
     * argument is ignored.
     */
    private synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getPackageName() + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        return prefs;
    }

    public static void put(Context ctx, String key, int value) {
        if (ctx == null) return;

        // commit writes to disk before returning; this is the usage that the class-level
        // ApplySharedPref suppression covers.
        getPrefs(ctx).edit().putInt(key, value).commit();
    }

    public static void put(Context ctx, String key, float value) {
        if (ctx == null) return;

        getPrefs(ctx).edit().putFloat(key, value).commit();
    }

    public static void put(Context ctx, String key, long value) {
        if (ctx == null) return;

        getPrefs(ctx).edit().putLong(key, value).commit();
    }

    public static void put(Context ctx, String key, String value) {
        if (ctx == null) return;

        getPrefs(ctx).edit().putString(key, value).commit();
    }

    public static void put(Context ctx, String key, boolean value) {
        if (ctx == null) return;

        getPrefs(ctx).edit().putBoolean(key, value).commit();
    }

    public static int get(Context ctx, String key, int defaultValue) {
        if (ctx == null) return defaultValue;

        return getPrefs(ctx).getInt(key, defaultValue);
    }

    public static float get(Context ctx, String key, float defaultValue) {
        if (ctx == null) return defaultValue;

        return getPrefs(ctx).getFloat(key, defaultValue);
    }

    public static long get(Context ctx, String key, long defaultValue) {
        if (ctx == null) return defaultValue;

        return getPrefs(ctx).getLong(key, defaultValue);
    }

    public static String get(Context ctx, String key, String defaultValue) {
        if (ctx == null) return defaultValue;

        return getPrefs(ctx).getString(key, defaultValue);
    }

    /**
     * When ctx is non-null, defaultValue must also be non-null, because it is unboxed for
     * getBoolean. On the null-context path it is returned as given.
     */
    public static Boolean get(Context ctx, String key, Boolean defaultValue) {
        if (ctx == null) return defaultValue;

        return getPrefs(ctx).getBoolean(key, defaultValue);
    }

    /**
     * Reads the debuggable bit from the manifest flags. Unlike the other methods here, ctx must be
     * non-null.
     */
    public static boolean isDebug(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Each putJson overload prints and swallows JSONException, so a rejected entry, such as a NaN
     * double or a null key, leaves json unchanged.
     */
    public static void putJson(JSONObject json, String key, Object object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject json, String key, String object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject json, String key, boolean object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject json, String key, long object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject json, String key, int object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject json, String key, double object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
