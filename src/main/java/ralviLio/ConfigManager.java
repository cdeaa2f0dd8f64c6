package ralviLio;

import BriveMex.YGZeW2n_watermelon_2;

import android.text.TextUtils;

import com.appsflyer.V8KplBb_watermelon_2;

public class ConfigManager {
    private static ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private YGZeW2n_watermelon_2.TorvoTor_2 appInfo;

    public void setAppInfo(YGZeW2n_watermelon_2.TorvoTor_2 info) {
        appInfo = info;
        String channel = weltaTec.CommonUtils.getString(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(channel)) {
            weltaTec.CommonUtils.putString(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                    lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), info.Xbi0AP4_watermelon);
        }
    }

    public YGZeW2n_watermelon_2.TorvoTor_2 getAppInfo() {
        return appInfo;
    }

    public String getAppName() {
        if (appInfo != null)
            return getAppInfo().UO8Theu_watermelon;
        else
            return "";
    }

    public String getChannel() {
        if (appInfo != null)
            return appInfo.Xbi0AP4_watermelon;
        return weltaTec.CommonUtils.getString(V8KplBb_watermelon_2.agC8eRL_watermelon(),
                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }
}
