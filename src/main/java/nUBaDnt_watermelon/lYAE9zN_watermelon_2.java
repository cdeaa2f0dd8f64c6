package nUBaDnt_watermelon;

import dorviFen.RemoteConfigManager;
import dorviFen.ResponseHolder;
import dorviFen.SettingsManager;
import ralviLio.AttributionManager;

// The remote-config values the game side reads, taken from the managers the server's reply fills.
public class lYAE9zN_watermelon_2 {
    private static final lYAE9zN_watermelon_2 INSTANCE = new lYAE9zN_watermelon_2();

    public static lYAE9zN_watermelon_2 Y0hhEPc_watermelon() {
        return INSTANCE;
    }

    // the IP country (the reply's profile value, cached in prefs)
    public String hHBigW6_watermelon() {
        return ResponseHolder.getInstance().getIpCountry();
    }

    // the flag passed to the game
    public boolean jLchuCy_watermelon() {
        return AttributionManager.getInstance().shouldReport();
    }

    // the chance in percent that an interstitial may show
    public float pyb0nUh_watermelon() {
        return AttributionManager.getInstance().getPercent();
    }

    // the least gap between interstitials, in seconds
    public float TDgij1b_watermelon() {
        return SettingsManager.getInstance().getInterstitialGapSeconds();
    }

    // the store address
    public String LV0gIrX_watermelon() {
        return RemoteConfigManager.getInstance().getStoreUrl();
    }
}
