/*
 * Holds app-wide attribution state in one eagerly created instance: the first server config seen
 * and a set of attribution options, both merged in place as new data arrives. updateAttribution
 * folds incoming options into the stored ones and into the config's options, tells the callback
 * dispatcher and persists the enabled flag, and may log an analytics event. shouldReport answers
 * from lastSentFlag once options exist, otherwise from a gate and a persisted boolean. A campaign
 * is stored and forwarded only when non-empty.
 */
package ralviLio;

import BriveMex.Store;

import RalneBex.GameState;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.MainContext;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {

    private static final AttributionManager INSTANCE;
    private boolean sentInitialEvent = false;
    private Store.Response config = null;
    public Store.Options attributionData = null;
    public boolean lastSentFlag = false;
    public String campaign;

    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    static {
        INSTANCE = new AttributionManager();
    }

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first config passed in is kept; later configs only contribute their options, merged
     * together with a sub-object of jObject. If that key is absent, the JSONException is printed
     * and merge receives null.
     */
    public void updateFromConfig(Store.Response newConfig, JSONObject jObject) {
        if (config == null)
            config = newConfig;
        if (config.options != null) {
            if (newConfig.options != null) {
                JSONObject attribJsonObject = null;
                try {
                    attribJsonObject = jObject.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                config.options.merge(newConfig.options, attribJsonObject);
            }
        }
    }

    public Store.Response getConfig() {
        return config;
    }

    /**
     * The first call adopts the entity as it is, without touching config.options; only later calls
     * merge it into the stored options and then into the config's options.
     */
    public void updateAttribution(Store.Options attributionEntity, JSONObject jObject) {
        if (attributionData == null) {
            attributionData = attributionEntity;
        } else {
            attributionData.merge(attributionEntity, jObject);
            if (config != null) {
                if (config.options != null && attributionData != null) {
                    config.options.merge(attributionData, jObject);
                }
            }
        }

        // The dispatcher hears only changes against the previous call's value; lastSentFlag starts
        // false, so a first enabled=true fires and a first enabled=false does not.
        if (attributionData.enabled != lastSentFlag) {
            RalneBex.CallbackDispatcher.getInstance().onEnabledFlag(attributionData.enabled);
            weltaTec.CommonUtils.putBoolean(MainContext.getApplication(),
                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), attributionData.enabled);
        }
        lastSentFlag = attributionData.enabled;
        // The first call persists the flag even when it is unchanged, so a stored value exists
        // from the first update on.
        if (!sentInitialEvent) {
            weltaTec.CommonUtils.putBoolean(MainContext.getApplication(),
                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), attributionData.enabled);
            sentInitialEvent = true;
        }

        // attributionData is non-null here, so shouldReport returns lastSentFlag and the event is
        // logged only while enabled is true.
        if (shouldReport()) {
            MobclickAgent.onEvent(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void setCampaign(String campaign) {
        if (!TextUtils.isEmpty(campaign)) {
            this.campaign = campaign;
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + campaign);
            RalneBex.CallbackDispatcher.getInstance().onCampaign(campaign);
        }
    }

    /**
     * A negative ratio counts as missing: ratio -1 gives 100, ratio 0 gives 0.
     */
    public float getPercent() {
        if (attributionData != null && attributionData.ratio >= 0)//有有效数据
            return attributionData.ratio;
        return 100.0f;
    }

    public void refreshAttribution() {
        if (attributionData == null) {//还未获取到有效数据
            // Acts only after the script is initialized, sending the fallback value that
            // shouldReport computes without data.
            if (GameState.getInstance().scriptInitialized)
                RalneBex.CallbackDispatcher.getInstance().onEnabledFlag(shouldReport());
        }
    }

    private boolean hasAppsFlyerId() {
        String afId = com.appsflyer.Attribution.getAppsFlyerId();
        Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + afId);
        return !TextUtils.isEmpty(afId);
    }

    public boolean shouldReport() {
        if (attributionData != null) {//已有数据时直接返回lastSentFlag
            return lastSentFlag;
        } else {
            // While the gate is closed, the persisted value is not consulted.
            if (!zalvaVan.FlagGate.getInstance().isOpen()) {
                return lastSentFlag;
            }
            // The default used when nothing is stored is whether getAppsFlyerId returns a
            // non-empty id.
            return weltaTec.CommonUtils.getBoolean(MainContext.getApplication(),
                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Boolean.valueOf(hasAppsFlyerId()));
        }
    }

    public String getCampaign() {
        return campaign;
    }


}
