package BriveMex;

import QuameVel.BaseResponse;

// The app info the server sends (ralviLio.ConfigManager): channel and app name.
public class AppInfoResponse extends BaseResponse<AppInfoResponse.AppInfo> {
    public static class AppInfo {
        public String Xbi0AP4_watermelon;
        public String UO8Theu_watermelon;
    }
}
