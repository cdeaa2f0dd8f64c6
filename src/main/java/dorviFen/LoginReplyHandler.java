package dorviFen;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.google.gson.Gson;

import org.json.JSONObject;

import BriveMex.Store;
import BriveMex.AppInfoResponse;
import ralviLio.AttributionManager;
import ralviLio.ConfigManager;

// Takes the server's login/init reply off the event bus and hands it on: the reply to ResponseHolder,
// its profile to RemoteConfigManager (flag and store address), its settings to SettingsManager, the store
// options in its data to AttributionManager (with the campaign code) and the app info to ConfigManager;
// then tells the billing manager that its tasks and configuration have changed.
// Started by init().
public class LoginReplyHandler implements talsaLin.Listener {
    private static final LoginReplyHandler INSTANCE = new LoginReplyHandler();

    public static LoginReplyHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.Cwnyj62_watermelon);
    }

    @Override
    public void onEvent(talsaLin.EventKey key, Object data) {
        QuameVel.Header message = (QuameVel.Header) data;
        if (TextUtils.equals(message.type, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            try {
                apply(message.message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The JSON names are the Java field names (Gson names fields so).
    void apply(String json) throws Exception {
        Gson gson = GsonHolder.get();
        beltaRex.LoginReply reply = gson.fromJson(json, beltaRex.LoginReply.class);
        if (reply.data == null) return;
        JSONObject raw = new JSONObject(json).getJSONObject("data");

        ResponseHolder.getInstance().setResponse(reply.data);
        if (reply.data.syP2H20_watermelon != null) {
            RemoteConfigManager.getInstance().update(reply.data.syP2H20_watermelon, raw.getJSONObject("syP2H20_watermelon"));
            RemoteConfigManager.getInstance().setStoreUrl(reply.data.syP2H20_watermelon.fMSoD58_watermelon);
        }
        SettingsManager.getInstance().apply(reply);
        SettingsManager.getInstance().parseAndSave(json);

        Store.Response store = gson.fromJson(raw.toString(), Store.Response.class);
        if (store.options != null) {
            AttributionManager.getInstance().updateFromConfig(store, raw);
            AttributionManager.getInstance().updateAttribution(store.options, raw.getJSONObject("options"));
            AttributionManager.getInstance().setCampaign(store.options.code);
            talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.IY6c4ZS_watermelon, null);
        }

        AppInfoResponse.AppInfo info = gson.fromJson(raw.toString(), AppInfoResponse.AppInfo.class);
        if (info.Xbi0AP4_watermelon != null || info.UO8Theu_watermelon != null) {
            ConfigManager.getInstance().setAppInfo(info);
        }
        talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.x1ChEEW_watermelon,
                nRi0y8q_watermelon.BillingEvent.Type.aDCig7h_watermelon);
    }
}
