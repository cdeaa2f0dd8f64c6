/*
 * Holds one process-wide profile taken from login replies and derives an enabled flag from it.
 * Each update merges the new profile into the held one, tells CallbackDispatcher when the flag
 * changes, stores it in preferences and logs an analytics event while the flag is on. Until a
 * profile arrives, isEnabled falls back to a stored boolean behind FlagGate. refresh republishes
 * that fallback once GameState reports scripts initialized. setStoreUrl passes a non-empty URL on
 * as a campaign callback.
 */
package dorviFen;

import RalneBex.CallbackDispatcher;
import RalneBex.GameState;

import android.text.TextUtils;
import android.util.Log;

import weltaTec.CommonUtils;

import com.appsflyer.MainContext;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class RemoteConfigManager {
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(
        new byte[]{}, "");
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public beltaRex.LoginReply.Profile config = null;
    public boolean lastEnabled = false;
    private boolean remoteResult = false;
    private boolean initialized = false;
    public String storeUrl;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first profile is kept as is and later ones are merged into it with json, so config is
     * non-null from here on and isEnabled then returns lastEnabled.
     */
    public void update(beltaRex.LoginReply.Profile config, JSONObject json) {
        if (this.config == null) {
            this.config = config;
        }
        else {
            this.config.merge(config, json);
        }

        // Trace: if the flag goes from false to true, it is dispatched and stored. If it stays
        // false on the first update after a fallback isEnabled returned true (remoteResult), false
        // is dispatched once so listeners drop that earlier true.
        if (this.config.w4yvrsk_watermelon != lastEnabled) {
            CallbackDispatcher.getInstance().onEnabledFlag(this.config.w4yvrsk_watermelon);

            CommonUtils.putBoolean(
                MainContext.getApplication(),
                lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""),
                this.config.w4yvrsk_watermelon);
        }
        else if (!this.config.w4yvrsk_watermelon && !this.initialized && remoteResult) {
            CallbackDispatcher.getInstance().onEnabledFlag(this.config.w4yvrsk_watermelon);
        }

        // This must come after the comparison above, because it becomes the baseline for the next
        // update.
        lastEnabled = this.config.w4yvrsk_watermelon;

        // The first update always stores the flag under this key, even when it has not changed.
        if (!initialized) {
            CommonUtils.putBoolean(
                MainContext.getApplication(),
                lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""),
                this.config.w4yvrsk_watermelon);
            initialized = true;
        }

        if (isEnabled()) {
            MobclickAgent.onEvent(MainContext.getApplication(),
                lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""),
                lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""));
        }
    }

    public void setStoreUrl(String storeUrl) {
        // A null or empty URL is ignored, which keeps any earlier URL and sends no callback.
        if (!TextUtils.isEmpty(storeUrl)) {
            this.storeUrl = storeUrl;
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + storeUrl);
            CallbackDispatcher.getInstance().onCampaign(storeUrl);
        }
    }

    public void refresh() {
        // This only acts before any profile has arrived; after that, update does the dispatching.
        if (config == null) {
            if (GameState.getInstance().scriptInitialized) {
                CallbackDispatcher.getInstance().onEnabledFlag(isEnabled());
            }
        }
    }

    private boolean hasAppsFlyerId() {
        String afId = com.appsflyer.Attribution.getAppsFlyerId();
        Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + afId);
        return !TextUtils.isEmpty(afId);
    }

    /**
     * With a profile, the merged flag decides. Without one, a closed FlagGate yields lastEnabled,
     * which is false before any update. Otherwise a stored boolean is read, and it defaults to
     * whether an AppsFlyer id is present.
     */
    public boolean isEnabled() {
        if (config != null) {
            return lastEnabled;
        }
        else {
            if (!zalvaVan.FlagGate.getInstance().isOpen()) {
                return lastEnabled;
            }
        }

        boolean result = CommonUtils.getBoolean(
            MainContext.getApplication(),
            lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
            Boolean.valueOf(hasAppsFlyerId()));

        // A true fallback is remembered so that a first update reporting false still dispatches
        // that change.
        if (result) {
            remoteResult = true;
        }

        return result;
    }

    public float getMaxPercent() {
        return 100f;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
