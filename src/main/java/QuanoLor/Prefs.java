/*
 * Passes each long and String analytics setting through to talvoZo.SharedPrefs with the Context
 * the caller supplies; nothing is cached here, so every get reads from SharedPrefs.
 */
package QuanoLor;

import android.content.Context;

import talvoZo.SharedPrefs;

/**
 * The analytics settings store: the app's prefs, talvoZo.SharedPrefs.
 */
public class Prefs {

    public static void put(Context ctx, String key, long value) {
        SharedPrefs.put(ctx, key, value);
    }

    public static void put(Context ctx, String key, String value) {
        SharedPrefs.put(ctx, key, value);
    }

    /**
     * The caller's default goes to SharedPrefs.get unchanged.
     */
    public static long getLong(Context ctx, String key, long defaultValue) {
        return SharedPrefs.get(ctx, key, defaultValue);
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        return SharedPrefs.get(ctx, key, defaultValue);
    }
}
