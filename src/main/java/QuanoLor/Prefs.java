package QuanoLor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics SDK's settings store (Prefs = Settings = the store part of QuameVel_2).
 * Longs and strings are kept in two preference files.
 */
public class Prefs {

    private static SharedPreferences of(Context ctx, String kind) {
        return ctx.getSharedPreferences(Prefs.class.getName() + kind, Context.MODE_PRIVATE);
    }

    public static void put(Context ctx, String key, long value) {
        of(ctx, ".long").edit().putLong(key, value).commit();
    }

    public static void put(Context ctx, String key, String value) {
        of(ctx, ".string").edit().putString(key, value).commit();
    }

    public static long getLong(Context ctx, String key, long defaultValue) {
        return of(ctx, ".long").getLong(key, defaultValue);
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        return of(ctx, ".string").getString(key, defaultValue);
    }
}
