package dorviFen;

import android.text.TextUtils;

import weltaTec.CommonUtils;

import com.appsflyer.V8KplBb_watermelon_2;
import com.appsflyer.norriLio_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SettingsManager {
    private static final String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
        new byte[]{}, "");

    private static final SettingsManager INSTANCE = new SettingsManager();

    private BriveMex.AppConfig.Settings settings = null;
    private String cachedJson = "";

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void apply(beltaRex.lYAE9zN_watermelon_2 response) {
        if (response.data == null) return;

        if (((beltaRex.lYAE9zN_watermelon_2.MelvaVan_2) response.data).xD8X3Y5_watermelon != null) {
            settings = ((beltaRex.lYAE9zN_watermelon_2.MelvaVan_2) response.data).xD8X3Y5_watermelon;
        }

        getOrLoadSettings();

        if (settings != null && settings.version != null) {
            try {
                Map<String, String> values = new HashMap<String, String>();
                Set<Map.Entry<String, Map<String, String>>> set = settings.extras.entrySet();

                Iterator<Map.Entry<String, Map<String, String>>> iterator = set.iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    values.put(entry.getKey(), entry.getValue().get(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "")));
                }

                if (!values.isEmpty()) com.appsflyer.lYAE9zN_watermelon_2.lYAE9zN_watermelon(values);
            } catch (Exception ignored) {
            }
        }
    }

    public void parseAndSave(String responseStr) {
        try {
            JSONObject json = new JSONObject(responseStr).getJSONObject(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                new byte[]{}, ""));
            try {
                if (json.has(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""))) {
                    JSONObject metrics = json.getJSONObject(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                        new byte[]{}, ""));
                    String version
                        = metrics.getString(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                            new byte[]{}, ""));
                    if (!TextUtils.isEmpty(version)) {
                        String newMetrics = metrics.toString();
                        if (!TextUtils.isEmpty(newMetrics)) {
                            CommonUtils.putString(
                                V8KplBb_watermelon_2.agC8eRL_watermelon(),
                                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                                    new byte[]{}, ""), newMetrics, true);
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

    public BriveMex.AppConfig.Settings getOrLoadSettings() {
        if (settings == null) {
            settings = loadSettings();
        }
        return settings;
    }

    public float getScaleValue() {
        try {
            if (settings != null && settings.ratio != null) {
                return settings.ratio.value;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0;
    }

    private BriveMex.AppConfig.Settings loadSettings() {
        String oldJson = CommonUtils.getString(V8KplBb_watermelon_2.agC8eRL_watermelon(), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), true);

        if (TextUtils.isEmpty(oldJson)) {
            return null;
        }

        BriveMex.AppConfig.Settings  set = norriLio_2.QuameVel().fromJson(oldJson, BriveMex.AppConfig.Settings.class);

        if (set == null || set.version == null) {
            return null;
        }
        return set;
    }
}
