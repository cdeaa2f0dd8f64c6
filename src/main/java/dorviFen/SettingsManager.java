/*
 * Keeps app settings from login replies and stores the raw settings JSON so it can be restored
 * later. parseAndSave pulls a nested settings object out of a raw response string and stores its
 * text only if it has a non-empty version. When nothing is in memory, loadSettings rebuilds
 * settings from that text with Gson. apply takes settings from a reply, or from the stored copy,
 * then sends one value per extras entry to AppsFlyer as extra data.
 */
package dorviFen;

import android.text.TextUtils;

import weltaTec.CommonUtils;

import com.appsflyer.MainContext;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SettingsManager {
    private static final String TAG = lYAE9zN_watermelon.StringDecoder.decode(
        new byte[]{}, "");

    private static final SettingsManager INSTANCE = new SettingsManager();

    private BriveMex.AppConfig.Settings settings = null;
    private String cachedJson = "";

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void apply(beltaRex.LoginReply response) {
        // A reply without data is ignored. A reply without settings keeps the settings already in
        // memory, and only when none are in memory does getOrLoadSettings fall back to the stored
        // copy.
        if (response.data == null) return;

        if (response.data.xD8X3Y5_watermelon != null) {
            settings = response.data.xD8X3Y5_watermelon;
        }

        getOrLoadSettings();

        // Settings without a version count as unusable, the same rule loadSettings uses.
        if (settings != null && settings.version != null) {
            try {
                // Each extras key maps to the inner value under one fixed key, so extras
                // {a:{k:"1"}, b:{}} gives {a:"1", b:null}. Any exception, such as null extras,
                // silently skips the push.
                Map<String, String> values = new HashMap<String, String>();
                Iterator<Map.Entry<String, Map<String, String>>> iterator = settings.extras.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    values.put(entry.getKey(), entry.getValue().get(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")));
                }

                // An empty map means AppsFlyer is never called.
                if (!values.isEmpty()) com.appsflyer.Attribution.setExtraData(values);
            } catch (Exception ignored) {
            }
        }
    }

    public void parseAndSave(String responseStr) {
        try {
            // The outer catch handles input that can't be parsed or a missing wrapper object. The
            // inner one handles the settings lookup, where getString throws if the version key is
            // missing, so nothing is saved.
            JSONObject json = new JSONObject(responseStr).getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(
                new byte[]{}, ""));
            try {
                if (json.has(lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""))) {
                    JSONObject settingsJson = json.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(
                        new byte[]{}, ""));
                    String version
                        = settingsJson.getString(lYAE9zN_watermelon.StringDecoder.decode(
                            new byte[]{}, ""));
                    if (!TextUtils.isEmpty(version)) {
                        String settingsText = settingsJson.toString();
                        if (!TextUtils.isEmpty(settingsText)) {
                            CommonUtils.putString(
                                MainContext.getApplication(),
                                lYAE9zN_watermelon.StringDecoder.decode(
                                    new byte[]{}, ""), settingsText, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads lazily. A null result leaves settings null, so the next call tries storage again.
     */
    public BriveMex.AppConfig.Settings getOrLoadSettings() {
        if (settings == null) {
            settings = loadSettings();
        }
        return settings;
    }

    /**
     * Reads only the in-memory settings, with no load from storage, and returns 0 when settings or
     * ratio is absent.
     */
    public float getInterstitialGapSeconds() {
        try {
            if (settings != null && settings.ratio != null) {
                return settings.ratio.value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private BriveMex.AppConfig.Settings loadSettings() {
        String oldJson = CommonUtils.getString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), true);

        // A missing or empty stored string gives null, and so does a parsed object without a
        // version.
        if (TextUtils.isEmpty(oldJson)) {
            return null;
        }

        BriveMex.AppConfig.Settings  set = GsonHolder.get().fromJson(oldJson, BriveMex.AppConfig.Settings.class);

        if (set == null || set.version == null) {
            return null;
        }
        return set;
    }
}
