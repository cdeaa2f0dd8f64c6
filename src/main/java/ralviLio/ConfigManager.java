/*
 * Keeps the latest app info in one eagerly created instance and copies its channel into persisted
 * storage the first time none is stored. getChannel prefers the in-memory info and falls back to
 * the stored value, giving "" when neither exists.
 */
package ralviLio;

import BriveMex.AppInfoResponse;

import android.text.TextUtils;

import com.appsflyer.MainContext;

public class ConfigManager {
    private static ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private AppInfoResponse.AppInfo appInfo;

    /**
     * info must be non-null when no channel is stored yet, because its channel field is read; an
     * existing stored channel is never overwritten.
     */
    public void setAppInfo(AppInfoResponse.AppInfo info) {
        appInfo = info;
        String channel = weltaTec.CommonUtils.getString(MainContext.getApplication(),
                lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(channel)) {
            weltaTec.CommonUtils.putString(MainContext.getApplication(),
                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), info.Xbi0AP4_watermelon);
        }
    }

    public AppInfoResponse.AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Returns "" until setAppInfo has been called.
     */
    public String getAppName() {
        if (appInfo != null)
            return getAppInfo().UO8Theu_watermelon;
        else
            return "";
    }

    public String getChannel() {
        if (appInfo != null)
            return appInfo.Xbi0AP4_watermelon;
        return weltaTec.CommonUtils.getString(MainContext.getApplication(),
                lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
    }
}
