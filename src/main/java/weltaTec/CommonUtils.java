package weltaTec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import talvoZo.GlobalState;
import talvoZo.SharedPrefs;

// Helpers: the prefs (plain, or kept in a private file for large values), the device-name
// clean-up, the app key, JSON to map, the store page and the percent roll.
public class CommonUtils {

    public static String getString(Context ctx, String key, String def) {
        return SharedPrefs.get(ctx, key, def);
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPrefs.put(ctx, key, value);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPrefs.put(ctx, key, value);
    }

    public static Boolean getBoolean(Context ctx, String key, Boolean def) {
        return SharedPrefs.get(ctx, key, def);
    }

    // file = true keeps the value in a private file named after the key; "" when nothing is stored
    public static String getString(Context ctx, String key, boolean file) {
        if (!file) return getString(ctx, key, "");
        try {
            return new String(Files.readAllBytes(valueFile(ctx, key).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static void putString(Context ctx, String key, String value, boolean file) {
        if (!file) {
            putString(ctx, key, value);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(valueFile(ctx, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File valueFile(Context ctx, String key) {
        return new File(ctx.getFilesDir(), "value_" + key);
    }

    public static String stripName(String name) {
        return GlobalState.strip(name);
    }

    // the app's key: its package name
    public static String getAppKey(Context ctx) {
        return ctx.getPackageName();
    }

    // a JSON object as a String map; null when the text is not a JSON object
    public static Map<String, String> jsonToMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<String, String>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    // opens the app's page in the Play Store app, else at the store address given
    public static void openStorePage(Activity activity, String pkg, String storeUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) {
            if (!TextUtils.isEmpty(storeUrl)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + pkg)));
            }
        }
    }

    // true with the given chance in percent (0..100)
    public static boolean chance(float percent) {
        return Math.random() * 100 < percent;
    }
}
