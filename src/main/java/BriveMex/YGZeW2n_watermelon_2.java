package BriveMex;

import QuameVel.BaseResponse;

// The app info the server sends (ralviLio.ConfigManager): channel and app name.
public class YGZeW2n_watermelon_2 extends BaseResponse<YGZeW2n_watermelon_2.TorvoTor_2> {
    public static class TorvoTor_2 {
        public String Xbi0AP4_watermelon;
        public String UO8Theu_watermelon;
    }
}
