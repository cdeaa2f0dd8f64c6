package dorviFen;

import RalneBex.CallbackDispatcher;
import RalneBex.GameState;

import android.text.TextUtils;
import android.util.Log;

import weltaTec.CommonUtils;

import com.appsflyer.V8KplBb_watermelon_2;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class RemoteConfigManager {
    private static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
        new byte[]{}, "");
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public beltaRex.lYAE9zN_watermelon_2.lYAE9zN_watermelon_3 config = null;
    public boolean lastEnabled = false;
    private boolean remoteResult = false;
    private boolean initialized = false;
    public String endpoint;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void update(beltaRex.lYAE9zN_watermelon_2.lYAE9zN_watermelon_3 config, JSONObject token) {
        if (this.config == null) {
            this.config = config;
        }
        else {
            this.config.lYAE9zN_watermelon(config, token);
        }

        if (this.config.w4yvrsk_watermelon != lastEnabled) {
            CallbackDispatcher.getInstance().onEnabledFlag(this.config.w4yvrsk_watermelon);

            CommonUtils.putBoolean(
                V8KplBb_watermelon_2.agC8eRL_watermelon(),
                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""),
                this.config.w4yvrsk_watermelon);
        }
        else if (!this.config.w4yvrsk_watermelon && !this.initialized && remoteResult) {
            CallbackDispatcher.getInstance().onEnabledFlag(this.config.w4yvrsk_watermelon);
        }

        lastEnabled = this.config.w4yvrsk_watermelon;

        if (!initialized) {
            CommonUtils.putBoolean(
                V8KplBb_watermelon_2.agC8eRL_watermelon(),
                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""),
                this.config.w4yvrsk_watermelon);
            initialized = true;
        }

        if (isEnabled()) {
            MobclickAgent.onEvent(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""),
                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""));
        }
    }

    public void setEndpoint(String endpoint) {
        if (!TextUtils.isEmpty(endpoint)) {
            this.endpoint = endpoint;
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + endpoint);
            CallbackDispatcher.getInstance().onCampaign(endpoint);
        }
    }

    public void refresh() {
        if (config == null) {
            if (GameState.getInstance().scriptInitialized) {
                CallbackDispatcher.getInstance().onEnabledFlag(isEnabled());
            }
        }
    }

    private boolean hasAppsFlyerId() {
        String afId = com.appsflyer.lYAE9zN_watermelon_2.lYAE9zN_watermelon();
        Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + afId);
        return !TextUtils.isEmpty(afId);
    }

    public boolean isEnabled() {
        if (config != null) {
            return lastEnabled;
        }
        else {
            if (!zalvaVan.TorvoTor_2.G8SKjcI_watermelon().beltaRex()) {
                return lastEnabled;
            }
        }

        boolean hasAfId = hasAppsFlyerId();
        boolean result = CommonUtils.getBoolean(
            V8KplBb_watermelon_2.agC8eRL_watermelon(),
            lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""),
            Boolean.valueOf(hasAfId));

        if (result) {
            remoteResult = true;
        }

        return result;
    }

    public float getMaxPercent() {
        return 100f;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
