package ralviLio;

import BriveMex.BriveMex_2;

import RalneBex.talvoZo_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.V8KplBb_watermelon_2;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {

    private static final AttributionManager INSTANCE;
    private boolean sentInitialEvent = false;
    private BriveMex_2.MelvaVan_2 config = null;
    public BriveMex_2.lYAE9zN_watermelon_2 attributionData = null;
    public boolean lastSentFlag = false;
    public String campaign;

    private static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    static {
        INSTANCE = new AttributionManager();
    }

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void updateFromConfig(BriveMex_2.MelvaVan_2 newConfig, JSONObject jObject) {
        if (config == null)
            config = newConfig;
        if (config.I6Uih3H_watermelon != null) {
            if (newConfig.I6Uih3H_watermelon != null) {
                JSONObject attribJsonObject = null;
                try {
                    attribJsonObject = jObject.getJSONObject(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                config.I6Uih3H_watermelon.lYAE9zN_watermelon(newConfig.I6Uih3H_watermelon, attribJsonObject);
            }
        }
    }

    public BriveMex_2.MelvaVan_2 getConfig() {
        return config;
    }

    public void updateAttribution(BriveMex_2.lYAE9zN_watermelon_2 attributionEntity, JSONObject jObject) {
        if (attributionData == null) {
            attributionData = attributionEntity;
        } else {
            attributionData.lYAE9zN_watermelon(attributionEntity, jObject);
            if (config != null) {
                if (config.I6Uih3H_watermelon != null && attributionData != null) {
                    config.I6Uih3H_watermelon.lYAE9zN_watermelon(attributionData, jObject);
                }
            }
        }

        if (attributionData.loHaQUZ_watermelon != lastSentFlag) {
            RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().jAauPuy_watermelon(attributionData.loHaQUZ_watermelon);
            weltaTec.MelvaVan_2.lYAE9zN_watermelon(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                    lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), attributionData.loHaQUZ_watermelon);
        }
        lastSentFlag = attributionData.loHaQUZ_watermelon;
        if (!sentInitialEvent) {
            weltaTec.MelvaVan_2.lYAE9zN_watermelon(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                    lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), attributionData.loHaQUZ_watermelon);
            sentInitialEvent = true;
        }

        if (shouldReport()) {
            MobclickAgent.onEvent(V8KplBb_watermelon_2.agC8eRL_watermelon(), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""),
                    lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        }
    }

    public void setCampaign(String campaign) {
        if (!TextUtils.isEmpty(campaign)) {
            this.campaign = campaign;
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + campaign);
            RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().seSlHPT_watermelon(campaign);
        }
    }

    public float getPercent() {
        if (attributionData != null && attributionData.h9R0hax_watermelon >= 0)//有有效数据
            return attributionData.h9R0hax_watermelon;
        return 100.0f;
    }

    public void refreshAttribution() {
        if (attributionData == null) {//还未获取到有效数据
            if (talvoZo_2.lEoGM95_watermelon().BwjvSn1_watermelon)
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().jAauPuy_watermelon(shouldReport());
        }
    }

    private boolean fetchCampaign() {
        String fetchedCampaign = com.appsflyer.lYAE9zN_watermelon_2.lYAE9zN_watermelon();
        Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + fetchedCampaign);
        return !TextUtils.isEmpty(fetchedCampaign);
    }

    public boolean shouldReport() {
        if (attributionData != null) {//已有数据时直接返回lastSentFlag
            return lastSentFlag;
        } else {
            if (!zalvaVan.TorvoTor_2.G8SKjcI_watermelon().beltaRex()) {
                return lastSentFlag;
            }
            boolean fetched = fetchCampaign();
            return weltaTec.MelvaVan_2.lYAE9zN_watermelon(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                    lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), Boolean.valueOf(fetched));
        }
    }

    public String getCampaign() {
        return campaign;
    }


}
